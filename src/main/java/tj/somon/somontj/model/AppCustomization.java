/*
 * Builds the HTTPS base URLs the network layer uses and holds the current API version together
 * with the converter made for it. The server address comes from the anti-block setting or a
 * default host. The other builders start from a literal __server__ token and may add a chosen
 * port, a __lang__ token and path segments. setApiVersion replaces both static fields, so later
 * calls to buildBaseUrl and getApiConverter reflect the new version.
 */
package tj.somon.somontj.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syverix.core.network.EApiVersion;

import timber.log.Timber;

import tj.somon.somontj.Application;
import tj.somon.somontj.helper.ApiConverter;
import tj.somon.somontj.helper.ApiConverterFactory;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.utils.AppSettings;

public class AppCustomization {

    /**
     * Starts at V1_6; setApiVersion may replace it at runtime.
     */
    @NonNull
    private static EApiVersion sApiVersion = EApiVersion.V1_6;
    /**
     * Created from the initial sApiVersion, so it must be rebuilt whenever that field changes.
     */
    @NonNull
    private static ApiConverter sApiConverter = ApiConverterFactory.create(sApiVersion);

    @NonNull
    public static synchronized String getServerAddress() {
        String server = AppSettings.getAntiblockServer();
        //возвращает сервер по умолчанию, если антиблок-сервер не задан
        if (server == null) server = "www.marketplace.example";
        return "https://" + server;
    }

    public static String getBaseUrl(String langPrefix) {
        // Defaults to including the API version segment.
        return getBaseUrl(langPrefix, true);
    }

    @NonNull
    public static String getBaseUrl(String langPrefix, Boolean isUseApiVersion) {
        return buildBaseUrl(langPrefix, isUseApiVersion);
    }

    @NonNull
    private static String buildBaseUrl(String langPrefix, Boolean isUseApiVersion) {
        Application app = Application.getInstance();
        String apiVersion = sApiVersion.getCode();

        StringBuilder builder = new StringBuilder("https://__server__");

        String antiBlockPort = AppSettings.getChosenPort(app);
        if (!TextUtils.isEmpty(antiBlockPort)) {
            builder.append(':').append(antiBlockPort);
        }

        builder.append("__lang__").append('/')
                .append("api").append('/');

        // The version segment is skipped when the code is empty or the caller passes false.
        if (!TextUtils.isEmpty(apiVersion) && isUseApiVersion) {
            builder.append(apiVersion).append('/');
        }

        return builder.toString();
    }

    public static String getBaseWithoutApiUrl() {
        Application app = Application.getInstance();

        // Unlike the other builders, this starts from the resolved server address rather than a
        // __server__ token, and it appends no path.
        StringBuilder builder = new StringBuilder(AppCustomization.getServerAddress());
        String antiBlockPort = AppSettings.getChosenPort(app);
        if (!TextUtils.isEmpty(antiBlockPort)) {
            builder.append(':').append(antiBlockPort);
        }

        return builder.toString();
    }

    @NonNull
    public static String getLanguage(PrefManager prefManager) {
        // A null manager gives an empty prefix instead of an exception.
        if (null != prefManager) {
            return prefManager.getLanguagePrefix();
        } else {
            return "";
        }
    }

    public static String getCurrencyUrl() {
        Application app = Application.getInstance();
        StringBuilder builder = new StringBuilder("https://__server__");
        String antiBlockPort = AppSettings.getChosenPort(app);
        if (!TextUtils.isEmpty(antiBlockPort)) {
            builder.append(':').append(antiBlockPort);
        }
        builder.append('/');
        builder.append("api").append('/');
        return builder.toString();
    }

    public static String getPaymentsBaseUrl(PrefManager prefManager) {
        // Unlike the other token-based builders, this one appends no port.
        StringBuilder builder = new StringBuilder("https://__server__");
        builder.append("__lang__").append('/')
               .append("payapi").append('/');
        return builder.toString();
    }

    public static void setApiVersion(@NonNull String apiVersion) {
        EApiVersion eApiVersion;
        try {
            eApiVersion = EApiVersion.of(apiVersion);
        } catch (IllegalArgumentException e) {
            Timber.w(e, "Unknown api version: %s", apiVersion);
            // Unknown codes fall back to V1_1, not to the initial V1_6.
            eApiVersion = EApiVersion.V1_1;
        }
        // The version is assigned first because the converter is created from the updated field.
        sApiVersion = eApiVersion;
        sApiConverter = ApiConverterFactory.create(sApiVersion);
    }

    @NonNull
    public static ApiConverter getApiConverter() {
        return sApiConverter;
    }

}
