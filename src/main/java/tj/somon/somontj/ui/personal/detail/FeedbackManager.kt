/*
 * Shows a five-star rating dialog and reports the outcome through one of two callbacks. Every star
 * listener updates a shared count, the star images, the submit button and the comment field's
 * visibility. Submit saves the count through PrefManager before passing the count and the comment
 * to onSend.
 */
package tj.somon.somontj.ui.personal.detail

import android.app.Activity
import androidx.core.view.isGone
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import net.syverix.jacars.R
import tj.somon.somontj.Application
import tj.somon.somontj.databinding.FeedbackDialodBinding
import tj.somon.somontj.model.system.PrefManager

/**
 * The app-rating dialog of the legacy remove flow (RemoveFragment): stars and, below four stars, a
 * comment. "Maybe later" calls onSkip; submitting stores the rating and hands it to onSend, which
 * sends it.
 */
object FeedbackManager {

    /**
     * A getter, not a stored value: each access builds a new PrefManager over the application
     * context.
     */
    private val prefManager get() = PrefManager(Application.instance, Gson())

    fun isFeedbackSended(): Boolean = prefManager.isFeedbackSent()

    fun showFeedbackDialogIfNeeded(activity: Activity, onSkip: () -> Unit, onSend: (FeedbackData) -> Unit) {
        val dialog = MaterialAlertDialogBuilder(activity, R.style.myDialog).create()
        val binding = FeedbackDialodBinding.bind(dialog.layoutInflater.inflate(R.layout.feedback_dialod, null))
        val stars = listOf(binding.ivStar1, binding.ivStar2, binding.ivStar3, binding.ivStar4, binding.ivStar5)
        // Shared by all the star listeners and the submit listener; it stays 0 until a star is
        // tapped.
        var count = 0
        stars.forEachIndexed { index, star ->
            star.setOnClickListener {
                // Tapping the third star (index 2) sets count to 3: stars 0 to 2 show enabled, 3
                // and 4 disabled, and the comment field shows because 3 is below 4. Tapping the
                // fourth star hides the field.
                count = index + 1
                stars.forEachIndexed { i, view ->
                    view.setImageResource(if (i < count) R.drawable.ic_star_enable else R.drawable.ic_star_disable)
                }
                binding.btnSubmit.isEnabled = true
                binding.layoutField.isGone = count >= 4
            }
        }
        binding.btnMaybeLater.setOnClickListener {
            dialog.dismiss()
            onSkip()
        }
        binding.btnSubmit.setOnClickListener {
            prefManager.saveFeedbackEvent(count)
            dialog.dismiss()
            // The comment is sent even while the field is hidden, so text typed before choosing
            // four or five stars still goes out.
            onSend(FeedbackData(count.toString(), binding.etFeedback.text.toString()))
        }
        dialog.setView(binding.root)
        // Outside taps do not close the dialog. Only the two buttons call back, each after
        // dismissing.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
