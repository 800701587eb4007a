/*
 * Gson type token for a DataResult whose data is a list of bus statuses.
 */
package app.bus.line.detail;

import app.bus.data2.BusStatus;
import com.ixreza.chabus.data.bean.DataResult;

import java.util.List;

public final class StationsTypeToken extends com.google.gson.reflect.TypeToken<DataResult<List<? extends BusStatus>>> {}
