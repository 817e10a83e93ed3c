/*
 * Maps supported UI languages between enum constants, language tags and java.util.Locale values,
 * and detects the device language. asString and fromString are inverse lookups over the same tags,
 * and toLocale builds the Locale used to fetch translated strings. getSystemLocale writes its
 * result into the shared config.lang on a background executor. getStringByLocale reads one
 * resource string under a chosen locale without changing the caller's context.
 */
package vigo.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.velvinex.domain.Log;

import java.util.Locale;

public enum LocaleType {
    ARABIC,
    CHINESE_SIMPLIFIED,
    CHINESE_TRADITIONAL,
    CZECH,
    ENGLISH,
    ENGLISH_US,
    ENGLISH_GB,
    FINNISH,
    FRENCH,
    GERMAN,
    GREEK,
    ITALIAN,
    JAPANESE,
    KOREAN,
    MONGOLIAN,
    POLISH,
    PORTUGUESE,
    RUSSIAN,
    SPANISH,
    TAJIK,
    THAI,
    TURKISH,
    VIETNAMESE;


    /**
     * Returns this constant's tag. Chinese uses script subtags (zh-Hans, zh-Hant) while the
     * English variants use region subtags (en-US, en-GB). Every constant has a case, so the
     * default throw is reached only if a constant is added without one.
     */
    String asString() {
        switch (this) {
            case ENGLISH: {
                return "en";
            }
            case ENGLISH_US: {
                return "en-US";
            }
            case ENGLISH_GB: {
                return "en-GB";
            }
            case RUSSIAN: {
                return "ru";
            }
            case ARABIC: {
                return "ar";
            }
            case CZECH: {
                return "cs";
            }
            case GERMAN: {
                return "de";
            }
            case SPANISH: {
                return "es";
            }
            case FINNISH: {
                return "fi";
            }
            case FRENCH: {
                return "fr";
            }
            case ITALIAN: {
                return "it";
            }
            case JAPANESE: {
                return "ja";
            }
            case KOREAN: {
                return "ko";
            }
            case POLISH: {
                return "pl";
            }
            case PORTUGUESE: {
                return "pt";
            }
            case THAI: {
                return "th";
            }
            case TURKISH: {
                return "tr";
            }
            case VIETNAMESE: {
                return "vi";
            }
            case CHINESE_SIMPLIFIED: {
                return "zh-Hans";
            }
            case CHINESE_TRADITIONAL: {
                return "zh-Hant";
            }
            case GREEK: {
                return "el";
            }
            case TAJIK: {
                return "tg";
            }
            case MONGOLIAN: {
                return "mn";
            }
            default: {
                throw new RuntimeException("unsupported Locale Type");
            }
        }
    }

