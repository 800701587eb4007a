package app.bus.line.detail;

import app.bus.data2.BusStatus;
import com.ixreza.chabus.data.bean.DataResult;

import java.util.List;

/**
 * Type token for a result holding a list of bus statuses.
 */
public final class StationsTypeToken extends b.d.b.c.a_2<DataResult<List<? extends BusStatus>>> {}
