/*
 * Reports which of a fixed list of location, phone, SMS and network permissions the app holds,
 * packed into one integer bitmask.
 */
package vigo.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class AppPermissionsInfoProvider {
    /**
     * Order matters: each entry's index is its bit position in the mask, so reordering or
     * inserting entries changes what existing bits mean.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            "android.permission.READ_PRECISE_PHONE_STATE",
            Manifest.permission.ACCESS_NETWORK_STATE,
            "android.permission.READ_SMS",
            "android.permission.READ_PHONE_NUMBERS"
    };

    int getPermissionsStatesBiteMask(@NonNull Context context) {
        int status = 0;

        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (ContextCompat.checkSelfPermission(context,
                    PERMISSIONS[i])
                    == PackageManager.PERMISSION_GRANTED) {
                // Bit i set means PERMISSIONS[i] is granted; e.g. only ACCESS_FINE_LOCATION (index
                // 1) and ACCESS_WIFI_STATE (index 3) granted gives 0b1010 = 10.
                status |= 1 << i;
            }
        }

        return status;
    }
}
