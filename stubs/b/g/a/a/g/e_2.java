// Stand-in for DBFlow's ModelAdapter (obfuscated b.g.a.a.g.e_2; DBFlow is not served). The generated
// DAOs supply the SQL and bindings; b(model) saves: an update when the row exists, else an insert.
package b.g.a.a.g;

import android.database.sqlite.SQLiteStatement;

import b.g.a.a.b.c_2;
import b.g.a.a.f.a.p;
import b.g.a.a.g.a.d_2;
import b.g.a.a.g.a.f_2;
import b.g.a.a.g.a.g_2;

public abstract class e_2 {
    private final c_2 databaseDefinition;

    public e_2(c_2 databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    // model class
    public abstract Class a();

    // new empty model
    public abstract Object d();

    // insert statement
    public abstract String f();

    // create table statement
    public abstract String g();

    // table name
    public abstract String h();

    // update statement
    public abstract String i();

    // binds the insert values after start
    public abstract void a(d_2 statement, Object model, int start);

    // binds the update values and the WHERE id
    public abstract void a(d_2 statement, Object model);

    // loads the model from the cursor
    public abstract void a(g_2 cursor, Object model);

    // whether the model's row exists
    public abstract boolean a(Object model, f_2 wrapper);

    // primary key condition
    public abstract p a(Object model);

    public final c_2 getDatabaseDefinition() {
        return databaseDefinition;
    }

    /**
     * No model change notice is sent after saving, unlike DBFlow, whose save notifies the
     * registered model listeners.
     */
    public final void b(Object model) {
        f_2 wrapper = databaseDefinition.getWritableDatabase();
        SQLiteStatement statement;
        if (a(model, wrapper)) {
            statement = wrapper.database.compileStatement(i());
            a(new d_2(statement), model);
            statement.executeUpdateDelete();
        } else {
            statement = wrapper.database.compileStatement(f());
            a(new d_2(statement), model, 0);
            statement.executeInsert();
        }
        statement.close();
    }
}
