/*
 * Hosts the author screen. It reads an AuthorData extra, hands it to AuthorViewModel and shows
 * toast system messages only while resumed. Back handling depends on whether the screen was opened
 * as a new launch. getStartIntent builds the intent that carries these extras, and AuthorNavigator
 * declares the same signature.
 */
package tj.somon.somontj.ui.listing.author

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.util.UUID
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.AppActivity
import tj.somon.somontj.extension.extra
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.model.system.message.SystemMessageType
import tj.somon.somontj.ui.global.BaseFragment
import tj.somon.somontj.ui.listing.AuthorData
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel

@AndroidEntryPoint
class AuthorActivity : Hilt_AuthorActivity() {

    @Inject
    lateinit var systemMessageNotifier: SystemMessageNotifier

    /**
     * This field is read from the intent extra under this key, with null as the fallback.
     */
    private var authorData: AuthorData by extra("net.syverix.jacars.EXTRA_AUTHOR_DATA", null)

    val viewModel: AuthorViewModel by viewModels()
    private var notifierDisposable: Disposable? = null

    private val currentFragment get() =
        supportFragmentManager.findFragmentById(R.id.container) as? BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is obtained lazily by viewModels on this first access, and it receives
        // the author data before the layout is set.
        viewModel.setData(authorData)
        setContentView(R.layout.activity_author_container)
    }

    override fun onPause() {
        unsubscribeOnSystemMessages()
        super.onPause()
    }

    /**
     * A new subscription is made on each resume, and onPause disposes it, so only one is live at a
     * time.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        subscribeOnSystemMessages()
    }

    private fun subscribeOnSystemMessages() {
        notifierDisposable = systemMessageNotifier.notifier.subscribe {
            // Only TOAST messages are shown. Every other type is ignored.
            when (it.type) {
                SystemMessageType.TOAST -> showToastMessage(it.text)
                else -> return@subscribe
            }
        }
    }

    private fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun unsubscribeOnSystemMessages() {
        notifierDisposable?.dispose()
    }

    /**
     * A new launch has no app screen behind it, so back opens AppActivity and clears the
     * activities above it before finishing this one.
     */
    override fun onBackPressed() {
        if (intent?.getBooleanExtra("net.syverix.jacars.EXTRA_IS_NEW_LAUNCH", false) == true) {
            startActivity(
                AppActivity.startIntent(this)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )
            )
            finish()
        } else {
            // super handles back only when the expression before the elvis is null, for example
            // when no BaseFragment sits in the container.
            currentFragment?.onBackPressed() ?: super.onBackPressed()
        }
    }

    companion object {

        /**
         * Each call adds a freshly generated random UUID string under the listing UUID key, next
         * to the author data and the new-launch flag.
         */
        fun getStartIntent(
            context: Context,
            authorId: Int,
            authorName: String,
            isNewLaunch: Boolean
        ): Intent = Intent(context, AuthorActivity::class.java)
            .putExtra("net.syverix.jacars.EXTRA_AUTHOR_DATA", AuthorData(authorId, authorName))
            .putExtra("net.syverix.jacars.EXTRA_LISTING_UUID", UUID.randomUUID().toString())
            .putExtra("net.syverix.jacars.EXTRA_IS_NEW_LAUNCH", isNewLaunch)
    }
}
