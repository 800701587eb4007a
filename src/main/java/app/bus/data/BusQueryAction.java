/*
 * Pairs each bus query with an API method name. Every constant shares one URL, read from the
 * bus.query.url system property when the enum is initialized, so later changes to the property
 * have no effect.
 */
package app.bus.data;

public enum BusQueryAction {
    SearchLine("GetLineListByLineName"),
    GetLineStations("GetStationList"),
    GetBusPosition("GetBusListOnRoad"),
    SearchStation("GetStationNameList"),
    GetLines("GetLineListByStationName");

    public final String apiMethod;
    public final String url;

    BusQueryAction(String apiMethod) {
        this.apiMethod = apiMethod;
        this.url = System.getProperty("bus.query.url", "http://www.zhbuswx.com/Handlers/BusQuery.ashx");
    }
}
