/*
 * Gson type token for line search responses: a DataResult whose data is a list of Line.
 */
package app.bus.search;

import app.bus.data2.Line;
import com.ixreza.chabus.data.bean.DataResult;

import java.util.List;

public final class LineListType extends com.google.gson.reflect.TypeToken<DataResult<List<? extends Line>>> {

}
