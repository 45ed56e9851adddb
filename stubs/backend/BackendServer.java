// Stand-in for the app's backend (not available): a small server on the JDK's com.sun.net.httpserver with one
// user and 25 photos in memory, answering the four calls of the app's Api. Start: java stubs/backend/BackendServer.java [port]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {

    static final int PHOTOS = 25;

    /** The AES key of the reward callback: the system property aes.key, or the app's own. */
    final String aesKey = System.getProperty("aes.key", "YOUR_AES_KEY");
    public final HttpServer server;
    public int integral;
    String title = "测试用户";
    String secretkey;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on http://localhost:" + backend.server.getAddress().getPort() + "/");
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String form = exchange.getRequestURI().getRawQuery() + "&"
                + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body;
        if (path.startsWith("/img/")) {
            body = image(Integer.parseInt(path.replaceAll("\\D", "")));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            body = answer(path, params, exchange.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    synchronized String answer(String path, Map<String, String> params, String host) {
        switch (path) {
            case "/load_user":
                return ok("{\"title\":" + quote(title) + ",\"integral\":" + quote(integral == 0 ? null : "" + integral)
                        + ",\"secretkey\":" + quote(secretkey) + "}");
            case "/bindSecretkey":
                String key = params.getOrDefault("secretkey", "");
                if (key.trim().isEmpty()) {
                    return error(400, "秘钥不能为空");
                }
                secretkey = key;
                return ok("null");
            case "/loadPhotots":
                int limit = Integer.parseInt(params.get("limit"));
                int from = (Integer.parseInt(params.get("page")) - 1) * limit;
                if (from >= PHOTOS) {
                    return error(422001, "没有更多数据了");
                }
                StringBuilder list = new StringBuilder("[");
                for (int i = from + 1; i <= Math.min(from + limit, PHOTOS); i++) {
                    list.append(i > from + 1 ? "," : "").append("{\"title\":\"图片").append(i)
                            .append("\",\"image\":\"http://").append(host).append("/img/").append(i).append(".png\"}");
                }
                return ok(list + "]");
            case "/videocallback":
                if (!decrypt(params.get("data")).matches("\\d+")) {
                    return error(400, "无效的回调");
                }
                integral++;
                return ok("null");
            default:
                return error(404, "没有这个接口");
        }
    }

    String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = Arrays.copyOf(aesKey.getBytes(StandardCharsets.UTF_8), 16);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** A solid-colour PNG, a hue for each photo. */
    static byte[] image(int n) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(),
                Color.HSBtoRGB(n / (float) PHOTOS, 0.6f, 0.9f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String ok(String data) {
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    static String error(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":" + quote(msg) + "}";
    }

    static String quote(String text) {
        return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
