/*
 * Shows the user's own adverts in tabs, one per advert status, above an income block. On create it
 * fetches remote config, and on a fresh start (no saved state) it deletes all TabPage records and
 * the user's own adverts before logging a listing-view event. Once the view exists it builds the
 * pager and collects the cabinet view model's UI state while started. Loading starts a shimmer, an
 * error hides the block, and any other state shows the income. The binding exists only between
 * onCreateView and onDestroyView, so every view access is null-safe.
 */
package tj.somon.somontj.ui.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.syverix.core.provideUIState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import tj.somon.somontj.databinding.ActivityMyAdsBinding
import tj.somon.somontj.domain.personal.PersonalRepository
import tj.somon.somontj.extension.initDefaultSettings
import tj.somon.somontj.model.TabPage
import tj.somon.somontj.model.interactor.fetchWithLog
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.personal.Income
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AppViewModel
import tj.somon.somontj.ui.personal.income.IncomeBottomSheetFragment
import tj.somon.somontj.ui.personal.list.util.AdvertStatus

@AndroidEntryPoint
class PersonalCabinetFragment : Hilt_PersonalCabinetFragment() {

    /**
     * Scoped to the host activity, so its realm is shared with the activity. It is used here for
     * clearing data and removing listeners.
     */
    private val viewModel: AppViewModel by activityViewModels()
    /**
     * Scoped to this fragment; its UI state drives only the income block.
     */
    val cabinetViewModel: PersonalCabinetViewModel by viewModels()

    @Inject
    lateinit var personalRepository: PersonalRepository

    @Inject
    lateinit var eventTracker: EventTracker

    private var adapter: TabPagerAdapter? = null
    private var binding: ActivityMyAdsBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()

        val flow = cabinetViewModel.provideUIState()
        lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and restarts on return, so
            // no view updates run while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { state ->
                    when {
                        // Loading is checked first, so a state that is both loading and in error
                        // shows the shimmer.
                        state.isLoading -> {
                            binding?.incomeBlock?.containerShimmer?.apply {
                                initDefaultSettings()
                                startShimmer()
                            }
                        }

                        state.hasError -> {
                            hideIncome()
                        }

                        else -> {
                            // A state that is neither loading nor in error but has null income
                            // changes nothing, so a running shimmer keeps running.
                            state.income?.let { showIncome(it) }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.fetchWithLog()

        if (savedInstanceState == null) {
            // Fresh start: drop cached tab pages and own adverts
            val tabResult = viewModel.realm?.where(TabPage::class.java)?.findAll()
            // Realm requires deletes inside a write transaction; if realm is null, nothing is
            // deleted.
            viewModel.realm?.executeTransaction { tabResult?.deleteAllFromRealm() }
            Advertises.cleanUpMyAdverts()
        }
        eventTracker.logEvent(Event.MyAdsListingView, AnalyticsType.ANALYTICS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityMyAdsBinding.inflate(inflater)
        // Safe to assert, because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        // The fragment outlives its view; nulling the binding drops view references and turns
        // later binding?. calls into no-ops.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removes every change listener on the shared realm instance, not only ones added by this
        // fragment.
        viewModel.realm?.removeAllChangeListeners()
        super.onDestroy()
    }

    private fun initViewPager() {
        adapter = TabPagerAdapter(childFragmentManager).apply {
            // Produces one title per AdvertStatus entry, in declaration order.
            setPageTitles(AdvertStatus.entries.map { getString(it.titleResId) })
        }
        binding?.viewpager?.adapter = adapter
        binding?.tablayout?.setupWithViewPager(binding?.viewpager)
    }

    private fun showIncome(income: Income) {
        binding?.incomeBlock?.run {
            // An empty profit hides both the block and its content, but the text and click
            // listener are still set.
            val isVisible = income.profit.isNotEmpty()
            root.isVisible = isVisible
            contentGroup.isVisible = isVisible
            textIncome.text = income.profit
            tvDescription.text = income.description
            root.setSingleOnClickListener {
                IncomeBottomSheetFragment
                    .newInstance(income)
                    .show(parentFragmentManager, "")
            }
            // The shimmer is hidden and stopped once real income arrives.
            containerShimmer.isVisible = false
            containerShimmer.stopShimmer()
        }
    }

    private fun hideIncome() {
        binding?.incomeBlock?.run {
            root.isVisible = false
            contentGroup.isVisible = false
            // On error the shimmer is stopped as well, so no placeholder animation remains.
            containerShimmer.isVisible = false
            containerShimmer.stopShimmer()
        }
    }
}
