/*
 * Declares the three roles of the screen that sends a CV with an attached file for an ad. The
 * presenter is bound to a view. The view shows progress, per-field errors and the picked file, and
 * hands back the typed text, email and phone. The model checks the ad and the file and sends them.
 */
package tj.somon.somontj.ui.detail.cv;

import android.net.Uri;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import tj.somon.somontj.ui.base.BasePresenter;

public interface CvMVP {

    interface Presenter extends BasePresenter<View> {
    }

    interface View {

        void showAttachedFileInvalid();

        void showNetworkError();

        void showAdInvalid();

        void setSubTitle(String title);

        void showProgress();

        void hideProgress();

        void onCvSent();

        void showError(String message);

        void showGetFileError();

        void showTextErrors(List<String> errors);

        void showEmailErrors(List<String> errors);

        void showPhoneErrors(List<String> errors);

        void showFileErrors(List<String> errors);

        void showFileExplorer();

        void showAttachedFile(@NonNull Uri uri);

        void setText(String text);

        void setEmail(String email);

        void setPhone(String phone);

        String getText();

        String getEmail();

        String getPhone();
    }

    interface Model {

        boolean isAdValid();

        String getAdTitle();

        Uri getUri();

        void storeUri(Uri uri);

        /**
         * sendFile has no file parameter; the Uri kept by storeUri is the only file this interface
         * holds.
         */
        Single<ResponseBody> sendFile(int adId, String text, String email, String phone);

        boolean isFileValid(Uri uri);

        boolean isFileSizeValid(Uri uri);
    }
}
