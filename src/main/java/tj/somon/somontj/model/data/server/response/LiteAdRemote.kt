/*
 * Holds one advertisement from a server list response, with Gson filling each annotated field from
 * the JSON key in its @SerializedName. Every setter is private and no code in the class assigns
 * after construction, so values come only from property initializers or from Gson writing backing
 * fields by reflection. With the implicit no-arg constructor, an absent key leaves a nullable
 * property null and a primitive one at its 0 or false initializer, while a lateinit property stays
 * unset. equals, hashCode and toString read every property, so they throw
 * UninitializedPropertyAccessException while any lateinit property is unset.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName
import com.syverix.data.LabelRemote
import java.util.Date
import tj.somon.somontj.domain.remote.AttributeVisibleRemote
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote
import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.domain.remote.UserRemote

class LiteAdRemote {

    @SerializedName("id")
    var id = 0
        private set

    /**
     * Read from the "rubric" key. An absent key leaves 0, which cannot be told apart from a real
     * category id of 0.
     */
    @SerializedName("rubric")
    var categoryId = 0
        private set

    /**
     * Non-null lateinit, so it must be present in the JSON or reading it throws. The same holds
     * for price, priceDescription, allImages, districtIds, created, user and internalKey.
     */
    @SerializedName("title")
    lateinit var title: String
        private set

    @SerializedName("price")
    lateinit var price: String
        private set

    /**
     * Nullable, so an absent key stays null. In hashCode, null and 0 both add 0, but equals still
     * tells them apart; imgCount behaves the same way.
     */
    @SerializedName("currency_id")
    var currencyId: Int? = null
        private set

    @SerializedName("start_price")
    var startPrice: String? = null
        private set

    @SerializedName("price_description")
    lateinit var priceDescription: String
        private set

    /**
     * Boolean? has three states. An absent "in_top" key gives null, not false, and equals treats
     * null and false as different; inPremium works the same way.
     */
    @SerializedName("in_top")
    var inTop: Boolean? = null
        private set

    @SerializedName("in_premium")
    var inPremium: Boolean? = null
        private set

    @SerializedName("all_images")
    lateinit var allImages: List<String>
        private set

    @SerializedName("attrs_visible")
    var attrsVisible: List<AttributeVisibleRemote>? = null
        private set

    /**
     * Plain Boolean, so an absent "is_favorite" key reads as false, unlike the nullable inTop and
     * inPremium.
     */
    @SerializedName("is_favorite")
    var inFavorite = false
        private set

    @SerializedName("thumb_url")
    var thumbUrl: String? = null
        private set

    @SerializedName("img_count")
    var imgCount: Int? = null
        private set

    @SerializedName("city")
    var cityId = 0
        private set

    @SerializedName("templated_title")
    var templatedTitle: String? = null
        private set

    @SerializedName("free_stuff")
    var freeStuff = false
        private set

    @SerializedName("phone_hide")
    var phoneHide = false
        private set

    @SerializedName("city_districts")
    lateinit var districtIds: List<Int>
        private set

    /**
     * Null when "raise_dt" is absent. equals compares java.util.Date values by their millisecond
     * instant.
     */
    @SerializedName("raise_dt")
    var raised: Date? = null
        private set

    @SerializedName("created_dt")
    lateinit var created: Date
        private set

    @SerializedName("coordinates")
    var coordinates: CoordinatesRemote? = null
        private set

    @SerializedName("user")
    lateinit var user: UserRemote
        private set

    @SerializedName("credit_type")
    var creditType: String? = null
        private set

    @SerializedName("credit_attrs")
    var creditAttrs: CreditAttributeRemote? = null
        private set

    @SerializedName("credit_link")
    var creditLink: String? = null
        private set

    @SerializedName("cloudinary_video")
    var cloudinaryVideo: CloudinaryVideoRemote? = null
        private set

    @SerializedName("flatplan")
    var flatplan = false
        private set

    @SerializedName("is_carcheck")
    var isCarcheck = false
        private set

    @SerializedName("whatsapp")
    var whatsapp: String? = null
        private set

    @SerializedName("disallow_chat")
    var disallowChat = false
        private set

    @SerializedName("virtual_tour_link")
    var virtualTourLink: String? = null
        private set

    @SerializedName("price_from")
    var isFromPrice = false
        private set

    @SerializedName("video_link")
    var videoLink: String? = null
        private set

    @SerializedName("recomm_source")
    var recombeeSource: String? = null
        private set

    @SerializedName("view_type")
    var viewType: String? = null
        private set

    @SerializedName("currency")
    var currency: String? = null
        private set

    @SerializedName("labels")
    var labels: List<LabelRemote>? = null
        private set

    lateinit var internalKey: String
        private set

    var listId: String? = null
        private set

    var order: Long? = null
        private set

    var top: Boolean? = null
        private set

    var premium: Boolean? = null
        private set

    var viewed: Boolean? = null
        private set

    var favorite: Boolean? = null
        private set

    var newAd: Boolean? = null
        private set

    /**
     * Kept beside cityId and districtIds and compared in equals. Two ads with the same ids
     * therefore differ if only one has cityObj or districts filled.
     */
    var cityObj: CityRemote? = null
        private set

    var districts: List<DistrictRemote>? = null
        private set

    /**
     * Compares every property in declaration order and returns false at the first difference. The
     * identity check comes first, so an instance equals itself even while lateinit fields are
     * unset. Lists compare element by element through the element classes' own equals, so
     * attrsVisible, labels and districts depend on those classes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiteAdRemote) return false

        if (id != other.id) return false
        if (categoryId != other.categoryId) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (currencyId != other.currencyId) return false
        if (startPrice != other.startPrice) return false
        if (priceDescription != other.priceDescription) return false
        if (inTop != other.inTop) return false
        if (inPremium != other.inPremium) return false
        if (allImages != other.allImages) return false
        if (attrsVisible != other.attrsVisible) return false
        if (inFavorite != other.inFavorite) return false
        if (thumbUrl != other.thumbUrl) return false
        if (imgCount != other.imgCount) return false
        if (cityId != other.cityId) return false
        if (templatedTitle != other.templatedTitle) return false
        if (freeStuff != other.freeStuff) return false
        if (phoneHide != other.phoneHide) return false
        if (districtIds != other.districtIds) return false
        if (raised != other.raised) return false
        if (created != other.created) return false
        if (coordinates != other.coordinates) return false
        if (user != other.user) return false
        if (creditType != other.creditType) return false
        if (creditAttrs != other.creditAttrs) return false
        if (creditLink != other.creditLink) return false
        if (cloudinaryVideo != other.cloudinaryVideo) return false
        if (flatplan != other.flatplan) return false
        if (isCarcheck != other.isCarcheck) return false
        if (whatsapp != other.whatsapp) return false
        if (disallowChat != other.disallowChat) return false
        if (virtualTourLink != other.virtualTourLink) return false
        if (isFromPrice != other.isFromPrice) return false
        if (videoLink != other.videoLink) return false
        if (recombeeSource != other.recombeeSource) return false
        if (viewType != other.viewType) return false
        if (currency != other.currency) return false
        if (labels != other.labels) return false
        if (internalKey != other.internalKey) return false
        if (listId != other.listId) return false
        if (order != other.order) return false
        if (top != other.top) return false
        if (premium != other.premium) return false
        if (viewed != other.viewed) return false
        if (favorite != other.favorite) return false
        if (newAd != other.newAd) return false
        if (cityObj != other.cityObj) return false
        if (districts != other.districts) return false

        return true
    }

    /**
     * Folds exactly the properties equals compares into one Int with the 31-multiplier scheme, so
     * equal ads get the same hash as long as the nested classes keep that rule too. Int arithmetic
     * wraps silently on overflow. Example: id 5 and categoryId 2 give 31*5+2 = 157 before the
     * title hash is mixed in.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + categoryId
        // Reads lateinit title directly, so hashCode throws if it is unset; the same applies to
        // price, priceDescription, allImages, districtIds, created, user and internalKey.
        result = 31 * result + title.hashCode()
        result = 31 * result + price.hashCode()
        // The Int? value is added as-is. A null currencyId contributes 0, the same as a real 0.
        result = 31 * result + (currencyId ?: 0)
        result = 31 * result + (startPrice?.hashCode() ?: 0)
        result = 31 * result + priceDescription.hashCode()
        result = 31 * result + (inTop?.hashCode() ?: 0)
        result = 31 * result + (inPremium?.hashCode() ?: 0)
        result = 31 * result + allImages.hashCode()
        result = 31 * result + (attrsVisible?.hashCode() ?: 0)
        // On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false, so even false flags
        // change the result.
        result = 31 * result + inFavorite.hashCode()
        result = 31 * result + (thumbUrl?.hashCode() ?: 0)
        result = 31 * result + (imgCount ?: 0)
        result = 31 * result + cityId
        result = 31 * result + (templatedTitle?.hashCode() ?: 0)
        result = 31 * result + freeStuff.hashCode()
        result = 31 * result + phoneHide.hashCode()
        result = 31 * result + districtIds.hashCode()
        result = 31 * result + (raised?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        result = 31 * result + user.hashCode()
        result = 31 * result + (creditType?.hashCode() ?: 0)
        result = 31 * result + (creditAttrs?.hashCode() ?: 0)
        result = 31 * result + (creditLink?.hashCode() ?: 0)
        result = 31 * result + (cloudinaryVideo?.hashCode() ?: 0)
        result = 31 * result + flatplan.hashCode()
        result = 31 * result + isCarcheck.hashCode()
        result = 31 * result + (whatsapp?.hashCode() ?: 0)
        result = 31 * result + disallowChat.hashCode()
        result = 31 * result + (virtualTourLink?.hashCode() ?: 0)
        result = 31 * result + isFromPrice.hashCode()
        result = 31 * result + (videoLink?.hashCode() ?: 0)
        result = 31 * result + (recombeeSource?.hashCode() ?: 0)
        result = 31 * result + (viewType?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (labels?.hashCode() ?: 0)
        result = 31 * result + internalKey.hashCode()
        result = 31 * result + (listId?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (top?.hashCode() ?: 0)
        result = 31 * result + (premium?.hashCode() ?: 0)
        result = 31 * result + (viewed?.hashCode() ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (newAd?.hashCode() ?: 0)
        result = 31 * result + (cityObj?.hashCode() ?: 0)
        result = 31 * result + (districts?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property by name, with nested objects and lists rendered through their own
     * toString. It reads each lateinit field, so logging an instance with an unset one throws
     * instead of printing.
     */
    override fun toString(): String {
        return "LiteAdRemote(id=$id, categoryId=$categoryId, title=$title, price=$price" +
            ", currencyId=$currencyId, startPrice=$startPrice, priceDescription=$priceDescription" +
            ", inTop=$inTop, inPremium=$inPremium, allImages=$allImages, attrsVisible=$attrsVisible" +
            ", inFavorite=$inFavorite, thumbUrl=$thumbUrl, imgCount=$imgCount" +
            ", cityId=$cityId, templatedTitle=$templatedTitle, freeStuff=$freeStuff" +
            ", phoneHide=$phoneHide, districtIds=$districtIds, raised=$raised, created=$created" +
            ", coordinates=$coordinates, user=$user, creditType=$creditType" +
            ", creditAttrs=$creditAttrs, creditLink=$creditLink, cloudinaryVideo=$cloudinaryVideo" +
            ", flatplan=$flatplan, isCarcheck=$isCarcheck, whatsapp=$whatsapp, disallowChat=$disallowChat" +
            ", virtualTourLink=$virtualTourLink, isFromPrice=$isFromPrice" +
            ", videoLink=$videoLink, recombeeSource=$recombeeSource, viewType=$viewType" +
            ", currency=$currency, labels=$labels, internalKey=$internalKey, listId=$listId" +
            ", order=$order, top=$top, premium=$premium, viewed=$viewed" +
            ", favorite=$favorite, newAd=$newAd, cityObj=$cityObj, districts=$districts" +
            ")"
    }
}
