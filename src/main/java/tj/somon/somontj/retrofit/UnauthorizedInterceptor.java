/*
 * OkHttp interceptor that forwards each request unchanged. On a 401 response, it logs the event
 * and sends a local broadcast with the token-expired action for in-app receivers; the response
 * itself is always returned untouched.
 */
package tj.somon.somontj.retrofit;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

import tj.somon.somontj.Application;

public class UnauthorizedInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull final Chain aChain) throws IOException {
        Request request = aChain.request();
        Response response = aChain.proceed(request);
        // Only exactly 401 triggers the broadcast, while 403 and other errors pass through
        // silently.
        if (response.code() == 401) {
            Timber.v("Unauthorized: interceptor");
            LocalBroadcastManager.getInstance(Application.getInstance())
                    .sendBroadcast(new Intent("net.syverix.jacars.ACTION_TOKEN_EXPIRED"));
        }

        return response;
    }
}
