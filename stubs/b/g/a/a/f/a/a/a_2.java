// Stand-in for DBFlow's IProperty (obfuscated b.g.a.a.f.a.a.a_2; DBFlow is not served): a column.
package b.g.a.a.f.a.a;

import b.g.a.a.f.a.m;

public interface a_2 {
    // column name
    m b();
}
