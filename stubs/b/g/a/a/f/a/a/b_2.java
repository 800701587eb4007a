// Stand-in for DBFlow's Property (obfuscated b.g.a.a.f.a.a.b_2; DBFlow is not served): a column of a
// table; a(value) is the condition "= value", b() the column name, c() the newest-first ordering.
package b.g.a.a.f.a.a;

import b.g.a.a.f.a.m;
import b.g.a.a.f.a.o;
import b.g.a.a.f.a.q;

public class b_2<T> implements a_2 {
    private final m column;

    public b_2(Class<?> table, String name) {
        this.column = new m(name);
    }

    public o a(T value) {
        return new o(column, "=", value);
    }

    @Override
    public m b() {
        return column;
    }

    public q c() {
        return new q(column, false);
    }
}
