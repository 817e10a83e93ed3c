/*
 * Shows category suggestions for an advert draft and sends the user on from the one they pick.
 * newInstance puts the draft id, the ad type and an optional suggestion list into the arguments.
 * onCreate hands that list to the Moxy presenter, which turns it into SuggestedAdItem rows that
 * this fragment feeds to a GroupieAdapter. Row and button clicks go back to the presenter. The
 * presenter answers through the open*Screen and openNextScreen methods, which navigate with the
 * Cicerone router.
 */
package tj.somon.somontj.presentation.createadvert.suggest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdSuggestBinding
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.advert.SuggestedAdItem
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import javax.inject.Inject

@AndroidEntryPoint
class AdSuggestFragment : Hilt_AdSuggestFragment(), AdSuggestContract.View {

    companion object {

        /**
         * Key for the optional suggestion list; onCreate forwards the list only when this key is
         * present in the arguments.
         */
        private const val ARG_SUGGESTED_LIST_IDS = "tj.somon.somontj.suggested_list_ids"

        fun newInstance(draftItemId: Int, type: AdType?, suggested: List<Suggested>?): Fragment {

            val arguments = Bundle()
            arguments.putInt("tj.somon.somontj.draft_item_id", draftItemId)
            arguments.putSerializable("tj.somon.somontj.ad_type", type)
            // A null list leaves the key out, so the presenter keeps its empty default and shows
            // no rows; copying into an ArrayList gives putSerializable a serializable container.
            suggested?.let { arguments.putSerializable(ARG_SUGGESTED_LIST_IDS, ArrayList(it)) }

            val fragment = AdSuggestFragment()
            fragment.arguments = arguments

            return fragment
        }
    }

    private var binding: FragmentAdSuggestBinding? = null

    @InjectPresenter
    lateinit var presenter: AdSuggestPresenter

    /**
     * Hilt-injected instance that providePresenter hands to Moxy, which then assigns it to
     * presenter through the generated binder.
     */
    @Inject
    lateinit var ignoredPresenter: AdSuggestPresenter

    @ProvidePresenter
    fun providePresenter(): AdSuggestPresenter = ignoredPresenter

    @Inject
    lateinit var router: Router

    private val groupAdapter = GroupieAdapter()

    override fun getToolbarTitle() = getString(R.string.ad_suggest_title)
    override fun getLayoutRes() = R.layout.fragment_ad_suggest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transitArgumentToPresenter(presenter)

        arguments?.let { bundle ->
            if (bundle.containsKey(ARG_SUGGESTED_LIST_IDS)) {
                // The presenter reads this list only once, in loadSuggests on the first view
                // attach, so calling this later would not refresh the rows.
                presenter.setSuggestedList(bundle.getSerializable(ARG_SUGGESTED_LIST_IDS) as ArrayList<Suggested>)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAdSuggestBinding.inflate(inflater).also { this.binding = it }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvSuggests?.adapter = groupAdapter
        // Only SuggestedAdItem rows react to clicks; any other item type falls through the when
        // and is ignored.
        groupAdapter.setOnItemClickListener { item, _ ->
            when (item) {
                is SuggestedAdItem -> {
                    presenter.onSuggestClicked(item.suggested)
                }
            }
        }
        binding?.tvOtherCategories?.setSingleOnClickListener {
            presenter.onOtherCategoryClicked()
        }
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        // progressLoader is nullable, and when it is null nothing changes.
        progressLoader?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun openCategoryScreen(typeId: Int, draftItemId: Int, type: AdType) {
        router.navigateTo(Screens.AdCategoryScreen(typeId, draftItemId, type))
    }

    override fun openSubCategoryScreen(rubricId: Int, draftItemId: Int, type: AdType) {
        router.navigateTo(Screens.AdSubCategoryScreen(rubricId, draftItemId, type))
    }

    override fun retrievedSuggestedCategories(suggestedCategories: List<SuggestedAdItem>) {
        groupAdapter.update(suggestedCategories)
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        // JOBS and AUTO go to the price step, THINGS goes to the pair step, and any other slug
        // goes to the final step; isEditMode plays no part in the choice.
        val screen = when (type.slug) {
            Slug.JOBS, Slug.AUTO -> Screens.AdPriceScreen(draftItem.id, type)
            Slug.THINGS -> Screens.AdPairStepScreen(draftItem.id, type)
            else -> Screens.AdFinalStepScreen(draftItem.id, type)
        }

        router.navigateTo(screen)
    }

    override fun checkErrors(errorJson: JSONObject) {
        // Forwards the toolbar title to the presenter's goToNextScreen.
        presenter.goToNextScreen(getToolbarTitle())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only an OK result for request code 3 that carries data; an intent without an
        // "id" extra passes -1 to setCategoryId, which still stores it and moves on.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            val categoryId = data.getIntExtra("id", -1)
            presenter.setCategoryId(categoryId)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that later binding?. calls do nothing instead of touching
        // destroyed views; the adapter and the presenter outlive the view.
        binding = null
        presenter.onDetach()
        super.onDestroyView()
    }
}
