/*
 * Holds one advert as received from the server. Gson fills it from JSON, mapping snake_case keys
 * through SerializedName and matching the other fields by property name. Most properties have
 * protected setters, so outside code only reads them, while Gson writes them by reflection and
 * subclasses of this open class may change them. Title, location, city, description, price and
 * hitCount stay publicly writable. The class has a no-argument constructor, so its initial values,
 * such as empty lists and an empty priceDescription, remain when a key is missing from the
 * response.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName
import com.syverix.domain.Label
import tj.somon.somontj.domain.entity.CreditAttribute

open class AdModel {
    var title: String? = null
    var location = 0
    var city = 0
    var description: String? = null
    var price: String? = null

    @SerializedName("hit_count")
    var hitCount = 0

    /**
     * Stays 0 when the response has no id key, so a 0 here cannot be told apart from a missing id.
     */
    var id: Int = 0
        protected set

    @SerializedName("city_districts")
    var cityDistricts: List<Int> = ArrayList()
        protected set


    var user: UserRemote? = null
        protected set

    @SerializedName("phone_hide")
    var isPhoneHide: Boolean = false
        protected set

    var rubric: Int = 0
        protected set

    var slug: String? = null
        protected set

    var currency: String? = null
        protected set

    @SerializedName("created_dt")
    var createdDate: String? = null
        protected set

    @SerializedName("raise_dt")
    var raiseDate: String? = null
        protected set

    @SerializedName("add_posting_before")
    var addPostingBefore: String? = null
        protected set

    @SerializedName("status")
    var status: Int = 0
        protected set

    @SerializedName("labels")
    var labels: List<Label>? = null
        protected set

    @SerializedName("owner_advert_count")
    private var ownerAdvertCount: Int = 0

    @SerializedName("phone_hitcount")
    var phoneHitcount: Int = 0
        protected set

    @SerializedName("price_from")
    var isPriceFrom: Boolean = false
        protected set

    @SerializedName("negotiable_price")
    var isNegotiablePrice: Boolean = false
        protected set

    @SerializedName("not_paid")
    var isNotPaid: Boolean = false
        protected set

    @SerializedName("in_top")
    var isInTop: Boolean = false
        protected set

    @SerializedName("in_premium")
    var isInPremium: Boolean = false
        protected set

    /**
     * creditType, creditAttribute and creditLink are separate nullable keys, and each stays null
     * when its key is absent.
     */
    @SerializedName("credit_type")
    var creditType: String? = null
        protected set

    @SerializedName("credit_attrs")
    var creditAttribute: CreditAttribute? = null
        protected set

    @SerializedName("credit_link")
    var creditLink: String? = null
        protected set

    /////////
    // images
    /////////

    @SerializedName("images")
    var images: List<ImagesModel> = emptyList()
        protected set

    /**
     * Unlike images, which holds ImagesModel entries with ids and flags, allImages is a plain list
     * of strings; both start empty.
     */
    @SerializedName("all_images")
    var allImages: List<String> = emptyList()
        protected set

    @SerializedName("favourite_ads_count")
    var favouriteAdsCount: Int = 0
        protected set

    @SerializedName("view_type")
    var viewType: String? = null
        protected set

    /**
     * Non-null and empty by default, unlike price, so readers need no null check when the key is
     * missing.
     */
    @SerializedName("price_description")
    var priceDescription: String = ""
        protected set

    @SerializedName("in_paid_posting")
    var isInPaidPosing: Boolean = false
        protected set

    @SerializedName("paid_posting_before")
    var paidPostingBefore: String? = null
        protected set

    @SerializedName("premium_posting_before")
    var premiumPostingBefore: String? = null
        protected set

    @SerializedName("top_posting_before")
    var topPostingBefore: String? = null
        protected set

    @SerializedName("exchange")
    private var isExchange: Boolean = false

    @SerializedName("in_paid")
    var isInPaid: Boolean = false
        protected set
}
