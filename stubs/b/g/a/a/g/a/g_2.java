// Stand-in for DBFlow's FlowCursor (obfuscated b.g.a.a.g.a.g_2; DBFlow is not served): reads a column by name.
package b.g.a.a.g.a;

import android.database.Cursor;

public final class g_2 {
    private final Cursor cursor;

    public g_2(Cursor cursor) {
        this.cursor = cursor;
    }

    public int a(String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public long b(String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    public String c(String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
