/*
 * Holds one advertisement summary that Gson fills from JSON, using the SerializedName keys or else
 * the field names, and that Realm stores as a row keyed by internalKey. Most members are plain
 * accessors. The few with logic turn the stored price strings into BigDecimal on read and decide
 * credit-bank eligibility from the credit fields. Fields marked Ignore are parsed from JSON but
 * are not stored by Realm, so a copy read back from the database lacks them. The constructor seeds
 * defaults that Gson keeps for any key absent from the JSON.
 */
package tj.somon.somontj.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.syverix.domain.Label;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import tj.somon.somontj.domain.entity.CreditAttribute;
import tj.somon.somontj.model.advert.CloudinaryVideo;

/**
 * Extends RealmObject so Realm can store it, and implements Serializable so an instance can also
 * be put into a serialized form outside the database.
 */
@RealmClass
public class LiteAd extends RealmObject implements Serializable {

    /**
     * Indexed for lookups but not the primary key, so Realm does not enforce uniqueness here; the
     * same id can be stored under different internalKey values.
     */
    @Index
    private int id;
    /**
     * No SerializedName, so under Gson's default naming the JSON key is the field name itself.
     */
    private int status;
    private String title;
    @SerializedName("salary")
    private String salary;
    @SerializedName("currency")
    private String currency;
    /**
     * Kept as the raw string from JSON; getPrice converts it on each call and getPriceString
     * returns it as is.
     */
    private String price;
    @SerializedName("start_price")
    private String startPrice;
    /**
     * Raw string with no parsing in this class; the JSON key is the field name.
     */
    private String deferred_remove_info;
    private boolean hidden;
    @SerializedName("view_type")
    private String viewType;
    @SerializedName("user")
    private User user;
    /**
     * Indexed long; nothing in this class reads it besides its getter.
     */
    @Index
    private long order;
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("all_images")
    private RealmList<String> images;
    @SerializedName("currency_id")
    private int currencyId;
    /**
     * The JSON key "rubric" lands in a field named category, and getCategory/setCategory use that
     * name.
     */
    @SerializedName("rubric")
    private int category;
    @SerializedName("credit_type")
    private String creditType;
    @SerializedName("credit_link")
    private String creditLink;
    @SerializedName("credit_attrs")
    private CreditAttribute creditAttrs;
    @SerializedName("flatplan")
    private boolean isFloorPlanEnabled;
    @SerializedName("disallow_chat")
    private boolean isDisallowChat;
    @SerializedName("price_short")
    private String priceShort;

    /**
     * Read by Gson under its own field name, since it has no SerializedName.
     */
    private String price_description;

    @SerializedName("whatsapp")
    private String whatsapp;

    @SerializedName("coordinates")
    private Coordinates coordinates;

    @SerializedName("city_districts")
    private RealmList<Integer> districtIds;

    @SerializedName("created_dt")
    private Date created;

    @SerializedName("in_top")
    private boolean inTop;

    /**
     * Filled from JSON "is_favorite" and separate from the favorite field below; each flag has its
     * own getter and setter, so setting one leaves the other unchanged.
     */
    @SerializedName("is_favorite")
    private boolean favorite_sometimes;

    @SerializedName("in_premium")
    private boolean inPremium;

    @SerializedName(("phone_hide"))
    private boolean isPhoneHidden;

    /**
     * Count taken as given in the JSON; it is never derived from the size of images.
     */
    @SerializedName("img_count")
    private int imagesCount;

    @SerializedName("templated_title")
    private String description;

    @SerializedName("recomm_source")
    private String recombeeSource;

    @SerializedName("attrs_visible")
    private RealmList<AttributeVisible> attrsVisible;

    @SerializedName("labels")
    private RealmList<Label> labels;

    /**
     * Ignore keeps Realm from storing this, while Gson still fills it from "reviews_summary".
     */
    @SerializedName("reviews_summary")
    @Ignore
    private ReviewsSummaryLite reviewsSummary;

    /**
     * Ignored by Realm and read by Gson under the key "slug"; it is not stored.
     */
    @Ignore
    private String slug;

    @SerializedName("cloudinary_video")
    private CloudinaryVideo cloudinaryVideo;

    @SerializedName("video_link")
    private String youtubeLink;

    @SerializedName("virtual_tour_link")
    private String virtualTourLink;

    /**
     * Public field with no accessor, set from JSON "price_from".
     */
    @SerializedName("price_from")
    public boolean isFromPrice;

    /**
     * The City object behind getCity/setCity, separate from cityId, which holds the numeric "city"
     * value from JSON.
     */
    private City cityInternal;

