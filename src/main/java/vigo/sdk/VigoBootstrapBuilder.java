/*
 * Sets up the SDK's shared state and creates measurement sessions through one shared builder. The
 * constructor starts logging, creates the svcid-to-content-type binding and storage, and registers
 * a process lifecycle observer. getInstance keeps the single builder and pushes a changed client
 * id to existing sessions. The with* methods change static config flags that later build calls
 * read. build checks the custom fields, creates and initialises a VigoSession and, for API svcids,
 * saves boot parameters and schedules background work. Once a Throwable sets config.fatalError,
 * most methods return at once without changing anything.
 */
package vigo.sdk;

import android.content.Context;
import android.util.SparseArray;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.velvinex.domain.Log;
import com.velvinex.domain.SessionContentType;

import java.lang.ref.WeakReference;
import java.util.Map;

import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.content.ServiceToContentTypeBinding;
import vigo.sdk.transporttest.TriggersManager;

public class VigoBootstrapBuilder {

    /**
     * Singleton created lazily inside the synchronized getInstance; volatile so other threads see
     * the fully built object.
     */
    private static volatile VigoBootstrapBuilder instance;
    /**
     * Client id passed to VigoSession.init; getInstance keeps it equal to config.cid.
     */
    private String cid;
    /**
     * Held weakly so the builder does not keep the Context alive; every use re-reads it and may
     * get null.
     */
    private WeakReference<Context> context;


    //region Initialization

    /**
     * @param context     - current context for save config and process lifecycle manager which determines
     *                    whether application on foreground or not
     * @param cid         - client id, you can make empty string ("")
     */
    public VigoBootstrapBuilder(Context context, String cid) {
        try {
            // With fatalError already set, cid and context stay unset.
            if (config.fatalError) return;

            this.cid = cid;
            this.context = new WeakReference<>(context);
            Log.init(context, context.getFilesDir(), false, config.DEBUG);

            config.svcidContentTypes = new ServiceToContentTypeBinding();
            config.storage = new Storage(context);

            // The observer follows the whole process lifecycle, so it sees foreground and
            // background changes for the app, not for one screen.
            config.observer.registerLifecycle(ProcessLifecycleOwner.get().getLifecycle());
        } catch (Exception e){
            Log.e("VigoBootstrapBuilder", e.toString());
        } catch (Throwable e) {
            config.fatalError = true;
            Log.e("VigoBootstrapBuilder", e.getMessage());
        }
    }

    /**
     * @param context     - current context for save config and process lifecycle manager which determines
     *                    whether application on foreground or not
     * @param cid         - client id, you can make empty string ("")
     */
    public static synchronized VigoBootstrapBuilder getInstance(Context context, String cid) {
        // Only the first call constructs the builder; later calls ignore the context argument and
        // only apply a changed cid.
        if (instance == null) {
            instance = new VigoBootstrapBuilder(context, cid);
        }

        try {
            if(config.fatalError == true) return instance;

            // Example: a first call with cid null stores null in the constructor, then cid becomes
            // "", which does not equal null, so the update loop below runs once.
            if (cid == null) cid = "";

            if (!cid.equals(instance.cid)) {
                Log.d("VigoBootstrapBuilder", "updating cid...");
                int indx = -1;
                // Sessions with an API executor only pause API change collection; all others are
                // stopped. indx ends on the last API session found.
                for (int i = 0; i < config.bootstraps.size(); i++) {
                    VigoSession bootstrap = config.bootstraps.get(i);
                    if (bootstrap.apiExecutor != null) {
                        indx = i;
                        bootstrap.collectApiChangesOFF();
                    } else {
                        bootstrap.stop();
                    }
                }
                instance.cid = cid;
                config.cid = cid;

                // The paused API session is resumed only after config.cid has been changed, so it
                // resumes under the new id.
                if (indx != -1) {
                    VigoSession bootstrap = config.bootstraps.get(indx);
                    bootstrap.collectApiChangesON();
                }
            }
        }catch (Throwable e){
            Log.d("VigoBootstrapBuilder",e.getMessage());
            config.fatalError = true;
        }

        return instance;
    }

    /**
     * Enables the addStars option
     *
     * @return the instance of Vigo
     */
    public VigoBootstrapBuilder withStars() {
        try {
            if(config.fatalError == true) return this;
            // Only sessions built after this call see addStars, because build reads it when
            // calling VigoSession.init.
            config.addStars = true;
        }catch (Throwable e){
            config.fatalError = true;
            Log.d("VigoBootstrapBuilder",e.getMessage());
        }

        return this;
    }

    /**
     * Registers svcid as API
     *
     * @param svcid - service identifier
     * @return the instance of Vigo
     */
    public VigoBootstrapBuilder withApiSvcid(String svcid) {

            try{
                if (config.fatalError == true) return this;

                // The binding is null if the constructor failed before creating it; the svcid is
                // then not registered as API.
                if (config.svcidContentTypes != null){
                    config.svcidContentTypes.register(svcid, SessionContentType.API);
                }
            }catch (Throwable e){
                config.fatalError = true;
                Log.d("VigoBootstrapBuilder", e.getMessage());
            }

        return this;
    }

