/*
 * Shows one author's ads by hosting a line-style listing as a child fragment and driving it from
 * an activity-scoped view model. UI state collected from the view model updates the toolbar
 * subtitle, the loading indicator and the list, while one-shot effects open the ad detail screen.
 * User actions in the child listing go back to the view model through a callback object that
 * showList attaches. Author data must already be on the view model when the view is created,
 * otherwise initialization is skipped and only an error is logged. The binding exists only between
 * onCreateView and onDestroyView.
 */
package tj.somon.somontj.ui.listing.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syverix.core.provideAction
import com.syverix.core.provideUIState
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.databinding.FragmentListingAuthorBinding
import tj.somon.somontj.extension.argument
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.base.BaseFragment
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.listing.BaseListingFragment
import tj.somon.somontj.ui.listing.CategorySupportListingFragment
import tj.somon.somontj.ui.listing.LineListingFragment
import tj.somon.somontj.ui.listing.SimpleListingUICallback
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorEffect
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel

@AndroidEntryPoint
class AuthorFragment : Hilt_AuthorFragment() {

    companion object

    private var binding: FragmentListingAuthorBinding? = null
    /**
     * Scoped to the host activity, so this fragment reads the same instance, including author
     * data, that the activity works with.
     */
    private val viewModel: AuthorViewModel by activityViewModels()

    /**
     * Attached to the child listing each time showList runs, so clicks, refreshes and paging from
     * the list reach the view model.
     */
    private val listingCallback = object : SimpleListingUICallback() {
        override fun onRefresh(aResetFilter: Boolean) {
            viewModel.onRefresh()
            // Refreshing also scrolls the listing back, so reloaded results are not shown from a
            // stale position.
            resetScrolling()
        }

        override fun onScrolledToEnd() = viewModel.onScrolledToEnd()

        override fun onItemClicked(liteAd: LiteAd) {
            viewModel.onAdItemClicked(liteAd)
        }

        override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
            viewModel.onFavoriteClicked(liteAd, isChecked)
        }

        override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) {
        }
    }

    /**
     * Passed to initialize to identify this listing; a fresh random UUID string is given as the
     * fallback value.
     */
    private val listingIdentifier: String by argument(
        "net.syverix.jacars.EXTRA_LISTING_UUID",
        UUID.randomUUID().toString()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentListingAuthorBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The commit is asynchronous, so a state that arrives before it runs takes the else branch
        // in showList.
        initListingContent()
        observeViewModel()
        observeEffects()
        // Проверка, что данные автора установлены в ViewModel
        if (viewModel.authorData != null) {
            viewModel.initialize(listingIdentifier = listingIdentifier)
        } else {
            Timber.e("AuthorData is null in onViewCreated")
        }
    }

    private fun setupToolbar() {
        val toolbar = binding?.toolbar
        // Without an AuthorActivity host the toolbar is left unconfigured.
        val parentActivity = activity as? AuthorActivity ?: return
        parentActivity.setSupportActionBar(toolbar)
        parentActivity.enableToolbarWithHomeAsUp()
        parentActivity.supportActionBar?.title = getString(R.string.authorsAdItems)
    }

    private fun initListingContent() {
        val fragmentManager = childFragmentManager
        val fragment = LineListingFragment.newInstance()

        fragmentManager.beginTransaction()
            .replace(R.id.listingContent, fragment)
            .commit()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; collectLatest drops handling
            // of an older state when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideUIState().collectLatest { state ->
                    updateTitleCounter(state.adsCount)

                    if (state.isLoading) {
                        showLoadingProgress()
                    } else {
                        hideLoadingProgress(state.hasError)
                    }

                    // A state without ad changes leaves the current list untouched.
                    state.adChanges?.let {
                        showList(it, state.category)
                    }
                }
            }
        }
    }

    private fun observeEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideAction().collectLatest { effect ->
                    when (effect) {
                        is AuthorEffect.ShowAdDetails -> showAdDetails(effect.ad, effect.authorAds)
                    }
                }
            }
        }
    }

    private fun showAdDetails(liteAd: LiteAd, authorAds: Boolean) {
        Timber.v("%s@%d showAdDetails %d", this::class.java.simpleName, hashCode(), liteAd.id)
        // Called before the detail intent is built, so it runs ahead of the detail screen opening.
        liteAd.toAdItemAndSave()
        val intent = AdActivity.advertDetailIntent(
            requireContext(),
            liteAd.id
        )
        // The extra is added only for author ads; otherwise the intent carries just the ad id.
        if (authorAds) {
            intent.putExtra("net.syverix.jacars.EXTRA_AUTHORS_AD_ITEMS", true)
        }
        startActivity(intent)
    }

    private fun updateTitleCounter(adCounts: Int) {
        val toolbar = binding?.toolbar
        // The count is both the plural selector and the format argument, so 5 picks the form for
        // five and fills in 5.
        toolbar?.subtitle = resources.getQuantityString(R.plurals.adsCount, adCounts, adCounts)
    }

    private fun showList(adChanges: AdChanges, adCategory: Category?) {
        val fragmentManager = childFragmentManager
        // An existing LineListingFragment is reused; anything else in the container is replaced
        // first.
        when (val fragment = fragmentManager.findFragmentById(R.id.listingContent)) {
            is LineListingFragment -> {
                fragment.setListingUICallback(listingCallback)
                fragment.show(
                    adChanges = adChanges,
                    category = adCategory,
                    isSearchQueryNotEmpty = false
                )
            }
            else -> {
                fragmentManager.beginTransaction()
                    .replace(R.id.listingContent, LineListingFragment.newInstance())
                    .runOnCommit {
                        // runOnCommit fires once the replace is applied, so the new fragment is
                        // already in the container when it is looked up.
                        val lineListingFragment =
                            childFragmentManager.findFragmentById(R.id.listingContent) as LineListingFragment
                        lineListingFragment.setListingUICallback(listingCallback)
                        lineListingFragment.show(
                            adChanges = adChanges,
                            category = adCategory,
                            isSearchQueryNotEmpty = false
                        )
                    }.commit()
            }
        }
    }

    private fun showLoadingProgress() {
        Timber.v("%s@%d showLoadingProgress", this@AuthorFragment::class.java.simpleName, this@AuthorFragment.hashCode())
        val fragmentManager = childFragmentManager
        (fragmentManager.findFragmentById(R.id.listingContent) as? BaseListingFragment)
            ?.showLoadingProgress()
    }

    private fun hideLoadingProgress(hasError: Boolean) {
        Timber.v("%s@%d hideLoadingProgress", this@AuthorFragment::class.java.simpleName, this@AuthorFragment.hashCode())
        val fragmentManager = childFragmentManager
        (fragmentManager.findFragmentById(R.id.listingContent) as? BaseListingFragment)
            ?.hideLoadingProgress(showClearFilter = false, hasError = hasError)
    }

    /**
     * Called from the listing callback on refresh; it acts only when the child is a
     * CategorySupportListingFragment.
     */
    fun resetScrolling() {
        val fragmentManager = childFragmentManager
        (fragmentManager.findFragmentById(R.id.listingContent) as? CategorySupportListingFragment)
            ?.resetScrolling()
    }

    override fun onBackPressed() {
        // Back closes the whole activity instead of popping fragments.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not retained; later binding?. calls then do nothing.
        binding = null
    }
}
