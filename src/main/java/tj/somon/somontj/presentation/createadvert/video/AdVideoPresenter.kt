/*
 * Runs the video step of creating an advert: a YouTube link and an uploaded video are both kept on
 * the Realm draft item the base presenter holds. A camera capture or gallery pick goes into
 * uploadVideo, which checks the file size, loads the profile and settings, then streams upload
 * progress to the view until a finished video arrives and is copied into Realm. saveVideoPath must
 * be called before handleCaptureVideoResult, or a capture uploads nothing. Errors from uploading
 * or removing go through handleError, which turns each into one dialog message.
 */
package tj.somon.somontj.presentation.createadvert.video

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.net.Uri

import com.aldenex.ResourcesProvider

import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState

import net.syverix.jacars.R

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.EMPTY_CATEGORY
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.global.error.CloudinaryErrorException
import tj.somon.somontj.presentation.global.error.TooLargeSizeException
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.Networks

/**
 * Moxy builds a view state for this presenter, so viewState calls are queued and replayed by each
 * view method's strategy.
 */
@InjectViewState
class AdVideoPresenter @Inject constructor(
    private val contentResolver: ContentResolver,
    private val resources: ResourcesProvider,
    private val adInteractor: AdvertInteractor,
    categoryInteractor: CategoryInteractor,
    private val settingsInteractor: SettingsInteractor,
    profileInteractor: ProfileInteractor,
    commonRepository: CommonRepository,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker
) : BaseAdPresenter<AdVideoContract.View>(
    profileInteractor,
    categoryInteractor,
    schedulers,
    commonRepository,
    eventTracker
), AdVideoContract.Presenter {

    /**
     * Holds the running upload so a new one can dispose it first; it is also added to the
     * presenter's disposables.
     */
    private var uploadVideoDisposible: Disposable? = null
    /**
     * Set by saveVideoPath and read back when the capture result comes in; gallery picks do not
     * change it.
     */
    private var videoPath: Uri? = null

    override fun onAttach() {
        // Binds the video block once the draft's category is known; a missing category falls back
        // to EMPTY_CATEGORY, so the block is still bound.
        addToDisposable(
            categoryInteractor.getCategory(draftItem.category)
                .defaultIfEmpty(EMPTY_CATEGORY)
                .observeOn(schedulers.computation())
                .observeOn(schedulers.ui())
                .subscribeBy { category ->
                    viewState.bindVideoBlock(
                        category.isCloudinaryVideoEnabled,
                        draftItem.cloudinaryVideo
                    )
                    viewState.bindYoutube(draftItem.videoLink)
                }
        )

        // Shows the saved link at once, without waiting for the category lookup, which binds it
        // again when it completes.
        viewState.bindYoutube(draftItem.videoLink)
    }

    fun onYouTubeLinkChanged(link: String) {
        // Realm accepts changes to objects it manages only inside a write transaction, so each
        // write to draftItem is wrapped this way.
        realm.beginTransaction()
        draftItem.videoLink = link
        realm.commitTransaction()
    }

    fun loadFromCameraClicked() {
        viewState.loadFromCamera(draftItem.id)
    }

    fun saveVideoPath(path: Uri) {
        videoPath = path
    }

    fun handleCaptureVideoResult() {
        // Does nothing if no path was saved before the capture result arrives.
        videoPath?.let {
            uploadVideo(it, contentResolver)
        }
    }

    fun handlePickFromGalleryResult(uri: Uri) {
        uploadVideo(uri, contentResolver)
    }

    fun onRemoveVideoClicked() {
        // With no uploaded video there is nothing to remove, so no request is sent; on success the
        // field is cleared and the view is rebound with null.
        val videoId = draftItem.cloudinaryVideo?.id ?: return
        adInteractor.removeCloudinaryVideo(videoId)
            .doOnSubscribe { viewState.showLoadingProgress(true) }
            .doFinally { viewState.showLoadingProgress(false) }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    realm.beginTransaction()
                    draftItem.cloudinaryVideo = null
                    viewState.bindCloudinaryVideo(draftItem.cloudinaryVideo, null)
                    realm.commitTransaction()
                }
            )
    }

    /**
     * Only one upload runs at a time, since an earlier one is disposed first. The chain runs the
     * size check, loads the profile into profile, fetches settings for the Cloudinary API key,
     * then switches to an Observable because the upload emits several progress values before the
     * finished video.
     */
    private fun uploadVideo(uri: Uri, contentResolver: ContentResolver) {
        // Seconds, shared by the public id and the upload call: 1234567 ms gives 1234, and profile
        // id 42 then gives the public id 42-1234.
        val timeStamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        uploadVideoDisposible?.dispose()

        val disposable = getCheckSizeSingle(contentResolver, uri)
            .flatMap {
                getProfileSingle().doOnSuccess { profile = it }
            }
            .flatMap {
                settingsInteractor.settings()
            }
            .toObservable()
            .flatMap {
                // If profile is still null, the template writes the text null, as in null-1234.
                val profileId = profile?.id
                adInteractor.uploadVideoToCloudinary(
                    uri,
                    it.cloudinaryApiKey,
                    "$profileId-$timeStamp",
                    timeStamp
                )
            }
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                // The bar starts at DEFAULT_LOADING_PROGRESS before the size check runs; doFinally
                // hides it on completion, error or disposal.
                viewState.showLoadingProgress(DEFAULT_LOADING_PROGRESS)
            }
            .doFinally {
                viewState.showLoadingProgress(false)
            }
            .subscribeBy(
                onError = { handleError(it) },
                onNext = { video ->
                    if (video.progress != -1) {
                        // A progress of -1 marks the finished video; any other value is shown as
                        // the current progress.
                        viewState.showLoadingProgress(video.progress)
                    } else {
                        realm.beginTransaction()
                        // copyToRealm stores the emitted video in Realm and returns the managed
                        // copy, which the draft then references.
                        draftItem.cloudinaryVideo = realm.copyToRealm(video)
                        realm.commitTransaction()
                        // videoPath comes from the last saveVideoPath call, so a gallery upload
                        // passes whatever was saved before, or null.
                        viewState.bindCloudinaryVideo(video, videoPath)
                    }
                }
            )

        uploadVideoDisposible = disposable.also(::addToDisposable)
    }

    /**
     * Emits true when the file is within the limit and fails with TooLargeSizeException otherwise,
     * so no later upload step starts; the limit is 500 * 1024 * 1024 = 524,288,000 bytes.
     * fromCallable runs the check only on subscription.
     */
    private fun getCheckSizeSingle(contentResolver: ContentResolver, uri: Uri): Single<Boolean> =
        Single.fromCallable {
            val assetFile: AssetFileDescriptor? = contentResolver.openAssetFileDescriptor(uri, "r")
            // The whole file's length, which available() may undercount. A null descriptor counts
            // as 0 and an unknown length is -1 (UNKNOWN_LENGTH): both pass.
            val size = assetFile?.length ?: 0L

            // Strictly greater in bytes, so exactly 500 MB is accepted and 500.5 MB is not.
            if (size > MAX_CLOUDINARY_VIDEO_SIZE_MB * 1024L * 1024) {
                // The descriptor is closed on both the failing and the passing path.
                assetFile?.close()
                throw TooLargeSizeException()
            }

            assetFile?.close()
            true
        }

    /**
     * Hides the progress first, then picks a message. Connection failures are checked first, so
     * they take precedence; a too-large file gets a text with the 500 MB limit; every other error
     * gets the activity_remove_account_error string.
     */
    private fun handleError(throwable: Throwable) {
        viewState.showLoadingProgress(false)
        val message = when {
            Networks.isConnectionException(throwable) ->
                resources.getString(R.string.error_message_socket_timeout)
            throwable is TooLargeSizeException -> {
                resources.getString(R.string.ad_video_too_large_error, MAX_CLOUDINARY_VIDEO_SIZE_MB)
            }
            throwable is CloudinaryErrorException -> {
                resources.getString(R.string.activity_remove_account_error)
            }
            else -> resources.getString(R.string.activity_remove_account_error)
        }

        viewState.showErrorDialog(message)
    }

    companion object {

        /**
         * The progress value shown as soon as an upload is subscribed.
         */
        private const val DEFAULT_LOADING_PROGRESS = 0
        /**
         * In megabytes. It is also inserted into the error text.
         */
        private const val MAX_CLOUDINARY_VIDEO_SIZE_MB = 500
    }
}
