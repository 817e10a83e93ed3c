/*
 * Defines the advert record that the app reads from JSON with Gson and stores in a Realm database
 * under its integer id. Most public getters and setters go through a realmGet$/realmSet$ pair. On
 * a plain instance that pair reads or writes the Java field, while a Realm proxy subclass, which
 * overrides the pair, reads and writes the stored row instead. Several values are kept flat and
 * rebuilt on read: prices and dates as text parsed on demand, districts as comma-joined text,
 * uploaded image ids as semicolon-joined text, and attributes and the location filter as JSON
 * text. Fields marked @Ignore live only on the Java object and are never stored.
 */
package tj.somon.somontj.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.syverix.domain.Label;
import com.syverix.domain.LocationFilter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.tj_somon_somontj_model_AdItemRealmProxyInterface;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.domain.UserPermissions;
import tj.somon.somontj.domain.remote.WaitingTransaction;
import tj.somon.somontj.model.advert.CloudinaryVideo;
import tj.somon.somontj.model.advert.Slug;
import tj.somon.somontj.model.advert.Vin;
import tj.somon.somontj.model.advert.VinStatus;
import tj.somon.somontj.retrofit.deserializer.CityDistrictsAdapter;
import tj.somon.somontj.retrofit.deserializer.MyAdsUserAdapter;

/**
 * Implementing the Realm proxy interface obliges this class to supply a realmGet$ and realmSet$
 * body for each persisted field; those bodies make up the end of the class.
 */
@RealmClass
public class AdItem extends RealmObject implements tj_somon_somontj_model_AdItemRealmProxyInterface {

    /**
     * Primary key, so Realm keeps at most one stored AdItem per id; hashCode and equals also
     * compare records by this value alone.
     */
    @PrimaryKey
    private int id;
    private String title;
    private int category;
    private String description;
    /**
     * Both constructors set this to -1, so -1 is what a record holds until a real city is
     * assigned.
     */
    private int city;
    private String phone;
    /**
     * Kept as text; getPrice turns it into a BigDecimal and reports null or empty text as null.
     */
    private String price;
    /**
     * Same text-to-BigDecimal rule as price, applied by getStartPrice, and read from the JSON key
     * start_price.
     */
    @SerializedName("start_price")
    private String startPrice;

    /**
     * Unlike price, this one is handed back as raw text by getSquareMeterPrice without any
     * parsing.
     */
    private String squareMeterPrice;
    private String topRemains;
    private String premiumRemains;
    private Date premiumRemainsDate;
    private int hitCount;
    private int phoneHitCount;
    private int status;
    /**
     * Used by getUrl, which places it after the id and an underscore.
     */
    private String slug;
    private String moderatorComment;
    /**
     * Date text; getLongFollowingLifting parses it to an epoch value and falls back to 0 when it
     * is absent or unparseable.
     */
    private String followingLifting;
    /**
     * Any non-empty text here makes isDeleted report true; null and "" both count as not deleted.
     */
    private String deferred_remove_info;
    /**
     * Both IMEI-related lists start empty in the constructors rather than null.
     */
    private RealmList<ImeiInfoField> imeiInfoFields;
    private RealmList<ImeiInfoField> benchmarkInfoFields;
    private String article;

    @Ignore
    protected boolean mEnabled;
    @Ignore
    protected boolean mSelected;
    @Ignore
    protected boolean mSelectable;

    /**
     * Public and mapped to the JSON key location; setLocation writes it through realmSet$location
     * like the other setters.
     */
    @SerializedName("location")
    public String location;
    @Ignore
    protected Object mTag;

    /**
     * Compared with id by isNewAd. Both ints start at 0, so a record with neither one set counts
     * as new.
     */
    private int originalId;

    /**
     * getDistricts expects comma-separated district ids here, the form addDistricts writes; when
     * read from JSON the city_districts value passes through CityDistrictsAdapter first.
     */
    @JsonAdapter(CityDistrictsAdapter.class)
    @SerializedName("city_districts")
    private String cityDistricts;
    /**
     * Date text that getLongCreatedDate parses to an epoch value, giving 0 when it is absent or
     * unparseable.
     */
    private String createdDate;
    /**
     * Semicolon-joined uploaded image ids such as "12;15"; addUploadedImageId appends to it and
     * getUploadedImageId splits it.
     */
    private String updloadedImages;
    /**
     * Read from the JSON key all_images; getImages decides whether callers get this list or a
     * detached copy of it.
     */
    @SerializedName("all_images")
    private RealmList<AdImage> images;

    private String video_link;

    private Author mAuthor;

    private String authorUuid;
    private String generalUuid;

    public void setLocation(String location) {
        realmSet$location(location);
    }

    /**
     * JSON object text; the static getAttributesMap turns text of this kind into a key/value map.
     */
    private String attributes;
    /**
     * Holds a LocationFilter serialized to JSON by setLocationFilter and rebuilt by
     * getLocationFilter, because the field itself stores only text.
     */
    private String locationFilter;

    /**
     * These two are reached only through their realmGet$/realmSet$ pairs further down; no public
     * getter or setter exists for them in this class.
     */
    private boolean dirty;
    private boolean viewed;

    @SerializedName("status_description")
    private RealmList<String> statusDescription;
    private boolean allow_deferred_remove;
    private boolean allow_cancel_remove;
    private RealmList<Association> association;
    private boolean hasTop;
    @SerializedName("new_in_stock_label")
    public Boolean newInStockLabel;
    @SerializedName("new_to_order_label")
    public Boolean newToOrderLabel;
    /**
     * Left null by the constructors; isFloorPlanEnabled reads null as false, so only an explicit
     * true from is_flatplan turns it on.
     */
    @SerializedName("is_flatplan")
    private Boolean isFloorPlanEnabled;
    @SerializedName("flags")
    private RealmList<String> flags;
    /**
     * Starts as an empty string rather than null in both constructors.
     */
    @SerializedName("whatsapp")
    private String whatsapp;

    /**
     * Boxed and defaulted to false, but isShowWhatsapp returns it boxed, so a null written later
     * reaches the caller as null.
     */
    @SerializedName("show_whatsapp_btn")
    private Boolean isShowWhatsapp;
    private String imei;
    private Boolean isImeiChecked;
    @SerializedName("item_link_name")
    public String itemLinkName;
    private String itemLink;
    public CarCheckReport carCheckReport;
    /**
     * Link text read from the JSON key hasVirtualTourLink and returned unchanged by
     * getVirtualTourLink.
     */
    @SerializedName("hasVirtualTourLink")
    private String virtualTourLink;
    private boolean isHasOnlineViewing;

    private boolean mFavorite;
    private int mImagesCount;
    /**
     * Public field with no getter in this class; it is read through realmGet$isPriceFrom.
     */
    @SerializedName("price_from")
    public boolean isPriceFrom;
    /**
     * hasCreditStatus is true exactly when this text is non-null and non-empty.
     */
    @SerializedName("credit_type")
    private String creditType;
    @SerializedName("credit_link")
    private String creditLink;
    /**
     * Separate from isHasDelivery below: hasDelivery reads this boxed value and treats null as
     * false, while isHasDelivery reads the primitive one.
     */
    @SerializedName("isDelivery")
    private Boolean isDelivery;
    private boolean isHasDelivery;
    private boolean isHasCarCheck;
    private boolean inPremium;
    private boolean notPaid;
    private boolean in_top;
    @SerializedName("disallow_chat")
    private boolean disallowChat;
    private boolean negotiable_price;
    private boolean exchange;
    private boolean isFreeStuffRubric;
    private boolean hidePhone;
    private boolean is_editable;
    private boolean inPaid;
    private boolean inPaidPosing;
    private String paidPostingBefore;
    /**
     * Read from can_change_rubric; both constructors reset it to false.
     */
    @SerializedName("can_change_rubric")
    private boolean editCanChangeRubric;
    private String paid_remains;
    private Date paid_remains_dt;

