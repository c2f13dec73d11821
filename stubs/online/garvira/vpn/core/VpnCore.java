package online.garvira.vpn.core;

import java.io.IOException;

/**
 * Stand-in for the VPN core, an outside program that can't be had here (a VLESS client whose
 * local SOCKS5 inbound CyberVpnService's tunnel forwarder connects to). It serves SOCKS5 on
 * 127.0.0.1 at the port it is given and connects each request directly, since no VLESS server
 * exists here; the access URL and the TLS-fragment flag are taken and not used.
 */
public final class VpnCore {
    private static Socks5Server socks;

    private VpnCore() { }

    public static synchronized void start(String accessUrl, int socksPort, boolean fragment) throws IOException {
        stop();
        socks = new Socks5Server(socksPort);
    }

    public static synchronized void stop() {
        if (socks != null) socks.close();
        socks = null;
    }
}
