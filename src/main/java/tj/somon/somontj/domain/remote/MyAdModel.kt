/*
 * Extends AdModel with further fields that Gson reads from JSON through the @SerializedName keys:
 * removal options, media links, controls, publish blocks, pricing, permissions, waiting
 * transactions and placement. Gson builds the object through its no-argument constructor, so each
 * initializer below is the value that stays when the response lacks that key. Every field is a val
 * with no logic, so an instance only carries what was parsed.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

import tj.somon.somontj.model.Placement
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.PublishBlock
import tj.somon.somontj.retrofit.UserPermissionsRemote

class MyAdModel : AdModel() {

    @SerializedName("allow_cancel_remove") val isAllowCancelRemove = false
    @SerializedName("allow_deferred_remove") val isAllowDeferredRemove = false
    @SerializedName("delivery") val hasDelivery = false
    /**
     * Private, so outside code sees the deferred-removal state only through deferredRemoveInfo and
     * isAllowDeferredRemove.
     */
    @SerializedName("deferred_remove") private val deferredRemove: String? = null
    @SerializedName("deferred_remove_info") val deferredRemoveInfo: String? = null
    @SerializedName("imei_checked") val isImeiChecked = false
    /**
     * Filled from the video_link key, whatever kind of link the server sends there.
     */
    @SerializedName("video_link") val youtubeLink: String? = null
    @SerializedName("has_online_viewing") val hasOnlineViewing = false
    @SerializedName("virtual_tour_link") val virtualTourLink: String? = null
    @SerializedName("cloudinary_video") val cloudinaryVideo: CloudinaryVideo? = null
    @SerializedName("controls") val controls: List<ControlModel>? = null
    /**
     * Private, so it is not reachable from outside this class.
     */
    @SerializedName("can_change_rubric") private val editCanChangeRubric = false
    @SerializedName("following_lifting") val followingLifting: String? = null
    @SerializedName("moderator_comment") val moderatorComment: String? = null
    /**
     * Empty rather than null when the key is missing, so callers can iterate without a null check.
     */
    @SerializedName("publish_block") val publishBlocks: List<PublishBlock> = ArrayList()
    @SerializedName("disallow_chat") val isDisallowChat: Boolean = false
    @SerializedName("whatsapp") val whatsapp: String? = null
    @SerializedName("salary") val salary: String? = null
    /**
     * Stays -1 when the response has no currency_id key, a value callers can test for.
     */
    @SerializedName("currency_id") val currencyId: Int = -1
    @SerializedName("start_price") val startPrice: String? = null
    @SerializedName("permissions") val permissions: UserPermissionsRemote? = null
    /**
     * Filled from the flatplan key.
     */
    @SerializedName("flatplan") val isFloorPlanEnabled = false
    @SerializedName("survey_api_url") val surveyApiUrl: String? = null
    @SerializedName("waiting_transactions") val waitingTransactions: List<WaitingTransaction>? = null
    @SerializedName("status_description") val statusDescription: List<String> = emptyList()
    @SerializedName("chosen_phone") val chosenPhone: String? = null
    @SerializedName("placement") val placement: List<Placement> = emptyList()
    @SerializedName("is_editable") val isEditable: Boolean = false
}
