/*
 * Decides whether a user perception poll may be shown for a service, refreshes that service's
 * rating configuration from the server, and sends user feedback with custom fields. Permission
 * checks read a cached VigoConfig per svcid and answer with the string good or with null. Network
 * work runs on AsyncTask's thread pool: the config refresh is first queued on the shared
 * single-thread IO executor, and feedback sending builds a GET URL whose JSON reply updates the
 * server time and the scenario's last poll time. Entry points return early once config.fatalError
 * is set, and the catch blocks set that flag on any Throwable.
 */
package vigo.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.velvinex.domain.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.scenarios.PerceptionScenario;

public class VigoFeedbackUtils {
    /**
     * Tries each PerceptionScenario in declaration order and stops at the first one the config
     * allows. Returns good if any is allowed and null otherwise, also null when no config exists
     * for svcid.
     */
    static String canAskAnyPerception(String svcid, ViewQualityReport vqr) {
        String perception = null;
        try {
            if (config.fatalError) return perception;

            VigoConfig vigoConfig = VigoConfig.getConfig(svcid);
            if (vigoConfig != null) {
                Log.d("VigoFeedbackUtils", "canAskAnyPerception() Config found : %s", vigoConfig.toString());

                Context appContext = config.context;
                boolean userRating = false;
                for (PerceptionScenario scenario : PerceptionScenario.values()) {
                    userRating = vigoConfig.isPerceptionAllowed(appContext, vqr, scenario);
                    if (userRating) {
                        break;
                    }
                }
                if (userRating) {
                    Log.d("VigoFeedbackUtils", "canAskAnyPerception() userRate allowed");
                    perception = "good";
                }
            } else {
                Log.d("VigoFeedbackUtils", "canAskAnyPerception() Config not found");
            }
        } catch (Throwable t) {
            // A failure here turns off every later call that checks the shared flag, not just this
            // one.
            config.fatalError = true;
            Log.d("VigoFeedbackUtils", t.getMessage());
        }
        return perception;
    }

    /**
     * Checks a single scenario; when it is allowed and the request comes from user feedback, the
     * scenario's stored last poll time is removed before good is returned.
     */
    static String canAskPerception(String svcid, boolean fromUserFeedback, ViewQualityReport vqr, PerceptionScenario scenario) {
        String perception = null;
        try {
            if (config.fatalError) return perception;
            VigoConfig vigoConfig = VigoConfig.getConfig(svcid);
            if (vigoConfig != null) {
                Log.d("VigoFeedbackUtils", "canAskPerception() Config found : %s", vigoConfig.toString());

                Context appContext = config.context;
                boolean userRating = vigoConfig.isPerceptionAllowed(appContext, vqr, scenario);
                if (userRating) {
                    Log.d("VigoFeedbackUtils", "canAskPerception() userRate allowed");
                    if (fromUserFeedback) {
                        vigoConfig.removeLastPerceptionPollTimeInMillis(scenario);
                    }
                    perception = "good";
                }
            } else {
                Log.d("VigoFeedbackUtils", "canAskPerception() Config not found");
            }
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoFeedbackUtils", t.getMessage());
        }

        return perception;
    }

