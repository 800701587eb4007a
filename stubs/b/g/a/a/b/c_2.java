// Stand-in for DBFlow's DatabaseDefinition (obfuscated b.g.a.a.b.c_2; DBFlow is not served). The app's
// generated definition registers its model adapters; open creates each table with the adapter's
// CREATE statement.
package b.g.a.a.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import b.g.a.a.g.a.f_2;
import b.g.a.a.g.e_2;

import com.raizlabs.android.dbflow.config.DatabaseHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2 {
    private final List<e_2> modelAdapters = new ArrayList<>();
    private f_2 wrapper;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    protected final void addModelAdapter(e_2 adapter, DatabaseHolder holder) {
        modelAdapters.add(adapter);
        holder.putModelAdapter(this, adapter);
    }

    public final void open(Context context, String databaseName) {
        SQLiteDatabase database = context.openOrCreateDatabase(databaseName + ".db", Context.MODE_PRIVATE, null);
        for (e_2 adapter : modelAdapters) {
            database.execSQL(adapter.g());
        }
        wrapper = new f_2(database);
    }

    /**
     * This is null until open has run; DBFlow's database definition instead opens its database on
     * the first request.
     */
    public final f_2 getWritableDatabase() {
        return wrapper;
    }
}
