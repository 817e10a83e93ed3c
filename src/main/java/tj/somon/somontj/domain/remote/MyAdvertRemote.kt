/*
 * Maps an advert JSON object field by field through @SerializedName keys. It covers identity,
 * text, rubric, city and districts, owner, images, price and currency, view and phone counters,
 * promotion states with their end dates, removal and closure data, media links, controls and
 * publish blocks. Nested objects arrive as other remote types: UserRemote, CoordinatesRemote,
 * CloudinaryVideoRemote, ControlRemote and PublishBlockRemote. Images arrive as SyverixImage
 * entities. Dates such as raise_dt and created_dt, the price and the attrs value are kept as the
 * strings the server sends, with no parsing here.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

import tj.somon.somontj.domain.entity.SyverixImage

/**
 * Every parameter is a private val with no default, so Kotlin generates no no-argument constructor
 * for Gson to call. From outside, the values show up only through the equals, hashCode and
 * toString that the data class generates over all of them.
 */
data class MyAdvertRemote(
    @SerializedName("id") private val id: Int,
    @SerializedName("title") private val title: String,
    @SerializedName("slug") private val slug: String,
    @SerializedName("rubric") private val rubric: Int,
    @SerializedName("description") private val description: String,
    @SerializedName("city") private val city: Int,
    @SerializedName("city_districts") private val cityDistricts: List<Int>,
    @SerializedName("user") private val user: UserRemote,
    @SerializedName("images") private val images: List<SyverixImage>,
    @SerializedName("attrs") private val attrs: String,
    @SerializedName("price") private val price: String,
    @SerializedName("status") private val status: Int,
    @SerializedName("moderator_comment") private val moderatorComment: String,
    @SerializedName("currency") private val currency: String,
    @SerializedName("hit_count") private val hitCount: Int,
    @SerializedName("phone_hitcount") private val phoneHitCount: Int,
    @SerializedName("raise_dt") private val raiseDt: String,
    @SerializedName("created_dt") private val createdDt: String,
    @SerializedName("owner_advert_count") private val ownerAdvertCount: Int,
    @SerializedName("following_lifting") private val followingLifting: String,
    @SerializedName("phone_hide") private val phoneHide: Boolean,
    @SerializedName("negotiable_price") private val negotiablePrice: Boolean,
    @SerializedName("exchange") private val exchange: Boolean,
    @SerializedName("price_description") private val priceDescription: String,
    @SerializedName("in_top") private val inTop: Boolean,
    @SerializedName("top_remains") private val topRemains: String,
    @SerializedName("top_remains_dt") private val topRemainsDt: String,
    @SerializedName("top_posting_before") private val topPostingBefore: String,
    @SerializedName("in_premium") private val inPremium: Boolean,
    @SerializedName("premium_posting_before") private val premiumPostingBefore: String,
    @SerializedName("add_posting_before") private val addPostingBefore: String,
    @SerializedName("in_paid") private val inPaid: Boolean,
    @SerializedName("paid_posting_before") private val paidPostingBefore: String,
    @SerializedName("in_paid_posting") private val inPaidPosting: Boolean,
    @SerializedName("not_paid") private val notPaid: Boolean,
    @SerializedName("is_editable") private val isEditable: Boolean,
    @SerializedName("deferred_remove") private val deferredRemove: String,
    @SerializedName("is_favorite") private val isFavorite: Boolean,
    @SerializedName("coordinates") private val coordinates: CoordinatesRemote,
    @SerializedName("video_link") private val videoLink: String,
    @SerializedName("cloudinary_video") private val cloudinaryVideo: CloudinaryVideoRemote,
    @SerializedName("closure_reason") private val closureReason: Int,
    @SerializedName("closure_reason_description") private val closureReasonDescription: String,
    @SerializedName("external_id") private val externalId: String,
    @SerializedName("item_link") private val itemLink: String,
    @SerializedName("templated_title") private val templatedTitle: String,
    @SerializedName("free_stuff") private val freeStuff: Boolean,
    @SerializedName("flatplan") private val flatplan: Boolean,
    @SerializedName("whatsapp") private val whatsapp: String,
    @SerializedName("allow_deferred_remove") private val allowDeferredRemove: Boolean,
    @SerializedName("deferred_remove_info") private val deferredRemoveInfo: String,
    @SerializedName("allow_cancel_remove") private val allowCancelRemove: Boolean,
    @SerializedName("disallow_chat") private val disallowChat: Boolean,
    @SerializedName("controls") private val controls: List<ControlRemote>,
    @SerializedName("publish_block") private val publishBlock: List<PublishBlockRemote>
)
