/*
 * Maps CollectionItem objects to a CollectionItem table keyed by id. It supplies the table name
 * and the create, insert and update SQL, fills statement placeholders from a model's fields, and
 * fills a model from a cursor by column name. It also builds the id condition used to look up a
 * model's row. Every SQL string and both binding methods follow one column order: id, type, name,
 * info, dataModifiedTime. A column change therefore means editing all of them together, plus the
 * cursor read.
 */
package app.bus.data2;

import a.a.a.C;

import b.g.a.a.b.c_2;
import b.g.a.a.f.a.a.a_2;
import b.g.a.a.f.a.a.b_2;
import b.g.a.a.f.a.p;
import b.g.a.a.f.a.r;
import b.g.a.a.f.a.s;
import b.g.a.a.f.a.u;
import b.g.a.a.g.a.d_2;
import b.g.a.a.g.a.f_2;
import b.g.a.a.g.e_2;

public final class CollectionItemDao extends e_2 {
    /**
     * Each property pairs the model class with a column name spelled as in the SQL; idProperty is
     * the one the key conditions use.
     */
    public static final b_2<String> idProperty = new b_2<>(CollectionItem.class, "id");
    public static final b_2<String> infoProperty = new b_2<>(CollectionItem.class, "info");
    public static final b_2<String> nameProperty = new b_2<>(CollectionItem.class, "name");
    public static final b_2<Long> dataModifiedTimeProperty = new b_2<>(CollectionItem.class, "dataModifiedTime");
    public static final b_2<Integer> typeProperty = new b_2<>(CollectionItem.class, "type");

    static {
        // All column properties in table order.
        a_2[] allColumnProperties = {idProperty, typeProperty, nameProperty, infoProperty, dataModifiedTimeProperty};
    }

    // Table name.
    @Override
    public final String h() {
        return "`CollectionItem`";
    }

    public CollectionItemDao(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    // Update statement.
    @Override
    public final String i() {
        // The sixth placeholder is the WHERE id, so the update binding fills six positions, one
        // more than the insert binding.
        return "UPDATE `CollectionItem` SET `id`=?,`type`=?,`name`=?,`info`=?,`dataModifiedTime`=? WHERE `id`=?";
    }

    // Insert statement.
    @Override
    public final String f() {
        return "INSERT INTO `CollectionItem`(`id`,`type`,`name`,`info`,`dataModifiedTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final Class<CollectionItem> a() {
        return CollectionItem.class;
    }

    // Create table statement.
    @Override
    public final String g() {
        // IF NOT EXISTS means this text only shapes a new table; an existing CollectionItem table
        // keeps its old columns.
        return "CREATE TABLE IF NOT EXISTS `CollectionItem`(`id` TEXT, `type` INTEGER, `name` TEXT, `info` TEXT, `dataModifiedTime` INTEGER, PRIMARY KEY(`id`))";
    }

    // Binds the insert values after the given start index.
    @Override
    public void a(d_2 statement, Object model, int start) {
        // With start 0 the positions are 1 to 5, in INSERT column order; the string fields go
        // through b, and the int and long fields go through a.
        CollectionItem item = (CollectionItem) model;
        statement.b(start + 1, item.id);
        statement.a(start + 2, item.type);
        statement.b(start + 3, item.name);
        statement.b(start + 4, item.info);
        statement.a(start + 5, item.dataModifiedTime);
    }

    // New empty model.
    @Override
    public Object d() {
        // Mask 31 defaults all five fields, giving the same empty item as the no-argument
        // constructor.
        return new CollectionItem(null, 0, null, null, 0L, 31);
    }

    // Reads a model from the cursor.
    @Override
    public void a(b.g.a.a.g.a.g_2 cursor, Object model) {
        CollectionItem item = (CollectionItem) model;
        // Columns are read by name, so the cursor's column order does not matter, but each name
        // must match the CREATE text.
        item.id = cursor.c("id");
        item.type = cursor.a("type");
        item.name = cursor.c("name");
        item.info = cursor.c("info");
        item.dataModifiedTime = cursor.b("dataModifiedTime");
    }

    // Binds the update values, with the id again for the WHERE clause.
    @Override
    public void a(d_2 statement, Object model) {
        CollectionItem item = (CollectionItem) model;
        statement.b(1, item.id);
        statement.a(2, item.type);
        statement.b(3, item.name);
        statement.b(4, item.info);
        statement.a(5, item.dataModifiedTime);
        statement.b(6, item.id);
    }

    // Whether a row with the model's primary key exists.
    @Override
    public boolean a(Object model, f_2 wrapper) {
        CollectionItem item = (CollectionItem) model;
        // Combines a query on CollectionItem.class with the condition from
        // getPrimaryConditionClause, so only the id decides whether a match is found.
        s select = C.a(new a_2[0]);
        b.g.a.a.f.a.g_2 from = new b.g.a.a.f.a.g_2<>(select, CollectionItem.class);
        r[] conditions = {getPrimaryConditionClause(item)};
        return new u<>(from, conditions).a(wrapper);
    }

    public final p getPrimaryConditionClause(CollectionItem model) {
        p clause = new p();
        clause.a(idProperty.a(model.id));
        return clause;
    }

    // Primary key condition for the model.
    @Override
    public p a(Object model) {
        // The cast throws ClassCastException for any model that is not a CollectionItem; otherwise
        // this builds the same clause as getPrimaryConditionClause.
        CollectionItem item = (CollectionItem) model;
        p clause = new p();
        clause.a(idProperty.a(item.id));
        return clause;
    }
}
