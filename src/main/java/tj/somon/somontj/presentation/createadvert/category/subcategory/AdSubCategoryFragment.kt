/*
 * Hosts the ad sub-category screen. newInstance builds a Bundle with the category, an optional
 * draft, an optional ad type and two mode flags, and onCreate hands these to the presenter. The
 * view binding exists only between onCreateView and onDestroyView. The presenter starts loading in
 * onViewCreated and is released in onDestroyView.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tj.somon.somontj.databinding.FragmentAdSelectCategoriesBinding
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.base.BaseCategoryFragment

@AndroidEntryPoint
class AdSubCategoryFragment :
    Hilt_AdSubCategoryFragment(),
    AdSubCategoryContract.View {

    companion object {

        /**
         * categoryId and both flags are always stored; the draft id is left out for -1 and the ad
         * type for null, so readers can tell that those values are absent.
         */
        fun newInstance(
            categoryId: Int,
            draftItemId: Int,
            type: AdType?,
            isEditMode: Boolean,
            isFromAllCategories: Boolean
        ) = AdSubCategoryFragment().apply {
            arguments = Bundle().apply {
                putInt("tj.somon.somontj.category_id", categoryId)
                // -1 means there is no draft to continue
                if (draftItemId != -1) {
                    putInt("tj.somon.somontj.draft_item_id", draftItemId)
                }
                if (type != null) putSerializable("tj.somon.somontj.ad_type", type)
                putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
                putBoolean("tj.somon.somontj.is_from_all_categories", isFromAllCategories)
            }
        }
    }

    /**
     * Hilt fills this field, and providePresenter returns it, so Moxy registers the injected
     * instance as the screen's presenter.
     */
    @Inject
    lateinit var ignorePresenter: AdSubCategoryPresenter

    /**
     * The presenter binder assigns this field from what providePresenter returned; this fragment
     * reads it only after super.onCreate.
     */
    @InjectPresenter
    @Suppress("DEPRECATION")
    lateinit var presenter: AdSubCategoryPresenter

    @ProvidePresenter
    fun providePresenter() = ignorePresenter

    private var binding: FragmentAdSelectCategoriesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Bundle.getInt returns 0 when the key is missing, so a fragment not built through
            // newInstance loads the children of category 0.
            presenter.categoryId = it.getInt("tj.somon.somontj.category_id")
        }

        transitArgument(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentAdSelectCategoriesBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before onAttach triggers loading.
        this.binding?.adCategories?.adapter = groupAdapter

        // This runs on every view creation, so the sub-categories are fetched again whenever the
        // view is recreated.
        presenter.onAttach()
    }

    override fun onDestroyView() {
        // Clearing the binding turns any later showLoadingProgress call into a no-op, because that
        // method reads the binding through safe calls.
        binding = null
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        this.binding?.loading?.loader?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }
}
