// Stand-in for DBFlow's OperatorGroup (obfuscated b.g.a.a.f.a.p; DBFlow is not served): conditions joined by AND.
package b.g.a.a.f.a;

import java.util.ArrayList;
import java.util.List;

public final class p implements r {
    private final List<r> conditions = new ArrayList<>();

    public p a(r condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            conditions.get(i).appendTo(sql, args);
        }
        sql.append(')');
    }
}
