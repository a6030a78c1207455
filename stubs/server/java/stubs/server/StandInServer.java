/*
 * Keeps answers per normalized path (query and leading slashes dropped), set by answer() or from
 * .json files that loadAnswers() walks recursively. Each exchange runs on a daemon pool thread:
 * serve() reads the whole body, parses it into a Request, appends it to the requests list and
 * wakes awaitRequest() under that list's monitor, then replies with status 200. Request splits out
 * query pairs, the first value of each header and body fields by content type: form pairs,
 * top-level JSON fields via Json, or multipart parts via parseMultipart and readPart, where a
 * repeated form or multipart name keeps its first value.
 */
package stubs.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Plain stand-in for the app's server (the host RequestManager and PrilalinApp.BASE_URL point at),
 * on the JDK's own HTTP server on 127.0.0.1: answers each path with the JSON stored for it, else
 * {"code":200,"msg":"success","data":null}, and keeps every request it gets for a test to read.
 */
public class StandInServer {
    public static final String DEFAULT_ANSWER = "{\"code\":200,\"msg\":\"success\",\"data\":null}";
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";

    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor;

    /** Binds to 127.0.0.1:port (0 for a free port) and starts serving. */
    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "stand-in-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    /** Starts on port (0 for a free one) with the answers under dataDir (skipped if null or absent). */
    public static StandInServer start(int port, File dataDir) throws IOException {
        StandInServer standIn = new StandInServer(port);
        if (dataDir != null) {
            standIn.loadAnswers(dataDir);
        }
        return standIn;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to put in the system property prilalin.baseUrl, e.g. http://127.0.0.1:PORT/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Stores (or replaces) the answer for a path such as "version/last/android". */
    public StandInServer answer(String path, String json) {
        answers.put(normalize(path), json);
        return this;
    }

    /** Loads every *.json file under dir as the answer for its relative path without ".json". */
    public void loadAnswers(File dir) throws IOException {
        if (dir.isDirectory()) {
            loadAnswers(dir, "");
        }
    }

    private void loadAnswers(File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                loadAnswers(file, prefix + file.getName() + "/");
            } else if (file.getName().endsWith(".json")) {
                String name = file.getName().substring(0, file.getName().length() - 5);
                answer(prefix + name, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }
    }

    /** All requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public List<Request> requests(String path) {
        String key = normalize(path);
        List<Request> result = new ArrayList<>();
        for (Request request : requests()) {
            if (request.path.equals(key)) {
                result.add(request);
            }
        }
        return result;
    }

    /** The latest request to path, or null. */
    public Request lastRequest(String path) {
        List<Request> list = requests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Waits up to timeoutMillis for a request to path and returns the latest one, or null. */
    public Request awaitRequest(String path, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (requests) {
            Request request;
            while ((request = lastRequest(path)) == null) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                requests.wait(left);
            }
            return request;
        }
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    private static String normalize(String path) {
        int query = path.indexOf('?');
        String result = query < 0 ? path : path.substring(0, query);
        while (result.startsWith("/")) {
            result = result.substring(1);
        }
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Request request = new Request(exchange, body);
            synchronized (requests) {
                requests.add(request);
                requests.notifyAll();
            }
            String json = answers.get(request.path);
            byte[] bytes = (json == null ? DEFAULT_ANSWER : json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream os = exchange.getResponseBody();
            os.write(bytes);
            os.close();
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    /** One received request. Header names are kept in lower case. */
    public static class Request {
        private final String method;
        private final String path;
        private final String body;
        private final Map<String, String> query;
        private final Map<String, String> fields;
        private final Map<String, String> headers;
        private final List<Part> parts;

        Request(HttpExchange exchange, byte[] raw) {
            method = exchange.getRequestMethod();
            // "//a/b" (base URL + "/a/b") parses as authority "a"; a web server reads it as a path.
            String authority = exchange.getRequestURI().getAuthority();
            path = normalize((authority == null ? "" : authority) + exchange.getRequestURI().getPath());
            query = Collections.unmodifiableMap(decodePairs(exchange.getRequestURI().getRawQuery()));
            Map<String, String> headerMap = new LinkedHashMap<>();
            Headers requestHeaders = exchange.getRequestHeaders();
            for (Map.Entry<String, List<String>> entry : requestHeaders.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    headerMap.put(entry.getKey().toLowerCase(Locale.ROOT), entry.getValue().get(0));
                }
            }
            headers = Collections.unmodifiableMap(headerMap);
            String type = headerMap.containsKey("content-type") ? headerMap.get("content-type") : "";
            String lowerType = type.toLowerCase(Locale.ROOT);
            Map<String, String> fieldMap = new LinkedHashMap<>();
            List<Part> partList = new ArrayList<>();
            if (lowerType.startsWith("multipart/")) {
                body = "";
                parseMultipart(raw, boundary(type), fieldMap, partList);
            } else {
                body = new String(raw, StandardCharsets.UTF_8);
                if (lowerType.startsWith("application/x-www-form-urlencoded")) {
                    fieldMap.putAll(decodePairs(body));
                } else if (lowerType.contains("json") || body.trim().startsWith("{")) {
                    fieldMap.putAll(Json.topFields(body));
                }
            }
            fields = Collections.unmodifiableMap(fieldMap);
            parts = Collections.unmodifiableList(partList);
        }

        /** A form field, top-level JSON field (strings unquoted, other values as JSON text) or multipart text field. */
        public String getField(String name) {
            return fields.get(name);
        }

        public String getHeader(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** The "token" header the app sends once logged in, or null. */
        public String getToken() {
            return getHeader("token");
        }

        /** The body as text (empty for multipart). */
        public String getBody() {
            return body;
        }

        /** The multipart file parts only. */
        public List<Part> getFiles() {
            List<Part> files = new ArrayList<>();
            for (Part part : parts) {
                if (part.getFileName() != null) {
                    files.add(part);
                }
            }
            return files;
        }

        @Override
        public String toString() {
            return method + " " + path + " query=" + query + " fields=" + fields + " parts=" + parts
                    + (getToken() == null ? "" : " token=" + getToken());
        }

        private static Map<String, String> decodePairs(String text) {
            Map<String, String> map = new LinkedHashMap<>();
            if (text == null || text.isEmpty()) {
                return map;
            }
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (!map.containsKey(name)) {
                    map.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            return map;
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return text;
            }
        }

        private static String boundary(String contentType) {
            for (String param : contentType.split(";")) {
                String p = param.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    String value = p.substring(9);
                    return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1
                            ? value.substring(1, value.length() - 1) : value;
                }
            }
            return null;
        }

        private static void parseMultipart(byte[] raw, String boundary, Map<String, String> fieldMap, List<Part> partList) {
            if (boundary == null) {
                return;
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                    return;
                }
                start = skipLineEnd(raw, start);
                int next = indexOf(raw, delimiter, start);
                if (next < 0) {
                    return;
                }
                int end = next;
                if (end >= 2 && raw[end - 2] == '\r' && raw[end - 1] == '\n') {
                    end -= 2;
                } else if (end >= 1 && raw[end - 1] == '\n') {
                    end -= 1;
                }
                readPart(raw, start, end, fieldMap, partList);
                pos = next;
            }
        }

        private static void readPart(byte[] raw, int start, int end, Map<String, String> fieldMap, List<Part> partList) {
            byte[] crlf2 = {'\r', '\n', '\r', '\n'};
            int headerEnd = indexOf(raw, crlf2, start);
            int contentStart;
            if (headerEnd >= 0 && headerEnd <= end) {
                contentStart = headerEnd + 4;
            } else {
                headerEnd = indexOf(raw, new byte[]{'\n', '\n'}, start);
                if (headerEnd < 0 || headerEnd > end) {
                    return;
                }
                contentStart = headerEnd + 2;
            }
            String headerText = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = null;
            String fileName = null;
            for (String line : headerText.split("\r?\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = dispositionParam(line, "name");
                    fileName = dispositionParam(line, "filename");
                }
            }
            if (name == null) {
                return;
            }
            int size = Math.max(0, end - contentStart);
            partList.add(new Part(name, fileName, size));
            if (fileName == null && !fieldMap.containsKey(name)) {
                fieldMap.put(name, new String(raw, contentStart, size, StandardCharsets.UTF_8));
            }
        }

        private static String dispositionParam(String line, String key) {
            for (String param : line.split(";")) {
                String p = param.trim();
                int eq = p.indexOf('=');
                if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                    String value = p.substring(eq + 1).trim();
                    return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1
                            ? value.substring(1, value.length() - 1) : value;
                }
            }
            return null;
        }

        private static int skipLineEnd(byte[] raw, int pos) {
            if (pos < raw.length && raw[pos] == '\r') {
                pos++;
            }
            if (pos < raw.length && raw[pos] == '\n') {
                pos++;
            }
            return pos;
        }

        private static int indexOf(byte[] data, byte[] target, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
                for (int j = 0; j < target.length; j++) {
                    if (data[i + j] != target[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** One multipart part: its field name, its file name (null for a text field) and size in bytes. */
    public static class Part {
        private final String name;
        private final String fileName;
        private final long size;

        Part(String name, String fileName, long size) {
            this.name = name;
            this.fileName = fileName;
            this.size = size;
        }

        public String getName() {
            return name;
        }

        public String getFileName() {
            return fileName;
        }

        @Override
        public String toString() {
            return fileName == null ? name : name + "=" + fileName + "(" + size + " bytes)";
        }
    }

    /** Reads the top-level fields of a JSON object: strings unescaped, other values as their JSON text. */
    static final class Json {
        private final String text;
        private int pos;

        private Json(String text) {
            this.text = text;
        }

        static Map<String, String> topFields(String text) {
            Map<String, String> map = new LinkedHashMap<>();
            Json json = new Json(text);
            try {
                json.skipSpace();
                if (!json.take('{')) {
                    return map;
                }
                json.skipSpace();
                if (json.take('}')) {
                    return map;
                }
                while (true) {
                    json.skipSpace();
                    String key = json.string();
                    json.skipSpace();
                    if (!json.take(':')) {
                        return map;
                    }
                    json.skipSpace();
                    map.put(key, json.peek() == '"' ? json.string() : json.raw());
                    json.skipSpace();
                    if (!json.take(',')) {
                        return map;
                    }
                }
            } catch (RuntimeException e) {
                return map;
            }
        }

        private char peek() {
            return text.charAt(pos);
        }

        private boolean take(char c) {
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private String string() {
            if (!take('"')) {
                throw new IllegalArgumentException("string expected at " + pos);
            }
            StringBuilder sb = new StringBuilder();
            while (true) {
                char c = text.charAt(pos++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'u':
                        sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default: sb.append(e);
                }
            }
        }

        private String raw() {
            int start = pos;
            int depth = 0;
            boolean inString = false;
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (inString) {
                    if (c == '\\') {
                        pos++;
                    } else if (c == '"') {
                        inString = false;
                    }
                } else if (c == '"') {
                    inString = true;
                } else if (c == '{' || c == '[') {
                    depth++;
                } else if (c == '}' || c == ']') {
                    if (depth == 0) {
                        break;
                    }
                    depth--;
                } else if (c == ',' && depth == 0) {
                    break;
                }
                pos++;
            }
            return text.substring(start, pos).trim();
        }
    }
}