    private Date top_remains_dt;

    /**
     * Not set by either constructor, so it stays null until Gson or setPanoramaLinks fills it;
     * setPanoramaLinks creates the list when it finds null.
     */
    @SerializedName("panorama")
    private RealmList<String> panoramaLinks;

    /**
     * Starts at -1, the same marker city uses for a value not yet assigned.
     */
    @SerializedName("currency_id")
    private int currencyId;
    /**
     * Each new record gets its own fresh UserPermissions object rather than null.
     */
    @SerializedName("permissions")
    private UserPermissions permissions;
    /**
     * getLabels and setLabels call methods on this list without a null check, which works because
     * both constructors create it empty.
     */
    @SerializedName("labels")
    private RealmList<Label> labels;

    /**
     * Stored as raw text; getRootCategoryType maps it through Slug.getSlugByValue, while
     * setRootCategoryType takes the raw text.
     */
    @SerializedName("category_type")
    private String rootCategoryType;
    @SerializedName("has_vin")
    private Boolean hasVin;
    @SerializedName("zeelme_credit_allowed")
    private Boolean zeelmeCreditAllowed;
    @SerializedName("vin_documents")
    private RealmList<Vin> vinDocuments;
    @SerializedName("vin_documents_ids")
    private RealmList<Long> vinDocumentsIds;
    @SerializedName("placement")
    private RealmList<Placement> placement;
    @SerializedName("vin")
    private VinStatus vinStatus;
    /**
     * Like panoramaLinks and images, this list is left null by the constructors until something
     * assigns it.
     */
    @SerializedName("waiting_transactions")
    private RealmList<WaitingTransaction> waitingTransactions;
    @SerializedName("show_success")
    private boolean needShowSuccess;
    @SerializedName("videos")
    private RealmList<VideoApp> videos;
    @SerializedName("cloudinary_video")
    private CloudinaryVideo cloudinaryVideo;
    @SerializedName("salary_min")
    private String salaryMin;
    @SerializedName("salary_max")
    private String salaryMax;
    @SerializedName("salary")
    private String salary;
    @SerializedName("currency")
    private String currency;
    /**
     * Indexed, which lets Realm queries that filter or sort by this date use the index.
     */
    @Index
    private Date raiseDate;
    @SerializedName("price_description")
    private String priceDescription;
    /**
     * Indexed like raiseDate; the JSON user value is turned into this int by MyAdsUserAdapter.
     */
    @Index
    @JsonAdapter(MyAdsUserAdapter.class)
    @SerializedName("user")
    private int authorId;

    @SerializedName("thumb_url")
    private String mThumbUrl;
    @SerializedName("coordinates")
    private Coordinates mCoordinates;
    /**
     * Public and persisted, written and read through setCoordinatesTitle and getCoordinatesTitle.
     */
    public String mCoordinatesTitle;

    /**
     * No-argument constructor, the form Realm and Gson need to build instances; the id stays 0
     * until something sets it.
     */
    public AdItem() {
        // When this object is a Realm proxy its context has to be attached first, because the
        // realmSet$ calls below are overridden by the proxy and need that context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        mEnabled = true;
        mSelected = false;
        mSelectable = true;

        // Defaults go through realmSet$ so a proxy records them too. City and currency id start at
        // -1 and most collections start empty, while images, panoramaLinks and waitingTransactions
        // are left null.
        realmSet$city(-1);
        realmSet$salaryMin(null);
        realmSet$salaryMax(null);
        realmSet$salary(null);
        realmSet$currency(null);
        realmSet$startPrice(null);
        realmSet$squareMeterPrice(null);
        realmSet$article(null);
        realmSet$itemLink(null);
        realmSet$isHasOnlineViewing(false);
        realmSet$association(new RealmList<>());
        realmSet$videos(new RealmList<>());
        realmSet$rootCategoryType(null);
        realmSet$isFloorPlanEnabled(null);
        realmSet$flags(new RealmList<>());
        realmSet$whatsapp("");
        realmSet$isShowWhatsapp(false);
        realmSet$imei(null);
        realmSet$isImeiChecked(false);
        realmSet$imeiInfoFields(new RealmList<>());
        realmSet$benchmarkInfoFields(new RealmList<>());
        realmSet$newInStockLabel(false);
        realmSet$newToOrderLabel(false);
        realmSet$currencyId(-1);
        // A fresh permissions object per record, so two new records never share one.
        realmSet$permissions(new UserPermissions());
        realmSet$labels(new RealmList<>());
        realmSet$hasVin(false);
        realmSet$zeelmeCreditAllowed(false);
        realmSet$vinDocuments(new RealmList<>());
        realmSet$placement(new RealmList<>());
        realmSet$statusDescription(new RealmList<>());
        realmSet$vinDocumentsIds(new RealmList<>());
        realmSet$vinStatus(null);
        realmSet$editCanChangeRubric(false);
    }

    public RealmList<String> getStatusDescription() {
        return realmGet$statusDescription();
    }

    public RealmList<Placement> getPlacement() {
        return realmGet$placement();
    }

    public void setPlacement(RealmList<Placement> placement){
        realmSet$placement(placement);
    }

    public RealmList<WaitingTransaction> getWaitingTransactions() {
        return realmGet$waitingTransactions();
    }

    public void setWaitingTransactions(RealmList<WaitingTransaction> waitingTransactions) {
        realmSet$waitingTransactions(waitingTransactions);
    }

    /**
     * Returns the boxed value as is; it starts false but can be null after
     * setZeelmeCreditAllowed(null), so callers that unbox must allow for that.
     */
    public Boolean hasZeelmeCreditAllowed() {
        return realmGet$zeelmeCreditAllowed();
    }

    /**
     * Reads the primitive isHasDelivery field, not the boxed isDelivery value that hasDelivery
     * uses.
     */
    public boolean isHasDelivery() {
        return realmGet$isHasDelivery();
    }

    public void setHasDelivery(boolean hasDelivery) {
        realmSet$isHasDelivery(hasDelivery);
    }

    public boolean isHasCarCheck() {
        return realmGet$isHasCarCheck();
    }

    public void setHasCarCheck(boolean hasCarCheck) {
        realmSet$isHasCarCheck(hasCarCheck);
    }

    public boolean isHasOnlineViewing() {
        return realmGet$isHasOnlineViewing();
    }

    public void setHasOnlineViewing(boolean hasOnlineViewing) {
        realmSet$isHasOnlineViewing(hasOnlineViewing);
    }

    public void setZeelmeCreditAllowed(Boolean zeelmeCreditAllowed) {
        realmSet$zeelmeCreditAllowed(zeelmeCreditAllowed);
    }

    public String getSalaryMin() {
        return realmGet$salaryMin();
    }

    public void setSalaryMin(String salaryMin) {
        realmSet$salaryMin(salaryMin);
    }

    public String getSalaryMax() {
        return realmGet$salaryMax();
    }

    public void setSalaryMax(String salaryMax) {
        realmSet$salaryMax(salaryMax);
    }

    public String getSalary() {
        return realmGet$salary();
    }

