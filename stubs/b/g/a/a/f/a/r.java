// Stand-in for DBFlow's SQLOperator (obfuscated b.g.a.a.f.a.r; DBFlow is not served): a condition that
// writes its SQL and collects its values as parameters.
package b.g.a.a.f.a;

import java.util.List;

public interface r {
    void appendTo(StringBuilder sql, List<Object> args);
}
