/*
 * Shows an advert's history log as a list with a progress indicator. newInstance packs the advert,
 * category and profile into the arguments bundle. onViewCreated reads them back, builds the
 * history component that injects the presenter, and then attaches this fragment as its view. The
 * view callbacks toggle the progress bar and replace the list contents. onDestroyView detaches the
 * presenter again.
 */
package tj.somon.somontj.ui.personal.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentAdHistoryBinding
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.extension.getAppComponent
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.my.advert.history.AdHistoryView
import tj.somon.somontj.presentation.my.advert.history.HistoryPresenter

class AdHistoryFragment : Fragment(), AdHistoryView {
    @Inject
    lateinit var mHistoryPresenter: HistoryPresenter

    /**
     * Null until onCreateView inflates the layout, so later accesses use safe calls.
     */
    private var binding: FragmentAdHistoryBinding? = null

    /**
     * Holds the rows. It is wrapped by mFastItemAdapter, which is the adapter the RecyclerView
     * actually gets.
     */
    private val mHistoryAdapter = ItemAdapter.items<HistoryItem>()
    private val mFastItemAdapter = FastItemAdapter<HistoryItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAdHistoryBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvHistory?.itemAnimator = null

        // Both adapters are fields that outlive the view, so on a recreated view the item adapter
        // is already linked and adding it again would register it twice.
        if (mHistoryAdapter.fastAdapter == null) {
            mFastItemAdapter.addAdapter(0, mHistoryAdapter)
        }
        binding?.rvHistory?.adapter = mFastItemAdapter

        val args = arguments
        // Injection happens only when arguments exist, so the fragment must be created through
        // newInstance. Otherwise the lateinit presenter is still unset when attachView runs.
        if (args != null) {
            // The advert is required (advert!! below), while category and profile may be null.
            val advert = args.getSerializable("net.syverix.jacars.advert") as MyAdvert?
            val category = args.getParcelable<Category>("net.syverix.jacars.category")
            val profile = args.getParcelable<Profile>("net.syverix.jacars.getProfile")
            requireContext().getAppComponent()
                .historyAdComponentBuilder()
                .view(this)
                .advert(advert!!)
                .category(category)
                .profile(profile)
                .build()
                .inject(this)
        }
        // Must follow injection, since it uses the injected presenter.
        mHistoryPresenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView, so each created view is attached once and detached once.
        mHistoryPresenter.onDetach()
    }

    override fun showProgress() {
        binding?.progress?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding?.progress?.visibility = View.GONE
    }

    override fun showHistory(aHistoryLog: List<HistoryItem>) {
        // Replaces the whole list rather than appending.
        mHistoryAdapter.set(aHistoryLog)
    }

    companion object {
        /**
         * The keys must match the ones read in onViewCreated.
         */
        fun newInstance(aMyAdvert: MyAdvert, aCategory: Category,
                        aProfile: Profile): AdHistoryFragment {
            val args = Bundle()
            args.putSerializable("net.syverix.jacars.advert", aMyAdvert)
            args.putParcelable("net.syverix.jacars.category", aCategory)
            args.putParcelable("net.syverix.jacars.getProfile", aProfile)
            val fragment = AdHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
