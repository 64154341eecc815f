// Stand-in translation server: no translation engine can be had here. It speaks the
// "POST /translate" JSON API of a self-hosted LibreTranslate ({"q", "source", "target"} in,
// {"translatedText"} out) on localhost, and answers with the text it was sent marked with the
// target language: it does not translate.
// Run: mvn -q compile exec:java -Dexec.mainClass=translator.StubTranslateServer -Dexec.classpathScope=compile
package translator;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StubTranslateServer {
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/translate", exchange -> {
            int status = 200;
            String answer;
            try {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                answer = new JSONObject().put("translatedText", "[" + request.getString("target") + "] " + request.getString("q")).toString();
            } catch (JSONException e) {
                status = 400;
                answer = "{\"error\":" + JSONObject.quote(e.getMessage()) + "}";
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5000;
        start(port);
        System.out.println("Stand-in translation server on http://localhost:" + port + "/translate");
    }
}
