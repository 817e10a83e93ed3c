/*
 * OkHttp interceptor that passes each request on unchanged. When the response status is exactly
 * 504, it sends a local broadcast with the server-update action; the response is returned as is
 * either way.
 */
package tj.somon.somontj.retrofit;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tj.somon.somontj.Application;

public class ServerUpdateInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull final Chain aChain) throws IOException {
        Request request = aChain.request();
        Response response = aChain.proceed(request);
        // Other 5xx codes do not trigger the broadcast.
        if (response.code() == 504) {
            LocalBroadcastManager.getInstance(Application.getInstance())
                    .sendBroadcast(new Intent("net.syverix.jacars.ACTION_SERVER_UPDATE"));
        }

        return response;
    }
}
