package tj.somon.somontj;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.cloudinary.android.MediaManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import io.sentry.Sentry;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

import tj.somon.somontj.model.interactor.ExtensionsKt;
import tj.somon.somontj.di.AppComponent;
import tj.somon.somontj.di.DaggerAppComponent;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.favorite.FavoritesUploadWorker;
import tj.somon.somontj.favorite.SavedSearchWorker;
import tj.somon.somontj.helper.VigoSessionProviderImpl;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.utils.StringProvider;

/**
 * The app's process-wide object: builds the Hilt graph (through Hilt_Application), sets up the
 * SDKs, Realm and the background work, and keeps the chosen language and the downloaded
 * translations.
 */
@HiltAndroidApp
public class Application extends Hilt_Application implements Configuration.Provider {

    /**
     * Set at the start of onCreate, before the graph is built, so singletons may reach it.
     */
    public static Application instance;

    /**
     * A new code each time the process starts; fragments save it with their state.
     */
    public static final String appCode = UUID.randomUUID().toString();

    /**
     * The listing survey and the feedback prompt are skipped for the rest of the process once the
     * user skips them.
     */
    public static boolean isSurveyAlreadySkipped = false;
    public static boolean isFeedbackAlreadySkipped = false;

    private static StringProvider stringProvider;

    private static final String LANGUAGE_PREFS = "common";
    private static final String LANGUAGE_KEY = "pref_selected_language";

    // No keys of the vendors' accounts ship with the project: the SDKs start and send nothing.
    private static final String YANDEX_METRICA_API_KEY = "00000000-0000-0000-0000-000000000000";
    private static final String CLOUDINARY_CLOUD_NAME = "jacars";

    @Inject YandexAdQueue yandexAdQueue;
    @Inject HiltWorkerFactory workerFactory;
    @Inject ServerTimeProvider serverTimeProvider;
    @Inject PrefManager prefManager;

    private ComponentHolder componentHolder;

    public static Application getInstance() {
        return instance;
    }

    public static boolean isSurveyAlreadySkipped() {
        return isSurveyAlreadySkipped;
    }

    public static void setSurveyAlreadySkipped(boolean skipped) {
        isSurveyAlreadySkipped = skipped;
    }

    /**
     * Translations downloaded for the current language; read again after changeLang.
     */
    public static synchronized StringProvider getStringProvider() {
        if (stringProvider == null) stringProvider = new StringProvider(instance);
        return stringProvider;
    }

    /**
     * A context whose resources use the language the user chose (saved by PrefManager.saveLanguage);
     * the context itself when none is chosen yet.
     */
    public static Context setupLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(LANGUAGE_PREFS, Context.MODE_PRIVATE);
        String language = prefs.getString(LANGUAGE_KEY, "");
        if (TextUtils.isEmpty(language)) return context;
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        android.content.res.Configuration config =
                new android.content.res.Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(setupLanguage(base));
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();

        Timber.plant(new Timber.DebugTree());
        if (BuildConfig.SENTRY_ENABLED) {
            Sentry.init(options -> options.setDsn(""));
        }
        SafeRealm.get().initialize(this);

        FirebaseApp.initializeApp(this);
        Fresco.initialize(this);
        // The theme chosen in the settings (-1, the default, follows the system).
        ExtensionsKt.changeDarkMode(prefManager.getThemeModeCode());
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build());
        remoteConfig.fetchAndActivate();

        Map<String, Object> cloudinaryConfig = new HashMap<>();
        cloudinaryConfig.put("cloud_name", CLOUDINARY_CLOUD_NAME);
        cloudinaryConfig.put("secure", true);
        // Cloudinary keeps one MediaManager per process; a second Application in the same process
        // (as in tests) finds it set up already.
        try {
            MediaManager.init(this, cloudinaryConfig);
        } catch (IllegalStateException alreadyInitialized) {
            Timber.d(alreadyInitialized);
        }

        YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder(YANDEX_METRICA_API_KEY).build());
        YandexMetrica.enableActivityAutoTracking(this);
        VigoSessionProviderImpl.INSTANCE.initVigo(this);

        FavoritesUploadWorker.schedule();
        SavedSearchWorker.schedule();
    }

    /**
     * WorkManager builds the app's workers through Hilt, so they get their injected arguments.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }

    /**
     * Applies the newly chosen language to the app's resources and reloads its translations.
     */
    public void changeLang() {
        Resources resources = getResources();
        android.content.res.Configuration config = setupLanguage(this).getResources().getConfiguration();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        synchronized (Application.class) {
            stringProvider = new StringProvider(this);
        }
    }

    /**
     * The legacy Dagger graph that the screens not yet on Hilt inject from.
     */
    public synchronized ComponentHolder getComponentHolder() {
        if (componentHolder == null) componentHolder = new ComponentHolder();
        return componentHolder;
    }

    public static final class ComponentHolder {
        private AppComponent appComponent;

        public synchronized AppComponent getAppComponent() {
            if (appComponent == null) {
                appComponent = DaggerAppComponent.builder().appModule(new AppModule()).applicationContextModule(new ApplicationContextModule(getInstance())).build();
            }
            return appComponent;
        }
    }
}
