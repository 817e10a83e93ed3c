/*
 * Finds the device's local IPv4 address. It also reacts to Firebase database errors that mean the
 * chat token no longer works, and tells connection failures apart from other exceptions.
 */
package tj.somon.somontj.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseError;

import java.net.ConnectException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Locale;

import timber.log.Timber;

import tj.somon.somontj.helper.ErrorHandling;

public final class Networks {

    public static String getLocalIpAddress(@NonNull final Context aContext) {
        final WifiManager wifiManager = (WifiManager) aContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            if (ipAddress != 0) {
                return String.format(Locale.US, "%d.%d.%d.%d",
                        (ipAddress & 0xff), (ipAddress >> 8 & 0xff),
                        (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
            }
        }
        // The fallback returns the first non-loopback IPv4 address in interface order. It returns
        // null when none is found or the interfaces cannot be listed.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Timber.v(e, "getLocalIpAddress");
        }
        return null;
    }

    public static void finishIfChatTokenInvalidated(final DatabaseError aDatabaseError, Activity aActivity) {
        // A null error or activity makes this method do nothing.
        if (aDatabaseError != null && aActivity != null) {
            final int errorCode = aDatabaseError.getCode();
            if (-4 != errorCode && -3 != errorCode) { // disconnected or permission denied
                // Every other code is reported, including the two token codes handled below.
                ErrorHandling.handleWarningException(aDatabaseError.toException());
            }

            // Only an expired or invalid token clears the stored chat token and closes the
            // activity. Other errors are at most reported.
            if (DatabaseError.EXPIRED_TOKEN == errorCode || DatabaseError.INVALID_TOKEN == errorCode) {
                Timber.e("Chat token is %s. Clearing it and finishing current activity %s",
                        DatabaseError.EXPIRED_TOKEN == errorCode ? "expired" : "invalid",
                        aActivity.getClass().getSimpleName());

                AppSettings.setChatToken(null);
                aActivity.finish();
            }
        }
    }

    public static boolean isConnectionException(Throwable throwable) {
        // Checks only the exception's own type, subclasses included. A connection error wrapped as
        // the cause of another exception returns false, as does an SSL handshake failure.
        return throwable instanceof UnknownHostException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof ConnectException;    //connection problem
    }

    private Networks() {
    }
}
