// Stand-in for DBFlow's Select (obfuscated b.g.a.a.f.a.s; DBFlow is not served): all columns when none are named.
package b.g.a.a.f.a;

import b.g.a.a.f.a.a.a_2;

import com.raizlabs.android.dbflow.sql.Query;

public final class s implements Query {
    private final a_2[] properties;

    public s(a_2[] properties) {
        this.properties = properties;
    }

    @Override
    public String getQuery() {
        if (properties.length == 0) {
            return "SELECT *";
        }
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < properties.length; i++) {
            sql.append(i > 0 ? "," : "").append(properties[i].b());
        }
        return sql.toString();
    }
}
