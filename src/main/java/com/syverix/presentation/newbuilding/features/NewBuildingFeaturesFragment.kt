/*
 * Shows a screen that lists the offers of one NewBuildingBlock under a toolbar titled with the
 * block's title. The view model comes from an injected assisted factory, which is given the block
 * read from the fragment arguments under the class-name key. The arguments must carry that block
 * before the view model is first accessed. handleState applies a UiState by setting the toolbar
 * title and replacing the Groupie adapter's contents. The toolbar's navigation click sends a Back
 * event to the view model.
 */
package com.syverix.presentation.newbuilding.features

import android.os.Build
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syverix.domain.newbuilding.card.NewBuildingBlock
import com.aldenex.base.BaseFragment
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentNewBuildingFeaturesBinding

@AndroidEntryPoint
class NewBuildingFeaturesFragment :
    Hilt_NewBuildingFeaturesFragment(
        FragmentNewBuildingFeaturesBinding::inflate
    ) {

    override val isShowBottomNavigation: Boolean = false

    @Inject
    lateinit var factory: NewBuildingFeaturesViewModel.Factory

    override val viewModel by viewModels<NewBuildingFeaturesViewModel>(
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    val arguments = arguments
                    // API 33 added the typed getParcelable, and older versions need the deprecated
                    // untyped call.
                    val block: NewBuildingBlock? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable(NewBuildingBlock::class.java.name, NewBuildingBlock::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable(NewBuildingBlock::class.java.name)
                    }
                    // requireNotNull throws if the arguments are absent or lack the block, so the
                    // screen has to be opened with it. The cast to VM is unchecked because the
                    // factory only ever returns NewBuildingFeaturesViewModel.
                    return factory.create(
                        block = requireNotNull(block)
                    ) as VM
                }
            }
        }
    )

    /**
     * One adapter lives as long as the fragment and is reattached to the recycler in initViews, so
     * each update is compared against the items from earlier states.
     */
    private val adapter = GroupieAdapter()

    override fun initViews(binding: FragmentNewBuildingFeaturesBinding) = with(binding) {
        toolbar.setNavigationOnClickListener { viewModel.processUIEvent(NewBuildingFeaturesEvent.Back) }
        rvItems.adapter = adapter
    }

    override fun handleState(state: NewBuildingFeaturesState) {
        when (state) {
            is NewBuildingFeaturesState.UiState -> handleUiState(state)
        }
    }

    private fun handleUiState(state: NewBuildingFeaturesState.UiState) {
        // binding is nullable, so the title is skipped while no view exists, but the adapter
        // update still runs.
        binding?.toolbar?.title = state.title
        adapter.update(state.items)
    }
}