    public void setSalary(String salary) {
        realmSet$salary(salary);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    /**
     * Boxed like hasZeelmeCreditAllowed, so it can return null once it has been set to null.
     */
    public Boolean hasVin() {
        return realmGet$hasVin();
    }

    public void setHasVin(Boolean hasVin) {
        realmSet$hasVin(hasVin);
    }

    /**
     * Returns the live list, which is null until setPanoramaLinks or Gson has filled it.
     */
    public List<String> getPanoramaLinks() {
        return realmGet$panoramaLinks();
    }

    /**
     * Refills the existing list in place and only creates one when none exists; for example, a
     * list holding [a, b] given [c] ends up as [c]. The argument must be non-null because addAll
     * of null throws, and on a managed record the call needs an open write transaction.
     */
    public void setPanoramaLinks(final List<String> aPanoramaLinks) {
        if (realmGet$panoramaLinks() == null) {
            realmSet$panoramaLinks(new RealmList<>());
        } else {
            realmGet$panoramaLinks().clear();
        }
        realmGet$panoramaLinks().addAll(aPanoramaLinks);
    }

    public int getCurrencyId() {
        return realmGet$currencyId();
    }

    public void setCurrencyId(int currencyId) {
        realmSet$currencyId(currencyId);
    }

    public RealmList<Vin> getVinDocuments() {
        return realmGet$vinDocuments();
    }

    public void setVinDocuments(RealmList<Vin> vinDocuments) {
        realmSet$vinDocuments(vinDocuments);
    }

    public RealmList<Long> getVinDocumentIds() {
        return realmGet$vinDocumentsIds();
    }

    public void setVinDocumentsIds(RealmList<Long> vinDocumentsIds) {
        realmSet$vinDocumentsIds(vinDocumentsIds);
    }

    public VinStatus getVinStatus() {
        return realmGet$vinStatus();
    }

    public void setVinStatus(VinStatus status) {
        realmSet$vinStatus(status);
    }

    /**
     * Applies the same defaults as the no-argument constructor but sets the primary key first, so
     * the two default blocks must be kept in step when either one changes.
     */
    public AdItem(final int aId) {
        super();

        // Attaching the proxy context before setId matters because setId goes through realmSet$id,
        // which a proxy overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        mEnabled = true;
        mSelected = false;
        mSelectable = true;

        setId(aId);

        realmSet$city(-1);
        realmSet$salaryMin(null);
        realmSet$salaryMax(null);
        realmSet$salary(null);
        realmSet$currency(null);
        realmSet$startPrice(null);
        realmSet$squareMeterPrice(null);
        realmSet$article(null);
        realmSet$itemLink(null);
        realmSet$isHasOnlineViewing(false);
        realmSet$association(new RealmList<>());
        realmSet$videos(new RealmList<>());
        realmSet$rootCategoryType(null);
        realmSet$isFloorPlanEnabled(null);
        realmSet$flags(new RealmList<>());
        realmSet$whatsapp("");
        realmSet$isShowWhatsapp(false);
        realmSet$imei(null);
        realmSet$isImeiChecked(false);
        realmSet$imeiInfoFields(new RealmList<>());
        realmSet$benchmarkInfoFields(new RealmList<>());
        realmSet$newInStockLabel(false);
        realmSet$newToOrderLabel(false);
        realmSet$currencyId(-1);
        realmSet$permissions(new UserPermissions());
        realmSet$labels(new RealmList<>());
        realmSet$hasVin(false);
        realmSet$zeelmeCreditAllowed(false);
        realmSet$vinDocuments(new RealmList<>());
        realmSet$placement(new RealmList<>());
        realmSet$statusDescription(new RealmList<>());
        realmSet$vinDocumentsIds(new RealmList<>());
        realmSet$vinStatus(null);
        realmSet$editCanChangeRubric(false);
    }

    public boolean isNeedShowSuccess() {
        return realmGet$needShowSuccess();
    }

    public void setNeedShowSuccess(boolean needShowSuccess) {
        realmSet$needShowSuccess(needShowSuccess);
    }

    public void setCarCheckReport(CarCheckReport carCheckReport) {
        realmSet$carCheckReport(carCheckReport);
    }

    public RealmList<VideoApp> getVideos() {
        return realmGet$videos();
    }

    public void setVideos(RealmList<VideoApp> videos) {
        realmSet$videos(videos);
    }

    public CloudinaryVideo getCloudinaryVideo() {
        return realmGet$cloudinaryVideo();
    }

    public void setCloudinaryVideo(CloudinaryVideo cloudinaryVideo) {
        realmSet$cloudinaryVideo(cloudinaryVideo);
    }

    public String getVideoLink() {
        return realmGet$video_link();
    }

    public void setVideoLink(final String aVideo_link) {
        realmSet$video_link(aVideo_link);
    }

    public void setPaidRemains(final String aPaidRemains) {
        realmSet$paid_remains(aPaidRemains);
    }

    public void setPaidRemainsDateTime(final Date aPaidRemains) {
        realmSet$paid_remains_dt(aPaidRemains);
    }

    public void setTopRemainsDateTime(final Date aTopRemains) {
        realmSet$top_remains_dt(aTopRemains);
    }

    /**
     * Converts the stored text on every call; what a null or unknown value maps to is decided by
     * Slug.getSlugByValue.
     */
    public Slug getRootCategoryType() {
        return Slug.getSlugByValue(realmGet$rootCategoryType());
    }

    public void setRootCategoryType(String rootCategoryType) {
        realmSet$rootCategoryType(rootCategoryType);
    }

    public UserPermissions getPermissions() {
        return realmGet$permissions();
    }

    public void setPermissions(UserPermissions permissions) {
        realmSet$permissions(permissions);
    }

    /**
     * Returns the boxed flag directly, so a null stored value reaches the caller as null instead
     * of false.
     */
    public Boolean isShowWhatsapp() {
        return realmGet$isShowWhatsapp();
    }

    public void setShowWhatsapp(Boolean showWhatsapp) {
        realmSet$isShowWhatsapp(showWhatsapp);
    }

    /**
     * Parses attribute JSON text into a map of string values; as a static method it works on any
     * text, not only this record's field.
     */
    public static Map<String, String> getAttributesMap(String attributes) {
        // A null input yields Collections.emptyMap(), which cannot be modified, whereas every
        // other path returns a mutable HashMap.
        if (attributes == null){
            return Collections.emptyMap();
        }
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(attributes);

            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // A JSON null becomes "" rather than the text null, and other values come back as
                // text: {"rooms":"3","floor":null,"area":54} gives rooms=3, floor= and area=54.
                String value = jsonObject.isNull(next) ? "" : jsonObject.getString(next);
                map.put(next, value);
            }
        } catch (JSONException e) {
            // Malformed text, including the empty string, fails inside the JSONObject constructor
            // before any key is read, so the caller gets an empty map and only a debug log line.
            Timber.d("AdItem getAttributesMap " + e.getMessage());
        }
        return map;
    }

    /**
     * Hashes the id widened to long. A non-negative id hashes to itself, so 42 gives 42, while -1
     * gives 0. No validity check is needed, since records that are equal share an id and therefore
     * share a hash.
     */
    @Override
    public int hashCode() {
        return Long.valueOf(realmGet$id()).hashCode();
    }

    /**
     * Records are equal only with the same runtime class, both passing RealmObject.isValid and
     * matching ids. isValid is true for unmanaged objects and false once a managed one is deleted
     * or its Realm closed. A managed proxy and an unmanaged AdItem differ in class, so they never
     * compare equal, even with the same id.
     */
    @Override
    public boolean equals(Object aO) {
        // The identity check comes before the validity checks, so an object always equals itself
        // even after it has become invalid.
        if (this == aO) return true;
        if (aO == null || getClass() != aO.getClass()) return false;

        AdItem adItem = (AdItem) aO;

        return isValid(this) && isValid(adItem) && realmGet$id() == adItem.realmGet$id();

    }

    public Author getAuthor() {
        return realmGet$mAuthor();
    }

    public void setAuthor(final Author aAuthor) {
        realmSet$mAuthor(aAuthor);
    }

    /**
     * True when originalId matches id; for example, id 5 with originalId 5 is new, while id 7 with
     * originalId 5 is not.
     */
    public boolean isNewAd() {
        return realmGet$originalId() == realmGet$id();
    }

    /**
     * True for any non-empty deferred_remove_info text; the record stays in place, and this only
     * reports the pending-removal marker.
     */
    public boolean isDeleted() {
        return !TextUtils.isEmpty(getDeferred_remove_info());
    }

    public void setIn_top(final boolean aIn_top) {
        realmSet$in_top(aIn_top);
    }

    public void setPremium(final boolean aInPremium) {
        realmSet$inPremium(aInPremium);
    }

    public void setPremiumRemains(final String aPremiumRemains) {
        realmSet$premiumRemains(aPremiumRemains);
    }

    public void setPremiumRemainsDate(Date date) {
        realmSet$premiumRemainsDate(date);
    }

    public void setNotPaid(final boolean aNotPaid) {
        realmSet$notPaid(aNotPaid);
    }

    public int getOriginalId() {
        return realmGet$originalId();
    }

    public void setOriginalId(final int aOriginalId) {
        realmSet$originalId(aOriginalId);
    }

    public boolean isHidePhone() {
        return realmGet$hidePhone();
    }

    public void setHidePhone(boolean hidePhone) {
        realmSet$hidePhone(hidePhone);
    }

    public void setIs_editable(boolean is_editable) {
        realmSet$is_editable(is_editable);
    }

    public String getPriceDescription() {
        return realmGet$priceDescription();
    }

    public void setPriceDescription(String priceDescription) {
        realmSet$priceDescription(priceDescription);
    }

    public int getHitCount() {
        return realmGet$hitCount();
    }

    public void setHitCount(final int aHitCount) {
        realmSet$hitCount(aHitCount);
    }

    public void setPhoneHitCount(final int aPhoneHitCount) {
        realmSet$phoneHitCount(aPhoneHitCount);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(final int aStatus) {
        realmSet$status(aStatus);
    }

    public String getSlug() {
        return realmGet$slug();
    }

    public void setSlug(final String aSlug) {
        realmSet$slug(aSlug);
    }

    /**
     * Null is reported as false, so callers always get a plain boolean.
     */
    public boolean isImeiChecked() {
        if (realmGet$isImeiChecked() != null) {
            return realmGet$isImeiChecked();
        }
        return false;
    }

    public void setImeiChecked(Boolean imeiChecked) {
        realmSet$isImeiChecked(imeiChecked);
    }

    /**
     * Returns the first image's URL, or "" when the list is null or empty. On a managed record
     * this goes through getImages and so copies the whole image list out of Realm just to read its
     * first entry.
     */
    public String getMainImageUrl() {
        List<AdImage> images = getImages();
        if (images != null && images.size() > 0) {
            return images.get(0).getUrl();
        }

        return "";
    }

    /**
     * Parses createdDate with the app's API converter. A null or unparseable value gives 0, with
     * the parse failure logged at verbose level, so a result of 0 cannot be told apart from a real
     * epoch of 0.
     */
    public long getLongCreatedDate() {
        if (realmGet$createdDate() != null) {
            try {
                return AppCustomization.getApiConverter().parseDateAsEpoch(realmGet$createdDate());
            } catch (ParseException e) {
                Timber.v(e, "AdItem.getLongCreatedDate: %s", realmGet$createdDate());
            }
        }

        return 0;
    }

    public String getFollowingLifting() {
        return realmGet$followingLifting();
    }

    public void setFollowingLifting(final String aFollowingLifting) {
        realmSet$followingLifting(aFollowingLifting);
    }

    /**
     * Same parsing and fallback as getLongCreatedDate but boxed; it never returns null and falls
     * back to 0L.
     */
    public Long getLongFollowingLifting() {
        if (realmGet$followingLifting() != null) {
            try {
                return AppCustomization.getApiConverter().parseDateAsEpoch(realmGet$followingLifting());
            } catch (ParseException e) {
                Timber.v(e, "AdItem.getLongFollowingLifting: %s", realmGet$followingLifting());
            }
        }

        return 0L;
    }

    public boolean isNegotiablePrice() {
        return realmGet$negotiable_price();
    }

    public void setNegotiablePrice(boolean negotiable_price) {
        realmSet$negotiable_price(negotiable_price);
    }

    public void setModeratorComment(final String aModeratorComment) {
        realmSet$moderatorComment(aModeratorComment);
    }

    public boolean isExchange() {
        return realmGet$exchange();
    }

    public void setExchange(boolean exchange) {
        realmSet$exchange(exchange);
    }

    public boolean isFreeStuff() {
        return realmGet$isFreeStuffRubric();
    }

    public void setFreeStuff(boolean freeStuffRubric) {
        realmSet$isFreeStuffRubric(freeStuffRubric);
    }

    public String getAttributes() {
        return realmGet$attributes();
    }

    public void setAttributes(String attributes) {
        realmSet$attributes(attributes);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getCategory() {
        return realmGet$category();
    }

    public void setCategory(int category) {
        realmSet$category(category);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public int getCity() {
        return realmGet$city();
    }

    public void setCity(int city) {
        realmSet$city(city);
    }

    /**
     * Builds a new Gson and a new LocationFilter on each call, so changes to the result are not
     * kept unless they are passed back through setLocationFilter; null text gives null.
     */
    public LocationFilter getLocationFilter() {
        String locationFilter = realmGet$locationFilter();
        if (locationFilter == null) {
            return null;
        }
        return new Gson().fromJson(locationFilter, LocationFilter.class);
    }

    /**
     * A null filter clears the stored text, so getLocationFilter will return null afterwards.
     */
    public void setLocationFilter(LocationFilter locationFilter) {
        if (locationFilter == null) {
            realmSet$locationFilter(null);
        } else {
            realmSet$locationFilter(new Gson().toJson(locationFilter));
        }
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     * Null or empty text gives null. Otherwise new BigDecimal parses the text, so "1500.50" gives
     * 1500.50, while text that is not a plain number, for example one containing spaces, throws
     * NumberFormatException.
     */
    public BigDecimal getPrice() {
        if (TextUtils.isEmpty(realmGet$price())) {
            return null;
        }
        return new BigDecimal(realmGet$price());
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    /**
     * Applies getPrice's rule to start_price: null or empty text gives null, and non-numeric text
     * throws NumberFormatException.
     */
    public BigDecimal getStartPrice() {
        if (TextUtils.isEmpty(realmGet$startPrice())) {
            return null;
        }
        return new BigDecimal(realmGet$startPrice());
    }

    public void setStartPrice(String price) {
        realmSet$startPrice(price);
    }

    public String getSquareMeterPrice() {
        return realmGet$squareMeterPrice();
    }

    public void setSquareMeterPrice(String squareMeterPrice) {
        realmSet$squareMeterPrice(squareMeterPrice);
    }

    public int getAuthorId() {
        return realmGet$authorId();
    }

    public void setAuthorId(final int aAuthorId) {
        realmSet$authorId(aAuthorId);
    }

    /**
     * Builds the advert page address from the server address, the id and the slug, adding a slash
     * only when the server address lacks one. For id 42 and slug red-bike, both host and host/
     * give host/adv/42_red-bike/. A null slug is concatenated as the text null.
     */
    public String getUrl() {
        String serverAddress = AppCustomization.getServerAddress();
        if (serverAddress.endsWith("/")) {
            return serverAddress + "adv/" + realmGet$id() + "_" + realmGet$slug() + "/";
        }
        return serverAddress + "/adv/" + realmGet$id() + "_" + realmGet$slug() + "/";
    }

    public void setTopRemains(final String aTopRemains) {
        realmSet$topRemains(aTopRemains);
    }

    public Coordinates getCoordinates() {
        return realmGet$mCoordinates();
    }

    public void setCoordinates(final Coordinates aCoordinates) {
        realmSet$mCoordinates(aCoordinates);
    }

    public String getCoordinatesTitle() {
        return realmGet$mCoordinatesTitle();
    }

    public void setCoordinatesTitle(String coordinatesTitle) {
        realmSet$mCoordinatesTitle(coordinatesTitle);
    }

    public void setCreatedDate(final String aCreatedDate) {
        realmSet$createdDate(aCreatedDate);
    }

    public void setUpdloadedImages(final String aUpdloadedImages) {
        realmSet$updloadedImages(aUpdloadedImages);
    }

    public void setRaiseDate(final Date aRaiseDate) {
        realmSet$raiseDate(aRaiseDate);
    }

    public void setAllow_deferred_remove(final boolean aAllow_deferred_remove) {
        realmSet$allow_deferred_remove(aAllow_deferred_remove);
    }

    public void setAllow_cancel_remove(final boolean aAllow_cancel_remove) {
        realmSet$allow_cancel_remove(aAllow_cancel_remove);
    }

    public String getDeferred_remove_info() {
        return realmGet$deferred_remove_info();
    }

    public void setDeferred_remove_info(final String aDeferred_remove_info) {
        realmSet$deferred_remove_info(aDeferred_remove_info);
    }

    public String getArticle() {
        return realmGet$article();
    }

    public void setArticle(String article) {
        realmSet$article(article);
    }

    public String getThumbUrl() {
        return realmGet$mThumbUrl();
    }

    public void setThumbUrl(final String aThumbUrl) {
        this.realmSet$mThumbUrl(aThumbUrl);
    }

    /**
     * Replaces rather than merges the stored districts with the array joined by commas, so [3,7]
     * gives "3,7". optInt turns an entry it cannot read as a number into 0, an empty array stores
     * "", and a null array leaves the stored value unchanged.
     */
    public void addDistricts(final JSONArray aDistricts) {
        if (aDistricts != null) {
            Integer[] districts = new Integer[aDistricts.length()];
            for (int i = 0; i < districts.length; i++) {
                districts[i] = aDistricts.optInt(i);
            }
            this.realmSet$cityDistricts(TextUtils.join(",", districts));
        }
    }

    public String getCityDistricts() {
        return realmGet$cityDistricts();
    }

    /**
     * Reverses addDistricts: "3,7" gives {3,7}, and null or "" gives an empty array. Each piece
     * must be a plain integer, because Integer.parseInt throws NumberFormatException on anything
     * else, including a space after a comma.
     */
    public int[] getDistricts() {
        String cityDistricts = getCityDistricts();
        if (TextUtils.isEmpty(cityDistricts)) {
            return new int[0];
        } else {
            String[] str = cityDistricts.split(",");
            int[] districts = new int[str.length];
            for (int i = 0; i < districts.length; i++) {
                districts[i] = Integer.parseInt(str[i]);
            }
            return districts;
        }
    }

    /**
     * For a managed record this returns a detached copy, so edits to the result never reach the
     * database and setImages is the way to change them. For an unmanaged record it returns the
     * field itself, which may be null.
     */
    public List<AdImage> getImages() {
        if (isManaged()) {
            if (realmGet$images() != null) {
                // The app keeps every object in the default Realm, so that store holds this one.
                try (io.realm.Realm realm = io.realm.Realm.getDefaultInstance()) {
                    // copyFromRealm returns unmanaged objects, and those stay usable after the try
                    // block closes this Realm instance.
                    return realm.copyFromRealm(realmGet$images());
                }
            } else {
                return null;
            }
        }

        return realmGet$images();
    }

    public void setImages(RealmList<AdImage> images) {
        realmSet$images(images);
    }

    /**
     * Splits the semicolon list, so "12;15" gives {"12","15"}; null or "" gives an empty array
     * rather than an array holding one empty string.
     */
    public String[] getUploadedImageId() {
        if (TextUtils.isEmpty(realmGet$updloadedImages()))
            return new String[0];
        else
            return realmGet$updloadedImages().split(";");
    }

    /**
     * Appends each id in order with a semicolon between entries. Starting from "12", adding 15 and
     * 18 gives "12;15;18", and starting from null, adding 15 gives "15". Each append is a separate
     * realmSet$ call, so on a managed record the calls must run inside a write transaction.
     */
    public void addUploadedImageId(int... aUploadedImageId) {
        // Null is turned into "" first so the length check and concatenation below never see null;
        // if no ids are passed, a null value still ends up as "".
        if (TextUtils.isEmpty(realmGet$updloadedImages())) {
            realmSet$updloadedImages("");
        }
        for (int uploadedImageId : aUploadedImageId) {
            // The separator is added only when an earlier entry already exists, so the text never
            // starts with a semicolon.
            if (realmGet$updloadedImages().length() > 0)
                realmSet$updloadedImages(realmGet$updloadedImages() + ";");
            realmSet$updloadedImages(realmGet$updloadedImages() + String.valueOf(uploadedImageId));
        }
    }

    public void setImagesCount(final int aImagesCount) {
        realmSet$mImagesCount(aImagesCount);
    }

    public boolean isDisallowChat() {
        return realmGet$disallowChat();
    }

    public void setDisallowChat(final boolean aDisallow_chat) {
        realmSet$disallowChat(aDisallow_chat);
    }

    public void setInPaid(boolean inPaid) {
        realmSet$inPaid(inPaid);
    }

    public void setInPaidPosing(boolean inPaidPosing) {
        realmSet$inPaidPosing(inPaidPosing);
    }

    public void setPaidPostingBefore(String paidPostingBefore) {
        realmSet$paidPostingBefore(paidPostingBefore);
    }

    public void setCreditType(String aCreditType) {
        realmSet$creditType(aCreditType);
    }

    public void setCreditLink(String aCreditLink) {
        realmSet$creditLink(aCreditLink);
    }

    public String getCreditType() {
        return realmGet$creditType();
    }

    public String getCreditLink() {
        return realmGet$creditLink();
    }

    public String getVirtualTourLink() {
        return realmGet$virtualTourLink();
    }

    public void setVirtualTourLink(String virtualTourLink) {
        realmSet$virtualTourLink(virtualTourLink);
    }

    public String getItemLink() {
        return realmGet$itemLink();
    }

    public void setItemLink(String itemLink) {
        realmSet$itemLink(itemLink);
    }

    /**
     * Declared Boolean but never returns null, because a null stored value is reported as false.
     */
    public Boolean hasDelivery() {
        return realmGet$isDelivery() != null && realmGet$isDelivery();
    }

    public void setDelivery(Boolean delivery) {
        realmSet$isDelivery(delivery);
    }

    public String getWhatsapp() {
        return realmGet$whatsapp();
    }

    public void setWhatsapp(String whatsapp) {
        realmSet$whatsapp(whatsapp);
    }

    public String getImei() {
        return realmGet$imei();
    }

    public void setImei(String imei) {
        realmSet$imei(imei);
    }

    public RealmList<ImeiInfoField> getImeiInfoFields() { return realmGet$imeiInfoFields(); }

    public void setImeiInfoFields(RealmList<ImeiInfoField> imeiInfoFields) { realmSet$imeiInfoFields(imeiInfoFields); }

    public RealmList<ImeiInfoField> getBenchmarkInfoFields() { return realmGet$benchmarkInfoFields(); }

    public void setBenchmarkInfoFields(RealmList<ImeiInfoField> benchmarkInfoFields) { realmSet$benchmarkInfoFields(benchmarkInfoFields); }

    /**
     * Turns the nullable stored flag into a plain boolean, treating null as false.
     */
    public boolean isFloorPlanEnabled() {
        if (realmGet$isFloorPlanEnabled() != null) {
            return realmGet$isFloorPlanEnabled();
        }
        return false;
    }

    public void setFloorPlanEnabled(Boolean floorPlanEnabled) {
        realmSet$isFloorPlanEnabled(floorPlanEnabled);
    }

    public boolean isEditCanChangeRubric() {
        return realmGet$editCanChangeRubric();
    }

    public void setEditCanChangeRubric(boolean editCanChangeRubric) {
        realmSet$editCanChangeRubric(editCanChangeRubric);
    }

    /**
     * Returns the live stored list rather than a copy, so changes to it act on the record itself.
     */
    public List<String> getFlags() {
        return realmGet$flags();
    }

    public void setFlags(RealmList<String> flags) {
        realmSet$flags(flags);
    }

    /**
     * Returns a new ArrayList of new Label objects built from text and color, so callers never
     * hold the stored labels; an empty store gives an empty list. The cast is needed because
     * realmGet$labels returns a raw RealmList.
     */
    public List<Label> getLabels() {
        List<Label> labels = new ArrayList<>();
        if (!realmGet$labels().isEmpty()) {
            for (Label label : (RealmList<Label>) realmGet$labels()) {
                labels.add(new Label(label.getText(), label.getColor()));
            }
        }
        return labels;
    }

    /**
     * Empties the current list and refills it with fresh Label copies rather than swapping the
     * list object, so a null or empty argument just clears it. On a managed record this needs an
     * open write transaction.
     */
    public void setLabels(List<Label> labels) {
        realmGet$labels().clear();
        if (labels != null && !labels.isEmpty()) {
            for (Label label : labels) {
                Label tempLabel = new Label();
                tempLabel.setText(label.getText());
                tempLabel.setColor(label.getColor());
                realmGet$labels().add(tempLabel);
            }
        }
    }

    /**
     * True exactly when creditType is non-null and non-empty; creditLink plays no part.
     */
    public boolean hasCreditStatus() {
        return !(realmGet$creditType() == null || realmGet$creditType().isEmpty());
    }

    /**
     * Returns only the in-memory tag, which is null on any instance that has not had withTag
     * called on it.
     */
    public Object getTag() {
        return mTag;
    }

    /**
     * Returns this so the tag can be attached inside an expression, as in
     * list.add(item.withTag(x)).
     */
    public AdItem withTag(final Object aTag) {
        this.mTag = aTag;

        return this;
    }

    /**
     * From here to the end, each realmGet$/realmSet$ simply reads or writes its field on an
     * unmanaged object. A managed proxy overrides them to reach the stored row, which is why the
     * public accessors above go through them.
     */
    @Override
    public boolean realmGet$allow_cancel_remove() {
        return this.allow_cancel_remove;
    }

    @Override
    public boolean realmGet$allow_deferred_remove() {
        return this.allow_deferred_remove;
    }

    @Override
    public String realmGet$article() {
        return this.article;
    }

    /**
     * Collection accessors return a raw RealmList, so typed callers such as getLabels cast the
     * result.
     */
    @Override
    public RealmList realmGet$association() {
        return this.association;
    }

    @Override
    public String realmGet$attributes() {
        return this.attributes;
    }

    @Override
    public int realmGet$authorId() {
        return this.authorId;
    }

    @Override
    public String realmGet$authorUuid() {
        return this.authorUuid;
    }

    @Override
    public RealmList realmGet$benchmarkInfoFields() {return this.benchmarkInfoFields;}

    @Override
    public CarCheckReport realmGet$carCheckReport() {
        return this.carCheckReport;
    }

    @Override
    public int realmGet$category() {
        return this.category;
    }

    @Override
    public int realmGet$city() {
        return this.city;
    }

    @Override
    public String realmGet$cityDistricts() {
        return this.cityDistricts;
    }

    @Override
    public CloudinaryVideo realmGet$cloudinaryVideo() {
        return this.cloudinaryVideo;
    }

    @Override
    public String realmGet$createdDate() {
        return this.createdDate;
    }

    @Override
    public String realmGet$creditLink() {
        return this.creditLink;
    }

    @Override
    public String realmGet$creditType() {
        return this.creditType;
    }

    @Override
    public String realmGet$currency() {
        return this.currency;
    }

    @Override
    public int realmGet$currencyId() {
        return this.currencyId;
    }

    @Override
    public String realmGet$deferred_remove_info() {
        return this.deferred_remove_info;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    /**
     * The dirty and viewed flags are read and written only through these pairs, since the class
     * has no public wrapper for them.
     */
    @Override
    public boolean realmGet$dirty() {
        return this.dirty;
    }

    @Override
    public boolean realmGet$disallowChat() {
        return this.disallowChat;
    }

    @Override
    public boolean realmGet$editCanChangeRubric() {
        return this.editCanChangeRubric;
    }

    @Override
    public boolean realmGet$exchange() {
        return this.exchange;
    }

    @Override
    public RealmList realmGet$flags() {
        return this.flags;
    }

    @Override
    public String realmGet$followingLifting() {
        return this.followingLifting;
    }

    @Override
    public String realmGet$generalUuid() {
        return this.generalUuid;
    }

    @Override
    public boolean realmGet$hasTop() {
        return this.hasTop;
    }

    @Override
    public Boolean realmGet$hasVin() {
        return this.hasVin;
    }

    @Override
    public boolean realmGet$hidePhone() {
        return this.hidePhone;
    }

    @Override
    public int realmGet$hitCount() {
        return this.hitCount;
    }

    /**
     * hashCode and equals read the id through this accessor rather than through getId.
     */
    @Override
    public int realmGet$id() {
        return this.id;
    }

    /**
     * Returns the live list; getImages adds the copying for managed records and the null case on
     * top of it.
     */
    @Override
    public RealmList realmGet$images() {
        return this.images;
    }

    @Override
    public String realmGet$imei() {
        return this.imei;
    }

    @Override
    public RealmList realmGet$imeiInfoFields() {return this.imeiInfoFields;}

    @Override
    public boolean realmGet$inPaid() {
        return this.inPaid;
    }

    @Override
    public boolean realmGet$inPaidPosing() {
        return this.inPaidPosing;
    }

    @Override
    public boolean realmGet$inPremium() {
        return this.inPremium;
    }

    @Override
    public boolean realmGet$in_top() {
        return this.in_top;
    }

    @Override
    public Boolean realmGet$isDelivery() {
        return this.isDelivery;
    }

    @Override
    public Boolean realmGet$isFloorPlanEnabled() {
        return this.isFloorPlanEnabled;
    }

    @Override
    public boolean realmGet$isFreeStuffRubric() {
        return this.isFreeStuffRubric;
    }

    @Override
    public boolean realmGet$isHasCarCheck() {
        return this.isHasCarCheck;
    }

    @Override
    public boolean realmGet$isHasDelivery() {
        return this.isHasDelivery;
    }

    @Override
    public boolean realmGet$isHasOnlineViewing() {
        return this.isHasOnlineViewing;
    }

    @Override
    public Boolean realmGet$isImeiChecked() {
        return this.isImeiChecked;
    }

    /**
     * isPriceFrom is public but has no getter in this class, so reading it through this accessor
     * is what lets a managed proxy supply the stored value.
     */
    @Override
    public boolean realmGet$isPriceFrom() {
        return this.isPriceFrom;
    }

    @Override
    public Boolean realmGet$isShowWhatsapp() {
        return this.isShowWhatsapp;
    }

    @Override
    public boolean realmGet$is_editable() {
        return this.is_editable;
    }

    @Override
    public String realmGet$itemLink() {
        return this.itemLink;
    }

    @Override
    public String realmGet$itemLinkName() {
        return this.itemLinkName;
    }

    /**
     * Never null on a freshly constructed record, since both constructors assign an empty list;
     * setLabels and getLabels depend on that.
     */
    @Override
    public RealmList realmGet$labels() {
        return this.labels;
    }

    @Override
    public String realmGet$location() {
        return this.location;
    }

    @Override
    public String realmGet$locationFilter() {
        return this.locationFilter;
    }

    @Override
    public Author realmGet$mAuthor() {
        return this.mAuthor;
    }

    @Override
    public Coordinates realmGet$mCoordinates() {
        return this.mCoordinates;
    }

    @Override
    public String realmGet$mCoordinatesTitle() {
        return this.mCoordinatesTitle;
    }

    /**
     * mFavorite has no public wrapper in this class, so this pair is its only accessor here.
     */
    @Override
    public boolean realmGet$mFavorite() {
        return this.mFavorite;
    }

    @Override
    public int realmGet$mImagesCount() {
        return this.mImagesCount;
    }

    @Override
    public String realmGet$mThumbUrl() {
        return this.mThumbUrl;
    }

    @Override
    public String realmGet$moderatorComment() {
        return this.moderatorComment;
    }

    @Override
    public boolean realmGet$needShowSuccess() {
        return this.needShowSuccess;
    }

    @Override
    public boolean realmGet$negotiable_price() {
        return this.negotiable_price;
    }

    @Override
    public Boolean realmGet$newInStockLabel() {
        return this.newInStockLabel;
    }

    @Override
    public Boolean realmGet$newToOrderLabel() {
        return this.newToOrderLabel;
    }

    @Override
    public boolean realmGet$notPaid() {
        return this.notPaid;
    }

    @Override
    public int realmGet$originalId() {
        return this.originalId;
    }

    @Override
    public String realmGet$paidPostingBefore() {
        return this.paidPostingBefore;
    }

    @Override
    public String realmGet$paid_remains() {
        return this.paid_remains;
    }

    @Override
    public Date realmGet$paid_remains_dt() {
        return this.paid_remains_dt;
    }

    /**
     * Can return null, since neither constructor assigns this list; setPanoramaLinks checks for
     * exactly that case.
     */
    @Override
    public RealmList realmGet$panoramaLinks() {
        return this.panoramaLinks;
    }

    @Override
    public UserPermissions realmGet$permissions() {
        return this.permissions;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public int realmGet$phoneHitCount() {
        return this.phoneHitCount;
    }

    @Override
    public RealmList realmGet$placement() {
        return this.placement;
    }

    @Override
    public String realmGet$premiumRemains() {
        return this.premiumRemains;
    }

    @Override
    public Date realmGet$premiumRemainsDate() {
        return this.premiumRemainsDate;
    }

    @Override
    public String realmGet$price() {
        return this.price;
    }

    @Override
    public String realmGet$priceDescription() {
        return this.priceDescription;
    }

    @Override
    public Date realmGet$raiseDate() {
        return this.raiseDate;
    }

    @Override
    public String realmGet$rootCategoryType() {
        return this.rootCategoryType;
    }

    @Override
    public String realmGet$salary() {
        return this.salary;
    }

    @Override
    public String realmGet$salaryMax() {
        return this.salaryMax;
    }

    @Override
    public String realmGet$salaryMin() {
        return this.salaryMin;
    }

    @Override
    public String realmGet$slug() {
        return this.slug;
    }

    @Override
    public String realmGet$squareMeterPrice() {
        return this.squareMeterPrice;
    }

    @Override
    public String realmGet$startPrice() {
        return this.startPrice;
    }

    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public RealmList realmGet$statusDescription() {
        return this.statusDescription;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$topRemains() {
        return this.topRemains;
    }

    @Override
    public Date realmGet$top_remains_dt() {
        return this.top_remains_dt;
    }

    /**
     * addUploadedImageId reads through this accessor on every loop step, so each append sees the
     * previous one.
     */
    @Override
    public String realmGet$updloadedImages() {
        return this.updloadedImages;
    }

    @Override
    public String realmGet$video_link() {
        return this.video_link;
    }

    @Override
    public RealmList realmGet$videos() {
        return this.videos;
    }

    /**
     * Paired with realmSet$viewed; like dirty, this flag has no other accessor in the class.
     */
    @Override
    public boolean realmGet$viewed() {
        return this.viewed;
    }

    @Override
    public RealmList realmGet$vinDocuments() {
        return this.vinDocuments;
    }

    @Override
    public RealmList realmGet$vinDocumentsIds() {
        return this.vinDocumentsIds;
    }

    @Override
    public VinStatus realmGet$vinStatus() {
        return this.vinStatus;
    }

    @Override
    public String realmGet$virtualTourLink() {
        return this.virtualTourLink;
    }

    /**
     * Returns null until setWaitingTransactions or Gson assigns a list, because the constructors
     * leave it unset.
     */
    @Override
    public RealmList realmGet$waitingTransactions() {
        return this.waitingTransactions;
    }

    @Override
    public String realmGet$whatsapp() {
        return this.whatsapp;
    }

    @Override
    public Boolean realmGet$zeelmeCreditAllowed() {
        return this.zeelmeCreditAllowed;
    }

    @Override
    public void realmSet$allow_cancel_remove(boolean value) {
        this.allow_cancel_remove = value;
    }

    @Override
    public void realmSet$allow_deferred_remove(boolean value) {
        this.allow_deferred_remove = value;
    }

    @Override
    public void realmSet$article(String value) {
        this.article = value;
    }

    @Override
    public void realmSet$association(RealmList value) {
        this.association = value;
    }

    @Override
    public void realmSet$attributes(String value) {
        this.attributes = value;
    }

    @Override
    public void realmSet$authorId(int value) {
        this.authorId = value;
    }

    @Override
    public void realmSet$authorUuid(String value) {
        this.authorUuid = value;
    }

    @Override
    public void realmSet$benchmarkInfoFields(RealmList value) {
        this.benchmarkInfoFields = value;
    }

    @Override
    public void realmSet$carCheckReport(CarCheckReport value) {
        this.carCheckReport = value;
    }

    @Override
    public void realmSet$category(int value) {
        this.category = value;
    }

    @Override
    public void realmSet$city(int value) {
        this.city = value;
    }

    @Override
    public void realmSet$cityDistricts(String value) {
        this.cityDistricts = value;
    }

    @Override
    public void realmSet$cloudinaryVideo(CloudinaryVideo value) {
        this.cloudinaryVideo = value;
    }

    @Override
    public void realmSet$createdDate(String value) {
        this.createdDate = value;
    }

    @Override
    public void realmSet$creditLink(String value) {
        this.creditLink = value;
    }

    @Override
    public void realmSet$creditType(String value) {
        this.creditType = value;
    }

    @Override
    public void realmSet$currency(String value) {
        this.currency = value;
    }

    @Override
    public void realmSet$currencyId(int value) {
        this.currencyId = value;
    }

    @Override
    public void realmSet$deferred_remove_info(String value) {
        this.deferred_remove_info = value;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public void realmSet$dirty(boolean value) {
        this.dirty = value;
    }

    @Override
    public void realmSet$disallowChat(boolean value) {
        this.disallowChat = value;
    }

    @Override
    public void realmSet$editCanChangeRubric(boolean value) {
        this.editCanChangeRubric = value;
    }

    @Override
    public void realmSet$exchange(boolean value) {
        this.exchange = value;
    }

    @Override
    public void realmSet$flags(RealmList value) {
        this.flags = value;
    }

    @Override
    public void realmSet$followingLifting(String value) {
        this.followingLifting = value;
    }

    @Override
    public void realmSet$generalUuid(String value) {
        this.generalUuid = value;
    }

    @Override
    public void realmSet$hasTop(boolean value) {
        this.hasTop = value;
    }

    @Override
    public void realmSet$hasVin(Boolean value) {
        this.hasVin = value;
    }

    @Override
    public void realmSet$hidePhone(boolean value) {
        this.hidePhone = value;
    }

    @Override
    public void realmSet$hitCount(int value) {
        this.hitCount = value;
    }

    /**
     * Realm rejects a change to the primary key of a managed record, so setId is meant for
     * unmanaged records, as in the int constructor.
     */
    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    /**
     * Stores the given list object itself; getImages later decides whether callers see it directly
     * or as a copy.
     */
    @Override
    public void realmSet$images(RealmList value) {
        this.images = value;
    }

    @Override
    public void realmSet$imei(String value) {
        this.imei = value;
    }

    @Override
    public void realmSet$imeiInfoFields(RealmList value) {
        this.imeiInfoFields = value;
    }

    @Override
    public void realmSet$inPaid(boolean value) {
        this.inPaid = value;
    }

    @Override
    public void realmSet$inPaidPosing(boolean value) {
        this.inPaidPosing = value;
    }

    @Override
    public void realmSet$inPremium(boolean value) {
        this.inPremium = value;
    }

    @Override
    public void realmSet$in_top(boolean value) {
        this.in_top = value;
    }

    @Override
    public void realmSet$isDelivery(Boolean value) {
        this.isDelivery = value;
    }

    @Override
    public void realmSet$isFloorPlanEnabled(Boolean value) {
        this.isFloorPlanEnabled = value;
    }

    @Override
    public void realmSet$isFreeStuffRubric(boolean value) {
        this.isFreeStuffRubric = value;
    }

    @Override
    public void realmSet$isHasCarCheck(boolean value) {
        this.isHasCarCheck = value;
    }

    @Override
    public void realmSet$isHasDelivery(boolean value) {
        this.isHasDelivery = value;
    }

    @Override
    public void realmSet$isHasOnlineViewing(boolean value) {
        this.isHasOnlineViewing = value;
    }

    @Override
    public void realmSet$isImeiChecked(Boolean value) {
        this.isImeiChecked = value;
    }

    @Override
    public void realmSet$isPriceFrom(boolean value) {
        this.isPriceFrom = value;
    }

    @Override
    public void realmSet$isShowWhatsapp(Boolean value) {
        this.isShowWhatsapp = value;
    }

    @Override
    public void realmSet$is_editable(boolean value) {
        this.is_editable = value;
    }

    @Override
    public void realmSet$itemLink(String value) {
        this.itemLink = value;
    }

    @Override
    public void realmSet$itemLinkName(String value) {
        this.itemLinkName = value;
    }

    /**
     * Replaces the list object itself, unlike setLabels, which refills the current one.
     */
    @Override
    public void realmSet$labels(RealmList value) {
        this.labels = value;
    }

    @Override
    public void realmSet$location(String value) {
        this.location = value;
    }

    @Override
    public void realmSet$locationFilter(String value) {
        this.locationFilter = value;
    }

    @Override
    public void realmSet$mAuthor(Author value) {
        this.mAuthor = value;
    }

    @Override
    public void realmSet$mCoordinates(Coordinates value) {
        this.mCoordinates = value;
    }

    @Override
    public void realmSet$mCoordinatesTitle(String value) {
        this.mCoordinatesTitle = value;
    }

    @Override
    public void realmSet$mFavorite(boolean value) {
        this.mFavorite = value;
    }

    @Override
    public void realmSet$mImagesCount(int value) {
        this.mImagesCount = value;
    }

    @Override
    public void realmSet$mThumbUrl(String value) {
        this.mThumbUrl = value;
    }

    @Override
    public void realmSet$moderatorComment(String value) {
        this.moderatorComment = value;
    }

    @Override
    public void realmSet$needShowSuccess(boolean value) {
        this.needShowSuccess = value;
    }

    @Override
    public void realmSet$negotiable_price(boolean value) {
        this.negotiable_price = value;
    }

    @Override
    public void realmSet$newInStockLabel(Boolean value) {
        this.newInStockLabel = value;
    }

    @Override
    public void realmSet$newToOrderLabel(Boolean value) {
        this.newToOrderLabel = value;
    }

    @Override
    public void realmSet$notPaid(boolean value) {
        this.notPaid = value;
    }

    @Override
    public void realmSet$originalId(int value) {
        this.originalId = value;
    }

    @Override
    public void realmSet$paidPostingBefore(String value) {
        this.paidPostingBefore = value;
    }

    @Override
    public void realmSet$paid_remains(String value) {
        this.paid_remains = value;
    }

    @Override
    public void realmSet$paid_remains_dt(Date value) {
        this.paid_remains_dt = value;
    }

    /**
     * setPanoramaLinks calls this only when no list exists yet and otherwise edits the existing
     * list in place.
     */
    @Override
    public void realmSet$panoramaLinks(RealmList value) {
        this.panoramaLinks = value;
    }

    @Override
    public void realmSet$permissions(UserPermissions value) {
        this.permissions = value;
    }

    @Override
    public void realmSet$phone(String value) {
        this.phone = value;
    }

    @Override
    public void realmSet$phoneHitCount(int value) {
        this.phoneHitCount = value;
    }

    @Override
    public void realmSet$placement(RealmList value) {
        this.placement = value;
    }

    @Override
    public void realmSet$premiumRemains(String value) {
        this.premiumRemains = value;
    }

    @Override
    public void realmSet$premiumRemainsDate(Date value) {
        this.premiumRemainsDate = value;
    }

    @Override
    public void realmSet$price(String value) {
        this.price = value;
    }

    @Override
    public void realmSet$priceDescription(String value) {
        this.priceDescription = value;
    }

    @Override
    public void realmSet$raiseDate(Date value) {
        this.raiseDate = value;
    }

    @Override
    public void realmSet$rootCategoryType(String value) {
        this.rootCategoryType = value;
    }

    @Override
    public void realmSet$salary(String value) {
        this.salary = value;
    }

    @Override
    public void realmSet$salaryMax(String value) {
        this.salaryMax = value;
    }

    @Override
    public void realmSet$salaryMin(String value) {
        this.salaryMin = value;
    }

    @Override
    public void realmSet$slug(String value) {
        this.slug = value;
    }

    @Override
    public void realmSet$squareMeterPrice(String value) {
        this.squareMeterPrice = value;
    }

    @Override
    public void realmSet$startPrice(String value) {
        this.startPrice = value;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public void realmSet$statusDescription(RealmList value) {
        this.statusDescription = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public void realmSet$topRemains(String value) {
        this.topRemains = value;
    }

    @Override
    public void realmSet$top_remains_dt(Date value) {
        this.top_remains_dt = value;
    }

    /**
     * Called once per separator and once per id while addUploadedImageId appends, so "12" plus 15
     * passes through "12;" before reaching "12;15".
     */
    @Override
    public void realmSet$updloadedImages(String value) {
        this.updloadedImages = value;
    }

    @Override
    public void realmSet$video_link(String value) {
        this.video_link = value;
    }

    @Override
    public void realmSet$videos(RealmList value) {
        this.videos = value;
    }

    @Override
    public void realmSet$viewed(boolean value) {
        this.viewed = value;
    }

    @Override
    public void realmSet$vinDocuments(RealmList value) {
        this.vinDocuments = value;
    }

    @Override
    public void realmSet$vinDocumentsIds(RealmList value) {
        this.vinDocumentsIds = value;
    }

    @Override
    public void realmSet$vinStatus(VinStatus value) {
        this.vinStatus = value;
    }

    @Override
    public void realmSet$virtualTourLink(String value) {
        this.virtualTourLink = value;
    }

    @Override
    public void realmSet$waitingTransactions(RealmList value) {
        this.waitingTransactions = value;
    }

    @Override
    public void realmSet$whatsapp(String value) {
        this.whatsapp = value;
    }

    /**
     * Accepts null as well as true or false, which is why hasZeelmeCreditAllowed can return null
     * to its callers.
     */
    @Override
    public void realmSet$zeelmeCreditAllowed(Boolean value) {
        this.zeelmeCreditAllowed = value;
    }
}
