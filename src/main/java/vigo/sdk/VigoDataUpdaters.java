/*
 * Triggers periodic radio data collection: one runnable asks the Wi-Fi service to start a scan
 * when the app's location permissions suffice for the device's Android version and target SDK, and
 * the other reads all visible cells, logs each by radio type and hands the registered ones to the
 * shared cell update handler. Each runnable is paired with a Long (60000 for Wi-Fi, 1000 for
 * cells), and the two ScheduledFuture fields start as null. Both paths read the shared config,
 * return at once when config.fatalError is set, and swallow any exception so a failed pass never
 * reaches the caller.
 */
package vigo.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.velvinex.domain.Log;
import com.velvinex.domain.UiLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

class VigoDataUpdaters {
    /**
     * Starts a Wi-Fi scan and does not read its results; any exception in the pass is caught and
     * dropped.
     */
    static final Pair<? extends Runnable,Long> WIFI_UPDATER = new Pair<>(new Runnable() {
        @Override
        public void run() {
            try {
                if (config.fatalError) {
                    return;
                }
                // Baseline: any one of coarse location, fine location or Wi-Fi state is enough.
                // The version checks below replace this on Android 9, on Android 10 with an older
                // target, and on Android 10 or later with a target of 10 or later.
                boolean hasLocPermission = false;
                Context ctx = config.vigo.ctx;
                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                    hasLocPermission = true;
                }

                // The target SDK comes from config.context, while permissions are checked against
                // config.vigo.ctx.
                int targetSDK = config.context.getApplicationInfo().targetSdkVersion;
                // On Android 9, or Android 10 with a target below 10, either location permission
                // plus Wi-Fi state is required. Cases matching neither branch keep the baseline:
                // for Android 11 with target 28, SDK_INT is 30, which is neither 28 nor 29, and
                // the target is below 29, so one granted permission of the three is enough.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P ||
                        (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q &&
                                targetSDK < Build.VERSION_CODES.Q)) {
                    if ((ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            &&
                            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                        hasLocPermission = true;
                    } else {
                        hasLocPermission = false;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && targetSDK >= Build.VERSION_CODES.Q) {
                    // Android 10 or later with a target of 10 or later needs both fine location
                    // and Wi-Fi state; coarse location alone gives false.
                    hasLocPermission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
                }

                if (hasLocPermission) {
                    WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
                    // A null WifiManager skips the scan instead of throwing.
                    if (wifiManager != null) {
                        wifiManager.startScan();
                    }
                }
            } catch (Exception e) {}
        }
    }, 60000L);
    static final Pair<? extends Runnable,Long> CELL_INFO_UPDATER = new Pair<>(new Runnable() {
        @Override
        public void run() {
            // The stamp is taken before the cell query, so it marks when this pass began;
            // elapsedRealtime is monotonic and unaffected by wall-clock changes.
            long timeOffset = SystemClock.elapsedRealtime();
            Log.d("cellInfoUpdater call from: " + this);
            // The true flag and this stamp travel unchanged to onRegisteredCellInfoUpdate.
            cellInfoUpdater(true, timeOffset);
        }
    }, 1000L);
    static ScheduledFuture<?> WIFI_FUTURE = null;
    static ScheduledFuture<?> CELLS_FUTURE = null;

    /**
     * Reads every cell the telephony manager reports, logs each one and forwards only the
     * registered ones. A null manager or a null list ends the pass with a log line and no handler
     * call.
     */
    static void cellInfoUpdater(boolean fromCallback, long timeOffset) {
        try {
            if (config.fatalError) {
                return;
            }
            Log.d(VigoDataUpdaters.class.getSimpleName(), "cellInfoUpdater: " + fromCallback + " timeOffset: " + timeOffset);
            List<CellInfo> cellInfo = null;
            TelephonyManager tm = config.vigo.tm;
            if (tm != null) {
                cellInfo = tm.getAllCellInfo();
            }

            if (cellInfo != null) {
                List<CellInfo> ret = new ArrayList<>();
                // Null entries are skipped before the type checks; entries of any other type are
                // not logged but still reach the registration check below.
                for (CellInfo info : cellInfo) {
                    if (info == null) {
                        continue;
                    }
                    // GSM and WCDMA records show LAC and CID, LTE shows TAC and CI, and NR shows
                    // the whole identity string; all go to UiLogger under the same LATEST CELL
                    // INFO LOCATION key.
                    if (info instanceof CellInfoGsm) {
                        Log.d(VigoDataUpdaters.class.getSimpleName(), "GSM CellInfo: Register Status: " + info.isRegistered() + " " + ((CellInfoGsm) info).getCellIdentity().toString());
                        UiLogger.INSTANCE
                                .addRecord(
                                        "LATEST CELL INFO LOCATION",
                                        "GSM CellInfo: Register Status: "
                                                + info.isRegistered()
                                                + " area "
                                                + ((CellInfoGsm) info).getCellIdentity().getLac()
                                                + " cid "
                                                + ((CellInfoGsm) info).getCellIdentity().getCid(),
                                        false);
                    } else if (info instanceof CellInfoWcdma) {
                        Log.d(VigoDataUpdaters.class.getSimpleName(), "WCDMA CellInfo: Register Status: " + info.isRegistered() + " " + ((CellInfoWcdma) info).getCellIdentity().toString());
                        UiLogger.INSTANCE
                                .addRecord(
                                        "LATEST CELL INFO LOCATION",
                                        "WCDMA CellInfo: Register Status: "
                                                + info.isRegistered()
                                                + " area "
                                                + ((CellInfoWcdma) info).getCellIdentity().getLac()
                                                + " cid "
                                                + ((CellInfoWcdma) info).getCellIdentity().getCid(),
                                        false);
                    } else if (info instanceof CellInfoLte) {
                        Log.d(VigoDataUpdaters.class.getSimpleName(), "LTE CellInfo: Register Status: " + info.isRegistered() + " " + ((CellInfoLte) info).getCellIdentity().toString());
                        UiLogger.INSTANCE
                                .addRecord(
                                        "LATEST CELL INFO LOCATION",
                                        "LTE CellInfo: Register Status: "
                                                + info.isRegistered()
                                                + " area"
                                                + ((CellInfoLte) info).getCellIdentity().getTac()
                                                + " cid "
                                                + ((CellInfoLte) info).getCellIdentity().getCi(),
                                        false);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            info instanceof CellInfoNr) {
                        // The SDK check runs before instanceof, so CellInfoNr, added in Android
                        // 10, is only referenced on devices that have it.
                        Log.d(VigoDataUpdaters.class.getSimpleName(), "NR CellInfo: Register Status: " + info.isRegistered() + " " + ((CellInfoNr) info).getCellIdentity().toString());
                        UiLogger.INSTANCE
                                .addRecord(
                                        "LATEST CELL INFO LOCATION",
                                        "NR CellInfo: Register Status: "
                                                + info.isRegistered()
                                                + " "
                                                + ((CellInfoNr) info).getCellIdentity().toString(),
                                        false);
                    }
                    // Filtering by registration is independent of radio type, so a registered cell
                    // of an unlogged type is still forwarded.
                    if (info.isRegistered()) {
                        ret.add(info);
                    }
                }
                // The list may be empty, for example when no reported cell is registered; the
                // handler is still called with it.
                config.vigo.cellUpdateHandler.onRegisteredCellInfoUpdate(ret, fromCallback, timeOffset);
            } else {
                Log.d(VigoDataUpdaters.class.getSimpleName(), "cellInfoUpdater cellInfo is null");
            }
        } catch (Exception e) {
        }
    }
}
