// Stand-in for DBFlow's DatabaseWrapper (obfuscated b.g.a.a.g.a.f_2; DBFlow is not served).
package b.g.a.a.g.a;

import android.database.sqlite.SQLiteDatabase;

public final class f_2 {
    public final SQLiteDatabase database;

    public f_2(SQLiteDatabase database) {
        this.database = database;
    }
}
