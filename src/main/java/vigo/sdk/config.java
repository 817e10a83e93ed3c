/*
 * Holds the SDK's process-wide state as static fields: the application context, the shared Vigo
 * instance, the sender manager, the content-type binding, the registry of live sessions, and the
 * fatal-error flag that VigoSession checks before every guarded operation.
 */
package vigo.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.velvinex.transporttest.TransportTestEventReceiver;

import vigo.sdk.content.ServiceToContentTypeBinding;
import vigo.sdk.controllers.ActiveSessionController;

public final class config {

    public static boolean DEBUG;


    public static boolean IS_BANDWIDTH_TEST_SERVICE_ENABLED = true;
    public static boolean IS_TEST_LAUNCH_BY_TRIGGERS_ENABLED = true;

    /**
     * init replaces this with the caller's id, and the transport test reads it when needed.
     */
    public static String cid = "Insert Service User ID";

    public static Context context;

    static Storage storage;

    /**
     * Exposes the shared Vigo instance as the transport test's event receiver; it is null before
     * init.
     */
    public static TransportTestEventReceiver getTransportTestEventReceiver() {
        return vigo;
    }

    public static LocaleType lang;

    public static VigoSenderManager senderManager;

    public static ServiceToContentTypeBinding svcidContentTypes;

    /**
     * Live sessions keyed by id; VigoSession locks on this object for insertion, removal and
     * iteration.
     */
    public static final SparseArray<VigoSession> bootstraps = new SparseArray<>();

    static VigoLifecycleObserver observer = new VigoLifecycleObserver();

    public static ActiveSessionController activeSessionController = new ActiveSessionController();

    public static int uid;
    public static Vigo vigo;
    /**
     * Once true, every guarded SDK call returns early; nothing here resets it.
     */
    public static volatile boolean fatalError = false;
    public static int CUSTOM_FIELDS_NUMBER = 10;
    public static int CUSTOM_FIELDS_MAX_SYMBOLS = 80;
    static AsyncTask<Void, Void, Void> updateInfo;
    static AsyncTask<Void, Void, Void> cdnUpdater;
    static boolean addBalancer = false;
    static boolean addStars = false;
    public static String GAMING_T = "gaming_t";
    public static String AUDIO_Z = "audio_z";

}
