package tj.somon.somontj.realm;

import androidx.annotation.NonNull;

import tj.somon.somontj.BuildConfig;
import tj.somon.somontj.retrofit.response.ApiSetting;
import tj.somon.somontj.utils.AppSettings;

public final class States {

    private States() {}


    /**
     * Paid service falls back to the build-time default only when the server sends no flag; the
     * timezone is passed on as received.
     */
    public static void updateFrom(@NonNull final ApiSetting apiSetting) {
        AppSettings.setPaidService(apiSetting.getPaidServiceEnabled() != null
                ? apiSetting.getPaidServiceEnabled()
                : BuildConfig.PAID_SERVICE_ENABLED);
        AppSettings.setTimezone(apiSetting.getTimezone());
    }

}
