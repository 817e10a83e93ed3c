/*
 * Declares the accessor contract for an ad item's persisted fields. Each field gets a realmGet$
 * method that returns its value and a realmSet$ method that replaces it, named by putting that
 * prefix before the field name. The types fall into four groups: primitives that cannot hold null;
 * boxed Boolean, String and Date values that can; single references to other model objects; and
 * RealmList collections of strings, longs or model objects. No logic lives here. Validity checks,
 * null handling and storage belong to whatever class implements the methods, in the same way the
 * Association proxy in this document does for its own two fields.
 */
package io.realm;

import com.syverix.domain.Label;

import java.util.Date;

import tj.somon.somontj.domain.UserPermissions;
import tj.somon.somontj.domain.remote.WaitingTransaction;
import tj.somon.somontj.model.AdImage;
import tj.somon.somontj.model.Association;
import tj.somon.somontj.model.Author;
import tj.somon.somontj.model.CarCheckReport;
import tj.somon.somontj.model.Coordinates;
import tj.somon.somontj.model.ImeiInfoField;
import tj.somon.somontj.model.Placement;
import tj.somon.somontj.model.VideoApp;
import tj.somon.somontj.model.advert.CloudinaryVideo;
import tj.somon.somontj.model.advert.Vin;
import tj.somon.somontj.model.advert.VinStatus;

/**
 * Every method is public and abstract, so an implementing class must supply every pair. Adding a
 * field here means adding both its getter and its setter to each implementation.
 */
