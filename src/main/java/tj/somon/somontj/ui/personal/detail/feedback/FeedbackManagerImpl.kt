/*
 * Shows a star-rating feedback dialog when preferences allow it, sends the rating and text through
 * AdvertInteractor, and records the result in PrefManager. showFeedbackDialogIfNeed throttles
 * calls and checks the stored flags before createDialog builds the view. Star taps update the
 * shared countOfStars field and the star images. Submitting shows a progress state and sends a
 * FeedbackModel built from that count. When the send finishes, it saves the event, calls the
 * review callback for high ratings and dismisses the dialog. The dismiss listener clears the
 * disposables that hold pending sends.
 */
package tj.somon.somontj.ui.personal.detail.feedback

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.Application
import tj.somon.somontj.databinding.FeedbackDialodBinding
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.ui.personal.detail.FeedbackModel
import tj.somon.somontj.utils.Networks

class FeedbackManagerImpl @Inject constructor(
    private val interactor: AdvertInteractor,
    private val prefManager: PrefManager,
    private val schedulers: SchedulersProvider,
) : FeedbackManager {

    /**
     * Selected rating, 1 to 5; it belongs to the manager, not the dialog, so a new dialog starts
     * with the last chosen value until a star is tapped.
     */
    private var countOfStars = 1
    /**
     * Shared by every dialog this instance creates; it is cleared, not disposed, on dismiss, so it
     * stays usable for the next dialog.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Time of the last accepted call in elapsedRealtime milliseconds.
     */
    private var lastTimeClicked: Long = 0

    override fun showFeedbackDialogIfNeed(context: Context, onLaunchPlayReview: () -> Unit) {
        // Ignore repeated calls within 3 seconds
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 3000L) return
        // Stored before the preference checks, so even a call that shows nothing starts a new
        // 3-second window.
        lastTimeClicked = SystemClock.elapsedRealtime()

        // Any one of these stops the dialog: rating disabled in preferences, feedback already
        // sent, or the Maybe Later flag set on Application.
        if (!prefManager.isShowRatingDialog ||
            prefManager.isFeedbackSent() ||
            Application.isFeedbackAlreadySkipped
        ) return

        createDialog(context, onLaunchPlayReview).show()
    }

    private fun createDialog(context: Context, onLaunchPlayReview: () -> Unit): AlertDialog {
        val dialog = MaterialAlertDialogBuilder(context, R.style.myDialog).create()
        // Inflated without a parent; it becomes the dialog's content through setView below.
        val dialogLayout = dialog.layoutInflater.inflate(R.layout.feedback_dialod, null)
        val container = FeedbackDialodBinding.bind(dialogLayout)

        container.tvDescription.text = container.tvDescription.resources.getString(R.string.feedback_dialog_description)
        setupClick(container)
        container.btnMaybeLater.setOnClickListener {
            // Sets the flag that makes later showFeedbackDialogIfNeed calls return early.
            Application.isFeedbackAlreadySkipped = true
            dialog.dismiss()
        }
        container.btnSubmit.setOnClickListener {
            loading(container)
            val feedbackText = container.etFeedback.text.toString()
            // onComplete runs from doFinally, so the event is saved, the review may launch and the
            // dialog closes whether the send succeeded or failed.
            sendFeedback(context, feedbackText) {
                prefManager.saveFeedbackEvent(countOfStars)
                // Only 4 or 5 stars lead to the review callback.
                if (countOfStars > 3) {
                    onLaunchPlayReview()
                }
                dialog.dismiss()
            }
        }

        dialog.setView(dialogLayout)
        dialog.setCanceledOnTouchOutside(false)
        // Clearing disposes any send still running when the dialog closes.
        dialog.setOnDismissListener {
            compositeDisposable.clear()
        }
        return dialog
    }

    private fun loading(container: FeedbackDialodBinding) {
        // INVISIBLE rather than GONE keeps the star row's space while the progress view shows.
        container.starGroup.visibility = View.INVISIBLE
        container.progress.visibility = View.VISIBLE
    }

    private fun sendFeedback(context: Context, feedbackText: String, onComplete: () -> Unit) {
        // subscribeOn runs the request on the io scheduler; observeOn delivers the result on ui,
        // so the view work in doFinally runs on the main thread.
        val disposable = interactor.sendFeedbackRx(prepareFeedbackRequest(context, feedbackText))
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .doFinally { onComplete() }
            .subscribeBy(onError = { ErrorHandling.handleWarningException(it) })

        compositeDisposable.add(disposable)
    }

    /**
     * Reads countOfStars at submit time and sends it as a string, e.g. three lit stars give stars
     * = "3"; country and language come from the default locale.
     */
    private fun prepareFeedbackRequest(context: Context, feedbackText: String) =
        FeedbackModel(
            stars = countOfStars.toString(),
            text = feedbackText,
            country = Locale.getDefault().country,
            ip = Networks.getLocalIpAddress(context),
            device = Build.MODEL,
            os = "Android",
            osVersion = Build.VERSION.RELEASE,
            language = Locale.getDefault().language,
            appVersion = "26.4.0",
            appName = "net.syverix.jacars",
            appVersionCode = "2604000",
        )

    private fun collectStarViews(container: FeedbackDialodBinding) =
        listOf(container.ivStar1, container.ivStar2, container.ivStar3, container.ivStar4, container.ivStar5)

    private fun setupClick(container: FeedbackDialodBinding) {
        collectStarViews(container).forEach {
            // Each star gets its own listener instance, all acting on the same binding.
            it.setOnClickListener(setupClickListener(container))
        }
    }

    private fun setupImage(view: ImageView, isEnable: Boolean) {
        if (isEnable) {
            view.setImageResource(R.drawable.ic_star_enable)
        } else {
            view.setImageResource(R.drawable.ic_star_disable)
        }
    }

    private fun setupClickListener(container: FeedbackDialodBinding): View.OnClickListener {
        // Tapping star N sets countOfStars to N, lights stars 1 to N and dims the rest; for
        // example ivStar3 gives 3, with stars 4 and 5 dimmed and the text field visible.
        return View.OnClickListener {
            // Any star tap enables submit, including a repeat tap on the same star.
            container.btnSubmit.isEnabled = true
            when (it.id) {
                R.id.ivStar1 -> {
                    countOfStars = 1
                    setupImage(it as ImageView, true)
                    setupImage(container.ivStar2, false)
                    setupImage(container.ivStar3, false)
                    setupImage(container.ivStar4, false)
                    setupImage(container.ivStar5, false)
                }
                R.id.ivStar2 -> {
                    countOfStars = 2
                    setupImage(container.ivStar1, true)
                    setupImage(it as ImageView, true)
                    setupImage(container.ivStar3, false)
                    setupImage(container.ivStar4, false)
                    setupImage(container.ivStar5, false)
                }
                R.id.ivStar3 -> {
                    countOfStars = 3
                    setupImage(container.ivStar1, true)
                    setupImage(container.ivStar2, true)
                    setupImage(it as ImageView, true)
                    setupImage(container.ivStar4, false)
                    setupImage(container.ivStar5, false)
                }
                R.id.ivStar4 -> {
                    countOfStars = 4
                    setupImage(container.ivStar1, true)
                    setupImage(container.ivStar2, true)
                    setupImage(container.ivStar3, true)
                    setupImage(it as ImageView, true)
                    setupImage(container.ivStar5, false)
                }
                R.id.ivStar5 -> {
                    countOfStars = 5
                    setupImage(container.ivStar1, true)
                    setupImage(container.ivStar2, true)
                    setupImage(container.ivStar3, true)
                    setupImage(container.ivStar4, true)
                    setupImage(it as ImageView, true)
                }
            }
            // The text field is only shown for low ratings
            container.layoutField.isGone = countOfStars >= 4
        }
    }
}
