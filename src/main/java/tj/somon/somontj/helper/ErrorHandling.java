/*
 * Classifies failures from Retrofit calls and reports them to Sentry as structured events. The
 * handle methods skip network-level failures and HTTP 504 responses, notify an optional load
 * listener where one is passed, and hand request and response details to sendErrorInSentry. That
 * method builds a JSON payload of method, URL, headers, status and body. It titles the event with
 * the URL path, with numeric segments replaced by an asterisk, so calls to the same endpoint share
 * one message. sendErrorInSentry and sendSentryServerResponseError do nothing when the build
 * config disables Sentry.
 */
package tj.somon.somontj.helper;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.primitives.Ints;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.protocol.Message;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

import tj.somon.somontj.BuildConfig;
import tj.somon.somontj.model.Interfaces;
import tj.somon.somontj.utils.Strings;

/**
 * Static-only utility; the private constructor blocks instantiation.
 */
public final class ErrorHandling {
    private ErrorHandling() {
    }

    /**
     * Returns true only when an HTTP error with a non-empty status message and a known request
     * method and URL was reported. A non-HTTP, non-network throwable is instead captured as a
     * warning-level Sentry event, and the method then returns false because there is no response
     * to describe.
     */
    public static boolean handleWarningException(@NonNull final Throwable aThrowable) {
        Timber.e(aThrowable);
        HttpException httpException = tryToGetHttpException(aThrowable);

        if (httpException == null) {
            if (ErrorHandling.isNetworkException(aThrowable)) {
                return false;
            }
            SentryEvent event = new SentryEvent(aThrowable);
            event.setLevel(SentryLevel.WARNING);
            Sentry.captureEvent(event);
        }

        // Without an HttpException the code stays 0 and the response null, which leads to the
        // all-null branch below and a false result.
        int responseCode = httpException != null ? httpException.code() : 0;
        Response response = httpException != null ? httpException.response() : null;
        String requestMethod;
        String requestUrl;
        Map<String, String> requestHeaders;
        String errorText;
        Map<String, String> responseHeaders;

        // HTTP 504 returns false before anything is reported.
        if (responseCode == 504) {
            return false;
        }

        if (response != null) {
            // errorText is the HTTP status message from the response line, not the error body.
            errorText = response.message();

            // The raw OkHttp response gives access to the original request and the full header
            // sets.
            okhttp3.Response rawResponse = response.raw();

            Request request = rawResponse.request();
            if (request != null) {
                HttpUrl url = request.url();
                requestUrl = url != null ? url.toString() : null;
                requestMethod = request.method();
                requestHeaders = getHeaders(request.headers());
            } else {
                requestMethod = null;
                requestUrl = null;
                requestHeaders = null;
            }

            responseHeaders = getHeaders(rawResponse.headers());
        } else {
            requestMethod = null;
            requestUrl = null;
            requestHeaders = null;
            errorText = null;
            responseHeaders = new HashMap<>();
        }

        // All three must be present because sendErrorInSentry takes method and URL as @NonNull.
        // The request body is passed as an empty string, so no request body appears in the
        // payload.
        if (!TextUtils.isEmpty(errorText) && requestMethod != null && requestUrl != null) {
            sendErrorInSentry(requestMethod, requestUrl, requestHeaders, "", responseCode,
                    responseHeaders, errorText, SentryLevel.WARNING);
            return true;
        }

        return false;
    }

    /**
     * Timeouts, DNS failures, socket errors and TLS errors count as connectivity problems that the
     * handle methods do not report. Only the throwable itself is tested, not its cause.
     */
    public static boolean isNetworkException(Throwable aThrowable) {
        return aThrowable instanceof SocketTimeoutException ||
                aThrowable instanceof UnknownHostException ||
                aThrowable instanceof SocketException ||
                aThrowable instanceof SSLException;
    }

    /**
     * Looks through at most one level of cause, so an HttpException wrapped twice yields null.
     */
    private static HttpException tryToGetHttpException(@NonNull final Throwable aThrowable) {
        if (aThrowable instanceof HttpException) {
            return (HttpException) aThrowable;
        }
        if (aThrowable.getCause() instanceof HttpException) {
            return (HttpException) aThrowable.getCause();
        }
        return null;
    }

