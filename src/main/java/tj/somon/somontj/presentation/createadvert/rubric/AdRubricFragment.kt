/*
 * Shows the first step of ad creation as a list of ad types and other entries, and turns clicks
 * into presenter calls. The Hilt-injected presenter reaches Moxy through providePresenter. Moxy
 * then replays queued view commands to this fragment, which refreshes the list, toggles the
 * loader, shows a closing error dialog or navigates with the Cicerone router. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import org.json.JSONObject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdRubricBinding
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdRubricItemNew
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

@AndroidEntryPoint
class AdRubricFragment : Hilt_AdRubricFragment(), AdRubricContract.View {

    companion object {

        /**
         * The edit flag goes into the fragment arguments so it survives recreation of the
         * fragment.
         */
        fun newInstance(isEditMode: Boolean): Fragment {
            return AdRubricFragment().apply {
                arguments = bundleOf("tj.somon.somontj.is_edit_mode" to isEditMode)
            }
        }
    }

    // Injected by Hilt and handed over to Moxy through providePresenter()
    @Inject
    lateinit var ignoredPresenter: AdRubricPresenter

    @InjectPresenter
    lateinit var presenter: AdRubricPresenter

    /**
     * Moxy calls this only when it has no retained presenter for this view, so the injected
     * instance may go unused after recreation.
     */
    @ProvidePresenter
    fun providePresenter(): AdRubricPresenter {
        return ignoredPresenter
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Null outside the view lifecycle; the safe calls make late callbacks on a destroyed view do
     * nothing.
     */
    private var binding: FragmentAdRubricBinding? = null
    override fun getLayoutRes(): Int = R.layout.fragment_ad_rubric

    override fun isToolbarVisible(): Boolean = false

    private val groupAdapter: GroupieAdapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdRubricBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWidget()

        saveScreenMode(ScreenMode.FEATURE, 0)

        // Logs -1 as the user id when no profile is cached.
        eventTracker.logEvent(Event.PostAdStart(
            ProfileCache.getInstance().profile?.id ?: -1
        ))
    }

    private fun initWidget() {
        // Close finishes the whole host activity, not only this step.
        binding?.ivClose?.setSingleOnClickListener { requireActivity().finish() }

        binding?.let {
            it.rvRubrics.adapter = groupAdapter

        }

        // Ad type rows pass their type to the presenter; any other clicked row is treated as the
        // all-categories entry.
        groupAdapter.setOnItemClickListener { item, _ ->
            if (item is AdRubricItemNew) {
                presenter.onTypeSelected(item.adType)
            } else {
                presenter.allCategoriesClicked()
            }
        }
    }

    override fun onDestroyView() {
        presenter.onDetach()
        // The adapter is a field that outlives the view, so it is detached to let the old
        // RecyclerView be released.
        binding?.rvRubrics?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun openAllCategoryScreen(draftItemId: Int) {
        router.navigateTo(
            Screens.AdCategoryScreen(draftItemId)
        )
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        // Picks the next step by slug. For example, REAL_ESTATE goes to category selection with
        // the type id and AUTO goes to the photo step; a slug not listed yields null and the call
        // does nothing.
        val screen: Screens.BaseAdScreen? = when (type.slug) {
            Slug.REAL_ESTATE ->
                Screens.AdCategoryScreen(type.id, draftItem.id, type)
            Slug.AUTO, Slug.THINGS ->
                Screens.AdAddPhotoScreen(draftItem.id, type)
            Slug.JOBS, Slug.SERVICES ->
                Screens.AdPairStepScreen(draftItem.id, type)
            else -> {
                null
            }
        }
        if (screen != null) {
            router.navigateTo(screen)
        }
    }

    override fun onNextActionClick() {
    }

    override fun bindTypes(items: List<Group>) {
        // Groupie diffs the new list against the current one, so only changed rows are redrawn.
        groupAdapter.update(items)
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        progressLoader?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun showErrorDialog(msg: String) {
        // Skips the dialog when the activity is gone or finishing; confirming the dialog finishes
        // the activity.
        if (activity != null && !activity!!.isFinishing) {
            AlertDialogFactory.createDialog(
                activity,
                msg,
                "ok",
                null,
                null,
                null
            ) { dialog: DialogInterface? -> activity?.finish() }
        }
    }

    override fun checkErrors(errorJson: JSONObject) {}


}
