/*
 * Hosts a category-selection flow inside one container view. On first creation it reads three
 * boolean extras and asks the launcher to start the flow. While the activity is in front it keeps
 * the navigator attached and listens for system messages, detaching both on pause. Back presses go
 * to the container's current fragment.
 */
package tj.somon.somontj.ui.categories.select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.extension.extra
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.model.system.message.SystemMessageType
import tj.somon.somontj.presentation.categoies.CategoryFlowLauncher
import tj.somon.somontj.ui.global.BaseFragment
import tj.somon.somontj.ui.global.MessageDialogFragment

@AndroidEntryPoint
class SelectCategoryActivity : Hilt_SelectCategoryActivity() {
    @Inject
    lateinit var categoryFlowLauncher: CategoryFlowLauncher

    @Inject
    lateinit var navigationHolder: NavigatorHolder

    private var notifierDisposable: Disposable? = null

    @Inject
    lateinit var systemMessageNotifier: SystemMessageNotifier

    /**
     * Bound to R.id.container; the same instance is reattached on every resume.
     */
    private var navigator = AppNavigator(this, R.id.container, supportFragmentManager)

    /**
     * When an extra is absent, both category flags default to true.
     */
    private var showAllCategory by extra<Boolean>(EXTRA_SHOW_ALL_CATEGORY, true)
    private var showEmptyCategory by extra<Boolean>(EXTRA_SHOW_EMPTY_CATEGORY, true)
    /**
     * When this extra is absent it defaults to false, which matches the default in getStartIntent.
     */
    private var isCheckPermissions by extra<Boolean>(EXTRA_IS_CHECK_PERMISSIONS, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Only on first creation, so an activity recreated with saved state does not start the
        // flow a second time.
        if (savedInstanceState == null) {
            categoryFlowLauncher.startSelectCategory(showAllCategory, showEmptyCategory, isCheckPermissions)
        }
    }

    override fun onPause() {
        // Cicerone holds commands sent while no navigator is set and applies them once
        // setNavigator runs again.
        navigationHolder.removeNavigator()
        unsubscribeOnSystemMessages()
        super.onPause()
    }

    /**
     * Runs after the fragments resume, so the navigator's transactions start once the fragment
     * manager's state is restored.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        subscribeOnSystemMessages()
        navigationHolder.setNavigator(navigator)
    }

    private fun getCurrentFragment(): BaseFragment? {
        return supportFragmentManager.findFragmentById(R.id.container) as? BaseFragment
    }

    private fun subscribeOnSystemMessages() {
        // Each resume replaces the stored disposable, and the next pause disposes it, so only one
        // subscription is live at a time.
        notifierDisposable = systemMessageNotifier.notifier.subscribe {
            when (it.type) {
                SystemMessageType.ALERT -> showAlertMessage(it.text)
                SystemMessageType.TOAST -> showToastMessage(it.text)
                SystemMessageType.SNACK -> showSnackBarMessage(it.text)
            }
        }
    }

    private fun showSnackBarMessage(text: String?) {

    }

    /**
     * Shown with a null tag, so repeated alerts are not looked up or replaced by tag.
     */
    private fun showAlertMessage(message: String?) =
        MessageDialogFragment.create(message = message).show(supportFragmentManager, null)

    private fun showToastMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun unsubscribeOnSystemMessages() {
        // Does nothing if no subscription was made yet.
        notifierDisposable?.dispose()
    }

    override fun onBackPressed() {
        // A fragment in the container that is not a BaseFragment is treated like an empty
        // container and falls through to the default back handling.
        val currentFragment: BaseFragment? = getCurrentFragment()
        if (currentFragment != null) {
            currentFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_SHOW_ALL_CATEGORY = "net.syverix.jacars.EXTRA_SHOW_ALL_CATEGORY"
        private const val EXTRA_SHOW_EMPTY_CATEGORY = "net.syverix.jacars.EXTRA_SHOW_EMPTY_CATEGORY"
        private const val EXTRA_IS_CHECK_PERMISSIONS = "net.syverix.jacars.EXTRA_IS_CHECK_PERMISSIONS"

        /**
         * showEmptyCategory comes before showAllCategory, the reverse of the field order, so
         * positional callers must match this order.
         */
        @JvmStatic
        fun getStartIntent(
            aContext: Context,
            showEmptyCategory: Boolean,
            showAllCategory: Boolean,
            isCheckPermissions: Boolean = false
        ): Intent {
            return Intent(aContext, SelectCategoryActivity::class.java)
                .putExtra(EXTRA_SHOW_EMPTY_CATEGORY, showEmptyCategory)
                .putExtra(EXTRA_SHOW_ALL_CATEGORY, showAllCategory)
                .putExtra(EXTRA_IS_CHECK_PERMISSIONS, isCheckPermissions)
        }
    }
}