    /**
     * The update check runs on the IO executor and the request itself on AsyncTask's thread pool,
     * so the executor thread is not held during the network call. A refresh happens when the
     * config reports it is due, or whenever deviceRegistered is true.
     */
    public static void asyncRunUpdateConfigIfNecessary(String svcid, boolean deviceRegistered) {
        VigoIoExecutor.executor.submit(() -> {
            try {
                if (config.fatalError) return;

                boolean configUpdate = VigoConfig.isUpdateNecessary(svcid);
                Log.d("VigoFeedbackUtils", "is config update necessary: "+configUpdate);
                if (configUpdate || deviceRegistered) {
                    Log.d("VigoFeedbackUtils", "Update!");
                    // The task is stored in config.updateInfo, replacing any earlier task
                    // reference.
                    config.updateInfo = new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            // eid is the md5 of ANDROID_ID, or empty when there is no context;
                            // lang is appended only when it is set.
                            VigoResponse resp = config.senderManager.sender.executeGet(ServiceConfig.getExitNode()
                                            + "/uxzoom/2/service/rate?v="
                                            + VigoConfig.V
                                            + "&svcid="
                                            + svcid
                                            + "&cid="
                                            + config.cid
                                            + "&eid="
                                            + (config.context != null ?
                                            Vigo.md5(Settings.Secure.getString(config.context.getContentResolver(),
                                                    Settings.Secure.ANDROID_ID))
                                            : "")
                                            + (config.lang != null ?
                                            "&lang="
                                                    + config.lang.asString()
                                            : "")
                                    , new HashMap<String, String>());
                            // A JSON or null-pointer failure while reading or parsing the body is
                            // logged, and the task ends without rethrowing.
                            try {
                                JSONObject json = resp.getBodyAsJson();
                                VigoConfigParser.parseConfigJson(config.context, svcid, json);
                            } catch(JSONException | NullPointerException je){
                                Log.e("VigoFeedbackUtils", "config parsing exception: ", je);
                            }
                            return null;
                        }
                    };
                    config.updateInfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } catch (Throwable t) {
                config.fatalError = true;
                Log.d("VigoFeedbackUtils", t.getMessage());
            }
        });
    }

    /**
     * Holds the latest feedback task; each send overwrites it.
     */
    private static AsyncTask<Void, Void, Void> userPerceptionSender;

    static void sendUserFeedbackAsync(String svcid, String wid, @NonNull FeedbackResponse args) {
        // An empty viewType leaves the type parameter out of the URL.
        sendUserFeedbackAsync(svcid,wid,args,"");
    }

    static void sendUserFeedbackAsync(String svcid, String wid, @NonNull FeedbackResponse args, String viewType) {
        try {
            if (config.fatalError) return;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    sendUserFeedback(svcid, wid, args, viewType);
                }
            });
            // run() executes on the calling thread, so sendUserFeedback runs synchronously here;
            // the network work still leaves the caller's thread because sendUserFeedback hands it
            // to an AsyncTask.
            thread.run();
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoFeedbackUtils", t.getMessage());
        }
    }

    /**
     * The outer try covers only creating and scheduling the task; exceptions thrown later inside
     * doInBackground, other than JSONException and NullPointerException during reply handling, are
     * not caught here and do not set fatalError.
     */
    static void sendUserFeedback(String svcid, String wid, @NonNull FeedbackResponse args, String viewType) {
        try {
            if (config.fatalError) return;

            Log.d("VigoFeedbackUtils", "sendUserFeedback: send");
            userPerceptionSender = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    String params = config.cid;
                    // Parameters go in the order cid, svcid, wid, eid, version, sdk_variant,
                    // sdk_version, then the text from args.toParamString and an optional type.
                    String url = ServiceConfig.getExitNode()
                                    + "/uxzoom/2/rate?cid="
                                    + params
                                    + "&svcid="
                                    + svcid
                                    + "&wid="
                                    + wid
                                    + "&eid="
                                    + (config.context != null ?
                                    Vigo.md5(Settings.Secure.getString(config.context.getContentResolver(),
                                            Settings.Secure.ANDROID_ID))
                                    : "")
                                    + "&version="
                                    + VigoConfig.V
                                    + "&sdk_variant="
                                    + ServiceConfig.getSdkVariant()
                                    + "&sdk_version="
                                    + ServiceConfig.getDaysSince2020()
                                    + args.toParamString()
                                    + (viewType.isEmpty() ? "" : "&type=" + viewType);
                    if (config.vigo != null) {
                        Log.d("VigoFeedbackUtils", "Add custom fields");
                        Map<String, String> customFields = config.vigo.feedbackCustomFields;
                        if (customFields != null) {
                            String custom = "";
                            // Each entry becomes key%3Dvalue with backslashes doubled first and
                            // then commas escaped by a backslash, and entries are joined by %2C
                            // after escaping, so separators stay unescaped. Example: {a=1, b=x,y}
                            // gives a%3D1%2Cb%3Dx\,y, in the map's iteration order.
                            for (Map.Entry<String, String> entry : customFields.entrySet()) {
                                if (!custom.isEmpty()) {
                                    custom = custom + "%2C";
                                }
                                custom = custom + (entry.getKey() + "%3D" + entry.getValue())
                                        .replace("\\", "\\\\").replace(",", "\\,");
                            }
                            // An empty but non-null map still appends custom with an empty value.
                            url = url + "&custom=" + custom;
                            Log.d("VigoFeedbackUtils", "Custom fields: " + custom);
                        }
                    }
                    VigoResponse resp = config.senderManager.sender.executeGet(url, new HashMap<String, String>());
                    //Updating config with new perception info
                    try {
                        JSONObject bodyAsJson = resp.getBodyAsJson();
                        VigoConfig vigoConfig = VigoConfig.latestConfigs.get(svcid);
                        // Times are taken only from a reply that carries a timestamp, for a svcid
                        // with a cached config, and never for location responses.
                        if (bodyAsJson != null && bodyAsJson.has("timestamp") && vigoConfig != null && !(args instanceof LocationResponse)) {
                            VigoConfig.currentServerTime = bodyAsJson.getLong("timestamp");
                            // The server timestamp and the device's elapsed realtime at receipt
                            // are stored together, the latter per svcid.
                            VigoConfig.feedbackDeviceTime.put(svcid, SystemClock.elapsedRealtime());
                            // An empty scenario updates only the clocks, not any poll time.
                            if (!args.scenario.isEmpty()) {
                                vigoConfig.setLastPerceptionPollTimeInMillis(PerceptionScenario.fromString(args.scenario), VigoConfig.currentServerTime);
                            }
                        }
                    } catch (JSONException | NullPointerException je) {
                        Log.e(VigoFeedbackUtils.class.getSimpleName(), je.toString());
                    }
                    return null;
                }
            };
            userPerceptionSender.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Throwable t) {
            config.fatalError = true;
            Log.w("VigoFeedbackUtils", "sendUserFeedback: Error sending vigo event: " + t.getMessage());
        }
    }
}
