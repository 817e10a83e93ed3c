/*
 * Loads the user's packages from the repository and publishes every change as a new UiState. The
 * private uiState field keeps the latest state. Each helper copies it, stores the copy and sends
 * it to the UI through updateUiState, so every step builds on the one before. Loading starts when
 * the view model is created and runs again on retry.
 */
package tj.somon.somontj.ui.mypackages

import com.syverix.repository.mypackeges.MyPackagesRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.extensions.launch
import kotlinx.collections.immutable.toPersistentList
import tj.somon.somontj.model.MyPackagesBlock
import tj.somon.somontj.ui.mypackages.MyPackagesState.UiState

class MyPackagesViewModel(
    private val repository: MyPackagesRepository
) : BaseViewModel<MyPackagesEvent, MyPackagesState>() {

    interface Factory {
        fun create(): MyPackagesViewModel
    }

    /**
     * Every helper is passed this as prevState, so the title and list survive a reload or a
     * failure.
     */
    private var uiState: UiState = UiState()

    init {
        loadContent()
    }

    override fun getDefaultScreenState(): MyPackagesState = UiState()

    override fun processUIEvent(event: MyPackagesEvent) {
        when (event) {
            MyPackagesEvent.OnRetryClick -> loadContent()
        }
    }

    private fun loadContent() {
        // The onError and finally lambdas read uiState when they run, not when launch is called,
        // so they see the state that loading(true) stored.
        launch(
            onError = { loadingContentFail(uiState) },
            finallyBlock = { loading(uiState, false) }
        ) {
            // On a retry after a failure, the state becomes isLoading=true with
            // isLoadingContentFail still true. content then clears the failure flag, and the
            // finally block sets isLoading back to false.
            loading(uiState, true)

            val packages = repository.getMyPackages()
            content(
                prevState = uiState,
                screenTitle = packages.title,
                packages = packages.blocks
            )
        }
    }


    /**
     * This is the only place state changes, and it stores the state before sending it, so uiState
     * always equals what the UI last received.
     */
    private fun UiState.updateUiState() {
        uiState = this
        sendStateToUi(this)
    }

    private fun content(
        prevState: UiState,
        screenTitle: String,
        packages: List<MyPackagesBlock>
    ) {
        prevState.copy(
            screenTitle = screenTitle,
            packages = packages.toPersistentList(),
            isLoadingContentFail = false
        ).updateUiState()
    }

    private fun loading(prevState: UiState, isLoading: Boolean) {
        prevState.copy(isLoading = isLoading).updateUiState()
    }

    /**
     * The title and packages already shown stay as they were; only the flags change.
     */
    private fun loadingContentFail(prevState: UiState) {
        prevState.copy(isLoading = false, isLoadingContentFail = true).updateUiState()
    }
}