public interface tj_somon_somontj_model_AdItemRealmProxyInterface {
    public String realmGet$authorUuid();
    public void realmSet$authorUuid(String value);
    public String realmGet$generalUuid();
    public void realmSet$generalUuid(String value);
    /**
     * The int fields, such as originalId, id, category and status, cannot hold null. An absent
     * value has to be expressed as some number, such as 0, and that choice is left to callers.
     */
    public int realmGet$originalId();
    public void realmSet$originalId(int value);
    /**
     * premiumRemainsDate, paid_remains_dt and top_remains_dt are Date values, while topRemains,
     * premiumRemains and paid_remains further down are Strings. The two forms are declared as
     * independent pairs, so nothing in this contract keeps a Date and its String counterpart in
     * step.
     */
    public Date realmGet$premiumRemainsDate();
    public void realmSet$premiumRemainsDate(Date value);
    public Date realmGet$paid_remains_dt();
    public void realmSet$paid_remains_dt(Date value);
    public Date realmGet$top_remains_dt();
    public void realmSet$top_remains_dt(Date value);
    public String realmGet$whatsapp();
    public void realmSet$whatsapp(String value);
    /**
     * Primitive boolean pairs like this one always yield true or false. A field that was never set
     * reads as whatever default the implementation stores, not as null.
     */
    public boolean realmGet$mFavorite();
    public void realmSet$mFavorite(boolean value);
    public boolean realmGet$dirty();
    public void realmSet$dirty(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$category();
    public void realmSet$category(int value);
    public String realmGet$rootCategoryType();
    public void realmSet$rootCategoryType(String value);
    public int realmGet$authorId();
    public void realmSet$authorId(int value);
    public int realmGet$currencyId();
    public void realmSet$currencyId(int value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public int realmGet$phoneHitCount();
    public void realmSet$phoneHitCount(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$mCoordinatesTitle();
    public void realmSet$mCoordinatesTitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$locationFilter();
    public void realmSet$locationFilter(String value);
    /**
     * createdDate and paidPostingBefore are held as String, not Date. Any comparison, sorting or
     * date arithmetic on them needs the caller to parse the text first.
     */
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public String realmGet$paidPostingBefore();
    public void realmSet$paidPostingBefore(String value);
    public boolean realmGet$negotiable_price();
    public void realmSet$negotiable_price(boolean value);
    public Date realmGet$raiseDate();
    public void realmSet$raiseDate(Date value);
    public String realmGet$creditLink();
    public void realmSet$creditLink(String value);
    public String realmGet$creditType();
    public void realmSet$creditType(String value);
    public boolean realmGet$in_top();
    public void realmSet$in_top(boolean value);
    public boolean realmGet$hasTop();
    public void realmSet$hasTop(boolean value);
    public boolean realmGet$isHasOnlineViewing();
    public void realmSet$isHasOnlineViewing(boolean value);
    public boolean realmGet$inPremium();
    public void realmSet$inPremium(boolean value);
    /**
     * Boxed Boolean, unlike the primitive boolean pairs, can return null. Unboxing the result
     * straight into a boolean, for example in an if condition, throws NullPointerException when it
     * is null.
     */
    public Boolean realmGet$newInStockLabel();
    public void realmSet$newInStockLabel(Boolean value);
    public Boolean realmGet$newToOrderLabel();
    public void realmSet$newToOrderLabel(Boolean value);
    public boolean realmGet$inPaid();
    public void realmSet$inPaid(boolean value);
    public Boolean realmGet$zeelmeCreditAllowed();
    public void realmSet$zeelmeCreditAllowed(Boolean value);
    public boolean realmGet$isPriceFrom();
    public void realmSet$isPriceFrom(boolean value);
    /**
     * price and squareMeterPrice are Strings. Arithmetic needs an explicit parse, and parsing
     * non-numeric text with Integer.parseInt or Double.parseDouble throws NumberFormatException.
     */
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$squareMeterPrice();
    public void realmSet$squareMeterPrice(String value);
    public Boolean realmGet$isShowWhatsapp();
    public void realmSet$isShowWhatsapp(Boolean value);
    public boolean realmGet$hidePhone();
    public void realmSet$hidePhone(boolean value);
    public boolean realmGet$editCanChangeRubric();
    public void realmSet$editCanChangeRubric(boolean value);
    public boolean realmGet$disallowChat();
    public void realmSet$disallowChat(boolean value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    /**
     * RealmList<String> holds plain string values rather than links to other objects. Setting a
     * new list replaces the whole collection rather than appending to it.
     */
    public RealmList<String> realmGet$panoramaLinks();
    public void realmSet$panoramaLinks(RealmList<String> value);
    public String realmGet$virtualTourLink();
    public void realmSet$virtualTourLink(String value);
    /**
     * images is a list of linked AdImage objects, unlike panoramaLinks and flags, which hold bare
     * strings.
     */
    public RealmList<AdImage> realmGet$images();
    public void realmSet$images(RealmList<AdImage> value);
    public RealmList<String> realmGet$flags();
    public void realmSet$flags(RealmList<String> value);
    public String realmGet$topRemains();
    public void realmSet$topRemains(String value);
    public String realmGet$premiumRemains();
    public void realmSet$premiumRemains(String value);
    public String realmGet$paid_remains();
    public void realmSet$paid_remains(String value);
    public String realmGet$updloadedImages();
    public void realmSet$updloadedImages(String value);
    public Boolean realmGet$isImeiChecked();
    public void realmSet$isImeiChecked(Boolean value);
    public Boolean realmGet$isDelivery();
    public void realmSet$isDelivery(Boolean value);
    public Boolean realmGet$isFloorPlanEnabled();
    public void realmSet$isFloorPlanEnabled(Boolean value);
    public RealmList<Association> realmGet$association();
    public void realmSet$association(RealmList<Association> value);
    public RealmList<Placement> realmGet$placement();
    public void realmSet$placement(RealmList<Placement> value);
    public int realmGet$hitCount();
    public void realmSet$hitCount(int value);
    /**
     * salary, salaryMin and salaryMax are three separate String values. The interface does not
     * enforce salaryMin not exceeding salaryMax, so that check, if wanted, belongs to callers.
     */
    public String realmGet$salary();
    public void realmSet$salary(String value);
    public String realmGet$salaryMin();
    public void realmSet$salaryMin(String value);
    public String realmGet$salaryMax();
    public void realmSet$salaryMax(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$attributes();
    public void realmSet$attributes(String value);
    public String realmGet$article();
    public void realmSet$article(String value);
    public String realmGet$itemLink();
    public void realmSet$itemLink(String value);
    public String realmGet$itemLinkName();
    public void realmSet$itemLinkName(String value);
    public String realmGet$video_link();
    public void realmSet$video_link(String value);
    public RealmList<VideoApp> realmGet$videos();
    public void realmSet$videos(RealmList<VideoApp> value);
    /**
     * As a reference type, the returned CloudinaryVideo may be null. Callers should check it
     * before dereferencing, and the same applies to permissions, mAuthor, mCoordinates, vinStatus
     * and carCheckReport below.
     */
    public CloudinaryVideo realmGet$cloudinaryVideo();
    public void realmSet$cloudinaryVideo(CloudinaryVideo value);
    public boolean realmGet$allow_deferred_remove();
    public void realmSet$allow_deferred_remove(boolean value);
    public boolean realmGet$allow_cancel_remove();
    public void realmSet$allow_cancel_remove(boolean value);
    public boolean realmGet$is_editable();
    public void realmSet$is_editable(boolean value);
    public boolean realmGet$exchange();
    public void realmSet$exchange(boolean value);
    public String realmGet$deferred_remove_info();
    public void realmSet$deferred_remove_info(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public boolean realmGet$isHasCarCheck();
    public void realmSet$isHasCarCheck(boolean value);
    public UserPermissions realmGet$permissions();
    public void realmSet$permissions(UserPermissions value);
    public Boolean realmGet$hasVin();
    public void realmSet$hasVin(Boolean value);
    public int realmGet$city();
    public void realmSet$city(int value);
    public String realmGet$cityDistricts();
    public void realmSet$cityDistricts(String value);
    public String realmGet$imei();
    public void realmSet$imei(String value);
    public String realmGet$priceDescription();
    public void realmSet$priceDescription(String value);
    public String realmGet$startPrice();
    public void realmSet$startPrice(String value);
    /**
     * imeiInfoFields and benchmarkInfoFields share the element type ImeiInfoField but are distinct
     * lists. Writing to one does not change the other.
     */
    public RealmList<ImeiInfoField> realmGet$imeiInfoFields();
    public void realmSet$imeiInfoFields(RealmList<ImeiInfoField> value);
    public RealmList<ImeiInfoField> realmGet$benchmarkInfoFields();
    public void realmSet$benchmarkInfoFields(RealmList<ImeiInfoField> value);
    public RealmList<Label> realmGet$labels();
    public void realmSet$labels(RealmList<Label> value);
    public int realmGet$mImagesCount();
    public void realmSet$mImagesCount(int value);
    public VinStatus realmGet$vinStatus();
    public void realmSet$vinStatus(VinStatus value);
    public RealmList<Vin> realmGet$vinDocuments();
    public void realmSet$vinDocuments(RealmList<Vin> value);
    /**
     * vinDocuments holds Vin objects and vinDocumentsIds holds Long values as two independent
     * lists. Nothing here ties each id to an object, so keeping them consistent falls to the code
     * that sets them.
     */
    public RealmList<Long> realmGet$vinDocumentsIds();
    public void realmSet$vinDocumentsIds(RealmList<Long> value);
    public Author realmGet$mAuthor();
    public void realmSet$mAuthor(Author value);
    public String realmGet$mThumbUrl();
    public void realmSet$mThumbUrl(String value);
    public Coordinates realmGet$mCoordinates();
    public void realmSet$mCoordinates(Coordinates value);
    public String realmGet$moderatorComment();
    public void realmSet$moderatorComment(String value);
    public boolean realmGet$needShowSuccess();
    public void realmSet$needShowSuccess(boolean value);
    /**
     * waitingTransactions is a list of WaitingTransaction objects. As with the other RealmList
     * pairs, the setter takes the complete list.
     */
    public RealmList<WaitingTransaction> realmGet$waitingTransactions();
    public void realmSet$waitingTransactions(RealmList<WaitingTransaction> value);
    public CarCheckReport realmGet$carCheckReport();
    public void realmSet$carCheckReport(CarCheckReport value);
    public boolean realmGet$notPaid();
    public void realmSet$notPaid(boolean value);
    public boolean realmGet$viewed();
    public void realmSet$viewed(boolean value);
    public String realmGet$followingLifting();
    public void realmSet$followingLifting(String value);
    public boolean realmGet$inPaidPosing();
    public void realmSet$inPaidPosing(boolean value);
    /**
     * statusDescription is a list of strings rather than a single String, so it can hold any
     * number of entries, including none.
     */
    public RealmList<String> realmGet$statusDescription();
    public void realmSet$statusDescription(RealmList<String> value);
    public boolean realmGet$isFreeStuffRubric();
    public void realmSet$isFreeStuffRubric(boolean value);
    public boolean realmGet$isHasDelivery();
    public void realmSet$isHasDelivery(boolean value);
}
