package app.bus.search;

import com.ixreza.chabus.data.bean.DataResult;

import java.util.List;

/**
 * Subclassing keeps DataResult<List<String>> readable by reflection for TypedJsonMapper.
 */
public final class StationListType extends b.d.b.c.a_2<DataResult<List<? extends String>>> {

}
