/*
 * Shows a list of saved searches and forwards user actions to a Moxy presenter, which pushes the
 * resulting screen states back through the SavedSearchView callbacks. The presenter is built by an
 * injected factory from the router of the activity-scoped view model plus the model and flag read
 * from the fragment arguments. Swipe-to-refresh, item clicks, becoming visible, and a result for
 * request code 134 all call into the presenter. The adapter is created in onActivityCreated, so
 * showList relies on that having run first.
 */
package tj.somon.somontj.ui.favorites.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.FragmentFavoriteSearchesBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.extension.argument
import tj.somon.somontj.presentation.favorites.search.SavedSearchView
import tj.somon.somontj.presentation.favorites.search.SearchPresenter
import tj.somon.somontj.ui.favorites.FavoriteTabFragment
import tj.somon.somontj.ui.favorites.search.adapter.SavedSearchAdapter
import tj.somon.somontj.ui.favorites.search.adapter.SavedSearchListener
import tj.somon.somontj.ui.favorites.viewmodel.FavoriteViewModel

@AndroidEntryPoint
class SavedSearchFragment : Hilt_SavedSearchFragment(), SavedSearchView {

    @Inject
    lateinit var presenterFactory: SearchPresenter.Factory
    @InjectPresenter
    lateinit var presenter: SearchPresenter
    private lateinit var itemsAdapter: SavedSearchAdapter
    private var binding: FragmentFavoriteSearchesBinding? = null
    private val viewModel by activityViewModels<FavoriteViewModel>()
    /**
     * These keys must match the ones written in create; when an argument is absent, the given
     * default is used.
     */
    private val savedSearch by argument("net.syverix.jacars.EXTRA_SHOW_SEARCH", false)
    private val savedSearchId by argument("net.syverix.jacars.EXTRA_SEARCH_ID", -1L)
    private val savedSearchModel by argument("net.syverix.jacars.EXTRA_SEARCH_MODEL", SavedSearchModel.EMPTY)

    /**
     * Moxy calls this to construct the presenter. Because the view model is obtained with
     * activityViewModels, the router comes from the hosting activity rather than from this
     * fragment.
     */
    @ProvidePresenter
    fun providePresenter() = presenterFactory.create(viewModel.router, savedSearchModel, savedSearch)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoriteSearchesBinding.inflate(inflater).apply {
            binding = this
        }
        // Non-null here because it was assigned on the line above; it becomes the fragment's root
        // view.
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.swLayout?.setOnRefreshListener {
            presenter.refresh()
        }
        // Each item callback is passed straight to the matching presenter method with the clicked
        // model or id.
        itemsAdapter = SavedSearchAdapter(object : SavedSearchListener{
            override fun onShowAdsClicked(model: SavedSearchModel) {
                presenter.showAds(model)
            }

            override fun onDeleteSavedSearchClicked(id: Int) {
                presenter.onDeleteSavedSearch(id)
            }

            override fun onUnSubscribeClicked(model: SavedSearchModel) {
                presenter.switchNotification(model)
            }
        })
        binding?.recyclerView?.adapter = itemsAdapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The isInitialized check stops the property access from throwing if the visibility hint
        // arrives before Moxy has injected the presenter.
        if (isVisibleToUser && this::presenter.isInitialized) {
            presenter.onViewVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Same guard for show and hide transactions; only becoming visible notifies the presenter.
        if (!hidden && this::presenter.isInitialized) {
            presenter.onViewVisible()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled. An OK result reloads the list; any other result asks
        // the parent to move to its first tab, and the cast throws if the parent is not a
        // FavoriteTabFragment.
        if (134 == requestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> presenter.refresh()
                else -> (parentFragment as FavoriteTabFragment).moveToFirst()
            }
        }
    }

    /**
     * The empty placeholder and the list are mutually exclusive; showList reverses both flags.
     */
    override fun showEmpty() {
        binding?.llEmpty?.isVisible = true
        binding?.recyclerView?.isVisible = false
    }

    override fun showList(items: List<SavedSearchModel>) {
        binding?.recyclerView?.isVisible = true
        binding?.llEmpty?.isVisible = false
        // The scroll runs in the commit callback, after the diff has been applied, so the new list
        // is shown from its top.
        itemsAdapter.submitList(items) {
            binding?.recyclerView?.scrollToPosition(0)
        }
    }

    override fun hideLoading() {
        // Stops the swipe-refresh spinner started by the refresh listener.
        binding?.swLayout?.isRefreshing = false
    }

    override fun onDelete(aId: Int) {
        val okButtonText = getString(R.string.alertOKButton)
        val cancelText = getString(R.string.cancel)
        // Deletion happens only on OK; cancel just dismisses, and the last lambda is a no-op.
        AlertDialogFactory.createDialog(requireActivity(), getString(R.string.saved_searches_delete_message),
            okButtonText, { _, _ -> presenter.deleteSavedSearch(aId) }, cancelText,
            { dialog, _ -> dialog.dismiss() }, {}
        )
    }

    companion object {
        fun create(savedSearch: Boolean, savedSearchId: Long, savedSearchModel: SavedSearchModel) =
            SavedSearchFragment().apply {
                val bundle = Bundle().apply {
                    putBoolean("net.syverix.jacars.EXTRA_SHOW_SEARCH", savedSearch)
                    putLong("net.syverix.jacars.EXTRA_SEARCH_ID", savedSearchId)
                    // Stored as Serializable, so SavedSearchModel must implement Serializable for
                    // this bundle to accept it.
                    putSerializable("net.syverix.jacars.EXTRA_SEARCH_MODEL", savedSearchModel)
                }
                arguments = bundle
            }
    }
}
