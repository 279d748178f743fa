/*
 * Starts a loopback HTTP server that answers every path with a code-200 JSON body and records each
 * request's path, X-Original-Host header, sign header and body. It then points the app at that
 * server through the zaltavia.api.server property. The first test makes two repository calls and
 * checks the recorded requests in order. The second clears the property and shows that the client
 * then opens TLS on a plain socket. RxAndroid's main scheduler is swapped for trampoline so
 * blockingFirst works without a looper, and tearDown undoes the property, the scheduler and the
 * server.
 */
package com.zaltavia.frame.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.zaltavia.frame.api.bean.ZbTaskListData;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.frame.api.dto.ZbPageReq;
import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.utils.Utils;
import com.zaltavia.utils.bean.AdConfigData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import app.base.viewmodel.BaseApiRepository;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private HttpServer server;
    /**
     * Access is synchronized because exchanges are handled on the server's thread while the test
     * thread reads the list.
     */
    private final List<String[]> seen = new ArrayList<>(); // path, X-Original-Host, sign, body

    @Before
    public void setUp() throws Exception {
        // The app utilities are given the test application before the repository uses them.
        Utils.init(RuntimeEnvironment.getApplication());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The request body is read in full before the reply is sent.
            String body = read(exchange.getRequestBody());
            synchronized (seen) {
                seen.add(new String[]{exchange.getRequestURI().getPath(),
                        exchange.getRequestHeaders().getFirst("X-Original-Host"),
                        exchange.getRequestHeaders().getFirst("sign"), body});
            }
            // The data is an empty object, and only the code of 200 is checked by the test.
            byte[] reply = "{\"code\":200,\"msg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is known, so the reply goes out with a fixed Content-Length.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The chosen port is read back from the bound address.
        System.setProperty("zaltavia.api.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        // The reset keeps the trampoline swap from leaking into other tests.
        RxAndroidPlugins.reset();
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void callsGoToTheLocalServerSignedWithMd5OfParamsPlusLength() throws Exception {
        // The token is saved first, and the calls below carry it in their JSON bodies.
        TokenManager.saveToken("tok-1");
        BaseApiRepository repository = new BaseApiRepository(RuntimeEnvironment.getApplication()) {
        };

        RespDTO<AdConfigData> resp = repository.getAdConfig().blockingFirst();
        assertEquals(200, resp.code);
        // This call runs second because blockingFirst finishes the first call before it starts.
        repository.getUpList(new ZbPageReq(3)).blockingFirst();

        String[] main = seen.get(0);
        assertEquals("/config/ad", main[0]);
        assertEquals("user.api.app-backend.example", main[1]);
        // The sign is the MD5 of the body with its length appended. For example, the body {"a":1}
        // has 7 characters, so its sign is the MD5 of {"a":1}7.
        assertEquals(md5(main[3] + main[3].length()), main[2]);
        assertEquals("tok-1", JsonParser.parseString(main[3]).getAsJsonObject().get("token").getAsString());

        String[] zb = seen.get(1);
        // The paged call is sent with a different X-Original-Host from the ad-config call, under
        // the same signing rule.
        assertEquals("zhongbao.user.api.app-backend.example", zb[1]);
        assertEquals(md5(zb[3] + zb[3].length()), zb[2]);
        JsonObject zbParams = JsonParser.parseString(zb[3]).getAsJsonObject();
        assertEquals(3, zbParams.get("page").getAsInt());
        assertTrue(zbParams.has("token"));
    }

    @Test
    public void withoutTheSettingCallsGoOverHttps() throws Exception {
        // Without the property, the client uses its default connection settings.
        System.clearProperty("zaltavia.api.server");
        // Listens on loopback with a backlog of 1 and a free port; nothing on it speaks TLS back.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The URL says http, yet a TLS record is expected, which shows that without the
            // setting the client does not send plain HTTP.
            String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + listener.getLocalPort() + "/";
            okhttp3.Call call = RetrofitManager.newRetrofit(url).callFactory()
                    .newCall(new okhttp3.Request.Builder().url(url + "login").build());
            // execute blocks while it waits for a handshake reply, so it runs on its own thread
            // while the test accepts the connection.
            new Thread(() -> {
                try {
                    call.execute();
                } catch (java.io.IOException expected) {
                    // nothing answers the handshake
                }
            }).start();
            try (Socket socket = listener.accept()) {
                // The first byte of a TLS record is its content type, and 0x16 is a handshake. A
                // plain HTTP request would start with the letters of its method.
                assertEquals("a TLS handshake record, not a plain request", 0x16, socket.getInputStream().read());
            }
            // Cancelling ends the blocked call with an IOException, which lets the background
            // thread finish.
            call.cancel();
        }
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // A signum of 1 keeps the digest positive, and %032x pads leading zeros to 32 hex digits.
        return String.format("%032x", new BigInteger(1, d));
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
