package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Part of the stand-in for the company's backends (for tests and local runs): answers the https
 * hosts that the app's code names and that no setting of the app points elsewhere (the release
 * servers of GiteaClient and WmsGiteaClient, ShipStation's API), by passing their calls on to the
 * replacement server over plain HTTP: a call to https://HOST/PATH goes to
 * http://127.0.0.1:8089/gitea/HOST/PATH, one to ssapi.shipstation.com to /shipstation/PATH.
 * <p>
 * A CONNECT proxy on 127.0.0.1:8090 pipes each tunnel to a TLS listener whose certificate,
 * made with keytool at the first start in target/https-front/ (kept there until a clean), names
 * those hosts. The app's JVM reaches it with the JVM settings https.proxyHost=127.0.0.1,
 * https.proxyPort=8090, javax.net.ssl.trustStore=target/https-front/trust.p12 and
 * javax.net.ssl.trustStorePassword=changeit (the pom gives them to the tests and to the README's
 * start command, and starts this front for both). It runs as its own process, since the JDK's
 * TLS server fails in a JVM where Robolectric has installed Conscrypt:
 * {@code java stubs/server/src/stubserver/HttpsFront.java} (JDK classes only).
 */
public class HttpsFront {

    static final int PROXY_PORT = 8090;
    /** StubServer.DEFAULT_PORT (this file is run alone, without the server's classes). */
    static final int SERVER_PORT = 8089;
    static final String PASSWORD = "changeit";
    static final Map<String, String> PREFIXES = Map.of(
            "git.inventory-host.example", "/gitea/git.inventory-host.example",
            "git.vendor.example", "/gitea/git.vendor.example",
            "ssapi.shipstation.com", "/shipstation");
    /** Headers that java.net.http sets itself. */
    static final Set<String> OWN_HEADERS = Set.of("connection", "content-length", "expect", "host", "upgrade");

    private static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    public static void main(String[] args) throws Exception {
        ServerSocket proxy;
        try {
            proxy = new ServerSocket(PROXY_PORT, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            System.out.println("https front: 127.0.0.1:" + PROXY_PORT + " is taken, left to the front there");
            return;
        }
        Path dir = Path.of("target", "https-front");
        Path keys = dir.resolve("front.p12");
        if (!Files.exists(dir.resolve("trust.p12"))) {
            makeCertificate(dir, keys);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", HttpsFront::forward);
        https.start();

        System.out.println("https front: proxy on 127.0.0.1:" + PROXY_PORT + " for " + PREFIXES.keySet());
        while (true) {
            Socket socket = proxy.accept();
            new Thread(() -> tunnel(socket, https.getAddress().getPort())).start();
        }
    }

    /** A self-signed certificate naming the hosts (front.p12), and a trust store holding it (trust.p12). */
    private static void makeCertificate(Path dir, Path keys) throws Exception {
        Files.createDirectories(dir);
        Files.deleteIfExists(keys);
        String names = "SAN=dns:" + String.join(",dns:", PREFIXES.keySet());
        keytool("-genkeypair", "-alias", "front", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=replacement server", "-ext", names, "-keystore", keys.toString());
        keytool("-exportcert", "-rfc", "-alias", "front", "-keystore", keys.toString(), "-file", dir.resolve("front.cer").toString());
        Path trust = dir.resolve("trust.tmp");
        Files.deleteIfExists(trust);
        keytool("-importcert", "-noprompt", "-alias", "front", "-file", dir.resolve("front.cer").toString(),
                "-keystore", trust.toString());
        Files.move(trust, dir.resolve("trust.p12"), StandardCopyOption.REPLACE_EXISTING);
    }

    private static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-storetype", "PKCS12", "-storepass", PASSWORD));
        command.addAll(1, List.of(args));
        Process keytool = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    /** Answers a CONNECT and pipes the tunnel to the TLS listener; anything else gets 405. */
    private static void tunnel(Socket socket, int httpsPort) {
        try (socket; Socket https = new Socket("127.0.0.1", httpsPort)) {
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.write(b);
            }
            OutputStream out = socket.getOutputStream();
            if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            Thread back = new Thread(() -> pipe(https, socket));
            back.start();
            pipe(socket, https);
            back.join();
        } catch (IOException | InterruptedException e) {
            // the client or the listener went away: the tunnel ends
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // one side closed
        }
    }

    /** Passes one decrypted request on to the replacement server, under the prefix of its Host. */
    private static void forward(HttpExchange exchange) throws IOException {
        try (exchange) {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            String prefix = PREFIXES.get(host);
            if (prefix == null) {
                exchange.sendResponseHeaders(502, -1);
                return;
            }
            URI uri = exchange.getRequestURI();
            byte[] body = exchange.getRequestBody().readAllBytes();
            HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + SERVER_PORT + prefix
                            + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())))
                    .method(exchange.getRequestMethod(), body.length == 0
                            ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(body));
            exchange.getRequestHeaders().forEach((name, values) -> {
                if (!OWN_HEADERS.contains(name.toLowerCase())) {
                    values.forEach(value -> request.header(name, value));
                }
            });
            HttpResponse<byte[]> response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
            response.headers().firstValue("Content-Type").ifPresent(type -> exchange.getResponseHeaders().set("Content-Type", type));
            exchange.sendResponseHeaders(response.statusCode(), response.body().length == 0 ? -1 : response.body().length);
            exchange.getResponseBody().write(response.body());
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
