/*
 * Loads the user's income once, when the view model is created, and publishes each outcome as a
 * new state through its UIStateManager. Every push copies the current state, so only the three
 * listed fields change.
 */
package tj.somon.somontj.ui.personal

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.core.UIStateManager
import com.syverix.core.WithUIStateManager
import com.syverix.core.getUiState
import com.syverix.core.push
import javax.inject.Inject
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.personal.PersonalRepository

class PersonalCabinetViewModel @Inject constructor(
    private val personalRepository: PersonalRepository,
    override val uiStateM: UIStateManager<PersonalCabinetUserStatsState>,
) : ViewModel(), WithUIStateManager<PersonalCabinetUserStatsState> {

    // region private
    private fun loadIncome() {
        viewModelScope.launch {
            try {
                val incomeResp = personalRepository.income()
                // A null response counts as a failure: loading ends with hasError set and no
                // income, and the coroutine returns before the success push.
                val income = incomeResp ?: kotlin.run {
                    push(getUiState().copy(income = null, isLoading = false, hasError = true))
                    return@launch
                }
                push(getUiState().copy(income = income, isLoading = false, hasError = false))
            } catch (e: Exception) {
                // Any exception from the repository ends in the same state as a null response.
                push(getUiState().copy(income = null, isLoading = false, hasError = true))
            }
        }
    }
    // endregion


    // region lifecycle
    init {
        Log.e("TAG", "init")
        loadIncome()
    }
    // endregion
}
