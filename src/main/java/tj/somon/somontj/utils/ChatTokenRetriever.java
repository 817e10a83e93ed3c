/*
 * Fetches a chat token from the server through CommonRepository, stores it in AppSettings and
 * hands it to the subclass through onChatTokenSaved. shouldStart tells callers whether a fetch is
 * needed, start replaces any running request and stop cancels it. Every attempt, retries included,
 * is stored in mCall, so stop cancels whichever one is in flight.
 */
package tj.somon.somontj.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.retrofit.response.AccessToken;

public abstract class ChatTokenRetriever {

    private final CommonRepository commonRepository;

    @Nullable
    private Call<AccessToken> mCall;

    protected ChatTokenRetriever(CommonRepository commonRepository) {
        this.commonRepository = commonRepository;
    }

    /**
     * A fetch is needed only for a logged-in user whose Firebase session is missing or belongs to
     * another account. With profile id 42, a Firebase uid of "42" returns false, while a uid of
     * "17" or no Firebase user returns true.
     */
    public boolean shouldStart() {
        if (AppSettings.isLogged()) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            return firebaseUser == null || !firebaseUser.getUid().equals(String.valueOf(AppSettings.getProfileId()));
        }
        return false;
    }

    public void start() {
        // Cancelling first keeps this instance to a single request chain at a time.
        stop();
        requestChatToken();
    }

    public void stop() {
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
            mCall = null;
        }
    }

    private void requestChatToken() {
        mCall = commonRepository.chatToken();
        // Retries start at once, with no delay or counter. A successful response with an empty
        // token retries. An error response retries unless the call was cancelled or the status is
        // 401. A network failure retries unless cancelled.
        mCall.enqueue(new Callback<AccessToken>() {
            @Override
            public void onResponse(@NonNull Call<AccessToken> aCall, @NonNull Response<AccessToken> aResponse) {
                if (aResponse.isSuccessful()) {
                    AccessToken accessToken = aResponse.body();
                    if (accessToken != null && !TextUtils.isEmpty(accessToken.getToken())) {
                        String token = accessToken.getToken();
                        // The token is saved before the callback, so onChatTokenSaved
                        // implementations can read it back from AppSettings.
                        AppSettings.setChatToken(token);
                        onChatTokenSaved(token);
                    } else {
                        ErrorHandling.handleWarningException(new Throwable("Received empty chatToken from server. Trying again"));
                        requestChatToken();
                    }

                } else {
                    ErrorHandling.handleResponseProcessingError(aCall, aResponse, null, null, 200);

                    // A 401 ends the loop, because repeating the request with the same credentials
                    // would meet the same refusal.
                    final boolean isUnauthorized = aResponse.code() == 401;
                    if (!aCall.isCanceled() && !isUnauthorized) {
                        requestChatToken();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AccessToken> aCall, @NonNull Throwable aThrowable) {
                ErrorHandling.handleRetrofitFailure(aCall, aThrowable, null);

                // A call cancelled through stop lands here with isCanceled true, which is what
                // ends the retry chain.
                if (!aCall.isCanceled()) {
                    requestChatToken();
                }
            }
        });
    }

    /**
     * Runs from the Retrofit callback, which on Android is delivered on the main thread by
     * default.
     */
    public abstract void onChatTokenSaved(@NonNull String aChatToken);
}
