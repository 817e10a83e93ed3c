package com.aldenex.extensions

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aldenex.R
import com.aldenex.base.providesFactory
import com.aldenex.insets.EdgeToEdgeObserver
import com.syverix.models.android.FastFilterParcelable
import com.syverix.models.android.toDomain
import com.syverix.models.domain.FastFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.experimental.ExperimentalTypeInference

/**
 * The view model is built by create on first read, through a factory scoped to this fragment.
 */
inline fun <reified VM : ViewModel> Fragment.lazyViewModel(noinline create: () -> VM): Lazy<VM> =
    viewModels { providesFactory(create) }

/**
 * For callers that hand over a ready ViewModelProvider.Factory instead of the view model.
 */
@OptIn(ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
@JvmName("lazyViewModelByFactory")
inline fun <reified VM : ViewModel> Fragment.lazyViewModel(
    noinline factory: () -> ViewModelProvider.Factory,
): Lazy<VM> = viewModels(factoryProducer = factory)

/**
 * Opens url in a browser; when nothing can open it, a toast names the url instead.
 */
fun Fragment.openBrowser(url: String?) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        Toast.makeText(
            requireContext(),
            getString(R.string.chat_message_web_url_open_error) + url,
            Toast.LENGTH_SHORT,
        ).show()
    }
}

/**
 * The filter that FastFilter.toBundle put in the arguments, or null when there is none.
 */
fun Fragment.requireFastFilterArgs(): FastFilter? =
    arguments?.let { BundleCompat.getParcelable(it, FastFilter::class.java.name, FastFilterParcelable::class.java) }
        ?.toDomain()

/**
 * Makes the status bar transparent while the view is resumed. A pinnable toolbar takes the top
 * inset as its margin, otherwise root takes it as padding. The navigation bar inset goes to root's
 * bottom padding, and with applyNavigationBarInsets it is consumed there.
 */
fun Fragment.installEdgeToEdge(
    root: View,
    toolbar: View? = null,
    pinnable: Boolean = false,
    applyNavigationBarInsets: Boolean = false,
    lightStatusBarIcons: Boolean? = null,
) {
    viewLifecycleOwner.lifecycle.addObserver(
        EdgeToEdgeObserver(
            fragment = this,
            root = root,
            toolbarForTopInset = if (pinnable) toolbar else null,
            consumeTopInset = false,
            consumeBottomInset = applyNavigationBarInsets,
            lightStatusBarIcons = lightStatusBarIcons,
        )
    )
}

/**
 * Collects flow while owner is at least in state, starting again each time it comes back.
 */
fun <T> repeatableCollect(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
    action: suspend (T) -> Unit,
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) {
            flow.collect { action(it) }
        }
    }
}

/**
 * Whether the app holds [permission], asked through the fragment's context.
 */
fun Fragment.isPermissionGranted(permission: String): Boolean = requireContext().isPermissionGranted(permission)
