// Stand-in for the app's PHP backend: one call as the handlers see it. The route is "c/a" (lower
// case) for index.php?m=..&c=..&a=.. URLs and the path for spot/*, static/* and web/* URLs; the fields
// come from the query, a form body, a multipart body or a JSON body alike.
package com.cn.tordeto.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Request {

    final String method;
    final String path;
    final String route;
    /** "http://host:port/", the base the app called, for the absolute URLs in answers. */
    final String base;
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, Multipart.Part> files = new LinkedHashMap<>();

    Request(String method, String path, String host, String query, String contentType, byte[] body) {
        this.method = method;
        this.path = path.startsWith("/") ? path.substring(1) : path;
        this.base = "http://" + host + "/";
        parseForm(query);
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            String boundary = Multipart.boundary(contentType);
            if (boundary != null) {
                for (Multipart.Part part : Multipart.parse(body, boundary)) {
                    if (part.filename != null) {
                        files.put(part.name, part);
                    } else if (part.name != null) {
                        fields.put(part.name, part.text());
                    }
                }
            }
        } else if (type.contains("json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    JsonElement v = e.getValue();
                    fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        String p = this.path.toLowerCase(Locale.ROOT);
        if (p.startsWith("spot/") || p.startsWith("static/") || p.startsWith("web/")) {
            route = p;
        } else {
            route = get("c").toLowerCase(Locale.ROOT) + "/" + get("a").toLowerCase(Locale.ROOT);
        }
    }

    static Request read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        return new Request(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), host, ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders().getFirst("Content-Type"), out.toByteArray());
    }

    /** The field's value, "" when it was not sent. */
    String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    /** A path of this server (or an absolute URL, or "") as the absolute URL the app loads. */
    String url(String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.isEmpty() || pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            return pathOrUrl == null ? "" : pathOrUrl;
        }
        return base + pathOrUrl;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A malformed pair is skipped, as PHP would.
            }
        }
    }
}
