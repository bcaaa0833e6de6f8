/*
 * Runs MultiTaskRunner.sendRequest with a CctBackend against an in-process HttpServer on a
 * loopback port chosen by the system. The server has three handlers: /ok unzips the request body,
 * records two headers and answers 200 with a gzip JSON body; /moved answers 307 with a Location
 * header; /busy answers 503. Each request is a DialogHolder holding a URL, an API key and a
 * one-event LogRequest. The tests check the returned TransportResponse and, for /ok, the exact
 * JSON that was sent. A port with nothing listening gives a refused connection.
 */
package app.transport;

import app.common.TransportResponse;
import app.core.MultiTaskRunner;
import app.dialogs.DialogHolder;
import app.logs.LogRequest;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.sun.net.httpserver.HttpServer;

import events.EventPayload;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** MultiTaskRunner.sendRequest against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class CctUploadTest {
    private HttpServer server;
    /**
     * Filled by the /ok handler with the Content-Encoding header, the API key header and the
     * unzipped body, in that order; entries stay null until a request reaches /ok.
     */
    private final String[] received = new String[3];

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, which base() reads back from the started server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            received[0] = exchange.getRequestHeaders().getFirst("Content-Encoding");
            received[1] = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            // The body is read through GZIPInputStream, so the request must really be
            // gzip-compressed for the handler to record it.
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                received[2] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                // The reply mixes in an unrelated field and gives nextRequestWaitMillis as a
                // quoted string, so the client must skip unknown keys and parse 1234 from the
                // string.
                gzip.write("{\"other\":[1],\"nextRequestWaitMillis\":\"1234\"}".getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            // The declared length is the compressed size, since the gzip bytes are sent as they
            // are.
            exchange.sendResponseHeaders(200, zipped.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zipped.toByteArray());
            }
        });
        server.createContext("/moved", exchange -> {
            // The request body is drained before replying; -1 tells HttpServer that the response
            // has no body.
            exchange.getRequestBody().readAllBytes();
            // Loopback port 1; the test only compares this URL and never follows it.
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1:1/next");
            exchange.sendResponseHeaders(307, -1);
            exchange.close();
        });
        server.createContext("/busy", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private TransportResponse send(String url, String apiKey) throws Exception {
        DialogHolder request = new DialogHolder(0);
        request.url = new URL(url);
        request.extra = apiKey;
        HashMap<String, String> metadata = new HashMap<>();
        metadata.put("k", "v");
        // The payload bytes 1, 2, 3 appear in the JSON as the Base64 text AQID under
        // sourceExtension.
        EventPayload event = new EventPayload("t", null, new EncodedPayload("proto", new byte[]{1, 2, 3}), 5L, 6L, metadata);
        request.payload = new LogRequest(99L, "source", Collections.singletonList(event));
        return new MultiTaskRunner(new CctBackend(5000), 0).sendRequest(request);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    public void postsGzipJsonAndReadsWaitFrom200() throws Exception {
        TransportResponse response = send(base() + "/ok", "key-1");
        assertEquals(200, response.code);
        assertEquals(1234L, response.nextRequestMillis);
        assertNull(response.redirectUrl);
        assertEquals("gzip", received[0]);
        assertEquals("key-1", received[1]);
        // Expected JSON: requestTimeMs and logSourceName come from the LogRequest, eventTimeMs 5
        // and eventUptimeMs 6 from the event, then the payload and the metadata object; the
        // transport name "t" does not appear.
        assertEquals("{\"requestTimeMs\":99,\"logSourceName\":\"source\",\"logEvent\":[{\"eventTimeMs\":5,\"eventUptimeMs\":6,"
                + "\"sourceExtension\":\"AQID\",\"metadata\":{\"k\":\"v\"}}]}", received[2]);
    }

    @Test
    public void redirectOtherCodeAndRefusedConnection() throws Exception {
        TransportResponse moved = send(base() + "/moved", null);
        assertEquals(307, moved.code);
        assertEquals(new URL("http://127.0.0.1:1/next"), moved.redirectUrl);
        // A redirect returns the Location as redirectUrl and carries no wait value, so
        // nextRequestMillis stays 0.
        assertEquals(0L, moved.nextRequestMillis);

        TransportResponse busy = send(base() + "/busy", null);
        assertEquals(503, busy.code);
        assertNull(busy.redirectUrl);

        int freePort;
        // Binding port 0 and closing the socket at once gives a port with no listener; the refused
        // connect comes back as code 500 with no redirect.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            freePort = socket.getLocalPort();
        }
        TransportResponse refused = send("http://127.0.0.1:" + freePort + "/ok", null);
        assertEquals(500, refused.code);
        assertTrue(refused.redirectUrl == null);
    }
}
