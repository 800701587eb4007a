package busquery;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the bus-query server (BusQueryAction.url, which can't be had here): a plain JDK HTTP
 * server on 127.0.0.1 answering GET /Handlers/BusQuery.ashx?handlerName=... for the five
 * BusQueryAction api methods. Every answer is a DataResult JSON ({"flag", "data"}) computed from the
 * made-up lines in buslines.tsv (a classpath resource next to this class), gzip-compressed when the
 * request accepts gzip. Start it from the command line with: java busquery.BusQueryServer <port>,
 * then run the app with -Dbus.query.url=<its url>.
 */
public final class BusQueryServer {
    static final String PATH = "/Handlers/BusQuery.ashx";

    private final HttpServer server;
    // station id -> {Id, Name, Lng, Lat}
    private final Map<String, Map<String, Object>> stations = new LinkedHashMap<>();
    // every line direction, in file order, with its station ids
    private final List<Map<String, Object>> lines = new ArrayList<>();
    private final Map<String, List<String>> lineStations = new LinkedHashMap<>();
    private final List<String[]> buses = new ArrayList<>();

    private BusQueryServer(HttpServer server) throws IOException {
        this.server = server;
        load();
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static BusQueryServer start(int port) {
        try {
            return new BusQueryServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        BusQueryServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }

    private void load() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                BusQueryServer.class.getResourceAsStream("buslines.tsv"), StandardCharsets.UTF_8));
        String row;
        while ((row = reader.readLine()) != null) {
            if (row.isEmpty() || row.startsWith("#")) {
                continue;
            }
            String[] f = row.split("\t");
            if (f[0].equals("S")) {
                Map<String, Object> station = new LinkedHashMap<>();
                station.put("Id", f[1]);
                station.put("Name", f[2]);
                station.put("Lng", f[4]);
                station.put("Lat", f[3]);
                stations.put(f[1], station);
            } else if (f[0].equals("L")) {
                List<String> ids = new ArrayList<>();
                Collections.addAll(ids, f[8].split(","));
                addLine(f, f[2], 0, ids);
                List<String> back = new ArrayList<>(ids);
                Collections.reverse(back);
                addLine(f, f[3], 1, back);
            } else if (f[0].equals("B")) {
                buses.add(f);
            }
        }
        reader.close();
    }

    private void addLine(String[] f, String id, int direction, List<String> ids) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("Id", id);
        line.put("Name", f[1]);
        line.put("Direction", direction);
        line.put("FromStation", stations.get(ids.get(0)).get("Name"));
        line.put("ToStation", stations.get(ids.get(ids.size() - 1)).get("Name"));
        line.put("BeginTime", f[4]);
        line.put("EndTime", f[5]);
        line.put("Price", f[6]);
        line.put("Interval", f[7]);
        line.put("StationCount", ids.size());
        lines.add(line);
        lineStations.put(id, ids);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        List<Object> data = answer(params.get("handlerName"), params);
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("flag", 1);
        result.put("data", data);
        byte[] body = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        // Like the real server, the body is gzip-compressed when the request accepts it.
        String accepted = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        boolean gzip = accepted != null && accepted.contains("gzip");
        if (gzip) {
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
        }
        exchange.sendResponseHeaders(200, gzip ? 0 : body.length);
        OutputStream out = gzip ? new GZIPOutputStream(exchange.getResponseBody()) : exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private List<Object> answer(String handlerName, Map<String, String> params) {
        List<Object> data = new ArrayList<>();
        String key = params.get("key");
        if ("GetLineListByLineName".equals(handlerName)) {
            // lines (both directions) whose name contains the key
            for (Map<String, Object> line : lines) {
                if (key != null && ((String) line.get("Name")).toLowerCase().contains(key.toLowerCase())) {
                    data.add(line);
                }
            }
        } else if ("GetStationNameList".equals(handlerName)) {
            // station names containing the key
            for (Map<String, Object> station : stations.values()) {
                if (key != null && ((String) station.get("Name")).contains(key)) {
                    data.add(station.get("Name"));
                }
            }
        } else if ("GetLineListByStationName".equals(handlerName)) {
            // lines (both directions) that stop at the station named key
            for (Map<String, Object> line : lines) {
                for (String id : lineStations.get((String) line.get("Id"))) {
                    if (stations.get(id).get("Name").equals(key)) {
                        data.add(line);
                        break;
                    }
                }
            }
        } else if ("GetStationList".equals(handlerName)) {
            // the stations of one line direction, in riding order
            List<String> ids = lineStations.get(params.get("lineId"));
            if (ids != null) {
                for (String id : ids) {
                    data.add(stations.get(id));
                }
            }
        } else if ("GetBusListOnRoad".equals(handlerName)) {
            // the buses of the direction of lineName that starts at fromStation
            for (Map<String, Object> line : lines) {
                if (line.get("Name").equals(params.get("lineName"))
                        && line.get("FromStation").equals(params.get("fromStation"))) {
                    for (String[] bus : buses) {
                        if (bus[1].equals(line.get("Id"))) {
                            Map<String, Object> status = new LinkedHashMap<>();
                            status.put("BusNumber", bus[2]);
                            status.put("CurrentStation", stations.get(bus[3]).get("Name"));
                            status.put("LastPosition", bus[4]);
                            data.add(status);
                        }
                    }
                }
            }
        } else {
            return null;
        }
        return data;
    }
}
