/*
 * Gson type token for a DataResult holding a list of lines, used by the name search.
 */
package app.bus.line.detail;

import app.bus.data2.Line;
import com.ixreza.chabus.data.bean.DataResult;

import java.util.List;

public final class LineTypeToken extends com.google.gson.reflect.TypeToken<DataResult<List<? extends Line>>> {}
