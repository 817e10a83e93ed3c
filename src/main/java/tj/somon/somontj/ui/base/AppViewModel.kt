/*
 * Carries events between screens: callers publish changed personal adverts and filter updates, and
 * observers collect them as read-only shared flows. Each publish is launched in viewModelScope, so
 * pending emits are cancelled once the ViewModel is cleared.
 */
package tj.somon.somontj.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.realm.Realm
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.filter.AdFilter

class AppViewModel : ViewModel() {

    val realm: Realm = SafeRealm.get().realm()

    /**
     * Both flows are created with no replay, so a value emitted while nobody collects is dropped,
     * and a new collector sees only later events.
     */
    private val personalChangedItem = MutableSharedFlow<MyAdvert>()
    private val filterFlow = MutableSharedFlow<AdFilter>()

    fun peekPersonalChangedItem(): SharedFlow<MyAdvert> = personalChangedItem.asSharedFlow()
    fun peekFilter(): SharedFlow<AdFilter> = filterFlow.asSharedFlow()

    fun notifyItemChanged(advert: MyAdvert) {
        viewModelScope.launch {
            personalChangedItem.emit(advert)
        }
    }

    fun filterChanged(filter: AdFilter) {
        viewModelScope.launch {
            filterFlow.emit(filter)
        }
    }
}
