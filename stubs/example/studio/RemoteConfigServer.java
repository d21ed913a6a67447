// Stands in for the game's remote-config server (gameconfig.studio.example and
// res.studio.example), for runs and tests. The JVM uses it as its HTTPS proxy: it
// answers CONNECT, then speaks TLS itself with the key in javax.net.ssl.trustStore.
package example.studio;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class RemoteConfigServer implements Closeable {
    private final Map<String, String> docs = new HashMap<>();
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final ServerSocket server;
    private final SSLSocketFactory tls;

    /** Serves the two documents (query strings ignored) on localhost, ephemeral port. */
    public RemoteConfigServer(String ip2RegionJson, String vivoJson) throws Exception {
        docs.put("/ip2Region", ip2RegionJson);
        docs.put("/switch/miner/20220131/vivo.json", vivoJson);
        char[] pw = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        tls = ctx.getSocketFactory();
        server = new ServerSocket(0, 50, InetAddress.getByName("localhost"));
        daemon(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    open.add(s);
                    daemon(() -> serve(s));
                }
            } catch (IOException closed) {
            }
        });
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Points this JVM's https.proxyHost/https.proxyPort here. */
    public RemoteConfigServer useAsHttpsProxy() {
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(port()));
        return this;
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket s : open) {
            s.close();
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "remote-config-server");
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket s) {
        try (s) {
            String[] connect = readLine(s.getInputStream()).split(" ");
            while (!readLine(s.getInputStream()).isEmpty()) {
                // the proxy request's headers are not needed
            }
            if (!connect[0].equals("CONNECT")) {
                return;
            }
            s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
            int colon = connect[1].lastIndexOf(':');
            SSLSocket ssl = (SSLSocket) tls.createSocket(s, connect[1].substring(0, colon),
                    Integer.parseInt(connect[1].substring(colon + 1)), true);
            ssl.setUseClientMode(false);
            InputStream in = new BufferedInputStream(ssl.getInputStream());
            OutputStream out = new BufferedOutputStream(ssl.getOutputStream());
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                long length = 0;
                boolean close = false;
                for (String h; !(h = readLine(in).toLowerCase(Locale.ROOT)).isEmpty(); ) {
                    if (h.startsWith("content-length:")) {
                        length = Long.parseLong(h.substring(15).trim());
                    }
                    if (h.startsWith("connection:")) {
                        close = h.contains("close");
                    }
                }
                in.skipNBytes(length);
                String body = docs.get(line.split(" ")[1].split("\\?")[0]);
                byte[] bytes = body == null ? new byte[0] : body.getBytes(UTF_8);
                out.write(((body == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK\r\nContent-Type: application/json")
                        + "\r\nContent-Length: " + bytes.length + (close ? "\r\nConnection: close" : "") + "\r\n\r\n")
                        .getBytes(ISO_8859_1));
                out.write(bytes);
                out.flush();
                if (close) {
                    break;
                }
            }
        } catch (IOException | RuntimeException e) {
        } finally {
            open.remove(s);
        }
    }

    /** A line without CR LF; null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                return b.length() == 0 ? null : b.toString();
            }
            if (c != '\r') {
                b.append((char) c);
            }
        }
        return b.toString();
    }
}