    /**
     * Parses the HTTP error body as a CarCheckErrorResponse and takes the first entry of each of
     * its phone, name and email lists, with an empty string for an empty list. Returns null when
     * there is no HttpException, no error body, the body fails to read or parse, or Gson yields
     * null.
     */
    public static CarCheckError getCarCheckError(Throwable error) {
        HttpException httpException = tryToGetHttpException(error);
        if (httpException == null) {
            return null;
        }
        ResponseBody body = httpException.response().errorBody();
        if (body == null) {
            return null;
        }
        try {
            // ResponseBody.string() consumes the body, so it can be read only once for this
            // exception.
            String bodyString = body.string();
            CarCheckErrorResponse response = new Gson().fromJson(
                    bodyString,
                    CarCheckErrorResponse.class);
            if (response != null) {
                String phone = response.getPhone().isEmpty()
                        ? ""
                        : response.getPhone().get(0);
                // share holds the first name entry and is passed as the second constructor
                // argument.
                String share = response.getName().isEmpty()
                        ? ""
                        : response.getName().get(0);
                String email = response.getEmail().isEmpty()
                        ? ""
                        : response.getEmail().get(0);
                return new CarCheckError(phone, share, email);
            }
        } catch (IOException | JsonParseException e) {
            Timber.e(error);
        }
        return null;
    }

    /**
     * Logs the throwable on every call, then reports whether it is, or directly wraps, an HTTP
     * 504.
     */
    public static boolean isHttpError504(@NonNull final Throwable aThrowable) {
        Timber.e(aThrowable);
        HttpException httpException = tryToGetHttpException(aThrowable);

        if (httpException == null)
            return false;

        return httpException.code() == 504;
    }

    /**
     * True for codes 500 and above except 504, which isHttpError504 covers. For example, 502 gives
     * true, while 504 and 404 give false.
     */
    public static boolean isHttpError500(@NonNull final Throwable aThrowable) {
        Timber.e(aThrowable);
        HttpException httpException = tryToGetHttpException(aThrowable);

        if (httpException == null)
            return false;

        if (httpException.code() == 504)
            return false;
        return httpException.code() >= 500;
    }

    /**
     * Same flow as handleWarningException, except that a non-HTTP, non-network throwable goes
     * through Sentry.captureException at its default level. Reported HTTP errors are still sent at
     * WARNING level.
     */
    public static boolean handleHttpError(@NonNull final Throwable aThrowable) {
        Timber.e(aThrowable);
        HttpException httpException = tryToGetHttpException(aThrowable);

        if (httpException == null) {
            if (ErrorHandling.isNetworkException(aThrowable)) {
                return false;
            }
            Sentry.captureException(aThrowable);
        }

        int responseCode = httpException != null ? httpException.code() : 0;
        Response response = httpException != null ? httpException.response() : null;
        String requestMethod;
        String requestUrl;
        Map<String, String> requestHeaders;
        String errorText;
        Map<String, String> responseHeaders;

        if (responseCode == 504) {
            return false;
        }

        if (response != null) {
            errorText = response.message();

            okhttp3.Response rawResponse = response.raw();

            Request request = rawResponse.request();
            if (request != null) {
                HttpUrl url = request.url();
                requestUrl = url != null ? url.toString() : null;
                requestMethod = request.method();
                requestHeaders = getHeaders(request.headers());
            } else {
                requestMethod = null;
                requestUrl = null;
                requestHeaders = null;
            }

            responseHeaders = getHeaders(rawResponse.headers());
        } else {
            requestMethod = null;
            requestUrl = null;
            requestHeaders = null;
            errorText = null;
            responseHeaders = new HashMap<>();
        }

        if (!TextUtils.isEmpty(errorText) && requestMethod != null && requestUrl != null) {
            sendErrorInSentry(requestMethod, requestUrl, requestHeaders, "", responseCode,
                    responseHeaders, errorText, SentryLevel.WARNING);
            return true;
        }

        return false;
    }

