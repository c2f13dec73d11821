package online.garvira.vpn.core;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in part: a plain local SOCKS5 server (no authentication, CONNECT only) for the stand-ins
 * of the VPN core and of the Tor binary. It connects each CONNECT request directly to its
 * destination and relays the bytes both ways. JDK only, so the Tor stand-in can run it in a JVM
 * of its own.
 */
public final class Socks5Server implements Runnable {
    private final ServerSocket server;
    private final Thread acceptor;

    public Socks5Server(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        acceptor = new Thread(this, "socks5-" + port);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Returns once the port is closed: a blocked accept holds it open until its thread leaves. */
    public void close() {
        try {
            server.close();
            acceptor.join();
        } catch (IOException | InterruptedException ignored) {
        }
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread t = new Thread(() -> serve(client));
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            in.readUnsignedByte();                          // VER
            in.readFully(new byte[in.readUnsignedByte()]);  // METHODS
            out.write(new byte[] {5, 0});                   // no authentication
            byte[] head = new byte[4];                      // VER CMD RSV ATYP
            in.readFully(head);
            String host;
            if (head[3] == 3) {
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                host = new String(name, "US-ASCII");
            } else {
                byte[] addr = new byte[head[3] == 4 ? 16 : 4];
                in.readFully(addr);
                host = InetAddress.getByAddress(addr).getHostAddress();
            }
            int port = in.readUnsignedShort();
            Socket target;
            try {
                if (head[1] != 1) throw new IOException("only CONNECT");
                target = new Socket(host, port);
            } catch (IOException e) {
                out.write(new byte[] {5, 1, 0, 1, 0, 0, 0, 0, 0, 0});  // general failure
                return;
            }
            try (Socket t = target) {
                out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});  // succeeded
                Thread up = new Thread(() -> pipe(in, t));
                up.setDaemon(true);
                up.start();
                pipe(t.getInputStream(), c);
                up.join();
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /** Copies until end of stream, then half-closes the other side's output. */
    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }
}
