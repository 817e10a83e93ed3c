/*
 * Models the advert detail screen as one sealed hierarchy with two kinds of member. UiState is the
 * lasting snapshot of the screen and passes false to BaseState. Every class under Effect keeps the
 * default true, which marks it as a single-event action for navigation, dialogs and contact
 * requests. Both kinds share the AdvertDetailRedesignState supertype, so one stream or handler
 * typed on it can carry either and tell them apart by subtype.
 */
package tj.somon.somontj.ui.advertdetailredesign

import com.syverix.domain.common.Coordinates
import com.aldenex.base.BaseState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.model.Claim
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.model.ActionBarEntity
import tj.somon.somontj.ui.advertdetailredesign.model.BottomBarEntity
import tj.somon.somontj.ui.advertdetailredesign.model.ChatAdvertData
import tj.somon.somontj.ui.advertdetailredesign.model.PermissionsEntity

/**
 * The flag is passed unchanged to BaseState, and callers that omit it get true. Because the class
 * is sealed and every subtype is declared in this file, a when over it can be exhaustive without
 * an else branch.
 */
sealed class AdvertDetailRedesignState(isSingleEventAction: Boolean = true) : BaseState(isSingleEventAction) {

    /**
     * Because UiState is a data class, its private property bottomBar still counts in equals,
     * hashCode and copy. Keep it in step when building the next state with copy. advertId and
     * authorId start at -1, and recommendation paging starts at page 1.
     */
    data class UiState(
        val advertId: Int = -1,
        val authorId: Int = -1,
        val rubricId: Int = 0,
        val price: String = "",
        val currencyId: String = "",
        val shareLink: String = "",
        val sellerName: String = "",
        val advertCoordinates: Coordinates? = null,
        val permissions: PermissionsEntity = PermissionsEntity(),
        private val bottomBar: BottomBarEntity? = null,
        val actionBar: ActionBarEntity? = null,
        val blocks: List<AdvertDetailViewTypeItem> = emptyList(),
        val recommendations: ImmutableList<LiteAd> = persistentListOf(),
        val nextPageRecommendation: Int = 1,
        val isLoadingMoreRecommendation: Boolean = false,
        val isLoadingRecommendations: Boolean = false,
        val isEndReachedRecommendations: Boolean = false,
        val isLoading: Boolean = false,
        val isLoadingComplain: Boolean = false,
        val isLoadingCreditButton: Boolean = false,
        val isLoadFail: Boolean = false,
        val isFavorite: Boolean = false,
        val showContactsSeller: Boolean = false,
        val showGalleryFullScreen: Boolean = false,
        val imageItemIndex: Int = 0,
        val contactType: ContactChannelType = ContactChannelType.UNKNOWN,
        val galleryItems: List<GalleryItemState> = emptyList(),
        val isPreview: Boolean = false,
        val scenario: AdvertDetailRemoteConfigType = AdvertDetailRemoteConfigType.NEW_DESIGN
    ) : AdvertDetailRedesignState(false)

    /**
     * Effect serves as a namespace: each class inside it extends AdvertDetailRedesignState
     * directly, so code names them as Effect.Something.
     */
    interface Effect {

        // A data object has one instance, carries no fields and prints its plain name from
        // toString.
        data object OnBackPressed : AdvertDetailRedesignState()

        // The advert id travels with the new flag, so a receiver knows which advert changed and to
        // which value, apart from UiState.isFavorite.
        data class FavoriteChangedResult(
            val advertId: Int,
            val state: Boolean
        ) : AdvertDetailRedesignState()

        data class OnShareAdvert(
            val shareLink: String
        ) : AdvertDetailRedesignState()

        // initialMessage defaults to null, so callers that only open a chat can leave it out.
        data class OnStartChat(
            val profile: Profile,
            val chatData: ChatAdvertData,
            val initialMessage: String? = null
        ) : AdvertDetailRedesignState()

        data class OnContactWhatsapp(
            val phone: String
        ) : AdvertDetailRedesignState()

        data class OnContactCall(
            val phone: String
        ) : AdvertDetailRedesignState()

        // Carries the same advertId and rubricId pair that UiState holds for the current advert.
        data class OnContactCV(
            val advertId: Int,
            val rubricId: Int
        ) : AdvertDetailRedesignState()

        data object ShowAuthScreen : AdvertDetailRedesignState()
        data object ShowAuthBeforeChatScreen : AdvertDetailRedesignState()
        // The auth objects differ only by type, so the receiver chooses what follows sign-in by
        // which one arrives.
        data object ShowAuthBeforeSendInitialMessage : AdvertDetailRedesignState()
        data object ShowAuthBeforeSendCVScreen : AdvertDetailRedesignState()
        data class ShowRealEstateStatistic(val advertId: Int) : AdvertDetailRedesignState()

        data class OpenReviewFlow(val leadId: Int) : AdvertDetailRedesignState()

        data class OpenAdvertReviews(val advertId: Int) : AdvertDetailRedesignState()

        data class OpenCreditLink(val creditLink: String) : AdvertDetailRedesignState()
        // Unlike ShowTranslationError, this carries no text, so the receiver supplies its own
        // message.
        data object ShowCreditLinkError : AdvertDetailRedesignState()

        data class OpenCreditApplication(val advertId: Int, val bankCode: String) : AdvertDetailRedesignState()

        data class ShowVerificationDialog(val data: DocsVerification) : AdvertDetailRedesignState()

        // The list of Claim reports is passed as given to the dialog.
        data class ShowComplainBottomDialog(val reports: List<Claim>) : AdvertDetailRedesignState()

        data object ShowSendComplainSuccessDialog : AdvertDetailRedesignState()

        data class ShowTranslationError(val message: String) : AdvertDetailRedesignState()

        data class OpenAdvertDetail(val advertId: Int) : AdvertDetailRedesignState()

        // authorName is nullable, so receivers must handle an author without a name.
        data class ShowAdvertAuthorDetail(val authorId: Int, val authorName: String?) : AdvertDetailRedesignState()

        // coordinates may be null, matching the nullable UiState.advertCoordinates.
        data class ShowSimilarDeals(val advertId: Int, val coordinates: Coordinates?) : AdvertDetailRedesignState()

        data object ShowEMongoliaSignIn : AdvertDetailRedesignState()

        // The survey slug is passed through as a plain string.
        data class ShowListingSurvey(val askWireSurveySlug: String) : AdvertDetailRedesignState()
    }
}
