// Stand-in for DBFlow's Delete (obfuscated b.g.a.a.f.a.f_2; DBFlow is not served).
package b.g.a.a.f.a;

import com.raizlabs.android.dbflow.sql.Query;

public final class f_2 implements Query {
    @Override
    public String getQuery() {
        return "DELETE";
    }
}
