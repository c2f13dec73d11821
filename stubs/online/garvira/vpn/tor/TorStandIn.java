package online.garvira.vpn.tor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import online.garvira.vpn.core.Socks5Server;

/**
 * Stand-in for the Tor binary (libTor.so), an outside program that can't be had here.
 * TorManager execs nativeLibraryDir/libTor.so with "-f torrc"; {@link #installLauncher} writes
 * there a small shell launcher that runs this class in a JVM of its own. It reads SocksPort from
 * the torrc, serves plain SOCKS5 on it (direct connections, no Tor network), prints the bootstrap
 * lines TorManager waits for, and exits when it is killed or its stdin closes.
 */
public final class TorStandIn {
    private TorStandIn() { }

    public static void main(String[] args) throws IOException {
        int port = 9050;
        for (int i = 0; i + 1 < args.length; i++) {
            if (!args[i].equals("-f")) continue;
            for (String line : Files.readAllLines(new File(args[i + 1]).toPath())) {
                if (line.startsWith("SocksPort ")) port = Integer.parseInt(line.substring(10).trim());
            }
        }
        new Socks5Server(port);
        System.out.println("[notice] Tor stand-in: Opened Socks listener on 127.0.0.1:" + port);
        System.out.println("[notice] Bootstrapped 0% (starting): Starting");
        System.out.println("[notice] Bootstrapped 50% (loading_descriptors): Loading relay descriptors");
        System.out.println("[notice] Bootstrapped 100% (done): Done");
        while (System.in.read() != -1) { }
        System.exit(0);
    }

    /** Writes the libTor.so launcher into dir (the app's native library folder) and returns dir. */
    public static File installLauncher(File dir) throws IOException {
        dir.mkdirs();
        File bin = new File(dir, "libTor.so");
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        Files.writeString(bin.toPath(), "#!/bin/sh\nexec '" + java + "' -cp '"
                + System.getProperty("java.class.path") + "' " + TorStandIn.class.getName() + " \"$@\"\n");
        bin.setExecutable(true);
        return dir;
    }
}
