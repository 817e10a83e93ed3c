/*
 * Pushes the current user and device details to Sentry, YandexMetrica and PostHog.
 * updateUserLogData builds a device map through readDeviceData and attaches it to a Sentry user.
 * It then either identifies the profile in the other two services or resets them when no profile
 * is given. Each call replaces the identity set by the previous one.
 */
package tj.somon.somontj.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TimingLogger;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.posthog.PostHog;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

import tj.somon.somontj.Application;
import tj.somon.somontj.domain.entity.Profile;

public final class AnalyticsUtils {

    public static void updateUserLogData(Profile aUser, String aToken) {

        Map<String, String> data = readDeviceData(Application.getInstance());
        User sentryUser = new User();
        // Personal fields go to Sentry only when a token is present as well as a profile. With a
        // profile but an empty or null token, Sentry gets an anonymous user with device data
        // alone, while the block below still identifies the profile in the other services.
        if (!TextUtils.isEmpty(aToken)) {
            if (aUser != null) {
                sentryUser.setUsername(aUser.getName());
                sentryUser.setId(String.valueOf(aUser.getId()));
                sentryUser.setEmail(aUser.getEmail());
                data.put("phone", aUser.getPhone());
                // The joined value is added only when set, using its toString form, so its text
                // follows whatever type getJoined returns.
                if (aUser.getJoined() != null) {
                    data.put("joined", aUser.getJoined().toString());
                }
            }
        }

        // This runs on every call, so passing no profile replaces the previous Sentry user with
        // one that has device data but no id, name or email.
        sentryUser.setData(data);
        Sentry.setUser(sentryUser);

        // A profile sets auth to true and keys both services by its numeric id as a string, so id
        // 42 becomes "42". Without a profile, the custom attributes are reset, auth is set to
        // false, the profile id is cleared and PostHog drops its identified user.
        if (aUser != null) {
            UserProfile.Builder builder = UserProfile.newBuilder();
            builder.apply(Attribute.customNumber("userId").withValue(aUser.getId()));
            builder.apply(Attribute.customBoolean("business").withValue(aUser.isBusinessUser()));
            builder.apply(Attribute.customNumber("balance").withValue(aUser.getBalance()));
            builder.apply(Attribute.customBoolean("auth").withValue(true));
            YandexMetrica.setUserProfileID(String.valueOf(aUser.getId()));
            YandexMetrica.reportUserProfile(builder.build());
            PostHog.Companion.identify(String.valueOf(aUser.getId()), null, null);
        } else {
            UserProfile.Builder builder = UserProfile.newBuilder();
            builder.apply(Attribute.customNumber("userId").withValueReset());
            builder.apply(Attribute.customBoolean("business").withValueReset());
            builder.apply(Attribute.customNumber("balance").withValueReset());
            builder.apply(Attribute.customBoolean("auth").withValue(false));
            YandexMetrica.setUserProfileID(null);
            YandexMetrica.reportUserProfile(builder.build());
            PostHog.Companion.reset();
        }
    }

    /**
     * Collects build, package and screen details as string pairs, recording split times with
     * TimingLogger, which prints only when the "DeviceData" tag is loggable at verbose level. Any
     * exception stops collection and returns what was gathered so far, so later keys may be
     * absent.
     */
    private static Map<String, String> readDeviceData(@NonNull Context aContext) {
        TimingLogger timings = new TimingLogger("DeviceData", "readDeviceData");

        Map<String, String> data = new HashMap<>();
        try {
            data.put("Device", Build.DEVICE);
            data.put("Brand", Build.BRAND);
            data.put("Model", Build.MODEL);
            data.put("Android Version", Build.VERSION.RELEASE);
            data.put("Android SDK", Integer.toString(android.os.Build.VERSION.SDK_INT));
            data.put("Manufacturer", Build.MANUFACTURER);
            data.put("Debug", String.valueOf(false));
            timings.addSplit("BaseInfo");

            @SuppressWarnings("ConstantConditions") final String packageName = aContext.getPackageName();
            // This lookup throws if the package is not found. The catch below then returns the map
            // without any package or screen keys.
            final PackageInfo packageInfo = aContext.getPackageManager().getPackageInfo(packageName, 0);
            data.put("Package Name", packageName);
            data.put("Package Version Name", packageInfo.versionName);
            data.put("Package Version Code", Integer.toString(packageInfo.versionCode));
            timings.addSplit("Read package information");

            final Object windowService = aContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowService instanceof WindowManager) {
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                final WindowManager windowManager = (WindowManager) windowService;
                //noinspection ConstantConditions
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // The larger dimension comes first, so a 1080 by 2400 screen reports "2400x1080"
                // in either orientation.
                data.put("ScreenResolution", String.format("%sx%s",
                        Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels),
                        Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)));
            }

            timings.addSplit("Read screen resolution");
            timings.dumpToLog();

            return data;

        } catch (final Exception e) {
            Timber.d("Error reading device data %s", e.getMessage());
        }

        return data;
    }

    private AnalyticsUtils() {
    }
}