    private RealmList<District> districts;

    private boolean jobRubric;

    private boolean serviceRubric;

    /**
     * Realm primary key, so it must be unique per stored row; id alone does not identify a row.
     */
    @PrimaryKey
    private String internalKey;

    private String listId;

    private boolean newAd;

    @SerializedName("raise_dt")
    private Date raised;

    private boolean viewed;

    /**
     * JSON "city" is an integer id here, not an object; the full City lives in cityInternal.
     */
    @SerializedName("city")
    private int cityId;

    @SerializedName("not_paid")
    private boolean notPaid;

    /**
     * Favorite flag with no SerializedName, independent of favorite_sometimes.
     */
    private boolean favorite;

    /**
     * Public text fields with no logic in this class; they sit beside the raw price, startPrice
     * and city values.
     */
    public String priceText;

    public String startPriceText;

    public String cityAndTimeText;

    /**
     * Gson creates the object through this no-arg constructor and then overwrites only the keys
     * present in the JSON. Absent keys keep these defaults: empty credit strings, which let
     * isInCreditBank call creditLink.isEmpty(), an empty labels list for setLabels to fill, and
     * "default" as the recommendation source.
     */
    public LiteAd() {
        startPrice = null;
        creditType = "";
        creditLink = "";
        isFloorPlanEnabled = false;
        isDisallowChat = false;
        whatsapp = null;
        labels = new RealmList<>();
        recombeeSource = "default";
        hidden = false;
    }

    public RealmList<AttributeVisible> getAttrsVisible() {
        return attrsVisible;
    }

    public void setAttrsVisible(RealmList<AttributeVisible> attrsVisible) {
        this.attrsVisible = attrsVisible;
    }

