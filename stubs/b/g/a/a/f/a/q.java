// Stand-in for DBFlow's OrderBy (obfuscated b.g.a.a.f.a.q; DBFlow is not served).
package b.g.a.a.f.a;

public final class q {
    private final m column;
    private final boolean ascending;

    public q(m column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    @Override
    public String toString() {
        return column + (ascending ? " ASC" : " DESC");
    }
}