    /**
     * The error text comes from the exception when one is given, otherwise from the error body of
     * an unsuccessful response. With neither, the message falls back to the code, e.g. "HTTP code
     * : 200". The listener is notified even for codes in aIgnoringCodes; those codes only suppress
     * the Sentry report, which is sent at ERROR level.
     */
    public static void handleResponseProcessingError(@NonNull final Call aCall, @NonNull final Response aResponse, final Exception aException, final Interfaces.onLoadListener aLoadListener, int... aIgnoringCodes) {
        Timber.e(aException);

        if (ErrorHandling.isNetworkException(aException))
            return;

        String errorText = null;
        if (aException != null) {
            errorText = Strings.errorText(aException);
        } else if (!aResponse.isSuccessful()) {
            // A failure while reading the body is ignored, and the code-based fallback message is
            // used instead.
            try {
                ResponseBody responseBody = aResponse.errorBody();
                if (responseBody != null) {
                    errorText = responseBody.string();
                }
            } catch (Exception ignored) {
            }
        }

        // A 504 returns before the listener is notified or anything is reported.
        if (aResponse.code() == 504)
            return;

        String errorMessage = TextUtils.isEmpty(errorText) ? "HTTP code : " + aResponse.code() : errorText;

        if (aLoadListener != null)
            aLoadListener.onError(errorMessage);

        // With aIgnoringCodes {404}, a 404 notifies the listener but sends nothing. With no codes
        // given, every code other than 504 is reported.
        int responseCode = aResponse.raw().code();
        if (!Ints.contains(aIgnoringCodes, responseCode)) {

            Request request = aCall.request();
            // The final message, either the error text or the code fallback, goes into the payload
            // as the response body.
            sendErrorInSentry(request.method(), request.url().toString(), getHeaders(request.headers()), "", responseCode, getHeaders(aResponse.headers()), errorMessage, SentryLevel.ERROR);
        }
    }

    /**
     * Reports a failed Retrofit call unless it was canceled, failed at the network level, or ended
     * in HTTP 504. For an HttpException, the code and status message come from its response. For
     * other throwables, the code stays 0 and the text comes from Strings.errorText.
     */
    public static void handleRetrofitFailure(@NonNull final Call aCall, final Throwable aThrowable, final Interfaces.onLoadListener aLoadListener) {

        if (aCall.isCanceled()) {
            return;
        }

        if (ErrorHandling.isNetworkException(aThrowable))
            return;

        String errorText =  null;
        int responseCode = 0;
        // Stays null for non-HTTP throwables, so the response payload then has no headers key.
        Map<String, String> responseHeaders = null;

        if (aThrowable instanceof HttpException) {
            HttpException httpException = (HttpException) aThrowable;
            responseCode = httpException.code();
            Response response = httpException.response();

            if (response != null) {
                errorText = response.message();
                responseHeaders = getHeaders(response.raw().headers());
            } else {
                responseHeaders = new HashMap<>();
            }
        } else if (aThrowable != null) {
            errorText = Strings.errorText(aThrowable);
        }

        // Logging comes after the cancel and network checks, so those failures are not logged
        // here.
        Timber.e(aThrowable);

        if (504 == responseCode)
            return;

        // When present, the listener gets an empty string if no text was found.
        String errorMessage = TextUtils.isEmpty(errorText) ? "" : errorText;

        if (aLoadListener != null)
            aLoadListener.onError(errorMessage);

        Request request = aCall.request();
        sendErrorInSentry(request.method(), request.url().toString(), getHeaders(request.headers()), "", responseCode, responseHeaders, errorMessage, SentryLevel.ERROR);
    }

    /**
     * Plain exception capture behind the same build flag as sendErrorInSentry;
     * AdAttributeDescription uses it for malformed server JSON.
     */
    public static void sendSentryServerResponseError(Exception e) {
        if (!BuildConfig.SENTRY_ENABLED) {
            return;
        }
        Sentry.captureException(e);
    }

