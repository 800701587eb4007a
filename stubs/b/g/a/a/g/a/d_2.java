// Stand-in for DBFlow's DatabaseStatement (obfuscated b.g.a.a.g.a.d_2; DBFlow is not served).
package b.g.a.a.g.a;

import android.database.sqlite.SQLiteStatement;

/**
 * Binding only; DBFlow's statement also executes, inserts and closes.
 */
public final class d_2 {
    private final SQLiteStatement statement;

    public d_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void b(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
