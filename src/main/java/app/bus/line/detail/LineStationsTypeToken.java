/*
 * Gson type token for a DataResult whose data is a list of stations, used for a line's stations.
 */
package app.bus.line.detail;

import app.bus.data2.Station;
import com.ixreza.chabus.data.bean.DataResult;

import java.util.List;

public final class LineStationsTypeToken extends com.google.gson.reflect.TypeToken<DataResult<List<? extends Station>>> {}
