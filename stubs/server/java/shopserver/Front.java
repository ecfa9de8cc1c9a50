/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

/**
 * The port the app talks to. The app's HTTP client leaves some characters raw in a query
 * ("|" in goods/cart/delete's goods_cart_id, "{" and "}" in createmoneyorder's goods_sku_id
 * JSON), which the JDK HttpServer refuses with 400 before any route runs. Each connection is
 * handed on to the HttpServer's own loopback port with those characters of its request line
 * percent-encoded and "Connection: close" put first among its headers, so every request comes
 * through here on a connection of its own.
 */
final class Front {

    /** What java.net.URI takes in a request target besides letters and digits. */
    private static final String KEPT = "-._~!$&'()*+,;=:@/?%[]";

    private final ServerSocket socket;
    private final InetSocketAddress target;
    private final ExecutorService executor;

    Front(InetSocketAddress address, InetSocketAddress target, ExecutorService executor) throws IOException {
        this.socket = new ServerSocket();
        this.socket.bind(address);
        this.target = target;
        this.executor = executor;
        executor.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() throws IOException {
        socket.close();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                executor.execute(() -> serve(client));
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client; Socket server = new Socket(target.getAddress(), target.getPort())) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0 && b != '\n') {
                line.write(b);
            }
            if (b < 0) {
                return;
            }
            OutputStream toServer = server.getOutputStream();
            toServer.write(mend(line.toByteArray()));
            toServer.write("\nConnection: close\r\n".getBytes(StandardCharsets.ISO_8859_1));
            toServer.flush();
            executor.execute(() -> copy(in, toServer));
            copy(server.getInputStream(), c.getOutputStream());
        } catch (IOException e) {
            // the client or the server went away
        }
    }

    /** The request line with every byte java.net.URI refuses percent-encoded. */
    private static byte[] mend(byte[] line) {
        StringBuilder out = new StringBuilder();
        for (byte b : line) {
            int c = b & 0xff;
            if (c == ' ' || c == '\r' || Character.isLetterOrDigit(c) && c < 0x80 || KEPT.indexOf(c) >= 0) {
                out.append((char) c);
            } else {
                out.append(String.format("%%%02X", c));
            }
        }
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void copy(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // one side closed
        }
    }
}