    /**
     * Enables debug mode.
     *
     * @return the instance of Vigo
     */
    public VigoBootstrapBuilder withDebug() {
        try {
            if (config.fatalError)return this;

            config.DEBUG = true;

            // The weak reference may be cleared; logging is re-initialised with DEBUG on only when
            // the Context still exists.
            Context ctx = context.get();
            if (ctx != null) {
                Log.init(ctx, context.get().getFilesDir(), false, config.DEBUG);
            }
        }catch (Throwable e){
            config.fatalError = true;
            Log.d("VigoBootstrapBuilder", e.getMessage());
        }

        return this;
    }

    //endregion

    //region Building

    //region Public building

    /**
     * Create with svcid and without custom params
     *
     * @param svcid - svcid
     * @return the instance of VigoSession
     */
    public VigoSession build(String svcid) {
        return build(svcid, null);
    }

    /**
     * Create with svcid and custom params
     *
     * @param svcid        - svcid
     * @param customFields - params binding name to value
     * @return the VigoSession instance
     */
    public VigoSession build(String svcid, Map<String, String> customFields) {

        // These checks run outside the try, so an IllegalArgumentException reaches the caller. No
        // session is created and fatalError is not set.
        if (customFields != null) {
            if (customFields.size() > config.CUSTOM_FIELDS_NUMBER)
                throw new IllegalArgumentException("Too big custom fields map");

            for (Map.Entry<String, String> field : customFields.entrySet()) {
                if (field.getKey().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS)
                    throw new IllegalArgumentException("Too long key: "
                        + field.getKey());
                if (field.getValue().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS)
                    throw new IllegalArgumentException("Too long value: "
                        + field.getValue());
            }
        }

        // The session is created before the fatalError check, so the caller gets a session object
        // even when initialisation is skipped.
        VigoSession vigoSession = new VigoSession(svcid, customFields);

        try {
                if(config.fatalError == true) return vigoSession;

                Context ctx = context.get();
                // The last argument is false here and true in buildInternal, which separates a
                // direct build from a rebuild from saved parameters.
                VigoSession.init(ctx, cid, svcid, config.addStars, false);
                if (ctx != null) {
                TriggersManager.INSTANCE.init(ctx);
                }
        }catch (Throwable e){
            config.fatalError = true;
            Log.d("VigoBootstrapBuilder", e.getMessage());
        }

        // Only svcids registered through withApiSvcid are API-typed. Only those save svcid,
        // config.cid and custom fields and schedule background work.
        if (config.svcidContentTypes.determineType(svcid) == SessionContentType.API) {
            saveBootParams(svcid, customFields);
        }

        if (config.svcidContentTypes.determineType(svcid) == SessionContentType.API) {
            BackgroundLauncherScheduler.INSTANCE.getConfigAndScheduleBackgroundWork(context.get());
        }

        return vigoSession;
    }

    /**
     * Internal analog of public method
     */
    protected VigoSession buildInternal(BootParamsStorage.BootParams bootParams, String svcid) {
        // Rebuilds a session from saved parameters: the saved URL and debug flag replace the
        // current ones before logging and the session are initialised.
        VigoSession vigoSession = new VigoSession(svcid, bootParams.getCustomFields());

        try {
            if (config.fatalError == true) return vigoSession;

            ServiceConfig.url = bootParams.getUrl();
            config.DEBUG = bootParams.getDebug();

            Log.init(context.get(), context.get().getFilesDir(), false, config.DEBUG);

            Context ctx = context.get();
            VigoSession.init(ctx, cid, svcid, config.addStars, true);
            if (ctx != null) {
            TriggersManager.INSTANCE.init(ctx);
            }
        }catch (Throwable e){
            config.fatalError = true;
            Log.d("VigoBootstrapBuilder", e.getMessage());
        }

        return vigoSession;
    }

    public synchronized VigoSession getApiSession(String svcid){
        try {
            // Builds the shared API session once; every later call, unless fatalError is set, only
            // switches its API change collection on again.
            if (VigoSession.apiSession == null) {
                VigoSession.apiSession = build(svcid);
            }
            if (config.fatalError == true) return VigoSession.apiSession;

            if (VigoSession.apiSession != null) {
                VigoSession.apiSession.collectApiChangesON();
            }
        }catch (Throwable e){
            config.fatalError = true;
            Log.d("VigoBootstrapBuilder", e.getMessage());
        }

        return VigoSession.apiSession;
    }

    //endregion
    //region Private building

    private void saveBootParams(String svcid, Map<String, String> customFields) {
        // Writes the boot parameters to the SDK's shared preferences through BootParamsStorage.
        BootParamsStorage bps = new BootParamsStorage(config.storage.getSharedPreferences());
        bps.saveBootParams(svcid, config.cid, customFields);
        bps.getSavedBootParams();


    }

    //endregion
    //endregion
}
