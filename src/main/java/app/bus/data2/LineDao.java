/*
 * Maps Line objects to a Line table keyed by Id. It gives the table name and the create, insert
 * and update SQL, binds placeholders from Line's getters, and fills a model through its setters
 * from a cursor. It also builds the Id condition used for row lookup. Column names keep the
 * capitals of Line's fields. All eleven columns follow one order, Id through StationCount, in the
 * SQL, the property array and both binding methods.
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

public final class LineDao extends e_2 {
    /**
     * Property names use the same capitalised spelling as the SQL columns, such as Id rather than
     * id.
     */
    public static final b_2<String> idProperty = new b_2<>(Line.class, "Id");
    public static final b_2<String> beginTimeProperty = new b_2<>(Line.class, "BeginTime");
    public static final b_2<Integer> directionProperty = new b_2<>(Line.class, "Direction");
    public static final b_2<String> descriptionProperty = new b_2<>(Line.class, "Description");
    public static final b_2<String> endTimeProperty = new b_2<>(Line.class, "EndTime");
    public static final b_2<String> fromStationProperty = new b_2<>(Line.class, "FromStation");
    public static final b_2<String> intervalProperty = new b_2<>(Line.class, "Interval");
    public static final b_2<String> nameProperty = new b_2<>(Line.class, "Name");
    public static final b_2<String> priceProperty = new b_2<>(Line.class, "Price");
    public static final b_2<Integer> stationCountProperty = new b_2<>(Line.class, "StationCount");
    public static final b_2<String> toStationProperty = new b_2<>(Line.class, "ToStation");

    static {
        // All column properties in table order.
        a_2[] allColumnProperties = {idProperty, nameProperty, directionProperty, fromStationProperty,
                toStationProperty, beginTimeProperty, endTimeProperty, priceProperty, intervalProperty,
                descriptionProperty, stationCountProperty};
    }

    // Table name.
    @Override
    public final String h() {
        return "`Line`";
    }

    public LineDao(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    // Create table statement.
    @Override
    public final String g() {
        // Because of IF NOT EXISTS this text only shapes a new table; an existing Line table keeps
        // its old columns.
        return "CREATE TABLE IF NOT EXISTS `Line`(`Id` TEXT, `Name` TEXT, `Direction` INTEGER, `FromStation` TEXT, `ToStation` TEXT, `BeginTime` TEXT, `EndTime` TEXT, `Price` TEXT, `Interval` TEXT, `Description` TEXT, `StationCount` INTEGER, PRIMARY KEY(`Id`))";
    }

    // Primary key condition for the model.
    @Override
    public p a(Object model) {
        // Builds the same Id condition as getPrimaryConditionClause, reached through the untyped
        // override; a model that is not a Line throws ClassCastException at the cast.
        Line line = (Line) model;
        p clause = new p();
        clause.a(idProperty.a(line.getId()));
        return clause;
    }

    // New empty model.
    @Override
    public Object d() {
        // Mask 2047 sets all eleven bits, so the new Line has every string null and both ints 0.
        return new Line(null, null, 0, null, null, null, null, null, null, null, 0, 2047);
    }

    // Binds the update values, with the id again for the WHERE clause.
    @Override
    public void a(d_2 statement, Object model) {
        Line line = (Line) model;
        // Positions 1 to 11 follow the SET list and 12 repeats the Id for WHERE, so the row
        // matched is the one with the model's current Id; b is called for strings, and a for
        // Direction and StationCount.
        statement.b(1, line.getId());
        statement.b(2, line.getName());
        statement.a(3, line.getDirection());
        statement.b(4, line.getFromStation());
        statement.b(5, line.getToStation());
        statement.b(6, line.getBeginTime());
        statement.b(7, line.getEndTime());
        statement.b(8, line.getPrice());
        statement.b(9, line.getInterval());
        statement.b(10, line.getDescription());
        statement.a(11, line.getStationCount());
        statement.b(12, line.getId());
    }

    public final p getPrimaryConditionClause(Line model) {
        p clause = new p();
        clause.a(idProperty.a(model.getId()));
        return clause;
    }

    // Insert statement.
    @Override
    public final String f() {
        // Eleven placeholders, in the same column order as the CREATE text; the insert binding
        // fills them at start + 1 through start + 11.
        return "INSERT INTO `Line`(`Id`,`Name`,`Direction`,`FromStation`,`ToStation`,`BeginTime`,`EndTime`,`Price`,`Interval`,`Description`,`StationCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Reads a model from the cursor.
    @Override
    public void a(b.g.a.a.g.a.g_2 cursor, Object model) {
        Line line = (Line) model;
        // Values are read by column name and stored through the setters, so the cursor's column
        // order does not matter; Direction and StationCount use a, and the others use c.
        line.setId(cursor.c("Id"));
        line.setName(cursor.c("Name"));
        line.setDirection(cursor.a("Direction"));
        line.setFromStation(cursor.c("FromStation"));
        line.setToStation(cursor.c("ToStation"));
        line.setBeginTime(cursor.c("BeginTime"));
        line.setEndTime(cursor.c("EndTime"));
        line.setPrice(cursor.c("Price"));
        line.setInterval(cursor.c("Interval"));
        line.setDescription(cursor.c("Description"));
        line.setStationCount(cursor.a("StationCount"));
    }

    @Override
    public final Class<Line> a() {
        return Line.class;
    }

    // Binds the insert values after the given start index.
    @Override
    public void a(d_2 statement, Object model, int start) {
        Line line = (Line) model;
        // With start 0 this fills positions 1 to 11 in INSERT column order; start 3 would shift
        // them to 4 to 14.
        statement.b(start + 1, line.getId());
        statement.b(start + 2, line.getName());
        statement.a(start + 3, line.getDirection());
        statement.b(start + 4, line.getFromStation());
        statement.b(start + 5, line.getToStation());
        statement.b(start + 6, line.getBeginTime());
        statement.b(start + 7, line.getEndTime());
        statement.b(start + 8, line.getPrice());
        statement.b(start + 9, line.getInterval());
        statement.b(start + 10, line.getDescription());
        statement.a(start + 11, line.getStationCount());
    }

    // Whether a row with the model's primary key exists.
    @Override
    public boolean a(Object model, f_2 wrapper) {
        Line line = (Line) model;
        // Combines the result of C.a with no arguments, a from on Line.class and the Id clause;
        // only the Id decides whether a match is found.
        s select = C.a(new a_2[0]);
        b.g.a.a.f.a.g_2 from = new b.g.a.a.f.a.g_2<>(select, Line.class);
        r[] conditions = {getPrimaryConditionClause(line)};
        return new u<>(from, conditions).a(wrapper);
    }

    // Update statement.
    @Override
    public final String i() {
        // The update binding supplies twelve values where the insert binding supplies eleven,
        // because Id appears in both SET and WHERE.
        return "UPDATE `Line` SET `Id`=?,`Name`=?,`Direction`=?,`FromStation`=?,`ToStation`=?,`BeginTime`=?,`EndTime`=?,`Price`=?,`Interval`=?,`Description`=?,`StationCount`=? WHERE `Id`=?";
    }
}
