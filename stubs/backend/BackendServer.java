// Stand-in for the maker's backend: a local HTTP server (JDK HttpServer + Gson) answering the app's endpoints from data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> rollNumbers = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/data.json"), UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("Backend running at http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
        q.putAll(parse(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        if (path.startsWith("/files/") && path.endsWith(".pdf")) {
            send(ex, 200, "application/pdf", pdf(path.substring(7, path.length() - 4)));
            return;
        }
        int code = 200;
        JsonElement body;
        String uuid = q.getOrDefault("uuid", "");
        switch (path) {
            case "/config":
                body = obj("hosts", obj("main_host", base + "api/", "login_host", base + "login/",
                        "host_login_fast_result", base + "login/", "translater_host", base + "api/"));
                break;
            case "/api/get-home-data":
                body = data.get("home");
                break;
            case "/api/get-updates":
                List<String> cats = Arrays.asList(q.getOrDefault("cat_ids", "").replace(" ", "").split(","));
                JsonArray list = new JsonArray();
                for (JsonElement a : data.getAsJsonArray("articles")) {
                    if (cats.contains(a.getAsJsonObject().get("catId").getAsString())) list.add(a);
                }
                body = list;
                break;
            case "/api/get-content-by-id":
                body = null;
                for (JsonElement a : data.getAsJsonArray("articles")) {
                    JsonObject o = a.getAsJsonObject();
                    if (o.get("id").getAsString().equals(q.get("id"))) {
                        body = obj("id", o.get("id"), "title", o.get("title"), "description", o.get("description"));
                    }
                }
                if (body == null) {
                    code = 404;
                    body = obj("error", "not found");
                }
                break;
            case "/api/get-remote-config":
                body = data.get("remote_config");
                break;
            case "/login/get-prime-member-list-and-count":
                JsonArray users = data.getAsJsonArray("prime_users");
                body = obj("count", users.size(), "list", users);
                break;
            case "/login/get-profile-basic-data":
                body = data.get("profile");
                break;
            case "/login/add-student-roll-no-data":
                if (uuid.isEmpty()) {
                    code = 400;
                    body = obj("status", false, "message", "uuid required");
                } else {
                    String roll = q.getOrDefault("student_roll_no", "");
                    rollNumbers.put(uuid, roll);
                    body = obj("status", true, "message", "saved", "appUser", obj("uid", uuid, "studentRollNumber", roll));
                }
                break;
            case "/login/delete-user":
                if (rollNumbers.remove(uuid) != null) {
                    body = obj("status", true, "message", "deleted");
                } else {
                    code = 404;
                    body = obj("status", false, "message", "user not found");
                }
                break;
            case "/login/get-data-from-json-data-store":
                JsonElement stored = data.getAsJsonObject("json_store").get(q.getOrDefault("application_id", ""));
                body = stored == null ? new JsonObject() : obj("json_data", stored);
                break;
            default:
                code = 404;
                body = obj("error", "not found");
        }
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).replace("{base}", base).getBytes(UTF_8));
    }

    // Builds a JSON object from key/value pairs.
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String p : s.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), UTF_8), URLDecoder.decode(p.substring(i + 1), UTF_8));
            }
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // A one-page PDF showing the text.
    static byte[] pdf(String text) {
        String stream = "BT /F1 24 Tf 72 720 Td (" + text.replaceAll("([\\\\()])", "\\\\$1") + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Resources<</Font<</F1 5 0 R>>>>/Contents 4 0 R>>",
                "<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(ISO_8859_1);
    }
}
