/*
 * Keeps the screen's state and turns UI events into navigation, so Back becomes
 * NavigationCommand.Back. The Glide helper, repository and resources are stored but not yet read
 * here.
 */
package com.syverix.presentation.newbuilding.writeus

import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import tj.somon.somontj.helper.GlideSyverix

class WriteUsViewModel(
    private val glide: GlideSyverix,
    private val repository: NewBuildingRepository,
    private val resources: ResourcesProvider
    ) : BaseViewModel<WriteUsEvent, WriteUsState>() {

        private var uiState: WriteUsState.UiState = WriteUsState.UiState()

    override fun processUIEvent(event:WriteUsEvent){
        when(event){
            WriteUsEvent.Back -> navigate(NavigationCommand.Back)
        }
    }


    /**
     * Hands back the stored uiState, so the screen first renders an empty item list.
     */
    override fun getDefaultScreenState(): WriteUsState {
        return   uiState
    }
    /**
     * The only runtime argument is the GlideSyverix the fragment builds from itself.
     */
    interface Factory: BaseViewModelFactory<GlideSyverix, WriteUsViewModel>

}
