// STAND-IN: a local stand-in for the app's backend API (not the real service); see BackendServer below.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A LOCAL STAND-IN for the app's backend, not the real service (which can't be had here). It
 * answers every method of auth.ApiCallChannel and auth.ApiService on 127.0.0.1 (port 8080, the one
 * R.string.base_endpoint names), so the app's own Retrofit interfaces and auth chain run end to
 * end. Each answer is computed from what the request uploads with the plain image code of Images
 * (a cut-out mask from the photo's own pixels, a scaled, sharpened or recoloured copy, regions
 * found in it, a blend); nothing is a canned file. Like the real backend it checks the JWT the app
 * sends (HS256 with R.string.api_key, as jjwt's signWith(alg, base64Key) uses it, and the expiry):
 * a missing, forged or expired token gets 401. The stock-photo paths and the drawn assets are
 * open, as on the real services.
 *
 * Start it with BackendServer.start(port) / stop() (tests), or java backend.BackendServer [port].
 */
public final class BackendServer {

    public static final int PORT = 8080;

    private static BackendServer running;

    /** The product ids of the purchases the app synced (acknowledge-purchase, signature good), in order. */
    public static final List<String> acknowledgedPurchases = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final HttpServer server;
    private final ExecutorService executor;
    private final byte[] signingKey;
    private final String base;
    /** Uploaded and computed images by id (sessions, image ids, uploads). */
    private final Map<String, Images.Img> images = new ConcurrentHashMap<>();
    private final Map<String, byte[]> videos = new ConcurrentHashMap<>();

    private BackendServer(int port, String apiKey) throws IOException {
        System.setProperty("java.awt.headless", "true");
        this.signingKey = Base64.getDecoder().decode(apiKey.trim());
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        this.executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on the port with the app's signing key read from its res (src/main/res/values/strings.xml). */
    public static synchronized BackendServer start(int port) throws IOException {
        return start(port, readString("api_key"));
    }

    /** Starts the stand-in on the port (0: any free one) checking tokens against the given base64 key. */
    public static synchronized BackendServer start(int port, String apiKey) throws IOException {
        if (running != null) running.stop();
        running = new BackendServer(port, apiKey);
        return running;
    }

    public synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (running == this) running = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Backend stand-in listening on " + backend.base);
    }

    /** A string value of the app's res, read from the values XML (system property backend.strings names another file). */
    static String readString(String name) throws IOException {
        File file = new File(System.getProperty("backend.strings", "src/main/res/values/strings.xml"));
        String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string name=\"" + Pattern.quote(name) + "\"[^>]*>([^<]*)</string>").matcher(xml);
        if (!m.find()) throw new IOException(name + " not in " + file);
        return m.group(1);
    }

    // ---------------------------------------------------------------- requests

    /** One uploaded multipart part. */
    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Request {
        String method;
        String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        HttpExchange exchange;

        String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            Part part = parts.get(name);
            return part == null || part.filename != null ? null : part.text();
        }

        Part file(String... names) {
            for (String name : names) {
                Part part = parts.get(name);
                if (part != null && part.filename != null) return part;
            }
            return null;
        }
    }

    static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement answer;
        byte[] raw = null;
        String type = "application/json";
        try {
            Request request = read(exchange);
            if (request.path.startsWith("asset/")) {
                raw = asset(request.path);
                type = request.path.endsWith(".gif") ? "image/gif" : "image/png";
                answer = null;
            } else if (request.path.startsWith("magiccut/") || request.path.startsWith("cdn-cgi/image/")) {
                // The asset server (R.string.asset_endpoint): template lists and their images.
                if (request.path.endsWith("backgrounds/remove-bg.json")) {
                    answer = backgrounds();
                } else if (request.path.endsWith("backgrounds/sky.json")) {
                    answer = skies();
                } else if (request.path.endsWith(".json")) {
                    answer = graphics("graphic", request.path);
                } else {
                    raw = cdnImage(request.path);
                    type = "image/png";
                    answer = null;
                }
            } else {
                if (!isOpen(request.path)) checkToken(exchange.getRequestHeaders().getFirst("Authorization"));
                answer = route(request);
            }
        } catch (HttpError e) {
            code = e.code;
            answer = error(e.getMessage());
        } catch (Exception e) {
            code = 500;
            answer = error(String.valueOf(e));
        }
        byte[] body = raw != null ? raw : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.exchange = exchange;
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        parseForm(exchange.getRequestURI().getRawQuery(), request.query);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = readAll(in);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) throw new HttpError(400, "multipart without boundary");
            parseMultipart(body, m.group(1), request.parts);
        } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.form);
        }
        return request;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, Part> into) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                // A repeated name (Retrofit sends a list @Part as one part per item) keeps every
                // part: the later ones as NAME#1, NAME#2...
                String key = name.group(1);
                for (int k = 1; into.containsKey(key); k++) key = name.group(1) + "#" + k;
                into.put(key, new Part(file.find() ? file.group(1) : null, data));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- the token

    private static boolean isOpen(String path) {
        return path.equals("collections") || path.startsWith("collections/") || path.startsWith("search/");
    }

    /** Verifies "Bearer <jwt>": HS256 over header.payload with the app's key, and exp (seconds) not passed. */
    void checkToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) throw new HttpError(401, "missing token");
        String[] jwt = authorization.substring(7).trim().split("\\.");
        if (jwt.length != 3) throw new HttpError(401, "malformed token");
        try {
            JsonObject header = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!header.has("alg") || !"HS256".equals(header.get("alg").getAsString())) throw new HttpError(401, "unsupported algorithm");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            byte[] expected = mac.doFinal((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.US_ASCII));
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(jwt[2]))) throw new HttpError(401, "bad signature");
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!claims.has("exp") || claims.get("exp").getAsLong() * 1000L <= System.currentTimeMillis()) throw new HttpError(401, "token expired");
        } catch (HttpError e) {
            throw e;
        } catch (Exception e) {
            throw new HttpError(401, "malformed token");
        }
    }

    // ---------------------------------------------------------------- the API

    private JsonElement route(Request q) throws IOException {
        String p = q.path;
        switch (p) {
            case "register-device": return registerDevice(q);
            case "ip-info": return ipInfo(q);
            case "acknowledge-purchase": return acknowledgePurchase(q);
            case "remove-background": return removeBackground(q);
            case "passport-photo":
            case "profile-photo": return cutOut(q);
            case "passport-templates": return passportTemplates();
            case "passport-clothes": return clothes();
            case "passport-backdrops": return backdrops();
            case "enhance": return enhance(q, false);
            case "enhance-pro": return enhance(q, true);
            case "upscale": return upscale(q);
            case "sky-mask": return skyMask(q);
            case "restyle-effects": return restyleEffects();
            case "restyle": return restyle(q);
            case "restore": return restore(q);
            case "restore-video": return restoreVideo(q);
            case "generate-background": return generateBackground(q);
            case "scan-objects": return scanObjects(q);
            case "detect-text": return detectText(q);
            case "erase-object": return eraseObject(q);
            case "editor-stickers": return stickers();
            case "template-categories": return templateCategories(q);
            case "template-image": return templateImage(q);
            case "graphic-collections": return collectionShapes();
            case "collections": return stockCollections(q);
            case "search/photos": return searchPhotos(q);
            default:
                Matcher m = Pattern.compile("collections/([^/]+)/photos").matcher(p);
                if (m.matches()) return collectionPhotos(q, m.group(1));
                throw new HttpError(404, "no such method: " + p);
        }
    }

    private static String required(Request q, String name) {
        String value = q.param(name);
        if (value == null || value.isEmpty()) throw new HttpError(400, name + " missing");
        return value;
    }

    private static Images.Img image(Request q, String... names) throws IOException {
        Part part = q.file(names);
        if (part == null) {
            for (Part any : q.parts.values()) {
                if (any.filename != null) {
                    part = any;
                    break;
                }
            }
        }
        if (part == null) throw new HttpError(400, "no image uploaded");
        try {
            return Images.decode(part.data);
        } catch (IOException e) {
            throw new HttpError(400, "the upload is not an image");
        }
    }

    private String keep(Images.Img img) {
        String id = UUID.randomUUID().toString();
        images.put(id, img);
        return id;
    }

    private Images.Img stored(String id) {
        Images.Img img = id == null ? null : images.get(id);
        if (img == null) throw new HttpError(404, "unknown image or session: " + id);
        return img;
    }

    private static JsonArray array(int... values) {
        JsonArray a = new JsonArray();
        for (int v : values) a.add(v);
        return a;
    }

    private JsonElement registerDevice(Request q) {
        JsonObject o = new JsonObject();
        o.addProperty("device_id", required(q, "device_id"));
        o.addProperty("registered", true);
        o.addProperty("country", q.param("country"));
        return o;
    }

    /** The country of the caller: the region of its Accept-Language, else of its lang header, else US. */
    private static JsonElement ipInfo(Request q) {
        String language = q.exchange.getRequestHeaders().getFirst("Accept-Language");
        String country = "US";
        if (language != null) {
            Locale locale = Locale.forLanguageTag(language.split(",")[0].trim());
            if (!locale.getCountry().isEmpty()) country = locale.getCountry();
        }
        JsonObject o = new JsonObject();
        o.addProperty("country", country);
        return o;
    }

    /** Checks the MD5 the app signs the purchase fields with (joined by "|"), as the real sync would. */
    private static JsonElement acknowledgePurchase(Request q) throws IOException {
        String joined = String.join("|", required(q, "device_id"), required(q, "platform"), required(q, "product_id"),
                q.param("country"), required(q, "timestamp"), q.param("phone_name"), q.param("os_version"), q.param("app_version"));
        String md5;
        try {
            md5 = String.format("%32s", new BigInteger(1, MessageDigest.getInstance("MD5").digest(joined.getBytes(StandardCharsets.UTF_8))).toString(16)).replace(' ', '0');
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (!md5.equals(q.param("signature"))) throw new HttpError(400, "bad signature");
        acknowledgedPurchases.add(q.param("product_id"));
        JsonObject o = new JsonObject();
        o.addProperty("acknowledged", true);
        o.addProperty("product_id", q.param("product_id"));
        return o;
    }

    private JsonElement removeBackground(Request q) throws IOException {
        Images.Img img = image(q, "input_image", "image");
        Part maskPart = q.file("mask", "input_mask");
        boolean[] subject = maskPart != null ? Images.readMask(Images.decode(maskPart.data), img.w, img.h) : Images.subjectMask(img);
        String cut = Images.base64(Images.cutOut(img, subject));
        JsonObject o = new JsonObject();
        o.addProperty("output_image", cut);
        o.addProperty("image", cut);
        o.add("box", array(Images.box(subject, img.w, img.h)));
        o.addProperty("obj", Images.faces(img).isEmpty() ? "object" : "person");
        return o;
    }

    private JsonElement cutOut(Request q) throws IOException {
        Images.Img img = image(q, "input_image", "image");
        boolean[] subject = Images.subjectMask(img);
        JsonObject o = new JsonObject();
        o.addProperty("output_image", Images.base64(Images.cutOut(img, subject)));
        int[] box = Images.box(subject, img.w, img.h);
        o.add("box", array(box));
        // The face's middle top and bottom points, as the passport framing reads them: the top
        // of the subject and, taking the head as its upper half, the chin below it.
        int cx = (box[0] + box[2]) / 2;
        o.add("middle_top", array(new int[] {cx, box[1]}));
        o.add("middle_bottom", array(new int[] {cx, box[1] + (box[3] - box[1]) / 2}));
        return o;
    }

    /** Common document sizes by country (its English name, as the app reads it), in mm or inches at their dpi. */
    private static JsonElement passportTemplates() {
        Object[][] docs = {
                {"United States", "Passport", 2f, 2f, "inch", 300, 0.6f, 0.12f},
                {"United Kingdom", "Passport", 35f, 45f, "mm", 300, 0.75f, 0.1f},
                {"Germany", "ID card", 35f, 45f, "mm", 300, 0.75f, 0.1f},
                {"India", "Visa", 2f, 2f, "inch", 300, 0.6f, 0.12f},
                {"China", "Passport", 33f, 48f, "mm", 300, 0.7f, 0.1f},
        };
        JsonArray list = new JsonArray();
        int id = 1;
        for (Object[] d : docs) {
            JsonObject t = new JsonObject();
            t.addProperty("id", id++);
            t.addProperty("country", (String) d[0]);
            t.addProperty("document_type", (String) d[1]);
            t.addProperty("dimension", d[2] + "x" + d[3] + " " + d[4]);
            t.addProperty("width", (Float) d[2]);
            t.addProperty("height", (Float) d[3]);
            t.addProperty("unit", (String) d[4]);
            t.add("links", JsonNull.INSTANCE);
            t.add("purpose", JsonNull.INSTANCE);
            t.addProperty("dpi", (Integer) d[5]);
            t.addProperty("face_height_ratio", (Float) d[6]);
            t.addProperty("head_to_top_ratio", (Float) d[7]);
            list.add(t);
        }
        return list;
    }

    private JsonElement clothes() {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("thumbnail_url", base + "asset/cloth/cloth_" + i + ".png");
            c.addProperty("path", base + "asset/cloth/cloth_" + i + ".png");
            list.add(c);
        }
        return list;
    }

    /** The passport editor's backdrops: drawn opaque images, served as asset/backdrop/backdrop_N.png. */
    private JsonElement backdrops() {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("thumbnail_url", base + "asset/backdrop/backdrop_" + i + ".png");
            c.addProperty("path", base + "asset/backdrop/backdrop_" + i + ".png");
            list.add(c);
        }
        return list;
    }

    private static int zoom(Request q, int fallback) {
        try {
            return Math.max(1, Math.min(4, Integer.parseInt(q.param("zoom_factor").trim())));
        } catch (Exception e) {
            return fallback;
        }
    }

    private static Images.Img upscaled(Images.Img img, int zoom) {
        int longest = Math.max(img.w, img.h) * zoom;
        float limit = longest > 4000 ? 4000f / longest : 1f;
        return Images.sharpen(Images.scale(img, Math.round(img.w * zoom * limit), Math.round(img.h * zoom * limit)));
    }

    /** Enhance: denoised and (pro) contrast-restored, scaled by zoom_factor and sharpened; faces found are cropped and enhanced too. */
    private JsonElement enhance(Request q, boolean pro) throws IOException {
        Images.Img img = image(q, "input_image");
        Images.Img clean = pro ? Images.stretch(Images.median(img)) : Images.median(img);
        Images.Img out = upscaled(clean, zoom(q, 2));
        JsonArray faces = new JsonArray();
        List<Images.Region> found = Images.faces(img);
        for (int i = 0; i < found.size(); i++) {
            Images.Region face = found.get(i);
            JsonObject f = new JsonObject();
            f.addProperty("face_id", i);
            // The app reads the box as x, y, width, height on the enhanced image (ComposeFaceImage,
            // FaceCropContinuation).
            float k = out.w / (float) img.w;
            f.add("box", array(Math.round(face.left * k), Math.round(face.top * k),
                    Math.round((face.right - face.left) * k), Math.round((face.bottom - face.top) * k)));
            JsonArray crops = new JsonArray();
            String id = keep(Images.sharpen(Images.scale(Images.crop(clean, face.left, face.top, face.right, face.bottom),
                    (face.right - face.left) * 2, (face.bottom - face.top) * 2)));
            crops.add(base + "asset/upload/" + id + ".png");
            f.add("faces", crops);
            faces.add(f);
        }
        JsonObject o = new JsonObject();
        JsonArray outputs = new JsonArray();
        outputs.add(Images.base64(out));
        o.add("output_images", outputs);
        o.add("additional_faces", faces);
        o.addProperty("num_of_models", faces.size() == 0 ? 0 : 3);
        return o;
    }

    private JsonElement upscale(Request q) throws IOException {
        Images.Img img = image(q, "input_image", "image");
        JsonObject o = new JsonObject();
        JsonArray outputs = new JsonArray();
        outputs.add(Images.base64(upscaled(img, zoom(q, 2))));
        o.add("output_images", outputs);
        o.add("additional_faces", new JsonArray());
        o.addProperty("num_of_models", 0);
        return o;
    }

    private JsonElement skyMask(Request q) throws IOException {
        Images.Img img = image(q, "input_image", "image");
        JsonObject o = new JsonObject();
        // The app cuts its sky layer away wherever the mask is opaque (SkyWizardViewModel
        // .composeAlphaBitmap, SkyWizardImageView: DST_OUT), so the sky is transparent and the rest opaque.
        boolean[] sky = Images.skyMask(img);
        Images.Img mask = new Images.Img(img.w, img.h);
        for (int i = 0; i < sky.length; i++) mask.px[i] = sky[i] ? 0x00000000 : 0xFFFFFFFF;
        o.addProperty("output_image", Images.base64(mask));
        return o;
    }

    private JsonElement restyleEffects() {
        JsonArray styles = new JsonArray();
        for (int i = 0; i < Images.STYLES.length; i++) {
            String id = Images.STYLES[i];
            JsonObject s = new JsonObject();
            s.addProperty("name", id.substring(0, 1).toUpperCase(Locale.ROOT) + id.substring(1));
            s.addProperty("style_id", id);
            s.addProperty("thumbnail_url", base + "asset/style/" + id + ".png");
            s.addProperty("category", i < 3 ? "colour" : "tone");
            s.addProperty("premium", i >= 4);
            styles.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("styles", styles);
        return o;
    }

    /** The first call uploads the image and gets an image_id; later ones send the id. */
    private JsonElement restyle(Request q) throws IOException {
        String id = q.param("image_id");
        Images.Img img;
        if (id != null && !id.isEmpty()) {
            img = stored(id);
        } else {
            img = image(q, "input_image");
            id = keep(img);
        }
        Images.Img out = Images.recolour(img, required(q, "style_id"));
        JsonObject o = new JsonObject();
        o.addProperty("image_id", id);
        // Kept too, so that a video of the result can name it (restore-video's output_image_id).
        o.addProperty("output_image_id", keep(out));
        o.addProperty("output_image", Images.base64(out));
        return o;
    }

    /** Restoration: speckles out (median), contrast back (stretch), detail back (sharpen). */
    private JsonElement restore(Request q) throws IOException {
        Images.Img img = image(q, "input_image");
        Images.Img out = Images.sharpen(Images.stretch(Images.median(img)));
        String inputId = keep(img);
        String outputId = keep(out);
        JsonObject restored = new JsonObject();
        restored.addProperty("image", Images.base64(out));
        restored.addProperty("image_id", outputId);
        JsonObject o = new JsonObject();
        o.addProperty("image_id", inputId);
        o.add("output_image", restored);
        return o;
    }

    private JsonElement restoreVideo(Request q) throws IOException {
        Images.Img from = stored(required(q, "image_id"));
        Images.Img to = stored(required(q, "output_image_id"));
        String id = UUID.randomUUID().toString();
        Images.Img small = Math.max(from.w, from.h) > 480 ? Images.scale(from, from.w * 480 / Math.max(from.w, from.h), from.h * 480 / Math.max(from.w, from.h)) : from;
        videos.put(id, Images.crossfadeGif(small, to, 8));
        JsonObject o = new JsonObject();
        o.addProperty("video_url", base + "asset/video/" + id + ".gif");
        return o;
    }

    private static int number(Request q, String name) {
        try {
            return Integer.parseInt(required(q, name).trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " is not a number");
        }
    }

    /** The subject, placed at (x, y, w, h) of an out_w x out_h canvas painted from the style and the photo's mean colour. */
    private JsonElement generateBackground(Request q) throws IOException {
        Images.Img img = image(q, "input_image");
        Part maskPart = q.file("input_mask", "mask");
        int w = number(q, "w"), h = number(q, "h");
        Images.Img canvas = Images.gradient(number(q, "out_w"), number(q, "out_h"), Images.colourOf(required(q, "style")), Images.meanColour(img));
        Images.Img subject = Images.scale(img, w, h);
        boolean[] mask = maskPart != null ? Images.readMask(Images.decode(maskPart.data), w, h) : Images.subjectMask(subject);
        Images.paste(canvas, subject, mask, number(q, "x"), number(q, "y"));
        JsonObject o = new JsonObject();
        o.addProperty("output_image", Images.base64(canvas));
        return o;
    }

    private Images.Img sessionImage(Request q, String... names) throws IOException {
        String session = q.param("session_id");
        return session != null && !session.isEmpty() ? stored(session) : image(q, names);
    }

    private String sessionOf(Request q, Images.Img img) {
        String session = q.param("session_id");
        if (session != null && !session.isEmpty()) return session;
        return keep(img);
    }

    /** Objects: the regions that stand out from the background, each with its box and its mask cut to the box. */
    private JsonElement scanObjects(Request q) throws IOException {
        Images.Img img = sessionImage(q, "original_preview_image");
        String session = sessionOf(q, img);
        List<Images.Region> regions = Images.regions(Images.objectMask(img), img.w, img.h, Math.max(9, img.px.length / 300));
        JsonArray objects = new JsonArray();
        JsonArray suggested = new JsonArray();
        int n = 0;
        for (Images.Region region : regions) {
            if (n == 10) break;
            String id = "m" + n;
            JsonObject o = new JsonObject();
            o.addProperty("id", "obj" + n);
            o.addProperty("mask_id", id);
            o.addProperty("required_mask_id", id);
            o.addProperty("object_name", "object " + (n + 1));
            JsonArray box = new JsonArray();
            box.add((float) region.left);
            box.add((float) region.top);
            box.add((float) region.right);
            box.add((float) region.bottom);
            o.add("box", box);
            Images.Img full = Images.maskImage(region.mask, img.w, img.h);
            o.addProperty("mask", Images.base64(Images.crop(full, region.left, region.top, region.right, region.bottom)));
            objects.add(o);
            // The small ones are the distractions worth removing; the largest is the subject.
            if (n > 0 && region.area < img.px.length / 20) suggested.add(id);
            n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("session_id", session);
        o.add("objects", objects);
        o.add("suggest_object_ids", suggested);
        return o;
    }

    private JsonElement detectText(Request q) throws IOException {
        Images.Img img = sessionImage(q, "original_preview_image");
        String session = sessionOf(q, img);
        boolean[] strokes = Images.strokes(img, false);
        boolean[] wires = Images.wires(img);
        boolean[] mask = new boolean[strokes.length];
        for (int i = 0; i < mask.length; i++) mask[i] = strokes[i] || wires[i];
        JsonObject o = new JsonObject();
        o.addProperty("session_id", session);
        o.addProperty("mask", Images.base64(Images.maskImage(mask, img.w, img.h)));
        o.addProperty("having_text", Images.count(strokes) > img.px.length / 500);
        o.addProperty("having_wire", Images.count(wires) > 0);
        return o;
    }

    /** Erase: the union of the masks sent (base, brush, text, wire, objects), grown a little, filled from its surroundings. */
    private JsonElement eraseObject(Request q) throws IOException {
        Images.Img img = sessionImage(q, "original_image", "original_preview_image");
        String session = sessionOf(q, img);
        boolean[] hole = new boolean[img.px.length];
        for (String name : new String[] {"mask_base", "mask_brush", "mask_text", "mask_wire"}) {
            Part part = q.file(name);
            if (part == null) continue;
            boolean[] m = Images.readMask(Images.decode(part.data), img.w, img.h);
            for (int i = 0; i < hole.length; i++) hole[i] |= m[i];
        }
        // The objects come as one part per object (or as one JSON array).
        JsonArray objectList = new JsonArray();
        for (Map.Entry<String, Part> part : q.parts.entrySet()) {
            if (!part.getKey().equals("mask_objects") && !part.getKey().startsWith("mask_objects#")) continue;
            JsonElement parsed = JsonParser.parseString(part.getValue().text());
            if (parsed.isJsonArray()) objectList.addAll(parsed.getAsJsonArray()); else objectList.add(parsed);
        }
        {
            for (JsonElement e : objectList) {
                JsonObject o = e.getAsJsonObject();
                JsonArray box = o.getAsJsonArray("bbox");
                int left = box.get(0).getAsInt(), top = box.get(1).getAsInt(), right = box.get(2).getAsInt(), bottom = box.get(3).getAsInt();
                boolean[] m = o.has("mask") && !o.get("mask").isJsonNull()
                        ? Images.readMask(Images.decode(Base64.getDecoder().decode(o.get("mask").getAsString())), Math.max(1, right - left), Math.max(1, bottom - top))
                        : null;
                for (int y = Math.max(0, top); y < Math.min(img.h, bottom); y++) {
                    for (int x = Math.max(0, left); x < Math.min(img.w, right); x++) {
                        if (m == null || m[(y - top) * (right - left) + (x - left)]) hole[y * img.w + x] = true;
                    }
                }
            }
        }
        if (Images.count(hole) == 0) throw new HttpError(400, "nothing to erase");
        hole = Images.dilate(hole, img.w, img.h, 2);
        Images.Img out = Images.inpaint(img, hole);
        String result = keep(out);
        JsonObject edited = new JsonObject();
        edited.addProperty("image", Images.base64(out));
        edited.addProperty("mask", Images.base64(Images.maskImage(hole, img.w, img.h)));
        edited.addProperty("image_id", result);
        JsonObject o = new JsonObject();
        o.addProperty("session_id", session);
        o.addProperty("result_session_id", result);
        o.add("edited_image", edited);
        return o;
    }

    private JsonElement stickers() {
        JsonArray tabs = new JsonArray();
        for (String tab : new String[] {"shapes", "badges", "dots"}) {
            JsonObject t = new JsonObject();
            t.addProperty("icon_url", base + "asset/sticker/" + tab + "_icon.png");
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 6; i++) list.add(base + "asset/sticker/" + tab + "_" + i + ".png");
            t.add("stickers", list);
            tabs.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("sticker_tab", tabs);
        return o;
    }

    /** The template categories the stand-in holds; each holds TEMPLATES_PER_CATEGORY drawn templates. */
    public static final String[] TEMPLATE_CATEGORIES = {"nature", "studio", "pastel", "retro"};
    static final int TEMPLATES_PER_CATEGORY = 8;
    private static final int[][] TEMPLATE_RATIOS = {{1080, 1080}, {1080, 1440}, {1080, 1920}};

    /**
     * Template categories, built from the ones held: "home" (the cut-out home) pages through all of
     * them two at a time, each with its templates; any other id is that category alone (its
     * screen), or none when it is not held.
     */
    private JsonElement templateCategories(Request q) {
        String category = required(q, "category_id");
        int page;
        try {
            page = q.param("page") == null ? 1 : Integer.parseInt(q.param("page"));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray data = new JsonArray();
        JsonObject o = new JsonObject();
        if (category.equals("home")) {
            int from = (page - 1) * 2, to = Math.min(TEMPLATE_CATEGORIES.length, from + 2);
            for (int i = Math.max(0, from); i < to; i++) data.add(templateCategory(TEMPLATE_CATEGORIES[i]));
            if (to < TEMPLATE_CATEGORIES.length) o.addProperty("next_page", String.valueOf(page + 1));
        } else if (java.util.Arrays.asList(TEMPLATE_CATEGORIES).contains(category)) {
            data.add(templateCategory(category));
        }
        o.add("data", data);
        return o;
    }

    private JsonObject templateCategory(String category) {
        JsonObject c = new JsonObject();
        c.addProperty("id", category);
        c.addProperty("titleName", category.substring(0, 1).toUpperCase(Locale.ROOT) + category.substring(1));
        c.addProperty("section", "template");
        JsonArray items = new JsonArray();
        for (int i = 1; i <= TEMPLATES_PER_CATEGORY; i++) items.add(template(category + "_" + i, i));
        c.add("items", items);
        c.addProperty("gridCol", "2");
        return c;
    }

    /**
     * A template: a drawn backdrop (asset/template/ID.png) at one of three ratios, and one image
     * concept, a drawn graphic (asset/graphic/ID.png) half the canvas wide, in the middle; every
     * fourth template needs pro.
     */
    private JsonObject template(String id, int i) {
        int[] ratio = TEMPLATE_RATIOS[(i - 1) % TEMPLATE_RATIOS.length];
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("title", id.replace('_', ' '));
        t.addProperty("requiredPro", i % 4 == 0);
        t.addProperty("optimizeThumbnailUrl", base + "asset/template/" + id + ".png");
        JsonObject aspect = new JsonObject();
        aspect.addProperty("width", ratio[0]);
        aspect.addProperty("height", ratio[1]);
        t.add("aspectRatio", aspect);
        JsonObject background = new JsonObject();
        background.addProperty("color", String.format("#%06X", Images.colourOf("template/" + id) & 0xFFFFFF));
        background.add("image", imageJson(base + "asset/template/" + id + ".png", ratio[0], ratio[1]));
        t.add("background", background);
        JsonObject center = new JsonObject();
        center.addProperty("x", 0.5f);
        center.addProperty("y", 0.5f);
        JsonObject position = new JsonObject();
        position.addProperty("rotation360", 0f);
        position.add("center", center);
        position.addProperty("scale", 1f);
        JsonObject concept = new JsonObject();
        concept.addProperty("id", id + "_subject");
        concept.add("image", imageJson(base + "asset/graphic/" + id + ".png", ratio[0] / 2, ratio[0] / 2));
        concept.addProperty("name", "subject");
        concept.addProperty("isReplaceable", true);
        concept.add("position", position);
        JsonArray concepts = new JsonArray();
        concepts.add(concept);
        t.add("concepts", concepts);
        return t;
    }

    private static JsonObject imageJson(String path, int w, int h) {
        JsonObject image = new JsonObject();
        image.addProperty("path", path);
        image.addProperty("width", w);
        image.addProperty("height", h);
        return image;
    }

    private JsonElement templateImage(Request q) throws IOException {
        Images.Img img = image(q, "image");
        String id = keep(img);
        return new com.google.gson.JsonPrimitive(base + "asset/upload/" + id + ".png");
    }

    private JsonElement graphics(String kind, String of) {
        JsonArray list = new JsonArray();
        String seed = of == null ? kind : new File(of).getName();
        for (int i = 1; i <= 8; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("id", String.valueOf(i));
            g.addProperty("thumbnailPath", base + "asset/" + kind + "/" + seed.replaceAll("\\W", "_") + "_" + i + ".png");
            g.addProperty("title", kind + " " + i);
            g.addProperty("width", 256);
            g.addProperty("height", 256);
            // The category's graphics (the insert sheet's graphic page lists them by folder).
            g.add("items", graphicItems("graphic", kind + "_" + i, i));
            list.add(g);
        }
        return list;
    }

    /**
     * The collection page's shapes (ImageGraphicShape, which the page lists as they come): six
     * drawn backdrops in each of four folders, one list.
     */
    private JsonElement collectionShapes() {
        JsonArray list = new JsonArray();
        for (int folder = 1; folder <= 4; folder++) list.addAll(graphicItems("collection", "collection_" + folder, folder));
        return list;
    }

    /** Six drawn images of category [folder] (asset/KIND/NAME_J.png; a graphic is transparent); the last needs pro. */
    private JsonArray graphicItems(String kind, String name, int folder) {
        JsonArray items = new JsonArray();
        for (int j = 1; j <= 6; j++) {
            JsonObject s = new JsonObject();
            s.addProperty("shapeId", name + "_" + j);
            s.addProperty("imageId", name + "_" + j);
            s.addProperty("folderId", folder);
            s.addProperty("title", name + " " + j);
            s.addProperty("requiredPro", j == 6);
            s.addProperty("imageUrl", base + "asset/" + kind + "/" + name + "_" + j + ".png");
            items.add(s);
        }
        return items;
    }

    /** The photo backgrounds of the edit-background picker: two groups of drawn images. */
    private JsonElement backgrounds() {
        JsonArray list = new JsonArray();
        for (String category : new String[] {"Nature", "Studio"}) {
            for (int i = 1; i <= 4; i++) {
                String name = category.toLowerCase() + "_" + i;
                JsonObject b = new JsonObject();
                b.addProperty("category", category);
                b.addProperty("name", category + " " + i);
                b.addProperty("url", base + "asset/background/" + name + ".png");
                b.addProperty("thumbnail_url", base + "asset/background/" + name + ".png");
                list.add(b);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("backgrounds", list);
        return answer;
    }

    /** The sky wizard's skies (name, colour): each one solid colour, served as asset/sky/NAME.png. */
    public static final String[] SKY_NAMES = {"sunset", "night"};
    public static final int[] SKY_COLOURS = {0xFFFF8C1E, 0xFF28285A};

    /** The sky list of the sky wizard: one group of the plain skies. */
    private JsonElement skies() {
        JsonArray list = new JsonArray();
        for (String name : SKY_NAMES) {
            JsonObject b = new JsonObject();
            b.addProperty("category", "Plain");
            b.addProperty("name", name);
            b.addProperty("url", base + "asset/sky/" + name + ".png");
            b.addProperty("thumbnail_url", base + "asset/sky/" + name + ".png");
            list.add(b);
        }
        JsonObject answer = new JsonObject();
        answer.add("backgrounds", list);
        return answer;
    }

    // ---- the stock-photo API (Unsplash's shape) ----

    private static void checkClientId(Request q) {
        // Only the presence of client_id is checked in this stub; Unsplash itself answers a
        // missing, unknown or revoked access key with 401, which never happens here.
        required(q, "client_id");
    }

    private JsonObject photo(String id) {
        JsonObject urls = new JsonObject();
        for (String size : new String[] {"full", "raw", "regular", "small", "thumb"}) {
            // Every size key points to the same 256 by 256 PNG, whereas Unsplash serves raw, full,
            // regular, small and thumb at different widths, with raw at the photo's original size.
            urls.addProperty(size, base + "asset/stock/" + id + ".png");
        }
        JsonObject user = new JsonObject();
        user.addProperty("name", "Stand-in");
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        // Width and height are fixed at 256 for every photo in this stub, unlike Unsplash, which
        // reports each photo's real pixel size.
        p.addProperty("width", 256);
        p.addProperty("height", 256);
        p.addProperty("color", String.format("#%06x", Images.colourOf(id) & 0xFFFFFF));
        p.addProperty("description", id);
        p.addProperty("alt_description", id);
        p.add("urls", urls);
        p.addProperty("likes", 0);
        p.addProperty("liked_by_user", false);
        p.add("user", user);
        return p;
    }

    private JsonElement stockCollections(Request q) {
        checkClientId(q);
        JsonArray list = new JsonArray();
        for (String name : new String[] {"nature", "city", "texture", "abstract"}) {
            JsonObject c = new JsonObject();
            c.addProperty("id", name);
            c.addProperty("title", name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1));
            c.add("cover_photo", photo(name + "_cover"));
            c.addProperty("previewUrl", base + "asset/stock/" + name + "_cover.png");
            list.add(c);
        }
        return list;
    }

    private JsonElement searchPhotos(Request q) {
        checkClientId(q);
        String query = required(q, "query").toLowerCase(Locale.ROOT).replaceAll("\\W+", "_");
        JsonArray results = new JsonArray();
        // Any query gets exactly twelve photos whose ids are built from the query text, and page
        // and per_page are never read; Unsplash returns only real matches, which may be none, and
        // pages them, ten per page by default.
        for (int i = 1; i <= 12; i++) results.add(photo(query + "_" + i));
        JsonObject o = new JsonObject();
        // total and total_pages describe only this one fixed page of twelve, where Unsplash gives
        // the full match count and the number of pages over it.
        o.addProperty("total", results.size());
        o.addProperty("total_pages", 1);
        o.add("results", results);
        return o;
    }

    private JsonElement collectionPhotos(Request q, String collection) {
        checkClientId(q);
        JsonArray results = new JsonArray();
        // Any collection id, known or not, gets twelve photos and no paging parameter is read;
        // Unsplash answers an unknown collection id with 404 and pages the photos of a real one.
        for (int i = 1; i <= 12; i++) results.add(photo(collection + "_" + i));
        return results;
    }

    // ---- assets: what the answers point at ----

    /** An image of the asset server, drawn from its path at the size the cdn-cgi options ask for (default 512). */
    private static byte[] cdnImage(String path) {
        // Cloudflare's cdn-cgi/image route resizes the origin image named after the options
        // segment; in this stub a picture is drawn from the path instead, options other than width
        // and height (fit, format, quality) are ignored, and the answer is always PNG. When only
        // one of width or height is given, Cloudflare keeps the image's aspect ratio, while here
        // the other side stays at 512.
        int w = 512, h = 512;
        Matcher size = Pattern.compile("cdn-cgi/image/([^/]*)/").matcher(path);
        if (size.find()) {
            Matcher width = Pattern.compile("width=(\\d+)").matcher(size.group(1));
            Matcher height = Pattern.compile("height=(\\d+)").matcher(size.group(1));
            if (width.find()) w = Math.min(2048, Integer.parseInt(width.group(1)));
            if (height.find()) h = Math.min(2048, Integer.parseInt(height.group(1)));
        }
        String name = path.substring(path.indexOf("magiccut/") < 0 ? 0 : path.indexOf("magiccut/"));
        return Images.png(Images.drawn(name, Math.max(1, w), Math.max(1, h), name.contains("sticker") || name.contains("graphic")));
    }

    private byte[] asset(String path) throws IOException {
        Matcher m = Pattern.compile("asset/(\\w+)/([\\w.-]+)\\.(png|gif)").matcher(path);
        if (!m.matches()) throw new HttpError(404, "no such asset");
        String kind = m.group(1), name = m.group(2);
        if (kind.equals("video")) {
            byte[] video = videos.get(name);
            if (video == null) throw new HttpError(404, "no such video");
            return video;
        }
        if (kind.equals("upload")) return Images.png(stored(name));
        int sky = java.util.Arrays.asList(SKY_NAMES).indexOf(name);
        if (kind.equals("sky") && sky >= 0) {
            Images.Img img = new Images.Img(64, 64);
            java.util.Arrays.fill(img.px, SKY_COLOURS[sky]);
            return Images.png(img);
        }
        boolean transparent = kind.equals("sticker") || kind.equals("graphic") || kind.equals("cloth");
        return Images.png(Images.drawn(kind + "/" + name, 256, 256, transparent));
    }
}
