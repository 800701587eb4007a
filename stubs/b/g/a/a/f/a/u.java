// Stand-in for DBFlow's Where (obfuscated b.g.a.a.f.a.u; DBFlow is not served): the conditions joined by
// AND, then the orderings in g.
package b.g.a.a.f.a;

import java.util.ArrayList;
import java.util.List;

public final class u<T> extends d_2<T> {
    private final g_2<T> from;
    private final r[] conditions;
    public final List<q> g = new ArrayList<>();

    public u(g_2<T> from, r[] conditions) {
        super(from.table);
        this.from = from;
        this.conditions = conditions;
    }

    @Override
    void appendTo(StringBuilder sql, List<Object> args) {
        from.appendTo(sql, args);
        for (int i = 0; i < conditions.length; i++) {
            sql.append(i > 0 ? " AND " : " WHERE ");
            conditions[i].appendTo(sql, args);
        }
        for (int i = 0; i < g.size(); i++) {
            sql.append(i > 0 ? ", " : " ORDER BY ").append(g.get(i));
        }
    }
}
