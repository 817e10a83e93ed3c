/*
 * Shows a list of categories, lets the user pick one, and returns the chosen id to the host
 * activity as a result. A Moxy presenter is built from an injected factory, using the
 * activity-scoped view model's router and the options read from this fragment's arguments. The
 * presenter then drives the screen through the view callbacks below, which switch the loader,
 * empty area, retry block and list. The binding exists only between onCreateView and
 * onDestroyView, and every callback goes through it nullably, so calls outside that window change
 * nothing.
 */
package tj.somon.somontj.ui.categories.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import net.syverix.jacars.R

import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.FragmentSelectCategoryBinding
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.extension.argument
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter
import tj.somon.somontj.presentation.categoies.select.SelectCategoryView
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

@AndroidEntryPoint
class SelectCategoryFragment : SelectCategoryView, Hilt_SelectCategoryFragment() {

    @Inject
    lateinit var presenterFactory: SelectCategoryPresenter.Factory

    @InjectPresenter
    lateinit var presenter: SelectCategoryPresenter

    private val viewModel: CategoriesViewModel by activityViewModels()

    /**
     * Falls back to -1 when the bundle lacks the key. These keys must match the ones written in
     * create.
     */
    private val categoryId by argument("net.syverix.jacars.EXTRA_CATEGORY_ID", -1)
    private val showEmptyCategory by argument("net.syverix.jacars.EXTRA_SHOW_EMPTY", false)
    private val showAllCategory by argument("net.syverix.jacars.EXTRA_SHOW_ALL_CATEGORY", false)
    private val isCheckPermissions by argument("net.syverix.jacars.EXTRA_IS_CHECK_PERMISSIONS", false)

    /**
     * Moxy calls this to build the presenter. The router comes from the activity's view model, so
     * the presenter navigates with the activity's router rather than one owned by this fragment.
     */
    @ProvidePresenter
    fun providePresenter(): SelectCategoryPresenter = presenterFactory.create(
        router = viewModel.router,
        categoryId = categoryId,
        showAllCategory = showAllCategory,
        showEmptyCategory = showEmptyCategory,
        isCheckPermissions = isCheckPermissions
    )

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var binding: FragmentSelectCategoryBinding? = null
    /**
     * Created once per fragment, not per view, so it survives view recreation and keeps its
     * contents.
     */
    private val groupAdapter = GroupieAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSelectCategoryBinding.inflate(inflater)
            .also { binding = it }
            .root

    override fun onDestroyView() {
        // Detaches the long-lived adapter before dropping the binding, so the adapter does not
        // keep a reference to the destroyed RecyclerView.
        binding?.layoutCategories?.rvCategories?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun showLoading(show: Boolean) {
        // Starting a load hides the empty and retry states. Hiding the loader leaves them as they
        // are, so a later showEmpty, showRetry or showList decides what appears.
        if (show) {
            binding?.layoutCategories?.emptyArea?.isVisible = false
            binding?.layoutCategories?.retryBlockLayoout?.root?.isVisible = false
        }

        binding?.layoutCategories?.loader?.isVisible = show
    }

    /**
     * Wiring happens here, after onCreateView has set the binding. Clicks on back and retry are
     * both forwarded to the presenter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.layoutCategories?.rvCategories?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = groupAdapter
        }

        binding?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_short)
            setTitle(R.string.title_activity_category)
            setNavigationOnClickListener { presenter.onBackPressed() }
        }

        binding?.layoutCategories?.retryBlockLayoout?.btnRetry?.setOnClickListener { presenter.onRetryClicked() }
    }

    /**
     * Result contract for the caller: RESULT_OK with the category under the extra "id", after
     * which the whole activity closes.
     */
    override fun onSelectCategory(selectedCategory: Int) {
        val result = Intent().apply { putExtra("id", selectedCategory) }
        requireActivity().setResult(Activity.RESULT_OK, result)
        requireActivity().finish()
    }

    override fun showRetry() {
        binding?.layoutCategories?.retryBlockLayoout?.root?.isVisible = true
        binding?.layoutCategories?.emptyArea?.isVisible = false
    }

    override fun showError(message: String) {
        val activity = activity
        // Skips the dialog when the fragment is detached or its activity is finishing.
        if (activity != null && !activity.isFinishing) {
            AlertDialogFactory.createDialog(requireActivity(), message, getString(R.string.alertOKButton), null).show()
        }
    }

    /**
     * The verification data travels to the sheet as its arguments bundle.
     */
    override fun showVerificationDialog(response: DocsVerification) {
        DocsVerificationSheetFragment().apply {
            arguments = response.toBundle()
        }.show(parentFragmentManager)
    }

    override fun showEmpty() {
        binding?.layoutCategories?.emptyArea?.isVisible = true
        binding?.layoutCategories?.retryBlockLayoout?.root?.isVisible = false
    }

    /**
     * Clears the retry and empty states but leaves loader visibility to showLoading. The adapter
     * contents are replaced with aList.
     */
    override fun showList(aList: List<Group>) {
        binding?.layoutCategories?.retryBlockLayoout?.root?.isVisible = false
        binding?.layoutCategories?.emptyArea?.isVisible = false

        groupAdapter.update(aList)
    }

    /**
     * Back handling goes through the presenter, so the router decides where to go.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        fun create(
            parentCategory: Int,
            showEmptyCategory: Boolean,
            showAllCategory: Boolean,
            isCheckPermissions: Boolean
        ) = SelectCategoryFragment().apply {
            // parentCategory is stored under the category-id key, which categoryId reads back.
            arguments = bundleOf(
                "net.syverix.jacars.EXTRA_SHOW_EMPTY" to showEmptyCategory,
                "net.syverix.jacars.EXTRA_SHOW_ALL_CATEGORY" to showAllCategory,
                "net.syverix.jacars.EXTRA_IS_CHECK_PERMISSIONS" to isCheckPermissions,
                "net.syverix.jacars.EXTRA_CATEGORY_ID" to parentCategory
            )
        }
    }
}
