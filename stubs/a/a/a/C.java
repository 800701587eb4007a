// Stand-in for the DBFlow statics merged into the obfuscated a.a.a.C (DBFlow is not served):
// a(properties) is SQLite.select, a(table) is SQLite.delete(table). C's other members belong to the
// served libraries and are called there.
package a.a.a;

import b.g.a.a.f.a.a.a_2;
import b.g.a.a.f.a.f_2;
import b.g.a.a.f.a.g_2;
import b.g.a.a.f.a.s;

public final class C {
    public static s a(a_2[] properties) {
        return new s(properties);
    }

    public static <T> g_2<T> a(Class<T> table) {
        return new g_2<>(new f_2(), table);
    }
}
