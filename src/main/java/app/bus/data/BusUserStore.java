/*
 * Keeps the user's saved bus data behind static methods. Favourites and history are CollectionItem
 * and HistoryItem records handled through DBFlow, keyed either by a line id or by a fixed prefix
 * plus a station name. Nearby stations and the current location are strings in Prefs.preferences,
 * which must be set before those methods run. Adding an entry first reads the list ordered on
 * dataModifiedTime; once it holds more than 20 entries, the ids of the older ones are gathered
 * into a query before the new record is built. The bus line list is parsed once from a bundled
 * JSON asset into a shared cache and handed out as copies.
 */
package app.bus.data;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import a.a.a.C;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.bus.data2.CollectionItem;
import app.bus.data2.CollectionItemDao;
import app.bus.data2.HistoryItem;
import app.bus.data2.HistoryItemDao;
import app.bus.data2.Line;
import app.bus.data2.Station;
import app.location.LocationInfo;
import app.prefs.Prefs;
import app.timer.AssetReader;

import b.g.a.a.f.a.m;
import b.g.a.a.f.a.o;
import b.g.a.a.f.a.q;
import b.g.a.a.f.a.r;
import b.g.a.a.f.a.s;
import b.g.a.a.f.a.u;

import com.ixreza.chabus.MyApplication;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BusUserStore {
    public static final BusUserStore INSTANCE = null;
    /**
     * A process-wide cache that only getBusLines fills, on a call that finds it empty; getBusLines
     * hands out copies rather than this list.
     */
    public static final ArrayList<Line> cachedBusLines = new ArrayList<>();

    //收藏的公交线路

    public static final void addCollection(Object item) {
        CollectionItem collectionItem;
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }

        // The trim reads the list in the order getCollections sets and runs before the new item is
        // built, so the new entry is never among those selected.
        List<CollectionItem> currCollections = getCollections();
        //把最久的收藏移除
        if (currCollections != null && !currCollections.isEmpty() && currCollections.size() > 20) {
            Collection oldItems = new ArrayList();

            // Every entry whose dataModifiedTime is at or before that of the entry at index 19 is
            // selected, including the entry at 19 itself. For example, with 25 entries where index
            // 19 holds time 1000, every entry timed 1000 or less is picked wherever it sits, so
            // ties are picked too.
            for (Object element : currCollections) {
                CollectionItem current = (CollectionItem) element;
                if ((current.dataModifiedTime <= currCollections.get(19).dataModifiedTime)) {
                    oldItems.add(element);
                }
            }

            List oldCollections = (List) oldItems;
            // Only the ids of the selected entries are kept, in a list pre-sized to the selected
            // count.
            Collection idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(oldCollections, 10));

            for (Object old : oldCollections) {
                CollectionItem oldItem = (CollectionItem) old;
                idList.add(oldItem.id);
            }

            List ids = (List) idList;
            // With no ids the step is skipped. Otherwise the whole id list, together with the
            // idProperty column, becomes the single element of the conditions array.
            if (!ids.isEmpty()) {
                b.g.a.a.f.a.g_2 delete = C.a(CollectionItem.class);
                r[] conditions = new r[1];
                m column = CollectionItemDao.idProperty.b();
                o operator = new o(column);
                conditions[0] = new o.a_2(operator, (Collection) ids, true, null);
                (new u(delete, conditions)).c();
            }
        }

        // type 1: bus line, type 2: station name
        if (item instanceof Line) {
            // A line entry is keyed by the line's own id and carries its name plus a summary; a
            // line from A to B gets "A -> B".
            Line line = (Line) item;
            collectionItem = new CollectionItem(line.getId(), 1, line.getName(), line.getFromStation() + " -> " + line.getToStation(), System.currentTimeMillis());
        } else {
            // Only Line and String are accepted; anything else throws
            // UnsupportedOperationException with the item appended to the message.
            if (!(item instanceof String)) {
                throw new UnsupportedOperationException("addCollection\u4e0d\u652f\u6301\u8fd9\u4e2a\u7c7b\u578b : " + item);
            }

            // A station entry has no summary and is keyed by the fixed prefix followed by the
            // station name. isCollected and removeCollection build the same key, so all three must
            // change together.
            collectionItem = new CollectionItem("\u73e0\u6d77\u5e02-" + item, 2, (String) item, null, System.currentTimeMillis(), 8);
        }

        FlowManager.c(CollectionItem.class).b(collectionItem);
    }

    /**
     * Mirrors addCollection on HistoryItem records: the same trim once more than 20 entries exist,
     * then a Line or String entry built with the same keys.
     */
    public static final void addHistory(Object item) {
        HistoryItem historyItem;
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        List<HistoryItem> currHistory = getHistory();

        //把最久的记录移除
        if (currHistory != null && !currHistory.isEmpty() && currHistory.size() > 20) {
            Collection oldItems = new ArrayList();

            for (Object element : currHistory) {
                HistoryItem current = (HistoryItem) element;
                // Same cut as in addCollection: with 21 entries, every entry timed at or before
                // index 19's time is selected.
                if (current.dataModifiedTime <= currHistory.get(19).dataModifiedTime) {
                    oldItems.add(element);
                }
            }

            List oldHistories = (List) oldItems;
            Collection idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(oldHistories, 10));

            for (Object old : oldHistories) {
                HistoryItem oldItem = (HistoryItem) old;
                idList.add(oldItem.id);
            }

            List ids = (List) idList;
            if (!ids.isEmpty()) {
                b.g.a.a.f.a.g_2 delete = C.a(HistoryItem.class);
                r[] conditions = new r[1];
                m column = HistoryItemDao.idProperty.b();
                o operator = new o(column);
                conditions[0] = new o.a_2(operator, (Collection) ids, true, null);
                (new u(delete, conditions)).c();
            }
        }

        if (item instanceof Line) {
            Line line = (Line) item;
            historyItem = new HistoryItem(line.getId(), 1, line.getName(), line.getFromStation() + " -> " + line.getToStation(), System.currentTimeMillis());
        } else {
            if (!(item instanceof String)) {
                throw new UnsupportedOperationException("addHistory\u4e0d\u652f\u6301\u8fd9\u4e2a\u7c7b\u578b : " + item);
            }

            // This prefixed key is also what removeHistory builds for a String, or for a Station
            // of the same name.
            historyItem = new HistoryItem("\u73e0\u6d77\u5e02-" + item, 2, (String) item, null, System.currentTimeMillis(), 8);
        }

        FlowManager.c(HistoryItem.class).b(historyItem);
    }

    /**
     * Builds a query over CollectionItem with no selected properties and no conditions, then adds
     * the dataModifiedTime ordering. addCollection depends on this order when it reads index 19,
     * so changing it changes which entries the trim selects.
     */
    public static final List<CollectionItem> getCollections() {
        b.g.a.a.f.a.a.a_2[] properties = new b.g.a.a.f.a.a.a_2[0];
        s selection = new s(properties);
        b.g.a.a.f.a.g_2 from = new b.g.a.a.f.a.g_2(selection, CollectionItem.class);
        q order = CollectionItemDao.dataModifiedTimeProperty.c();
        r[] conditions = new r[0];
        u where = new u(from, conditions);
        where.g.add(order);
        return where.g();
    }

    /**
     * Same as getCollections but for HistoryItem; addHistory relies on this order.
     */
    public static final List<HistoryItem> getHistory() {
        b.g.a.a.f.a.a.a_2[] properties = new b.g.a.a.f.a.a.a_2[0];
        s selection = new s(properties);
        b.g.a.a.f.a.g_2 from = new b.g.a.a.f.a.g_2(selection, HistoryItem.class);
        q order = HistoryItemDao.dataModifiedTimeProperty.c();
        r[] conditions = new r[0];
        u where = new u(from, conditions);
        where.g.add(order);
        return where.g();
    }

    /**
     * Unlike removeHistory, no id condition is added to this query.
     */
    public static final void clearHistory() {
        C.a(HistoryItem.class).c();
    }

    /**
     * Reads the comma-joined string that saveNearbyStations writes. If Prefs.preferences is not
     * set, Kotlin's uninitialized-property exception is thrown. A missing, empty or all-whitespace
     * value gives null, not an empty list.
     */
    public static final List<String> getNearbyStations() {
        SharedPreferences sp = Prefs.preferences;
        if (sp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        CharSequence text = sp.getString("nearby_stations", null);
        if (text != null) {
            // a blank stored value counts as no stations
            boolean blank;
            if (text.length() != 0) {
                Iterable<Integer> indices = new IntRange(0, text.length() - 1);
                boolean allWhitespace = true;
                if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                    Iterator<Integer> iterator = indices.iterator();
                    // Scanning ends at the first non-whitespace character, so "  a" is not blank
                    // while "   " is.
                    while (iterator.hasNext()) {
                        if (!CharsKt.isWhitespace(text.charAt(((IntIterator) iterator).nextInt()))) {
                            allWhitespace = false;
                            break;
                        }
                    }
                }
                blank = allWhitespace;
            } else {
                blank = true;
            }

            if (blank) {
                return null;
            }

            // split the stored value by ","
            String[] delimiters = new String[]{","};
            if (delimiters.length == 1) {
                String delimiter = delimiters[0];
                if (delimiter.length() != 0) {
                    // Splits on each comma without trimming: "a,b,c" gives ["a", "b", "c"]. Empty
                    // pieces stay, so "a,,b" gives ["a", "", "b"] and "a," gives ["a", ""].
                    int index = StringsKt.indexOf(text, delimiter, 0, false);
                    if (index != -1) {
                        ArrayList<String> result = new ArrayList<>(10);
                        int start = 0;
                        do {
                            result.add(text.subSequence(start, index).toString());
                            // The next search starts just past the comma that was found.
                            start = delimiter.length() + index;
                            index = StringsKt.indexOf(text, delimiter, start, false);
                        } while (index != -1);
                        // The text after the last comma is always added, even when it is empty.
                        result.add(text.subSequence(start, text.length()).toString());
                        return result;
                    }
                    // With no comma at all the whole value is one station, so "a" gives ["a"].
                    return CollectionsKt.listOf(text.toString());
                }
            }

            return StringsKt.split(text, delimiters, false, 0);
        }
        return null;
    }

    /**
     * Queries CollectionItem records whose id equals the key addCollection would build: the line
     * id for a Line, or the prefixed name for a String. The result is whether h() on that query
     * returns non-null. Other types throw UnsupportedOperationException.
     */
    public static final boolean isCollected(Object item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        boolean flag;

        if (item instanceof Line) {
            b.g.a.a.f.a.a.a_2[] properties = new b.g.a.a.f.a.a.a_2[0];
            s selection = new s(properties);
            b.g.a.a.f.a.g_2 from = new b.g.a.a.f.a.g_2(selection, CollectionItem.class);
            r[] conditions = {CollectionItemDao.idProperty.a(((Line) item).getId())};
            flag = (new u(from, conditions).h() != null);
        } else {
            if (!(item instanceof String)) {
                throw new UnsupportedOperationException("isCollected\u4e0d\u652f\u6301\u8fd9\u4e2a\u7c7b\u578b : " + item);
            }

            b.g.a.a.f.a.a.a_2[] properties = new b.g.a.a.f.a.a.a_2[0];
            s selection = new s(properties);
            b.g.a.a.f.a.g_2 from = new b.g.a.a.f.a.g_2(selection, CollectionItem.class);
            r[] conditions = {CollectionItemDao.idProperty.a(("\u73e0\u6d77\u5e02-" + item))};
            flag = (new u(from, conditions).h() != null);
        }

        return flag;
    }


    /**
     * Uses the same id keys as isCollected and addCollection. Types other than Line and String
     * throw before any query is built.
     */
    public static final void removeCollection(Object item) {
        b.g.a.a.f.a.d_2 deleteQuery;
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }

        if (item instanceof Line) {
            b.g.a.a.f.a.f_2 delete = new b.g.a.a.f.a.f_2();
            b.g.a.a.f.a.g_2 from = new b.g.a.a.f.a.g_2(delete, CollectionItem.class);
            r[] conditions = {CollectionItemDao.idProperty.a(((Line) item).getId())};
            deleteQuery = new u(from, conditions);
        } else {
            if (!(item instanceof String)) {
                throw new UnsupportedOperationException("isCollected\u4e0d\u652f\u6301\u8fd9\u4e2a\u7c7b\u578b : " + item);
            }

            b.g.a.a.f.a.f_2 delete = new b.g.a.a.f.a.f_2();
            b.g.a.a.f.a.g_2 from = new b.g.a.a.f.a.g_2(delete, CollectionItem.class);
            r[] conditions = new r[]{CollectionItemDao.idProperty.a("\u73e0\u6d77\u5e02-" + item)};
            deleteQuery = new u(from, conditions);
        }

        deleteQuery.c();
    }

    /**
     * Accepts more types than addHistory. A Line uses its id; a String or a Station uses the
     * prefix plus the name, so a Station named X matches the entry addHistory stored for the
     * string X; a HistoryItem uses its own stored id.
     */
    public static final void removeHistory(Object item) {
        b.g.a.a.f.a.d_2 delete;
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }

        if (item instanceof Line) {
            b.g.a.a.f.a.g_2 from = C.a(HistoryItem.class);
            r[] conditions = {HistoryItemDao.idProperty.a(((Line) item).getId())};
            delete = new u(from, conditions);
        } else if (item instanceof String) {

            b.g.a.a.f.a.g_2 from = C.a(HistoryItem.class);
            r[] conditions = {HistoryItemDao.idProperty.a(("\u73e0\u6d77\u5e02-" + item))};
            delete = new u(from, conditions);
        } else if (item instanceof Station) {
            b.g.a.a.f.a.g_2 from = C.a(HistoryItem.class);
            r[] conditions = {HistoryItemDao.idProperty.a("\u73e0\u6d77\u5e02-" + ((Station) item).getName())};
            delete = new u(from, conditions);

        } else if (item instanceof HistoryItem) {
            b.g.a.a.f.a.g_2 from = C.a(HistoryItem.class);
            r[] conditions = {HistoryItemDao.idProperty.a(((HistoryItem) item).id)};
            delete = new u(from, conditions);
        } else {

            throw new UnsupportedOperationException("removeHistory\u4e0d\u652f\u6301\u8fd9\u4e2a\u7c7b\u578b : " + item);
        }

        delete.c();
    }

    // Each location field is kept as its own string preference
    public static final void saveCurrentLocation(LocationInfo location) {
        String key;
        SharedPreferences sp;
        if (location == null) {
            key = "cur_loc" + "_lon";
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().remove(key).apply();

            key = "cur_loc" + "_lat";
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().remove(key).apply();

            key = "cur_loc" + "_country";
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().remove(key).apply();

            key = "cur_loc" + "_province";
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().remove(key).apply();

            key = "cur_loc" + "_city";
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().remove(key).apply();

            key = "cur_loc" + "_district";
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().remove(key).apply();

            key = "cur_loc" + "_address";
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().remove(key).apply();
        } else {
            String value;

            key = "cur_loc" + "_lon";
            // Coordinates are stored as text through String.valueOf, so anything reading them must
            // parse them back; a longitude of 113.5 is stored as "113.5".
            value = String.valueOf(location.longitude);
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            if (value == null) {
                Intrinsics.checkNotNullParameter(value, "value");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().putString(key, value).apply();

            key = "cur_loc" + "_lat";
            value = String.valueOf(location.latitude);
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            if (value == null) {
                Intrinsics.checkNotNullParameter(value, "value");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().putString(key, value).apply();

            key = "cur_loc" + "_country";
            // A missing text field is written as an empty string rather than removed, so after a
            // save with a location all seven keys exist.
            if (location.country != null) {
                value = location.country;
            } else {
                value = "";
            }
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().putString(key, value).apply();

            key = "cur_loc" + "_province";
            if (location.province != null) {
                value = location.province;
            } else {
                value = "";
            }
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().putString(key, value).apply();

            key = "cur_loc" + "_city";
            if (location.city != null) {
                value = location.city;
            } else {
                value = "";
            }
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().putString(key, value).apply();

            key = "cur_loc" + "_district";
            if (location.district != null) {
                value = location.district;
            } else {
                value = "";
            }
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().putString(key, value).apply();

            key = "cur_loc" + "_address";
            if (location.address != null) {
                value = location.address;
            } else {
                value = "";
            }
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            sp.edit().putString(key, value).apply();
        }
    }


    /**
     * Joins the names with "," and adds no prefix or suffix, so ["A", "B"] becomes "A,B", the
     * format getNearbyStations splits. A name that itself contains a comma comes back as two
     * entries.
     */
    public static final void saveNearbyStations(List<String> stations) {
        if (stations == null) {
            Intrinsics.checkNotNullParameter(stations, "stations");
            throw null;
        }

        // An empty list removes the key, so getNearbyStations then returns null rather than an
        // empty list.
        if (!stations.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append((CharSequence) "");
            int count = 0;
            for (Object station : stations) {
                if (++count > 1) {
                    builder.append((CharSequence) ",");
                }
                // Appends each element the way Kotlin's joinTo does, with no transform.
                StringsKt.appendElement(builder, station, null);
            }
            builder.append((CharSequence) "");
            String joined = builder.toString();
            Intrinsics.checkExpressionValueIsNotNull(joined, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
            SharedPreferences sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }

            sp.edit().putString("nearby_stations", joined).apply();
        } else {
            SharedPreferences sp = Prefs.preferences;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }

            sp.edit().remove("nearby_stations").apply();
        }
    }

    /**
     * Loads the bundled bus line list once. While the cache is empty, it reads the
     * zh_bus_lines.json asset with the application context (null when MyApplication has no
     * instance) and parses it with Gson through BusLineListType.
     */
    public static final List<Line> getBusLines() {
        if (cachedBusLines.isEmpty()) {
            Application application = MyApplication.getInstance();
            Context context;
            if (application != null) {
                context = application.getApplicationContext();
            } else {
                context = null;
            }

            String str = AssetReader.readAsset(context, "zh_bus_lines.json");
            List lines = (List) (new Gson()).fromJson(str, (new BusLineListType()).getType());
            // A null or empty parse leaves the cache empty, so the asset is read and parsed again
            // on the next call.
            if (lines != null && !lines.isEmpty()) {
                cachedBusLines.addAll((Collection) lines);
            }
        }

        // Returns a new ArrayList, so callers can change the result without touching the cache,
        // though the Line objects themselves are shared.
        return new ArrayList<>(cachedBusLines);
    }
}
