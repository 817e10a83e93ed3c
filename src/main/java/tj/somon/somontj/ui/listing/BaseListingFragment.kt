/*
 * Base for listing screens that holds a ListingUICallback for its lifetime and offers empty
 * progress and category hooks for subclasses to override. The callback can be set directly, and
 * onAttach takes it from the host when the host implements ListingUICallback. onDetach clears it,
 * so calls through it must allow null.
 */
package tj.somon.somontj.ui.listing

import android.content.Context
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Screen
import io.sentry.Breadcrumb
import timber.log.Timber
import tj.somon.somontj.helper.ErrorHandling

abstract class BaseListingFragment : Fragment() {

    /**
     * Null before attach and after detach; onAttach replaces any earlier value when the context
     * implements ListingUICallback.
     */
    protected var listingCallback: ListingUICallback? = null


    open fun setListingUICallback(aListingUICallback: ListingUICallback) {
        listingCallback = aListingUICallback
    }

    /**
     * Unlike listingCallback, onDetach leaves this unchanged.
     */
    var openScreenCallback: ((Screen) -> Unit)? = null

    override fun onAttach(context: Context) {
        // The breadcrumb records the concrete subclass name, so each screen shows up on its own in
        // error reports.
        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("onAttach:" + javaClass.getName(), ""))
        super.onAttach(context)
        if (context is ListingUICallback)
            listingCallback = context
    }

    override fun onDetach() {
        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("onDetach:" + javaClass.getName(), ""))
        listingCallback = null
        super.onDetach()
    }

    open fun showProgress(show: Boolean) {
    }

    open fun showLoadingProgress() {
        Timber.v("%s showLoadingProgress", javaClass.simpleName)
    }

    open fun hideLoadingProgress(showClearFilter: Boolean, hasError: Boolean) {
        Timber.v("%s hideLoadingProgress", javaClass.simpleName)
    }

    open fun showCategories(info: CategoriesInfo) {
    }
}
