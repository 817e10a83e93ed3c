/*
 * Shows the category picker for creating or editing an ad, driven by a Moxy presenter that Hilt
 * injects and Moxy binds. In onCreate the rubric id from the arguments is handed to the presenter.
 * The presenter is attached in onViewCreated once the list adapter is set, and detached in
 * onDestroyView. The view methods here only toggle the retry button and the loading indicator, and
 * list setup is delegated to the superclass.
 */
package tj.somon.somontj.presentation.createadvert.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.xwray.groupie.Group

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import tj.somon.somontj.databinding.FragmentAdSelectCategoriesBinding
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener

class AdCategoryFragment : Hilt_AdCategoryFragment(), AdCategoryContract.View, DocsVerifyListener {

    private var binding: FragmentAdSelectCategoriesBinding? = null

    /**
     * Moxy calls providePresenter only when it has no stored presenter, so this injected instance
     * may go unused.
     */
    @Inject
    lateinit var ignorePresenter: AdCategoryPresenter

    @InjectPresenter
    lateinit var presenter: AdCategoryPresenter

    @ProvidePresenter
    fun providePresenter(): AdCategoryPresenter {
        return ignorePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing rubric id becomes -1, and with no arguments at all setRubricTypeId is not
        // called.
        arguments?.let { presenter.setRubricTypeId(it.getInt("tj.somon.somontj.rubric_id", -1)) }
        transitArgument(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAdSelectCategoriesBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.retryBlock?.retry?.setSingleOnClickListener { onRetryClick() }
        binding?.adCategories?.adapter = groupAdapter
        presenter.onAttach()
    }

    override fun onDestroyView() {
        // The binding is cleared before detaching, so any view call arriving later goes through
        // the null checks and does nothing.
        binding = null
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun setupCategoryListView(categoriesModels: List<Group>) {
        binding?.retryBlock?.retry?.isVisible = false
        super.setupCategoryListView(categoriesModels)
    }

    override fun showRetryBlock() {
        binding?.retryBlock?.retry?.isVisible = true
    }

    private fun onRetryClick() {
        // The button is hidden first so it cannot be tapped again while the presenter retries.
        binding?.retryBlock?.retry?.isVisible = false
        presenter.onRetryClick()
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        binding?.loading?.loader?.isVisible = showProgress
    }

    companion object {
        fun newInstance(
            rubricId: Int,
            draftItemId: Int,
            type: AdType?,
            isEditMode: Boolean,
            isFromAllCategories: Boolean
        ): AdCategoryFragment = AdCategoryFragment().apply {
            arguments = Bundle().apply {
                putInt("tj.somon.somontj.rubric_id", rubricId)
                // A draft id of -1 and a null type leave their keys out, so readers must handle
                // absent values; the rubric id and both flags are always written.
                if (draftItemId != -1) putInt("tj.somon.somontj.draft_item_id", draftItemId)
                if (type != null) putSerializable("tj.somon.somontj.ad_type", type)
                putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
                putBoolean("tj.somon.somontj.is_from_all_categories", isFromAllCategories)
            }
        }
    }
}