    /**
     * Exact, case-sensitive inverse of asString: "en-US" gives ENGLISH_US, but "EN" or "en_US"
     * match nothing. Null or any unknown tag returns null, so callers must handle a missing
     * language.
     */
    static LocaleType fromString(String language) {
        if (null == language) {
            return null;
        }
        switch (language) {
            case "en": {
                return ENGLISH;
            }
            case "en-US": {
                return ENGLISH_US;
            }
            case "en-GB": {
                return ENGLISH_GB;
            }
            case "ru": {
                return RUSSIAN;
            }
            case "ar": {
                return ARABIC;
            }
            case "cs": {
                return CZECH;
            }
            case "de": {
                return GERMAN;
            }
            case "es": {
                return SPANISH;
            }
            case "fi": {
                return FINNISH;
            }
            case "fr": {
                return FRENCH;
            }
            case "it": {
                return ITALIAN;
            }
            case "ja": {
                return JAPANESE;
            }
            case "ko": {
                return KOREAN;
            }
            case "pl": {
                return POLISH;
            }
            case "pt": {
                return PORTUGUESE;
            }
            case "th": {
                return THAI;
            }
            case "tr": {
                return TURKISH;
            }
            case "vi": {
                return VIETNAMESE;
            }
            case "zh-Hans": {
                return CHINESE_SIMPLIFIED;
            }
            case "zh-Hant": {
                return CHINESE_TRADITIONAL;
            }
            case "el": {
                return GREEK;
            }
            case "tg": {
                return TAJIK;
            }
            case "mn": {
                return MONGOLIAN;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Unlike asString, the Chinese constants map to region locales (zh-CN for simplified, zh-TW
     * for traditional) rather than script subtags, so the two methods do not carry the same text
     * for them.
     */
    Locale toLocale() {
        switch (this) {
            case ENGLISH: {
                return new Locale("en");
            }
            case ENGLISH_US: {
                return new Locale("en", "US");
            }
            case ENGLISH_GB: {
                return new Locale("en", "GB");
            }
            case RUSSIAN: {
                return new Locale("ru");
            }
            case ARABIC: {
                return new Locale("ar");
            }
            case CZECH: {
                return new Locale("cs");
            }
            case GERMAN: {
                return new Locale("de");
            }
            case SPANISH: {
                return new Locale("es");
            }
            case FINNISH: {
                return new Locale("fi");
            }
            case FRENCH: {
                return new Locale("fr");
            }
            case ITALIAN: {
                return new Locale("it");
            }
            case JAPANESE: {
                return new Locale("ja");
            }
            case KOREAN: {
                return new Locale("ko");
            }
            case POLISH: {
                return new Locale("pl");
            }
            case PORTUGUESE: {
                return new Locale("pt");
            }
            case THAI: {
                return new Locale("th");
            }
            case TURKISH: {
                return new Locale("tr");
            }
            case VIETNAMESE: {
                return new Locale("vi");
            }
            case CHINESE_SIMPLIFIED: {
                return new Locale("zh", "CN");
            }
            case CHINESE_TRADITIONAL: {
                return new Locale("zh", "TW");
            }
            case GREEK: {
                return new Locale("el");
            }
            case TAJIK: {
                return new Locale("tg");
            }
            case MONGOLIAN: {
                return new Locale("mn");
            }
            // Every constant has a case above, so null comes back only for a constant added
            // without one.
            default: {
                return null;
            }
        }
    }

    /**
     * Returns nothing. It reads the first system locale on VigoIoExecutor and stores the matching
     * constant in config.lang, so config.lang changes only once the task runs, not when this
     * method returns. A null context does nothing.
     */
    static void getSystemLocale(Context c) {
        if (null == c) {
            return;
        }

        VigoIoExecutor.executor.submit(() -> {
            Locale curLocale = c.getResources().getConfiguration().getLocales().get(0);
            Log.d("VigoLocaleType", "System language: " + curLocale + " " +
                    curLocale.getLanguage() + " " +
                    curLocale.getCountry() + "");
            Log.d("VigoLocaleType", "System language toString(): " + curLocale.toString() + "");

            // Chinese is decided by the script suffix that Locale.toString() appends ("#Hans" or
            // "#Hant") when a script is set. A zh locale without a script, such as zh_CN, only
            // logs and leaves config.lang unchanged.
            if (curLocale.getLanguage().equals("zh")) {
                if (curLocale.toString().contains("#Hans")) {
                    config.lang = CHINESE_SIMPLIFIED;
                } else if (curLocale.toString().contains("#Hant")) {
                    config.lang = CHINESE_TRADITIONAL;
                } else {
                    Log.d("VigoLocaleType", "unknown system chinese");
                }

            } else if (curLocale.getLanguage().equals("en")) {
                // GB is tested before US and matched anywhere in the string, so en_GB gives
                // ENGLISH_GB, en_US gives ENGLISH_US, and en_AU falls back to plain ENGLISH.
                if (curLocale.toString().contains("GB")) {
                    config.lang = ENGLISH_GB;
                } else if (curLocale.toString().contains("US")) {
                    config.lang = ENGLISH_US;
                } else {
                    Log.d("VigoLocaleType", "default english");
                    config.lang = ENGLISH;
                }

            } else {
                // Other languages go through fromString with only the lowercase language code, so
                // the region is ignored (pt_BR becomes PORTUGUESE). An unsupported language such
                // as nl sets config.lang to null, unlike the unknown-Chinese case, which leaves it
                // as it was.
                config.lang = LocaleType.fromString(curLocale.getLanguage().toLowerCase());
            }

            Log.d("VigoLocaleType", "config.lang after system lang check: " + config.lang + "");
        });
    }

    @NonNull
    public static String getStringByLocale(Context context,int id, Locale locale) {
        return getStringByLocalPlus17(context,id, locale);
    }

    @NonNull
    private static String getStringByLocalPlus17(Context context,int id, Locale locale) {
        Resources resources = context.getResources();
        // The configuration is copied before setLocale, so the caller's resources keep their own
        // locale and only the derived context sees the change.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // A new configuration context is built on each call; nothing is cached here, so repeated
        // lookups repeat this work.
        Context context2 = context.createConfigurationContext(configuration);
        return context2.getResources().getString(id);
    }
}
