// Stand-in for DBFlow's From (obfuscated b.g.a.a.f.a.g_2; DBFlow is not served): SELECT / DELETE from a table.
package b.g.a.a.f.a;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;

import java.util.List;

public final class g_2<T> extends d_2<T> {
    private final Query queryStart;

    public g_2(Query queryStart, Class<T> table) {
        super(table);
        this.queryStart = queryStart;
    }

    @Override
    void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(queryStart.getQuery()).append(" FROM ").append(FlowManager.c(table).h());
    }
}
