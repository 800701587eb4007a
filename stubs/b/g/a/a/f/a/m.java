// Stand-in for DBFlow's NameAlias (obfuscated b.g.a.a.f.a.m; DBFlow is not served): a quoted column name.
package b.g.a.a.f.a;

public final class m {
    final String name;

    public m(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "`" + name + "`";
    }
}
