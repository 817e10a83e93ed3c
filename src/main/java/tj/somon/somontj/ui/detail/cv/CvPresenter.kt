/*
 * Drives the screen that sends a CV in reply to an advert, sitting between a view and a
 * CvMVP.Model. It registers itself as a lifecycle observer on construction. On create it fills in
 * the subtitle and the profile's phone and email, on stop it disposes any running request, and on
 * destroy it unregisters. A picked file is stored in the model and checked before the view shows
 * it. sendCv checks the advert, uploads through the model and maps failures to field errors or
 * general messages, while saveState and restoreState carry the URI and form fields across
 * recreation.
 */
package tj.somon.somontj.ui.detail.cv

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.sentry.Breadcrumb
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class CvPresenter @AssistedInject constructor(
    private val profileInteractor: ProfileInteractor,
    private val eventTracker: EventTracker,
    @Assisted private var mLifecycleOwner: LifecycleOwner,
    @Assisted private val mView: CvMVP.View,
    @Assisted private val mModel: CvMVP.Model
) : CvMVP.Presenter, LifecycleObserver {

    /**
     * The lifecycle owner, view and model are supplied when the presenter is created, while the
     * profile interactor and event tracker come from injection.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(
            mLifecycleOwner: LifecycleOwner,
            mView: CvMVP.View,
            mModel: CvMVP.Model
        ): CvPresenter
    }

    private val mDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onDetach() {
        // Disposes the request started by sendCv, so a send still running when the screen stops is
        // cancelled and its callbacks never reach the view.
        mDisposable.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAttach() {
    }

    fun onAttachCvFile() {
        mView.showFileExplorer()
    }

    fun result(requestCode: Int, resultCode: Int, aData: Intent?) {
        // Results with another request code, a cancelled pick or no data are ignored without
        // feedback.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && aData != null) {
            val uri: Uri? = aData.data
            if(uri == null){
                mView.showGetFileError()
                return
            }
            Breadcrumb.user("user", "Get CV fileName: mUri: $uri").apply { ErrorHandling.addBreadcrumb(this) }
            // The URI is stored before validation, so the model keeps it whichever message the
            // view then shows.
            mModel.storeUri(uri)
            if (mModel.isFileValid(uri) && mModel.isFileSizeValid(uri)){
                mView.showAttachedFile(uri)
            }else{
                mView.showAttachedFileInvalid()
            }
        }
    }

    fun sendCv(aAdId: Int) {
        // metaData is reached through the CvModel type, so this click event is logged only for
        // that model.
        if (mModel is CvModel) {
            eventTracker.logEvent(
                Event.SendCvClick(
                    Analytics.Page.ADVERT,
                    aAdId,
                    mModel.metaData.categoryId
                ), AnalyticsType.ANALYTICS3
            )
        }

        if (!mModel.isAdValid()){//Проверяем объявление, если объявление не валидно то выводим сообщение
            mView.showAdInvalid()
            return
        }

        // Results are delivered on the main thread, and doFinally hides the progress indicator
        // after success, error or disposal.
        mModel.sendFile(aAdId, mView.email, mView.phone, mView.text).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mView.showProgress() }
            .doFinally { mView.hideProgress() }
            .subscribe(
                {
                    eventTracker.logEvent(Event.SendCV(), AnalyticsType.MINDBOX)

                    if (mModel is CvModel) {
                        eventTracker.logEvent(
                            Event.SendCvEvent(
                                Analytics.Page.ADVERT,
                                aAdId,
                                mModel.metaData.categoryId
                            ), AnalyticsType.ANALYTICS3
                        )
                    }

                    eventTracker.logEvent(
                        Event.SendCVSuccessEvent(
                            aAdId,
                            ProfileCache.getInstance().profile?.id ?: -1
                        )
                    )

                    mView.onCvSent()
                }, { aThrowable -> processError(aThrowable) }
            ).apply { mDisposable.add(this) }
    }

    fun saveState(aOutState: Bundle) {
        mModel.uri?.let {
            aOutState.putParcelable(EXTRA_URI, it)
        }
        aOutState.putString(EXTRA_PHONE, mView.phone)
        aOutState.putString(EXTRA_EMAIL, mView.email)
        aOutState.putString(EXTRA_TEXT, mView.text)
    }

    fun clearCvFile() {
        mModel.storeUri(null)
    }

    fun restoreState(aSavedInstanceState: Bundle) {
        with(aSavedInstanceState) {
            getParcelable<Uri>(EXTRA_URI)?.let {
                mModel.storeUri(it)
                // A restored URI is shown as attached without running the format and size checks
                // again.
                mView.showAttachedFile(it)
            }
            mView.email = getString(EXTRA_EMAIL)
            mView.phone = getString(EXTRA_PHONE)
            mView.text = getString(EXTRA_TEXT)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onInitialize() {
        Timber.v("%s: onInitialize", CvPresenter::class.java.simpleName)
        mView.setSubTitle(mModel.adTitle)
        // blockingGet waits on the calling thread, and getProfile is called separately for the
        // phone and for the email.
        mView.phone = profileInteractor.getProfile().blockingGet()?.phone
        mView.email = profileInteractor.getProfile().blockingGet()?.email
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        Timber.v("%s: destroy", CvPresenter::class.java.simpleName)
        mLifecycleOwner.lifecycle.removeObserver(this)
    }

    init {
        // This registration is what makes onInitialize, onDetach and destroy run, and destroy
        // removes it again.
        mLifecycleOwner.lifecycle.addObserver(this)
    }

    private fun processError(aThrowable: Throwable) {
        Breadcrumb.user("user", "Get CV fileName: mUri: $aThrowable").apply { ErrorHandling.addBreadcrumb(this) }

        eventTracker.logEvent(Event.SendCvFail, AnalyticsType.DEFAULT)
        Timber.e(aThrowable)
        if (aThrowable is HttpException) {
            try {
                // The error body is read as a JSON object that maps field names to message lists.
                // A missing body, unparsable JSON or any other exception here lands in the catch
                // and shows the network error.
                val json: String? = aThrowable.response()!!.errorBody()?.string()

                val errors = Gson().fromJson<HashMap<String, List<String>?>>(
                    json,
                    object : TypeToken<HashMap<String, List<String>?>>() {}.type
                ) ?: return mView.showNetworkError()

                // Only the first key present, in this order, is shown. So an email error stays
                // hidden when a phone error is also present, and a map with none of these keys
                // shows nothing.
                when {
                    errors.containsKey("sender_phone") -> mView.showPhoneErrors(errors["sender_phone"])
                    errors.containsKey("sender_email") -> mView.showEmailErrors(errors["sender_email"])
                    errors.containsKey("text") -> mView.showTextErrors(errors["text"])
                    errors.containsKey("cv_file") -> mView.showFileErrors(errors["cv_file"])
                }
            } catch (e: Exception) {
                ErrorHandling.handleWarningException(aThrowable)
                mView.showNetworkError()
            }
        } else if (aThrowable is IOException) {
            ErrorHandling.handleWarningException(aThrowable)
            mView.showError(aThrowable.message)
        } else {
            ErrorHandling.handleWarningException(aThrowable)
            mView.showNetworkError()
        }
    }

    companion object {
        /**
         * result acts only on activity results that carry this request code.
         */
        private const val REQUEST_CODE = 11
        /**
         * Bundle keys shared by saveState and restoreState.
         */
        private const val EXTRA_URI = "net.syverix.jacars.EXTRA_URI"
        private const val EXTRA_PHONE = "net.syverix.jacars.EXTRA_PHONE"
        private const val EXTRA_EMAIL = "net.syverix.jacars.EXTRA_EMAIL"
        private const val EXTRA_TEXT = "net.syverix.jacars.EXTRA_TEXT"
    }
}
