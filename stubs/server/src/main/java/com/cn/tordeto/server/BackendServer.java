// Stand-in for the app's PHP backend, which cannot be had: a small HTTP server on 127.0.0.1 that
// answers the app's calls (index.php?m=Api&c=..&a=.. and spot/*) from in-memory state and the
// reference data of data.json. Each endpoint is one Handler, keyed by "c/a" in lower case (or by
// the spot/* path). An SMS is "sent" by writing its code to the log (stdout and log()).
package com.cn.tordeto.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /**
     * One endpoint: answers a call with a JSON map (see Reply.ok/fail) or a Reply. Routes are "c/a"
     * in lower case, "spot/NAME", and "static" for every static/* path.
     */
    interface Handler {
        Object handle(Request request) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern SMS_LINE = Pattern.compile("^SMS (\\d+) \\S+ code (\\d+)$");

    private final List<String> log = new ArrayList<>();
    private final Store store = new Store(this::log);
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private BackendServer(int port) throws IOException {
        new AccountApi(store).register(routes);
        new MainApi(store).register(routes);
        new WalletApi(store).register(routes);
        new PickerApi(store).register(routes);
        new CompanyApi(store).register(routes);
        new ResumeApi(store).register(routes);
        new PublishApi(store).register(routes);
        new ManageApi(store).register(routes);
        new MineApi(store).register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at that port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for tordeto.accounturl and tordeto.accounturlnew. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Everything logged so far (calls, their status and msg, SMS codes), oldest first. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The code of the last SMS sent to that mobile, read from the log; null when none was sent. */
    public String lastSmsCode(String mobile) {
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            Matcher m = SMS_LINE.matcher(lines.get(i));
            if (m.matches() && m.group(1).equals(mobile)) {
                return m.group(2);
            }
        }
        return null;
    }

    /**
     * A passed slider check, the JSON that the verification page hands to webplus.getSlideData
     * once its slider is dragged to the end (one sendCode may use it).
     */
    public String slideData() {
        synchronized (store) {
            return GSON.toJson(store.passSlide());
        }
    }

    /** Publishes a release of the "com" (employer) or "user" (job-seeker) app, as the vis calls then report it. */
    public void publishVersion(String app, int versionCode, String versionName, String type) {
        synchronized (store) {
            Row v = store.find("versions", "app", app);
            if (v == null) {
                v = store.insert("versions", new Row().set("app", app));
            }
            v.set("versioncode", String.valueOf(versionCode)).set("versionname", versionName).set("type", type);
        }
    }

    /**
     * The pay token of the order with that sn, the secret with which the payment provider signs its
     * notice that the order was paid (for tests, which play the provider); null when there is no such order.
     */
    public String payToken(String sn) {
        synchronized (store) {
            Row order = store.find("orders", "sn", sn);
            return order == null ? null : order.s("pay_token");
        }
    }

    /**
     * Adds a row (e.g. a posting an admin has approved, or a job seeker's resume or application made
     * with the job seekers' app, which this app never calls) as the backend's other parts would; for
     * tests. Returns the row's id.
     */
    public String addRow(String table, Map<String, ?> fields) {
        synchronized (store) {
            Row row = new Row();
            row.putAll(fields);
            return store.insert(table, row).s("id");
        }
    }

    private void log(String line) {
        System.out.println("[backend] " + line);
        synchronized (log) {
            log.add(line);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            Request request = Request.read(ex);
            Handler handler = routes.get(request.route.startsWith("static/") ? "static" : request.route);
            Object answer;
            synchronized (store) {
                answer = handler == null ? Reply.fail("接口不存在") : handler.handle(request);
            }
            if (answer instanceof Reply) {
                type = ((Reply) answer).contentType;
                body = ((Reply) answer).body;
                log(request.method + " " + request.route + " -> " + type);
            } else {
                String json = GSON.toJson(answer);
                body = json.getBytes(StandardCharsets.UTF_8);
                Object status = answer instanceof Map ? ((Map<?, ?>) answer).get("status") : null;
                Object msg = answer instanceof Map ? ((Map<?, ?>) answer).get("msg") : null;
                log(request.method + " " + request.route + " -> " + status + " " + msg);
            }
        } catch (Exception e) {
            log("error " + ex.getRequestURI() + ": " + e);
            code = 500;
            body = GSON.toJson(Reply.fail("服务器错误")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        String port = System.getProperty("port", args.length > 0 ? args[0] : "8080");
        BackendServer server = start(Integer.parseInt(port));
        System.out.println("backend at " + server.baseUrl());
    }
}