    public String getSalary() {
        return salary;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(final boolean aHidden) {
        hidden = aHidden;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(final int aCategory) {
        category = aCategory;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User aUser) {
        user = aUser;
    }

    public void setCreditType(String creditType) {
        this.creditType = creditType;
    }

    public String getCreditType() {
        return creditType;
    }

    public boolean isJobRubric() {
        return jobRubric;
    }

    public void setJobRubric(final boolean aJobRubric) {
        jobRubric = aJobRubric;
    }

    public boolean isServiceRubric() {
        return serviceRubric;
    }

    public void setServiceRubric(boolean serviceRubric) {
        this.serviceRubric = serviceRubric;
    }

    public boolean isNewAd() {
        return newAd;
    }

    public void setNewAd(final boolean aNewAd) {
        newAd = aNewAd;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public City getCity() {
        return cityInternal;
    }

    public void setCity(final City aCity) {
        cityInternal = aCity;
    }

    public RealmList<District> getDistricts() {
        return districts;
    }

    public void setDistricts(final RealmList<District> aDistricts) {
        districts = aDistricts;
    }

    public RealmList<Integer> getDistrictIds() {
        return districtIds;
    }

    public void setDistrictIds(final RealmList<Integer> aDistrictIds) {
        districtIds = aDistrictIds;
    }

    public String getInternalKey() {
        return internalKey;
    }

    public void setInternalKey(final String aInternalKey) {
        internalKey = aInternalKey;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(final String aListId) {
        listId = aListId;
    }

    public int getId() {
        return id;
    }

    public void setId(final int aId) {
        id = aId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String aTitle) {
        title = aTitle;
    }

    public String getPrice_description() {
        return price_description;
    }

    public void setPrice_description(final String aPrice_description) {
        price_description = aPrice_description;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(final boolean aFavorite) {
        favorite = aFavorite;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(final String aThumbUrl) {
        thumbUrl = aThumbUrl;
    }

    public int getImagesCount() {
        return imagesCount;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(final int aCityId) {
        cityId = aCityId;
    }

    public boolean isNotPaid() {
        return notPaid;
    }

    public void setNotPaid(final boolean aNotPaid) {
        notPaid = aNotPaid;
    }

    public String getDeferred_remove_info() {
        return deferred_remove_info;
    }

    public void setDeferred_remove_info(final String aDeferred_remove_info) {
        deferred_remove_info = aDeferred_remove_info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(final int aStatus) {
        status = aStatus;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(final long aOrder) {
        order = aOrder;
    }

    /**
     * An empty or null string gives null rather than zero, and "1500.50" gives BigDecimal 1500.50.
     * Text that is not a number makes the BigDecimal constructor throw NumberFormatException.
     */
    public BigDecimal getPrice() {
        return TextUtils.isEmpty(price) ? null : new BigDecimal(price);
    }

    public String getPriceString() {
        return price;
    }

    public void setPrice(final String aPrice) {
        price = aPrice;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(final Date aCreated) {
        created = aCreated;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public Date getRaised() {
        return raised;
    }

    public void setRaised(final Date aRaised) {
        raised = aRaised;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(final boolean aViewed) {
        viewed = aViewed;
    }

    /**
     * Returns the list itself, so changes a caller makes to it show up in this object.
     */
    public RealmList<String> getImages() {
        return images;
    }

    public void setImages(RealmList<String> aImages) {
        images = aImages;
    }

    public boolean isFavorite_sometimes() {
        return favorite_sometimes;
    }

    public void setFavorite_sometimes(boolean favorite_sometimes) {
        this.favorite_sometimes = favorite_sometimes;
    }

    public void setImagesCount(int imagesCount) {
        this.imagesCount = imagesCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isInPremium() {
        return inPremium;
    }

    public void setInPremium(boolean premium) {
        inPremium = premium;
    }

    public boolean isInTop() {
        return inTop;
    }

    public void setInTop(boolean inTopVisible) {
        this.inTop = inTopVisible;
    }

    /**
     * Backed by JSON "phone_hide"; the getter is named getIsPhoneHidden while the setter is
     * setPhoneHidden.
     */
    public boolean getIsPhoneHidden() {
        return isPhoneHidden;
    }

    public void setPhoneHidden(boolean phoneHidden) {
        this.isPhoneHidden = phoneHidden;
    }

    public String getCreditLink() {
        return creditLink;
    }

    public void setCreditLink(String creditLink) {
        this.creditLink = creditLink;
    }

    /**
     * Any non-null creditAttrs makes this true, whatever creditType and creditLink hold. Otherwise
     * both conditions must pass: CreditType must accept creditType, and creditLink must be
     * non-empty. creditLink is read only when the creditType check passes, and at that point it
     * must not be null.
     */
    public boolean isInCreditBank() {
        return creditAttrs != null ||
                (CreditType.Companion.isInCreditBank(creditType) && !creditLink.isEmpty());
    }

    public void setCreditAttrs(CreditAttribute creditAttrs) {
        this.creditAttrs = creditAttrs;
    }

    public CreditAttribute getCreditAttrs() {
        return creditAttrs;
    }

    public boolean isFloorPlanEnabled() {
        return isFloorPlanEnabled;
    }

    public void setFloorPlanEnabled(boolean floorPlanEnabled) {
        isFloorPlanEnabled = floorPlanEnabled;
    }

    public String getVirtualTourLink() {
        return virtualTourLink;
    }

    public void setVirtualTourLink(String virtualTourLink) {
        this.virtualTourLink = virtualTourLink;
    }

    /**
     * Same conversion as getPrice: null or "" gives null, and "200" gives BigDecimal 200.
     */
    public BigDecimal getStartPrice() {
        return TextUtils.isEmpty(startPrice) ? null : new BigDecimal(startPrice);
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getStartPriceString() {
        return startPrice;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getPriceShort() {
        return priceShort;
    }

    public void setPriceShort(String priceShort) {
        this.priceShort = priceShort;
    }

    public boolean isDisallowChat() {
        return isDisallowChat;
    }

    public void setDisallowChat(boolean disallowChat) {
        isDisallowChat = disallowChat;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public CloudinaryVideo getCloudinaryVideo() {
        return cloudinaryVideo;
    }

    public void setCloudinaryVideo(CloudinaryVideo cloudinaryVideo) {
        this.cloudinaryVideo = cloudinaryVideo;
    }

    /**
     * Stored from JSON "video_link".
     */
    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public String getRecombeeSource() {
        return recombeeSource;
    }

    public void setRecombeeSource(String recombeeSource) {
        this.recombeeSource = recombeeSource;
    }

    /**
     * Exposes the live RealmList typed as List, so changes a caller makes to it also change this
     * object's labels.
     */
    public List<Label> getLabels() {
        return labels;
    }

    /**
     * Clears the existing RealmList and copies the given items into it, keeping the same list
     * instance instead of replacing the reference. This needs labels to be non-null, which the
     * constructor sets up.
     */
    public void setLabels(List<Label> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
    }

    public ReviewsSummaryLite getReviewsSummary() {
        return reviewsSummary;
    }

    /**
     * Set only on this object; Realm will not store it because the field is ignored.
     */
    public void setReviewsSummary(ReviewsSummaryLite reviewsSummary) {
        this.reviewsSummary = reviewsSummary;
    }
}
