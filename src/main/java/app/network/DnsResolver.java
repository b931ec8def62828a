/*
 * Resolves hostnames for OkHttp through the system resolver and records the first address of the
 * latest lookup that returned any. The first time an address string is recorded, it posts a
 * BaseEntity on the default EventBus so subscribers learn that a host has resolved.
 * RetrofitFactory hands one shared instance to its client.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import app.entity.BaseEntity;
import okhttp3.Dns;
import org.greenrobot.eventbus.EventBus;

public class DnsResolver implements Dns {

    private final static String TAG = "RetrofitService";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile DnsResolver instance = null;

    public String hostAddress;

    public DnsResolver() {

    }


    public static DnsResolver getInstance(Context context) {
        if (instance == null) {
            synchronized (DnsResolver.class) {
                if (instance == null) {
                    instance = new DnsResolver();
                }
            }
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> inetAddresses = Dns.SYSTEM.lookup(hostname);
        if (!inetAddresses.isEmpty()) {
            String before = hostAddress;
            hostAddress = inetAddresses.get(0).getHostAddress();
            if (!TextUtils.isEmpty(hostAddress)) {
                // before is null only until the first lookup that returns addresses, so the event
                // fires once for this instance; hostAddress is shared by every hostname.
                if (before == null) {
                    // The server's address is known: MainActivity connects the WebSocket.
                    EventBus.getDefault().post(new BaseEntity());
                }
                // Copies the result into a fixed-size list backed by a new array.
                inetAddresses = Arrays.asList(inetAddresses.toArray(new InetAddress[0]));
                Log.e(TAG, "inetAddresses:" + inetAddresses);
            } else {
                inetAddresses = Dns.SYSTEM.lookup(hostname);
            }
        } else {
            inetAddresses = Dns.SYSTEM.lookup(hostname);
        }
        return inetAddresses;
    }
}
