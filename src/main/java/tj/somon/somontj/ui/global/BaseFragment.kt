/*
 * Base for the app's fragments: it keeps a scope name across recreation, records on each state
 * save whether that scope should be closed, and ties RxJava subscriptions to onStop or
 * onDestroyView. It also reads pending pushes and deep links from the hosting AppActivity. The
 * close decision checks for a configuration change first, then a finishing activity, and otherwise
 * asks whether this fragment or a parent BaseFragment is really being removed.
 */
package tj.somon.somontj.ui.global

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

import com.aldenex.OnBottomNavigationProvider
import com.aldenex.base.OnBackPressedListener

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import moxy.MvpAppCompatFragment

import tj.somon.somontj.AppActivity
import tj.somon.somontj.Application
import tj.somon.somontj.extension.objectScopeName
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.push.PushType

private const val STATE_SCOPE_NAME = "state_scope_name"
private const val STATE_LAUNCH_FLAG = "state_launch_flag"
/** Флаг, указывающий, нужно ли закрыть скоуп фрагмента. */
private const val STATE_SCOPE_WAS_CLOSED = "state_scope_was_closed"

/**
* Базовый фрагмент: сохраняет имя скоупа и признак его закрытия в состоянии,
* очищает подписки и даёт доступ к пушам и диплинкам активити.
*/
abstract class BaseFragment : MvpAppCompatFragment(), OnBackPressedListener {

    /**
     * Assigned in onCreate and read in onSaveInstanceState, so the same name survives recreation.
     */
    private lateinit var fragmentScopeName: String

    /** остается true на все время когда активити находится в background*/
    private var instanceStateSaved = false

    /**
     * Both containers are cleared rather than disposed, so they accept new subscriptions after the
     * next start or view creation.
     */
    private val disposablesClearOnStop = CompositeDisposable()
    private val disposablesClearOnDestroy = CompositeDisposable()

    protected open fun isShowBottomNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // A restored bundle reuses the saved name; only a first creation asks objectScopeName for
        // a new one.
        fragmentScopeName = savedInstanceState?.getString(STATE_SCOPE_NAME) ?: objectScopeName()
        super.onCreate(savedInstanceState)
    }

    /**
     * Uses the first fragment in the activity's manager that provides bottom navigation; with no
     * activity or no such fragment nothing happens.
     */
    override fun onStart() {
        super.onStart()
        (activity?.supportFragmentManager?.fragments
            ?.find { it is OnBottomNavigationProvider } as OnBottomNavigationProvider?)
            ?.showBottomNavigation(isShowBottomNavigation())
    }

    override fun onResume() {
        super.onResume()
        // Returning to the foreground makes later removals count as real again.
        instanceStateSaved = false
    }

    override fun onStop() {
        disposablesClearOnStop.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        disposablesClearOnDestroy.clear()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Until the next onResume, isRealRemoving treats removals as not real.
        instanceStateSaved = true
        outState.putString(STATE_SCOPE_NAME, fragmentScopeName)
        outState.putString(STATE_LAUNCH_FLAG, Application.appCode)
        // Example: a rotation stores false, and a finishing activity stores true.
        outState.putBoolean(STATE_SCOPE_WAS_CLOSED, needCloseScope())
    }

    private fun isRealRemoving(): Boolean {
        val parent = parentFragment as? BaseFragment
        // Example: a child that is not removing itself still counts as really removed when its
        // parent BaseFragment is removed before any state save.
        return (isRemoving && !instanceStateSaved) || (parent?.isRealRemoving() == true)
    }

    private fun needCloseScope(): Boolean {
        // Checked first, so a finishing flag cannot close the scope during a configuration change.
        return if (activity?.isChangingConfigurations == true) {
            // при смене конфигурации скоуп не закрываем
            false
        } else if (activity?.isFinishing == true) {
            // активити завершается - скоуп закрываем
            true
        } else {    // иначе закрываем только при реальном удалении фрагмента
            isRealRemoving()
        }
    }

    /** Disposed when the fragment stops. */
    protected fun disposeOnStop(disposable: Disposable) {
        disposablesClearOnStop.add(disposable)
    }

    /**
     * Both forms take one Disposable on the JVM, so distinct JVM names keep their signatures from
     * clashing.
     */
    @JvmName("disposeOnStopExt")
    protected fun Disposable.disposeOnStop() = disposeOnStop(this)

    /** Disposed when the fragment's view is destroyed. */
    protected fun disposeOnDestroy(disposable: Disposable) {
        disposablesClearOnDestroy.add(disposable)
    }

    @JvmName("disposeOnDestroyExt")
    protected fun Disposable.disposeOnDestroy() = disposeOnDestroy(this)

    protected fun hideKeyboard() {
        val imm = Application.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val currentView = activity?.currentFocus
        // Without a focused view there is no window token, so the keyboard is left as is.
        if (imm != null && currentView != null) {
            imm.hideSoftInputFromWindow(currentView.windowToken, 0)
        }
    }

    protected fun getNavigateTypeFromDeeplink(): Int {
        // Gives -1 when the activity is not an AppActivity or has no processor; requireActivity
        // throws if detached.
        return (requireActivity() as? AppActivity)?.deepLinkProcessor?.getNavigateTypeFromDeeplink() ?: -1
    }

    protected fun isNewBuildingDeeplink(): Boolean {
        return (requireActivity() as? AppActivity)?.deepLinkProcessor?.isNewBuildingsDeeplink() ?: false
    }

    protected fun getNewBuildingArgs(): NewBuildingsFlowArgs {
        return (requireActivity() as? AppActivity)?.deepLinkProcessor?.getNewBuildingsArgs() ?: NewBuildingsFlowArgs()
    }

    protected fun peekCategoryIdFromPushOrDeeplink(): Int? {
        // A pending category push wins over the deep link.
        if (isContainPushType(PushType.CategoryOrSubCategory())){
            // Relies on popPushType returning the type just checked.
            val categoryPushType = popPushType() as PushType.CategoryOrSubCategory
            return categoryPushType.categoryId
        }
        return (requireActivity() as? AppActivity)?.deepLinkProcessor?.getCategoryIdFromDeeplink()?.let {
            // Example: a deep link id of -1 becomes null.
            if (it != -1) it else null
        }
    }

    protected fun isContainPushType(proxyType: PushType): Boolean {
        return (requireActivity() as? AppActivity)?.pushProcessor?.isContainProxyType(proxyType) == true
    }

    protected fun isContainPushTypes(proxyTypes: List<PushType>): Boolean {
        // Returns true as soon as any listed type is pending.
        if (proxyTypes.isEmpty()) return false
        proxyTypes.forEach {
            if (isContainPushType(it)) return true
        }
        return false
    }

    protected fun popPushType(): PushType {
        // Falls back to PushType.None under the same conditions as the other helpers.
        return (requireActivity() as? AppActivity)?.pushProcessor?.popPushProxyType() ?: PushType.None
    }

    /**
     * Does nothing by default.
     */
    override fun onBackPressed() {}
}
