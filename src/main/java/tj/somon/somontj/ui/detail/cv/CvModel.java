/*
 * Backs a screen that sends a CV for an ad. A picked document URI is checked by type and by size,
 * then kept through storeUri. sendFile copies that URI to a temporary file and passes it with the
 * contact fields to the repository. If no URI was stored, the CV is sent without a file. Ad title
 * and eligibility are read from Realm using the ad id given at construction.
 */
package tj.somon.somontj.ui.detail.cv;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.sentry.Breadcrumb;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import net.syverix.jacars.R;

import okhttp3.ResponseBody;

import timber.log.Timber;

import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.utils.FileUtil;

public class CvModel implements CvMVP.Model {

    private static final String DISPLAY_NAME = "_display_name";
    private static final String SIZE = "_size";
    /**
     * Used only by the Realm lookups; getFile and sendFile take their own ad id argument.
     */
    private final int mAdId;
    private Context mContext;
    private Uri mUri;
    private CommonRepository commonRepository;

    public CvModel(final Context aContext, final int aAdId, CommonRepository commonRepository) {
        this.mContext = aContext;
        this.mAdId = aAdId;
        this.commonRepository = commonRepository;
    }

    /**
     * Reads the size column from the first row of the resolver query, and returns -1 when the
     * cursor is null or has no rows.
     */
    public static long getFileSize(@NonNull final Context aContext, @NonNull final Uri aUri) {
        try (Cursor cursor = aContext.getContentResolver().query(aUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                final int sizeIndex = cursor.getColumnIndex(SIZE);
                return cursor.getLong(sizeIndex);
            }
        }
        return -1L;
    }

    /**
     * Prefers the display name and falls back to the title column when it is empty. The last path
     * segment is used only when the query yields no row.
     */
    public static String getFileName(@NonNull final Context aContext, @NonNull final Uri aUri) {
        try (Cursor cursor = aContext.getContentResolver().query(aUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                final String displayName = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));
                if (TextUtils.isEmpty(displayName)) {
                    return cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE));
                } else {
                    return displayName;
                }
            } else {
                return aUri.getLastPathSegment();
            }
        }
    }

    @Override
    public boolean isFileValid(@NonNull Uri aUri) {
        // Content URIs are judged by their MIME type mapped back to an extension. File URIs are
        // judged by their name, which must have exactly one dot: "cv.pdf" splits to ["cv","pdf"]
        // and passes, while "my.cv.pdf" gives three parts and fails. The match is case-sensitive,
        // so "CV.PDF" fails. Any other scheme returns false.
        final List<String> validExtensions = Arrays.asList("docx", "doc", "pdf", "rtf");
        final String scheme = aUri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            final ContentResolver cr = mContext.getContentResolver();
            final String mimeType = cr.getType(aUri);
            final String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            return validExtensions.contains(extension);
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            Timber.d("File");
            final String file = aUri.getLastPathSegment();
            if (file != null) {
                final String[] parts = file.split("[.]");
                if (parts.length == 2 && validExtensions.contains(parts[1])) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isFileSizeValid(@NonNull Uri aUri) {
        // This is 10 MiB, or 10,485,760 bytes. The size stays -1 for other schemes or when the
        // query finds no row, and -1 fails the check below.
        final long maxSize = 10 * 1024 * 1024;
        long size = -1L;
        final String scheme = aUri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            size = getFileSize(mContext, aUri);
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            final File file = new File(aUri.getPath());
            size = file.length();
        }
        return size >= 0 && size <= maxSize;
    }

    @Override
    public void storeUri(Uri aUri) {
        this.mUri = aUri;
    }

    @Override
    public Uri getUri() {
        return mUri;
    }

    /**
     * Returns null when no URI is stored and throws when no name can be found. Otherwise it
     * returns the path of a temporary copy of the document.
     */
    public String getFile(final int aAdId) throws IOException {
        if (mUri == null) {
            return null;
        }
        final String fileName = getFileName(mContext, mUri);
        // Recorded before the empty-name check, so the breadcrumb is there even when the exception
        // follows.
        ErrorHandling.addBreadcrumb(Breadcrumb.user("fileName: ", "CV fileName: " + fileName + " mUri: " + mUri));
        if (TextUtils.isEmpty(fileName)) {
            throw new IOException(mContext.getString(R.string.activity_send_cv_cannot_get_file));
        }
        return FileUtil.copyToTmpFile(mContext, mUri, aAdId, fileName);
    }

    @Override
    public Single<ResponseBody> sendFile(
            final int aAdId,
            final String aEmail,
            final String aPhone,
            final String aMessage
    ) {
        // getFile runs on the caller's thread right now, before subscribeOn takes effect. Only the
        // repository call is moved to the io scheduler.
        Maybe<String> fileMaybe;
        try {
            final String file = getFile(aAdId);
            if (file == null) {
                fileMaybe = Maybe.empty();
            } else {
                fileMaybe = Maybe.just(file);
            }

        } catch (IOException ex) {
            // A failed copy becomes an error in the returned Single, so nothing is thrown from
            // this method.
            fileMaybe = Maybe.error(ex);
        }

        // An empty Maybe is turned into "", and "" is then mapped to a null File. So with no
        // stored URI, sendCV is called without an attachment.
        return fileMaybe
                .subscribeOn(Schedulers.io())
                .defaultIfEmpty("")
                .flatMapSingle(aFilePath -> commonRepository.sendCV(aAdId, aPhone, aEmail, aMessage, aFilePath.equals("") ? null : new File(aFilePath)));
    }

    @Override
    public String getAdTitle() {
        // The try-with-resources closes the Realm instance after the title is read. A missing ad
        // gives an empty title.
        try (Realm realm = SafeRealm.get().realm()) {
            final AdItem ad = realm.where(AdItem.class).equalTo("id", mAdId).findFirst();
            if (ad == null) {
                return "";
            }
            return ad.getTitle();
        }
    }

    @Override
    public boolean isAdValid() {
        try (Realm realm = SafeRealm.get().realm()) {
            final AdItem ad = realm.where(AdItem.class).equalTo("id", mAdId).findFirst();
            if (ad == null) {
                return false;
            }
            // An ad is valid only if its status is 0 and its author has an email. A missing ad is
            // invalid.
            return ad.getStatus() == 0 && ad.getAuthor().isHasEmail();
        }
    }
}
