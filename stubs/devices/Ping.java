// Stand-in for the device's /system/bin/ping ("ping -c 1 <host>"), for the internet check (InternetConnectionUtils):
// exits 0 when the host answers within a second. Run as a source file, named by -Dinternet.check.command:
// <java.home>/bin/java stubs/devices/Ping.java -c 1 <host>
package devices;

import java.net.InetAddress;

public final class Ping {

    public static void main(String[] args) throws Exception {
        // Unlike ping, an unknown host ends it with an exception rather than exit status 2.
        System.exit(InetAddress.getByName(args[args.length - 1]).isReachable(1000) ? 0 : 1);
    }
}
