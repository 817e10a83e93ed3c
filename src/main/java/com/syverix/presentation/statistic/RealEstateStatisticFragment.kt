/*
 * Full-screen, non-draggable dialog listing real estate statistics for one advert. newInstance
 * stores the advert id in the arguments. The view model is created lazily through the injected
 * factory with that id. Each UiState sets the toolbar title and replaces the list items through
 * the Groupie adapter.
 */
package com.syverix.presentation.statistic

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.aldenex.base.providesFactory
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentRealEstateStatisticBinding

@AndroidEntryPoint
internal class RealEstateStatisticFragment : Hilt_RealEstateStatisticFragment<
        FragmentRealEstateStatisticBinding,
        RealEstateStatisticState,
        RealEstateStatisticViewModel>(FragmentRealEstateStatisticBinding::inflate) {

    @Inject
    lateinit var factory: RealEstateStatisticViewModel.Factory

    override val viewModel: RealEstateStatisticViewModel by lazyViewModel {
        providesFactory {
            // A missing arguments bundle or key yields -1, so the factory always receives an Int,
            // even when the fragment was not built through newInstance.
            factory.create(
                arguments?.getInt(
                    Bundle_key_advert_id,
                    -1
                ).orDefault(-1)
            )
        }
    }

    override val isFullScreen: Boolean = true
    override var isDraggable: Boolean = false

    private val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenBottomSheetTheme)
    }

    override fun initWidget(binding: FragmentRealEstateStatisticBinding) {
        binding.toolbar.setNavigationOnClickListener {
            // Allowing state loss lets the close button work even after the instance state was
            // saved.
            this.dismissAllowingStateLoss()
        }
        binding.rvItems.adapter = adapter
    }

    override fun handleAction(state: RealEstateStatisticState) {
        // Used as an expression, this when must cover every state subtype, so a new subtype needs
        // a branch here.
        return when (state) {
            is RealEstateStatisticState.UiState -> handleUiState(state)
        }
    }

    private fun handleUiState(state: RealEstateStatisticState.UiState) {
        // binding is nullable, so a state arriving without a view skips the title. adapter.update
        // diffs the new items against the shown ones.
        binding?.toolbar?.title = state.title
        adapter.update(state.items)
    }

    companion object {
        fun newInstance(advertId: Int): RealEstateStatisticFragment {
            return RealEstateStatisticFragment().apply {
                arguments = bundleOf(Bundle_key_advert_id to advertId)
            }
        }

        /**
         * newInstance writes this key and the view model lookup reads it, so both must use the
         * same string.
         */
        private const val Bundle_key_advert_id: String = "tj.somon.somontj.advert_id"
    }
}
