/*
 * Gson TypeToken for List<? extends Line>, which getBusLines uses to parse its asset.
 */
package app.bus.data;

import app.bus.data2.Line;

import java.util.List;

public final class BusLineListType extends com.google.gson.reflect.TypeToken<List<? extends Line>> {
}
