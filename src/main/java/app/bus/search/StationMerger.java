/*
 * Combines three lists into one in an RxJava three-input step. Bus lines from local and server
 * sources are deduplicated by id, and server stations follow them.
 */
package app.bus.search;

import app.bus.data2.Line;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StationMerger<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final StationMerger INSTANCE = new StationMerger<>();

    @Override
    public Object apply(Object serverLines, Object localLines, Object serverStations) {
        List serverLines2 = (List) serverLines;
        List localLines2 = (List) localLines;
        List serverStations2 = (List) serverStations;
        // A null input fails the Kotlin parameter check and throws.
        if (serverLines2 == null) {
            Intrinsics.checkNotNullParameter(serverLines2, "serverLines");
            throw null;
        }
        if (localLines2 == null) {
            Intrinsics.checkNotNullParameter(localLines2, "localLines");
            throw null;
        }
        if (serverStations2 == null) {
            Intrinsics.checkNotNullParameter(serverStations2, "serverStations");
            throw null;
        }
        List data = new ArrayList();
        // server lines override local lines with the same id
        Map lineGroup = new LinkedHashMap();
        // Local lines go in first so that server lines with the same id replace them.
        // LinkedHashMap keeps the first insertion position, so a replaced line stays where the
        // local one was. For example, local [A#1, B#2] and server [B'#2, C#3] give [A, B', C].
        // Lines with a null id are dropped, and within one list a later duplicate id wins.
        for (Line line : (Iterable<Line>) localLines2) {
            String id = line.getId();
            if (id != null) {
                lineGroup.put(id, line);
            }
        }

        for (Line line : (Iterable<Line>) serverLines2) {
            String id = line.getId();
            if (id != null) {
                lineGroup.put(id, line);
            }
        }

        data.addAll(lineGroup.values());
        // Stations are appended after all lines, without deduplication.
        data.addAll(serverStations2);
        return data;
    }
}
