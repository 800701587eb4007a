// Stand-in for DBFlow's BaseModelQueriable (obfuscated b.g.a.a.f.a.d_2; DBFlow is not served): runs the
// statement it builds on its table's database, values bound as parameters. c() executes, g() lists the
// rows, h() the first row or null, a(wrapper) whether any row matches.
package b.g.a.a.f.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import b.g.a.a.g.e_2;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public abstract class d_2<T> {
    final Class<T> table;

    d_2(Class<T> table) {
        this.table = table;
    }

    abstract void appendTo(StringBuilder sql, List<Object> args);

    private SQLiteDatabase database() {
        return FlowManager.c(table).getDatabaseDefinition().getWritableDatabase().database;
    }

    private Cursor query(SQLiteDatabase database) {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendTo(sql, args);
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(args.get(i));
        }
        return database.rawQuery(sql.toString(), selectionArgs);
    }

    public void c() {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendTo(sql, args);
        database().execSQL(sql.toString(), args.toArray());
    }

    public List<T> g() {
        e_2 adapter = FlowManager.c(table);
        List<T> models = new ArrayList<>();
        Cursor cursor = query(database());
        try {
            while (cursor.moveToNext()) {
                T model = (T) adapter.d();
                adapter.a(new b.g.a.a.g.a.g_2(cursor), model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * Loads every matching row and returns the first; DBFlow's Where.querySingle adds LIMIT 1
     * before querying.
     */
    public T h() {
        List<T> models = g();
        return models.isEmpty() ? null : models.get(0);
    }

    public boolean a(b.g.a.a.g.a.f_2 wrapper) {
        Cursor cursor = query(wrapper.database);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }
}
