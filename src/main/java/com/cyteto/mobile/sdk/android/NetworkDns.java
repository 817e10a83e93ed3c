/*
 * Resolves host names for OkHttp, through an Android Network once setNetwork has supplied one and
 * through the default resolver otherwise, and lists IPv4 addresses ahead of the rest on both main
 * paths. getInstance hands out one shared object, so a network set on it applies to every later
 * lookup made through that object.
 */
package com.cyteto.mobile.sdk.android;

import android.net.Network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import org.jetbrains.annotations.NotNull;

public class NetworkDns implements Dns {

    private static NetworkDns sInstance;
    private Network mNetwork;

    private NetworkDns() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static NetworkDns getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkDns();
        }
        return sInstance;
    }

    @NotNull
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (mNetwork != null) {
            try {
                List<InetAddress> addresses = new ArrayList<InetAddress>();

                InetAddress[] inetAddresses = mNetwork.getAllByName(hostname);
                // IPv4 addresses are put in front of the others
                for (InetAddress address : inetAddresses) {
                    if (address instanceof Inet4Address) {
                        // Inserting at index 0 also reverses the IPv4 entries among themselves:
                        // results [A4, B6, C4] become [C4, A4, B6].
                        addresses.add(0, address);
                    } else {
                        addresses.add(address);
                    }
                }
                return addresses;
            } catch (NullPointerException | UnknownHostException ne) {
                // Reached when the bound network throws; the system resolver is tried, then
                // InetAddress directly, and neither fallback reorders the addresses.
                try {
                    return Dns.SYSTEM.lookup(hostname);
                } catch (UnknownHostException e) {
                    return Arrays.asList(InetAddress.getAllByName(hostname));
                }
            }
        }

        try {
            List<InetAddress> addresses = new ArrayList<InetAddress>();

            InetAddress[] inetAddresses = InetAddress.getAllByName(hostname);
            // IPv4 addresses are put in front of the others
            for (InetAddress address : inetAddresses) {
                if (address instanceof Inet4Address) {
                    addresses.add(0, address);
                } else {
                    addresses.add(address);
                }
            }
            return addresses;
        } catch (NullPointerException | UnknownHostException ne) {
            // Without a network, a failure here falls back to the system resolver, and any
            // exception it throws reaches the caller.
            return Dns.SYSTEM.lookup(hostname);
        }
    }

    public void setNetwork(Network mNetwork) {
        this.mNetwork = mNetwork;
    }
}
