/*
 * Sends UDP broadcasts on the local Wi-Fi network and frames and unframes the text messages
 * carried over them. sendBroadcast takes its destination from the hub.udp.address setting or,
 * failing that, from the Wi-Fi DHCP info. It first combines IP and netmask, then asks the network
 * interface that owns the IP. prepareRequestMessage appends a CRC32 of the message, and the two
 * remove methods strip such suffixes and prefixes from replies. All members are static and share
 * no state.
 */
package com.brimelio.homeinsurance.udp;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.StrictMode;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class UDPHelper {

    /**
     * Broadcasts the given message over UDP on the local network
     *
     * @param message the message to be broadcast
     */
    public static void sendBroadcast(Context context, String message) {
        // A null context returns silently, so nothing is sent and the caller sees no error.
        if(context == null) {
            return;
        }
        // Swaps the calling thread's StrictMode policy for one that permits everything, so socket
        // work is not flagged there. The change stays on that thread after this method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        DatagramSocket c = null;
        try {
            c = new DatagramSocket();
            c.setBroadcast(true);
            // Uses the platform default charset, the same encoding calculateCRC32 uses.
            byte[] sendData = message.getBytes();
            // The setting "hub.udp.address" (host:port) points the broadcast at a hub on this machine (tests, runs).
            String[] hub = System.getProperty("hub.udp.address", "").split(":");
            // The override applies only when the setting splits into exactly a host and a port.
            // Any other value, including the unset default, falls back to the Wi-Fi broadcast
            // address.
            InetAddress broadcastAddress = hub.length == 2 ? InetAddress.getByName(hub[0]) : getBroadcastAddress(context);
            if(broadcastAddress != null) {
                // Destination port is 6367 unless the setting names another.
                DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, broadcastAddress, hub.length == 2 ? Integer.parseInt(hub[1]) : 6367);
                c.send(sendPacket);
            }
        } catch (IOException e) {
            // I/O failures such as an unresolvable host or a failed send are only printed, so the
            // caller cannot tell whether anything was sent.
            e.printStackTrace();
        } finally {
            // c is null only when the socket constructor threw, leaving nothing to close.
            if(c != null) {
                c.close();
            }
        }
    }

    private static InetAddress getBroadcastAddress(Context context) throws IOException {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi != null ? wifi.getDhcpInfo() : null;
        int broadcast = 0;
        if(dhcp != null) {
            broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
            if(broadcast != -1)
                return calculateBroadcastAddress(broadcast); //Only return if the subnet is correctly defined.
        }
        InetAddress maybe = getBroadcastAddressIfProblemWithNetmask(context);
        return maybe == null ? calculateBroadcastAddress(broadcast) : maybe;
    }

    private static InetAddress calculateBroadcastAddress(int broadcast) throws IOException {
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        return InetAddress.getByAddress(quads);
    }

    /**
     * Falls back to the broadcast address of the network interface holding the DHCP-assigned IP
     */
    private static InetAddress getBroadcastAddressIfProblemWithNetmask(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp;
        NetworkInterface temp;
        List<InterfaceAddress> pre_broadcast = null;
        try {
            dhcp = wifi == null ? null : wifi.getDhcpInfo();
            if(dhcp != null) {
                // Formats the DHCP IP as dotted text in the same low-byte-first order, so
                // 0x1401A8C0 becomes 192.168.1.20.
                String address = (dhcp.ipAddress & 0xff) + "." + (dhcp.ipAddress >> 8 & 0xff) + "."
                        + (dhcp.ipAddress >> 16 & 0xff) + "." + (dhcp.ipAddress >> 24 & 0xff);
                // getByInetAddress returns null when no local interface owns that address, which
                // leaves the list null.
                temp = NetworkInterface.getByInetAddress(InetAddress.getByName(address));
                if(temp != null)
                    pre_broadcast = temp.getInterfaceAddresses();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns the first interface address that has a broadcast address. IPv6 entries have none
        // and are passed over.
        if(pre_broadcast != null)
            for(InterfaceAddress address : pre_broadcast)
                if(address != null && address.getBroadcast() != null)
                    return address.getBroadcast();
        return null;
    }

    /**
     * Frames a request as message:crc, where crc is the decimal unsigned CRC32 of the message
     * bytes, so "ping" becomes "ping:" followed by that number.
     */
    public static String prepareRequestMessage(String requestMessage) {
        return String.format("%s:%s", requestMessage, String.valueOf(calculateCRC32(requestMessage)));
    }

    /**
     * The result is an unsigned 32-bit value held in a long, from 0 to 4294967295.
     */
    static long calculateCRC32(String requestMessage) {
        Checksum crc32 = new CRC32();
        crc32.update(requestMessage.getBytes());
        return crc32.getValue();
    }

    /**
     * Drops every "ssid_list:" and turns any "]:" followed by digits back into "]", so a reply
     * ending in "]:123" ends in "]".
     */
    public static String removeIdAndCRC32FromSSIDResponse(String responseMessage){
        return responseMessage.replaceAll("ssid_list:","").replaceAll("]:\\d+","]"); // Remove the ssid_list prefix + CRC32
    }

    public static String removeIdAndCRC32FromHubResponse(String responseMessage){
        String result = "";// Remove the CRC32
        // Keeps only the text between the first and second colon, so "a:b:c" gives "b". A reply
        // with no colon gives an empty string.
        String[] resultSplit = responseMessage.split(":");
        if(resultSplit.length > 1){
            result = resultSplit[1];
        }
        return  result;
    }

}
