/*
 * Checks and uploads a CV document for an advert, and reads facts about that advert from the local
 * Realm store. A presenter stores the picked URI with storeUri and checks it with isFileValid and
 * isFileSizeValid. Later it calls sendFile, which reads the same stored URI, copies the document
 * under its resolved name and sends it with the contact fields through the repository. The URI
 * field is the only state shared between these calls, and a null URI makes the upload go out
 * without a file. The companion's cursor helpers resolve the name and size of content URIs.
 */
package tj.somon.somontj.ui.detail.cv

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.sentry.Breadcrumb
import java.io.File
import java.io.IOException
import net.syverix.jacars.R
import okhttp3.ResponseBody
import timber.log.Timber
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import tj.somon.somontj.utils.FileUtil

internal class CvModel(private val mContext: Context, private val mAdId: Int,
                       private val commonRepository: CommonRepository, val metaData: MetaData) :
    CvMVP.Model {

    private var mUri: Uri? = null

    /**
     * For content URIs the extension comes from the resolver's MIME type. For file URIs the last
     * path segment must split on dots into exactly two parts, so "cv.pdf" passes while "my.cv.pdf"
     * fails. Any other scheme returns false.
     */
    override fun isFileValid(aUri: Uri): Boolean {
        val validFormat = mutableListOf<String>().apply {
            add("docx")
            add("doc")
            add("pdf")
            add("rtf")
        }

        when (aUri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val type = mContext.contentResolver.getType(aUri)
                return validFormat.contains(MimeTypeMap.getSingleton().getExtensionFromMimeType(type))
            }

            ContentResolver.SCHEME_FILE -> {
                Timber.d("File")
                aUri.lastPathSegment?.let {
                    val pattern = "[.]".toRegex()
                    pattern.split(it)
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                }?.let{ if(it.size == 2 && validFormat.contains(it[1])) return true }
            }
        }

        return false
    }

    override fun isFileSizeValid(aUri: Uri): Boolean {
        // An unknown size becomes -1, which falls outside the allowed range.
        val size = when(aUri.scheme) {
            ContentResolver.SCHEME_CONTENT -> getFileSize(mContext, aUri)
            ContentResolver.SCHEME_FILE -> File(aUri.path).length()
            else -> -1L
        }

        // The range is inclusive: 10 * 1024 * 1024 = 10485760 bytes passes, and one byte more
        // fails.
        return size in 0L..MAX_FILE_SIZE_UPLOAD_BYTES
    }

    override fun storeUri(aUri: Uri?) {
        mUri = aUri
    }

    override fun getUri(): Uri? {
        return mUri
    }

    @Throws(IOException::class)
    fun getFile(aAdId: Int): String? {
        // With no stored URI there is no file, and sendFile turns that into an upload without an
        // attachment.
        if (mUri == null) return null
        val fileName = getFileName(mContext, mUri!!)
        ErrorHandling.addBreadcrumb(Breadcrumb.user("fileName: ", "CV fileName: $fileName mUri: $mUri"))
        if (TextUtils.isEmpty(fileName)) {
            throw IOException(mContext.getString(R.string.activity_send_cv_cannot_get_file))
        }
        return FileUtil.copyToTmpFile(mContext, mUri!!, aAdId, fileName)
    }

    override fun sendFile(
        aAdId: Int,
        aEmail: String,
        aPhone: String,
        aMessage: String
    ): Single<ResponseBody> {
        // getFile runs here, on the caller's thread at call time, not later on the io scheduler.
        // Its IOException is wrapped so that it reaches the subscriber's error callback instead of
        // being thrown.
        val cvFileMaybe = try {
            getFile(aAdId)
                ?.let {
                    return@let Maybe.just(it)
                }?:
            Maybe.empty()
        } catch (ioException: IOException) {
            Maybe.error(ioException)
        }
        return cvFileMaybe.subscribeOn(Schedulers.io())
            .defaultIfEmpty("")
            .flatMapSingle { aFile -> commonRepository.sendCV(
                aAdId, aPhone, aEmail, aMessage,
                if (aFile == "") null else File(aFile)
            )
        }
    }

    override fun getAdTitle(): String {
        // use closes the Realm instance after the lookup, and a missing ad gives an empty title.
        return SafeRealm.get().realm().use {
            val aItem = it.where(AdItem::class.java).equalTo("id", mAdId).findFirst()
            return aItem?.run { title }?:""
        }
    }

    override fun isAdValid(): Boolean {
        return SafeRealm.get().realm().use {
            // An ad counts as valid only when it exists, has the active status and its author has
            // an email.
            it.where(AdItem::class.java).equalTo("id", mAdId).findFirst()?.run {
                status == AdvertStatus.ACTIVE_TAB.status && author.isHasEmail
            }?:false
        }
    }

    companion object {

        private const val MAX_FILE_SIZE_UPLOAD_BYTES = 1024 * 1024 * 10L

        private val DISPLAY_NAME = if (TextUtils.isEmpty("_display_name")) "" else "_display_name"
        private val SIZE = if (TextUtils.isEmpty("_size")) "" else "_size"

        /**
         * Reads the size column of the first cursor row, and returns -1 when the resolver gives no
         * cursor or an empty one.
         */
        fun getFileSize(aContext: Context, aUri: Uri): Long {
            aContext.contentResolver.query(
                aUri, null, null, null,
                null
            )
            ?.run {
                return use {
                    if (moveToFirst()) {
                        getLong(getColumnIndex(SIZE))
                    } else -1
                }
            }?: return -1
        }

        /**
         * Prefers the display-name column and falls back to the "title" column when that is empty.
         * With no cursor or no row, it uses the URI's last path segment.
         */
        fun getFileName(aContext: Context, aUri: Uri): String? {
            aContext.contentResolver.query(
                aUri,
                null, null, null,
                null
            )?.run {
                return use {
                    if (moveToFirst()) {
                        val name = getString(getColumnIndex(DISPLAY_NAME))
                        return if (TextUtils.isEmpty(name))
                            getString(getColumnIndex("title"))
                        else name

                    } else {
                        aUri.lastPathSegment
                    }
                }
            }?:return aUri.lastPathSegment
        }
    }
}
