// Stand-in for DBFlow's Operator (obfuscated b.g.a.a.f.a.o; DBFlow is not served): "column op ?" with
// its value as a parameter; a_2 is the IN list.
package b.g.a.a.f.a;

import java.util.Collection;
import java.util.List;

public class o implements r {
    final m column;
    private final String operation;
    private final Object value;

    public o(m column) {
        this(column, null, null);
    }

    public o(m column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        // The value is collected in args and bound as a parameter, while DBFlow's Operator writes
        // the value into the SQL text itself.
        sql.append(column).append(' ').append(operation).append(" ?");
        args.add(value);
    }

    public static final class a_2 implements r {
        private final o operator;
        private final Collection<?> values;
        private final boolean in;

        public a_2(o operator, Collection<?> values, boolean in, Object marker) {
            this.operator = operator;
            this.values = values;
            this.in = in;
        }

        @Override
        public void appendTo(StringBuilder sql, List<Object> args) {
            sql.append(operator.column).append(in ? " IN (" : " NOT IN (");
            int count = 0;
            for (Object value : values) {
                sql.append(count++ > 0 ? ",?" : "?");
                args.add(value);
            }
            sql.append(')');
        }
    }
}