    /**
     * Unlike the two capture paths, this does not check the build flag.
     */
    public static void addBreadcrumb(Breadcrumb breadcrumb) {
        Sentry.addBreadcrumb(breadcrumb);
    }

    /**
     * Flattens OkHttp headers to one value per name, keeping the first value. For example, two
     * Set-Cookie lines keep only the first, and toMultimap returns the names in lowercase.
     */
    @NonNull
    private static Map<String, String> getHeaders(final Headers aHeaders) {
        final Map<String, List<String>> multimap = aHeaders.toMultimap();
        final Map<String, String> normalMap = new HashMap<>();

        for (final Map.Entry<String, List<String>> entry : multimap.entrySet())
            normalMap.put(entry.getKey(), entry.getValue().isEmpty() ? "" : entry.getValue().get(0)); // This is a potentially lossy operation!

        return normalMap;
    }

    /**
     * Builds a payload shaped as request {method, url, body, headers} and response {status, body,
     * headers}, leaving out absent parts, and captures it at aLevel. A JSONException is only
     * logged, and the event is still sent with whatever the payload held by then, which may be
     * empty.
     */
    private static void sendErrorInSentry(@NonNull String aMethod, @NonNull String aUrl, Map<String, String> aRequestHeaders, String aRequestBody, int aResponseCode, Map<String, String> aResponseHeaders, String aResponseBody, @NonNull SentryLevel aLevel) {

        if (!BuildConfig.SENTRY_ENABLED) {
            return;
        }

        JSONObject obj = new JSONObject();
        JSONObject req = new JSONObject();
        JSONObject res = new JSONObject();

        try {
            req.put("method", aMethod);
            req.put("url", aUrl);

            if (aRequestBody != null && !aRequestBody.isEmpty()) {
                try {
                    byte[] b = aRequestBody.getBytes("UTF-8");
                    // The limit counts UTF-8 bytes, not characters. For example, 10000 two-byte
                    // Cyrillic characters (20000 bytes) are kept, while 10241 (20482 bytes) become
                    // the placeholder.
                    if (b.length > 20480) {
                        req.put("body", "[Body is too big, omitted]");
                    } else {
                        req.put("body", aRequestBody);
                    }
                } catch (UnsupportedEncodingException ignored) {
                }
            }

            if (aRequestHeaders != null) {
                JSONObject json = new JSONObject();
                for (String key : aRequestHeaders.keySet()) {
                    json.put(key, aRequestHeaders.get(key));
                }
                req.put("headers", json);
            }

            // Status 0 marks a failure that had no HTTP response.
            res.put("status", aResponseCode);

            if (aResponseBody != null && !aResponseBody.isEmpty()) {
                try {
                    byte[] b = aResponseBody.getBytes("UTF-8");
                    if (b.length > 20480) {
                        res.put("body", "[Body is too big, omitted]");
                    } else {
                        res.put("body", aResponseBody);
                    }
                } catch (UnsupportedEncodingException ignored) {
                }
            }

            if (aResponseHeaders != null) {
                res.put("headers", new JSONObject(aResponseHeaders));
            }

            obj.put("request", req);
            obj.put("response", res);

        } catch (JSONException e) {
            Timber.d(e);
        }

        Uri parsed = Uri.parse(aUrl);
        StringBuilder newTitle = new StringBuilder(String.format("Unknown Server Response to %s /", aMethod));

        List<String> segments = new ArrayList<>(parsed.getPathSegments());
        if (!segments.isEmpty())
            segments.remove(0);

        for (int i = 0; i < segments.size(); ++i) {
            if (TextUtils.isDigitsOnly(segments.get(i))) {
                segments.set(i, "*");
            }
            newTitle.append(segments.get(i)).append("/");
        }

        SentryEvent event = new SentryEvent();
        event.setLevel(aLevel);
        // Events for the same endpoint share one message and differ only in this payload extra.
        event.setExtra("payload", obj);
        Message message = new Message();
        message.setMessage(newTitle.toString());
        event.setMessage(message);
        Sentry.captureEvent(event);
    }
}
