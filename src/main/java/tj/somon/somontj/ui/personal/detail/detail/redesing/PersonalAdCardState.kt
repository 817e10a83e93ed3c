/*
 * UiState carries every field the card reads, each with a default, and each Effect is its own type
 * naming one navigation or action with the data it needs. UiState passes false to BaseState, while
 * every Effect keeps the default of true, which marks the Effects apart from the lasting screen
 * state.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import com.aldenex.base.BaseState
import java.util.Date
import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransaction
import tj.somon.somontj.model.Placement
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel.PriceData

/**
 * What the card of one's own advert shows (UiState, drawn by GeneralAdDetailScreen) and the one-off
 * actions the fragment carries out (Effect).
 */
sealed class PersonalAdCardState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * The defaults are id 0, empty strings, zero counts and null dates and prices. The nullable
     * lists keep null distinct from an empty list.
     */
    data class UiState(
        val advertId: Int = 0,
        val needShowHistory: Boolean = false,
        val tariffEntity: TariffEntity? = null,
        val slug: String = "",
        val isLoading: Boolean = false,
        val isLoadingError: Boolean = false,
        val followingLifting: Date? = null,
        val advertImageUrl: String? = null,
        val advertHistory: List<HistoryLog> = emptyList(),
        val price: PriceData? = null,
        val currency: String = "",
        val title: String = "",
        val status: String = "",
        val salary: String = "",
        val viewsCount: Int = 0,
        val phoneViewCount: Int = 0,
        val favoriteCount: Int = 0,
        val statusCode: Int = 0,
        val isDeletedAdvert: Boolean = false,
        val waitingTransaction: List<WaitingTransaction>? = null,
        val placements: List<Placement>? = null,
        val isJob: Boolean = false,
        val category: String = "",
        val publicationDate: Date? = null,
        val location: String = "",
        val phone: String = "",
        val email: String = "",
        val topButtons: List<ActionButtonModel?>? = null,
        val middleButtons: List<ActionButtonModel?>? = null,
    ) : PersonalAdCardState(false)

    /**
     * Only a namespace and not a state itself; only the types nested in it are sent.
     */
    object Effect {
        data object Back : PersonalAdCardState()
        data class ShowAdvert(val advertId: Int) : PersonalAdCardState()
        data class EditAdvert(val advertId: Int, val needActivateAdvert: Boolean) : PersonalAdCardState()
        data class DeleteAdvert(val advertId: Int) : PersonalAdCardState()
        data class HideAdvert(val advertId: Int) : PersonalAdCardState()
        /**
         * Apart from EditAdvert, this is the only effect carrying more than the id: the title goes
         * along with it.
         */
        data class ShowStatistics(val advertId: Int, val title: String) : PersonalAdCardState()
        /**
         * These four effects carry only the advert id, so the type alone decides what opens.
         */
        data class ShowTop(val advertId: Int) : PersonalAdCardState()
        data class ShowPaid(val advertId: Int) : PersonalAdCardState()
        data class ShowFreeRise(val advertId: Int) : PersonalAdCardState()
        data class ShowPaidRise(val advertId: Int) : PersonalAdCardState()
    }
}
