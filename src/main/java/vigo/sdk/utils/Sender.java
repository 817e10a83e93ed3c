/*
 * Sends an HTTP GET to the URL held in data, with optional request headers, through a connection
 * wrapped by Firebase Performance. It reads the whole response body into memory and returns a
 * VigoResponse that carries the status code and the body. Errors are logged and reported to
 * ExternalErrorLogger rather than thrown. If the URL cannot be opened, the response keeps its
 * initial field values. After any connection is made, the finally block records the status, stores
 * the body and disconnects.
 */
package vigo.sdk.utils;

import android.net.TrafficStats;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.velvinex.domain.ExternalErrorLogger;
import com.velvinex.domain.Log;
import com.velvinex.domain.UiLogger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import vigo.sdk.VigoResponse;

public final class Sender extends AbstractSender {
        @Override
        public VigoResponse executeGet(String data, Map<String, String> headers) {
                Log.d("VigoSender", "request");
                UiLogger.INSTANCE.log(data);
                // Counts the bytes of the URL string in the platform default charset, not the size
                // of a body.
                Log.d("VigoSender", "request size: " + data.getBytes().length);

                final VigoResponse response = new VigoResponse();

                HttpURLConnection urlConnection = null;
                // stays null unless the whole body was read
                byte[] responseData = null;
                try {
                        URL url = new URL(data);
                        // instrument returns a URLConnection, which is then cast back to
                        // HttpURLConnection so the request method can be set.
                        urlConnection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        urlConnection.setRequestMethod("GET");
                        if (headers != null) {
                                for (Map.Entry<String, String> entry : headers.entrySet()) {
                                        urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                                }
                        }

                        urlConnection.setDoOutput(false);
                        urlConnection.setDoInput(true);
                        final long id = Thread.currentThread().getId();
                        // Tags sockets opened by this thread for Android traffic accounting; the
                        // thread id is narrowed to an int.
                        TrafficStats.setThreadStatsTag((int) id);

                        // For a status of 400 or above, getInputStream throws, so for example a
                        // 404 is logged in the catch, the body stays null, and the code is still
                        // read in finally.
                        responseData = convertInputStreamToByteArray(new BufferedInputStream(urlConnection.getInputStream()));
                } catch (Exception exc) {
                        ExternalErrorLogger.INSTANCE.getLogError().invoke(exc);
                        Log.d("VigoSender", "request error: " + exc.getMessage(), exc);
                } finally {
                        if (urlConnection != null) {
                                try {
                                        // If reading the status fails, response.code keeps the
                                        // value it had before.
                                        response.code = urlConnection.getResponseCode();
                                } catch (Exception e) {
                                }
                                response.body = responseData;

                                urlConnection.disconnect();
                        }
                }

                Log.d("Request response code: " + response.code);

                // Both this branch and the next one only log; the response is returned unchanged.
                if (response.code >= 400) {
                        Log.d("VigoSender", "executeGet: receive response code = " + response.code + " for " + data);
                } else if (response.code == -1) {
                        Log.d("VigoSender", "executeGet: receive response code -1 for " + data);
                }

                return response;
        }

        private static byte[] convertInputStreamToByteArray(InputStream inputStream) throws IOException {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                // Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = inputStream.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                }
                bos.flush();
                byte[] result = bos.toByteArray();
                bos.close();
                inputStream.close();
                return result;
        }
}
