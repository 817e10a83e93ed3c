/*
 * Hosts the write-us screen. Toolbar navigation clicks become Back events for the view model. Each
 * UiState the base class delivers hands its item groups to a Groupie adapter.
 */
package com.syverix.presentation.newbuilding.writeus

import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentWriteUsBinding
import tj.somon.somontj.helper.GlideSyverix

class WriteUsFragment : Hilt_WriteUsFragment<FragmentWriteUsBinding, WriteUsState, WriteUsViewModel>(
    FragmentWriteUsBinding::inflate
) {
    /**
     * Lazy creation defers reading the injected factory until the view model is first used, and
     * binds the Glide helper to this fragment.
     */
    override val viewModel: WriteUsViewModel by lazyViewModel {
        factory.create(GlideSyverix.with(this))
    }

    @Inject lateinit var factory: WriteUsViewModel.Factory


    private val itemsAdapter = GroupieAdapter()

    override fun initViews(binding: FragmentWriteUsBinding) {
        binding.toolbar.setNavigationOnClickListener {
            viewModel.processUIEvent(WriteUsEvent.Back)
        }
    }

    override fun handleState(state: WriteUsState) {
        when(state){
            is WriteUsState.UiState -> handleUiState(state)
        }
    }


    private fun handleUiState(state: WriteUsState.UiState){
        // Groupie's update diffs the new groups against the current ones instead of replacing the
        // whole list.
        itemsAdapter.update(state.items)
    }

    companion object
}
