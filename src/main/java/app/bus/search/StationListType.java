/*
 * Gson type token for station responses: a DataResult whose data is a string list.
 */
package app.bus.search;

import com.ixreza.chabus.data.bean.DataResult;

import java.util.List;

public final class StationListType extends com.google.gson.reflect.TypeToken<DataResult<List<? extends String>>> {

}
