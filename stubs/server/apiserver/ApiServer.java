/*
 * Replacement for the app's HTTP API server, which can't be had here. It answers every path of the
 * app's APIService (form-encoded POSTs, HTTP 200 with {code, msg, data}), serves the photos,
 * avatars and web pages the app loads from the same address, and takes the qiniu SDK's form
 * uploads. State lives in ApiStore; SMS codes are written to the log, as no SMS can be sent.
 *
 * Start: mvn -B -q test-compile exec:java (README), or new ApiServer(port).start() in-process.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class ApiServer {
    public final ApiStore store = new ApiStore();
    /** API paths answered with HTTP 500 and no body, as a failing server does. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        store.baseUrl = url();
    }

    public ApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's api_base_url setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = new ApiServer(Integer.parseInt(System.getProperty("api.port", "8080")));
        api.store.latestVersion = System.getProperty("api.latestVersion", api.store.latestVersion);
        api.store.forceUpdate = Boolean.getBoolean("api.forceUpdate");
        api.store.packageFile = new java.io.File(System.getProperty("api.package", api.store.packageFile.getPath()));
        api.start();
        System.out.println("[api] listening on " + api.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if ("POST".equals(exchange.getRequestMethod()) && path.isEmpty()) {
                upload(exchange);
            } else if ("POST".equals(exchange.getRequestMethod()) && failing.contains(path)) {
                send(exchange, 500, "text/plain", new byte[0]);
            } else if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                ApiStore.Reply reply = answer(path, form);
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("code", reply.code);
                body.put("msg", reply.msg);
                body.put("status", reply.code == 200 ? "success" : "fail");
                body.put("data", reply.data);
                send(exchange, 200, "application/json; charset=utf-8", store.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else {
                get(exchange, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    public ApiStore.Reply answer(String path, Map<String, String> f) {
        switch (path) {
            case "Public/regcode":
                return store.regcode(f.get("username"), f.get("type"));
            case "Public/reg":
                return store.register(f.get("username"), f.get("code"));
            case "Public/latestversion":
                return store.latestVersion(f.get("platform"), f.get("version"));
            case "Tadmin/login":
                return f.containsKey("token") ? store.loginToken(f.get("token")) : store.login(f.get("username"), f.get("code"));
        }
        ApiStore.User user = store.userOf(f.get("token"));
        if (user == null) return ApiStore.fail(401, "Please log in again");
        switch (path) {
            case "Tadmin/loginout":
                return store.logout(f.get("token"));
            case "Tinfo/save":
                return store.saveInfo(user, f.get("token"), f.get("name"), f.get("sex"), f.get("file"));
            case "Tupload/index":
                return store.uploadAvatar(Base64.getMimeDecoder().decode(f.get("file")));
            case "Tclass/tlist":
                return store.classes(user);
            case "Tclass/create":
                return store.createClass(user, f.get("schoolname"), f.get("name"));
            case "Tclass/update":
                return store.updateClass(user, f.get("classid"), f.get("schoolname"), f.get("name"));
            case "Tclass/joinclass":
                return store.joinClass(user, f.get("classid"));
            case "Tclass/quitclass":
                return store.quitClass(user, f.get("classid"));
            case "Tclass/teachers":
                return store.teachers(user, f.get("classid"));
            case "Tclass/slist":
                return store.students(user, f.get("classid"));
            case "Tclass/addstudent":
                return store.addStudent(user, f.get("classid"), f.get("name"));
            case "Tstudent/read":
                return store.student(user, f.get("sid"));
            case "Tstudent/put":
                return store.renameStudent(user, f.get("sid"), f.get("name"));
            case "Tstudent/delete":
                return store.deleteStudent(user, f.get("sid"));
            case "Tstudent/delparent":
                return store.deleteParent(user, f.get("pid"));
            case "Tdyn/create":
                return store.sendNotice(user, f.get("classid"), f.get("content"));
            case "Tdyn/lists":
                return store.notices(user, f.get("classid"), f.get("page"));
            case "Tdyn/delete":
                return store.deleteNotice(user, f.get("id"));
            case "Twork/lists":
                return store.works(user, f.get("classid"), f.get("page"));
            case "Twork/create":
                return store.sendWork(user, f.get("classid"));
            case "Tqiniu/gettoken":
                return store.uploadToken();
            case "Tphoto/create":
                return store.postPics(user, f.get("json"));
            case "Tphoto/read":
                return store.pics(user, f.get("classid"), f.get("teacherid"), f.get("endtime"));
            case "Tphoto/delete":
                return store.deletePost(user, f.get("id"));
            case "Tint/today":
                return store.today(user);
            case "Tint/count":
                return store.count(user);
            case "Tint/lists":
                return store.pointList(user, f.get("page"));
            case "Tint/incr":
                return store.classesTaught(user, f.get("json"));
            case "Tint/update":
                return store.changePoints(user, f.get("type"));
            case "Tschool/read":
                return store.boxSchool(f.get("mac"));
            case "Tbox/bind":
                return store.bindBox(user, f);
            case "Tbox/unbind":
                return store.unbindBox(user, f.get("classid"));
            default:
                return ApiStore.fail(404, "No such API: " + path);
        }
    }

    /** Photos, avatars, homework pictures, the app's package and the web pages, by path; query strings are ignored. */
    private void get(HttpExchange exchange, String path) throws IOException {
        byte[] file = store.file(path);
        if (file != null) {
            send(exchange, 200, "image/jpeg", file);
        } else if (path.startsWith("download/") && path.endsWith(".apk") && store.packageFile.isFile()) {
            send(exchange, 200, "application/vnd.android.package-archive", java.nio.file.Files.readAllBytes(store.packageFile.toPath()));
        } else if (path.startsWith("static/homework/")) {
            send(exchange, 200, "image/png", picture(Integer.parseInt(path.replaceAll("\\D", ""))));
        } else if (Pages.PAGES.containsKey(path)) {
            send(exchange, 200, "text/html; charset=utf-8", Pages.PAGES.get(path).replace("{base}", url()).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] picture(int n) throws IOException {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Color[] colors = {new Color(0x80c4c1), new Color(0xeb6877), new Color(0x80c269)};
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(colors[n % colors.length]);
        g.fillRect(0, 0, 300, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The qiniu SDK's form upload: token, key and file as multipart/form-data. */
    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = parseMultipart(readAll(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9));
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        if (!UploadTokens.valid(token, store.uploadAccessKey, store.uploadSecret) || key == null || !parts.containsKey("file")) {
            send(exchange, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (parts.get("file").length > store.uploadLimit) {
            send(exchange, 413, "application/json", "{\"error\":\"file too large\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        store.putFile(key, parts.get("file"));
        Map<String, Object> body = new LinkedHashMap<>();
        // The hash returned is Java's Arrays.hashCode of the file bytes, written in hex, unlike
        // the qiniu service, which returns the file's etag content hash.
        body.put("hash", Integer.toHexString(java.util.Arrays.hashCode(parts.get("file"))));
        body.put("key", key);
        exchange.getResponseHeaders().add("X-Reqid", Long.toHexString(System.nanoTime()));
        send(exchange, 200, "application/json", store.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, byte[]> parseMultipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                parts.put(name, java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
