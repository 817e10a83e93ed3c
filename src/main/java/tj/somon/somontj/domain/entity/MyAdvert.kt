/*
 * Holds one of the user's own adverts as a Serializable bean whose fields are filled by Gson,
 * using the SerializedName keys where given, and by the explicit set methods. Several flags stay
 * private and are read only through derived properties. isDeleted depends on deferredRemoveInfo,
 * isInFreeRubric combines isInPaid with isNotPaid, and isPayedInPaymentRubric combines isInPaid
 * with isInPaidPosing. A change to one of these flags therefore changes what those properties
 * report, while the other fields are plain values.
 */
package tj.somon.somontj.domain.entity

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import tj.somon.somontj.domain.UserPermissions
import tj.somon.somontj.domain.remote.WaitingTransaction
import tj.somon.somontj.model.Placement
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.PublishBlock

/**
 * Serializable holder for one of the user's own adverts. Fields with private setters are
 * written only through the set methods below or by Gson reflection.
 */
class MyAdvert : Serializable {
    var id: Int = 0
    var cityId: Int = 0
    var addPostingBefore: String? = null
    var title: String? = null
    var description: String? = null
    var hitCount: Int = 0
    var phoneHitCount: Int = 0
    var category: Int = 0
    var startPrice: BigDecimal? = null
    var status: Int = 0
    var publicationDate: Date? = null
    var price: BigDecimal? = null
    var locationId: Int = 0
    var adImage: String? = null
    var topPostingBefore: String? = null
    /**
     * Starts as an empty list rather than null, so callers can iterate it without a null check;
     * the same holds for images, controls and publishBlocks.
     */
    var cityDistricts: List<Int> = arrayListOf()
    var hasDelivery: Boolean = false
    var isFloorPlanEnabled: Boolean = false
    var images: List<SyverixImage> = arrayListOf()
    var cloudinaryVideo: CloudinaryVideo? = null
    var youtubeLink: String? = null
    var whatsapp: String? = null
    var virtualTourLink: String? = null
    var isImeiChecked: Boolean = false
    @SerializedName(value = "salary")
    var salary: String? = null
    /**
     * No set method exists for currency, so outside this class only reflection such as Gson can
     * write it.
     */
    @SerializedName(value = "currency")
    var currency: String? = null
        private set

    /**
     * Read from the JSON key "in_paid"; it feeds both isInFreeRubric and isPayedInPaymentRubric
     * below.
     */
    @SerializedName(value = "in_paid")
    private var isInPaid: Boolean = false
    var premiumPostingBefore: String? = null
    private var isInPaidPosing: Boolean = false
    var followingLifting: Date? = null
    var favouriteAdsCount: Int = 0

    var isInTop: Boolean = false

    var isInPremium: Boolean = false
    var isNotPaid: Boolean = false
        private set
    var deferredRemoveInfo: String? = null
        private set
    private var isAllowDeferredRemove: Boolean = false
    private var isAllowCancelRemove: Boolean = false
    var viewType: String? = null
    var isNegotiablePrice: Boolean = false
    var createAt: Date? = null
    var hasOnlineViewing: Boolean = false
    var isDisallowChat: Boolean = false
    var user: UserViewModel? = null
    @SerializedName(value = "survey_api_url")
    var surveyApiUrl: String? = null
    var placement: List<Placement>? = null
    var waitingTransactions: List<WaitingTransaction>? = null
    var creditLink: String? = null
    var creditType: String? = null
    private var creditAttrs: String? = null
    var paidPostingBefore: String? = null
        private set
    private var isPhoneHidden: Boolean = false
    private var permissions: UserPermissions? = null
    var phone: String? = null
        private set
    private var slug: String? = null
    private var rubric: Int = 0
    private var isEditable: Boolean = false
    /**
     * Defaults to an empty list, so a response without status text still gives a non-null value.
     */
    var statusDescription: List<String> = emptyList()
    private var moderatorComments: String? = null
    var priceDescription: String = ""
    var currencyId: Int = -1
    var controls: List<Control> = arrayListOf()
    var publishBlocks: List<PublishBlock> = arrayListOf()

    /**
     * The advert's picture: adImage, else the first image's url, else "".
     */
    fun mainImageUrl(): String = adImage ?: images.firstOrNull()?.url.orEmpty()

    /**
     * Each set method below only stores its argument; none validates it or updates another field.
     */
    fun setSlug(slug: String?) {
        this.slug = slug
    }

    fun setRubric(rubric: Int) {
        this.rubric = rubric
    }

    /**
     * Changing isNotPaid changes isInFreeRubric, which is true only while both isNotPaid and
     * isInPaid are false.
     */
    fun setNotPaid(isNotPaid: Boolean) {
        this.isNotPaid = isNotPaid
    }

    /**
     * Changing isInPaidPosing changes isPayedInPaymentRubric, which also needs isInPaid to be
     * true.
     */
    fun setInPaidPosing(isInPaidPosing: Boolean) {
        this.isInPaidPosing = isInPaidPosing
    }

    fun setPaidPostingBefore(paidPostingBefore: String?) {
        this.paidPostingBefore = paidPostingBefore
    }

    fun setAllowDeferredRemove(isAllowDeferredRemove: Boolean) {
        this.isAllowDeferredRemove = isAllowDeferredRemove
    }

    fun setAllowCancelRemove(isAllowCancelRemove: Boolean) {
        this.isAllowCancelRemove = isAllowCancelRemove
    }

    /**
     * Any non-empty text here makes isDeleted true, while null or a zero-length string makes it
     * false.
     */
    fun setDeferredRemoveInfo(deferredRemoveInfo: String?) {
        this.deferredRemoveInfo = deferredRemoveInfo
    }

    fun setInPaid(isInPaid: Boolean) {
        this.isInPaid = isInPaid
    }

    fun setCreditAttrs(creditAttrs: String?) {
        this.creditAttrs = creditAttrs
    }

    fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun setModeratorComments(moderatorComments: String?) {
        this.moderatorComments = moderatorComments
    }

    fun setPhoneHidden(isPhoneHidden: Boolean) {
        this.isPhoneHidden = isPhoneHidden
    }

    fun setPermissions(permissions: UserPermissions?) {
        this.permissions = permissions
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so only text with at least one character marks
     * the advert as deleted.
     */
    val isDeleted: Boolean
        get() = !TextUtils.isEmpty(deferredRemoveInfo)

    /**
     * For example, isInPaid false and isNotPaid true gives false, and only false with false gives
     * true.
     */
    val isInFreeRubric: Boolean
        get() = !isInPaid && !isNotPaid

    /**
     * True only when both flags are set; for example, isInPaid true with isInPaidPosing false
     * gives false.
     */
    val isPayedInPaymentRubric: Boolean
        get() = isInPaid && isInPaidPosing
}
