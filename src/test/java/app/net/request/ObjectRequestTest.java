/*
 * Runs a line search through the chain the app builds and checks both outcomes at the listener. A
 * reply from the server TestSupport starts is parsed into two Line objects. A connection to a
 * closed local port arrives at onError with a fixed message. Each request records into the results
 * or errors list, and the tests poll until one of them is filled, because the request completes
 * off the test thread.
 */
package app.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bus.data.BusQueryAction;
import app.bus.data.ErrorLoggingCallback;
import app.bus.data.HttpGetSource;
import app.bus.data.TypedJsonMapper;
import app.bus.data2.Line;
import app.bus.search.LineListType;
import com.ixreza.chabus.data.bean.DataResult;
import io.reactivex.Observable;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.TestSupport;

/** The request chain as the presenters build it: HttpGetSource -> TypedJsonMapper -> ObjectRequest -> listener. */
@RunWith(RobolectricTestRunner.class)
public class ObjectRequestTest {
    /**
     * Filled by the listener of every request this class builds. They are instance fields and
     * JUnit makes a new instance per test, so each test starts with both lists empty.
     */
    private final List<Object> results = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Builds, but does not start, a request whose GET carries the key as a parameter and whose
     * reply LineListType maps into DataResult<List<Line>>.
     */
    private ObjectRequest<DataResult<List<Line>>> request(String baseUrl, String key) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("key", key);
        String url = baseUrl + "?handlerName=" + BusQueryAction.SearchLine.apiMethod;
        ObjectRequest request = new ObjectRequest(Observable.create(new HttpGetSource(url, params)),
                new TypedJsonMapper(new LineListType()));
        request.listener = new ErrorLoggingCallback() {
            @Override
            public void onSuccess(Request r, Object data) {
                results.add(data);
            }

            @Override
            public void onError(Request r, Throwable e) {
                // The super call keeps the base callback's own onError behaviour before the error
                // is recorded here.
                super.onError(r, e);
                errors.add(e);
            }
        };
        return request;
    }

    @Test
    public void lineSearchReturnsParsedLines() {
        // startServer returns the address SearchLine.url points at, so this request reaches the
        // server started in setUp, and calling it a second time returns that same address.
        assertEquals(TestSupport.startServer(), BusQueryAction.SearchLine.url);
        // the stand-in answers gzip, as the request's Accept-Encoding invites
        ObjectRequest<DataResult<List<Line>>> request = request(BusQueryAction.SearchLine.url, "K1");
        request.start();
        TestSupport.waitFor(() -> !results.isEmpty() || !errors.isEmpty());

        assertTrue(errors.isEmpty());
        List<Line> lines = ((DataResult<List<Line>>) results.get(0)).getData();
        assertEquals(2, lines.size());
        Line line = lines.get(0);
        assertEquals("K1路", line.getName());
        assertEquals("K1001", line.getId());
        assertEquals("九洲港", line.getFromStation());
        assertEquals(5, line.getStationCount());
        assertEquals(1, lines.get(1).getDirection());
        // the request ended, so it may be started again
        assertEquals(null, request.disposable);
    }

    @Test
    public void failingRequestReachesOnError() throws Exception {
        int port;
        // Binding port 0 takes a free port, and closing it at once leaves nothing listening there,
        // so the request's connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        request("http://127.0.0.1:" + port + "/Handlers/BusQuery.ashx", "1").start();
        TestSupport.waitFor(() -> !results.isEmpty() || !errors.isEmpty());

        assertTrue(results.isEmpty());
        assertEquals("网路错误", errors.get(0).getMessage());
    }
}
