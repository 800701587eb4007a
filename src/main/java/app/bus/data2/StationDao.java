/*
 * Table adapter for the Station model that holds the SQL text and the column order for reading and
 * writing Station rows. The insert and update binders, the INSERT and UPDATE strings and the
 * cursor reader all use the order Id, Name, Lng, Lat, Description, so a column change must be made
 * in all of them together. byId and a(Object) build the same id condition to match one row.
 */
package app.bus.data2;

import a.a.a.C;

import b.g.a.a.b.c_2;
import b.g.a.a.f.a.a.a_2;
import b.g.a.a.f.a.a.b_2;
import b.g.a.a.f.a.g_2;
import b.g.a.a.f.a.p;
import b.g.a.a.f.a.r;
import b.g.a.a.f.a.s;
import b.g.a.a.f.a.u;
import b.g.a.a.g.a.d_2;
import b.g.a.a.g.a.f_2;
import b.g.a.a.g.e_2;

public final class StationDao extends e_2 {

    /**
     * Column references named as in the CREATE TABLE statement; byId and a(Object) use idColumn to
     * match a station.
     */
    public static final b_2<String> idColumn = new b_2(Station.class, "Id");
    public static final b_2<String> nameColumn = new b_2(Station.class, "Name");
    public static final b_2<String> lngColumn = new b_2(Station.class, "Lng");
    public static final b_2<String> latColumn = new b_2(Station.class, "Lat");
    public static final b_2<String> descriptionColumn = new b_2(Station.class, "Description");

    // Binds the five columns plus the id for the WHERE clause of the update statement.
    @Override
    public void a(d_2 statement, Object o) {
        Station model = (Station) o;
        statement.b(1, model.getId());
        statement.b(2, model.getName());
        statement.b(3, model.getLng());
        statement.b(4, model.getLat());
        statement.b(5, model.getDescription());
        statement.b(6, model.getId());
    }

    @Override
    public void a(d_2 statement, Object o, int start) {
        Station model = (Station) o;
        // Positions are offset by start, so start 0 fills the INSERT placeholders 1 to 5 in f()'s
        // column order.
        statement.b(start + 1, model.getId());
        statement.b(start + 2, model.getName());
        statement.b(start + 3, model.getLng());
        statement.b(start + 4, model.getLat());
        statement.b(start + 5, model.getDescription());
    }

    @Override
    public Object d() {
        // Returns a blank Station with every field null.
        return new Station(null, (String) null, (String) null, (String) null, (String) null);
    }

    @Override
    public boolean a(Object o, f_2 databaseWrapper) {
        Station model = (Station) o;
        s query = C.a(new a_2[0]);
        g_2 columns = new g_2<>(query, Station.class);
        // Matches the station by id alone, using the same condition as byId.
        r[] conditions = new r[]{this.byId(model)};
        return (new u(columns, conditions)).a(databaseWrapper);
    }

    public final p byId(Station station) {
        p condition = new p();
        condition.a(idColumn.a(station.getId()));
        return condition;
    }

    @Override
    public p a(Object o) {
        Station model = (Station) o;
        p condition = new p();
        condition.a(idColumn.a(model.getId()));
        return condition;
    }

    @Override
    public void a(b.g.a.a.g.a.g_2 cursor, Object o) {
        Station model = (Station) o;
        // Reads by column name, so these names must match g()'s CREATE TABLE.
        model.setId(cursor.c("Id"));
        model.setName(cursor.c("Name"));
        model.setLng(cursor.c("Lng"));
        model.setLat(cursor.c("Lat"));
        model.setDescription(cursor.c("Description"));
    }

    public StationDao(c_2 databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final Class<Station> a() {
        return Station.class;
    }

    @Override
    public final String f() {
        return "INSERT INTO `Station`(`Id`,`Name`,`Lng`,`Lat`,`Description`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String g() {
        // Rows are keyed by Id; Lng and Lat are stored as TEXT, not as numbers.
        return "CREATE TABLE IF NOT EXISTS `Station`(`Id` TEXT, `Name` TEXT, `Lng` TEXT, `Lat` TEXT, `Description` TEXT, PRIMARY KEY(`Id`))";
    }

    @Override
    public final String h() {
        return "`Station`";
    }

    @Override
    public final String i() {
        // The id appears both in SET and in WHERE; the update binder fills both with the model's
        // current id.
        return "UPDATE `Station` SET `Id`=?,`Name`=?,`Lng`=?,`Lat`=?,`Description`=? WHERE `Id`=?";
    }

    static {
        a_2[] columns = {idColumn, nameColumn, lngColumn, latColumn, descriptionColumn};
    }
}
