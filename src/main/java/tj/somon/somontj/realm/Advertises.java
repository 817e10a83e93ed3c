/*
 * Persists adverts in Realm in three ways: it unhides top listing rows, it enriches and upserts
 * lightweight listing ads, and it removes the signed-in user's own adverts. It also maps a full
 * advert JSON payload onto an AdItem. Each public method opens its own Realm from SafeRealm and
 * closes it through try-with-resources. The full-advert path runs as follows:
 * createOrUpdateAd(String) parses the text, and createOrUpdateAd(JSONObject) finds or creates the
 * AdItem inside one transaction. updateAdFromJson then fills it, using parseDate and
 * addCoordinates for nested values, and the caller receives a detached copy. updateAdFromJson
 * copies nested objects into the Realm, so it must run inside an open write transaction.
 */
package tj.somon.somontj.realm;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syverix.domain.Label;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.domain.UserPermissions;
import tj.somon.somontj.favorite.Favorites;
import tj.somon.somontj.helper.ApiConverter;
import tj.somon.somontj.model.AdImage;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.AppCustomization;
import tj.somon.somontj.model.Association;
import tj.somon.somontj.model.Author;
import tj.somon.somontj.model.CarCheckReport;
import tj.somon.somontj.model.City;
import tj.somon.somontj.model.Coordinates;
import tj.somon.somontj.model.District;
import tj.somon.somontj.model.ImeiInfoField;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.User;
import tj.somon.somontj.model.UserPhone;
import tj.somon.somontj.model.VideoApp;
import tj.somon.somontj.model.Viewed;
import tj.somon.somontj.model.advert.CloudinaryVideo;
import tj.somon.somontj.model.advert.Vin;
import tj.somon.somontj.model.advert.VinStatus;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.utils.AppSettings;

import static tj.somon.somontj.utils.Strings.optString;

public class Advertises {

    /**
     * Makes the first aCount listing positions visible by clearing the hidden flag on every LiteAd
     * whose order is below aCount. For example, aCount 3 unhides hidden rows with order 0, 1 and
     * 2, and leaves order 3 and above untouched. A count of zero or less matches nothing.
     */
    public static void updateTopsToVisibleInListing(long aCount) {
        try (final Realm realm = SafeRealm.get().realm()) {
            // The query results are live managed objects, so setHidden must run inside a write
            // transaction, or Realm rejects the change.
            realm.executeTransaction(realm1 -> {
                RealmResults<LiteAd> resultItems = realm1.where(LiteAd.class)
                        .lessThan("order", aCount).equalTo("hidden", true)
                        .findAll();

                for (LiteAd liteAd : resultItems) {
                    liteAd.setHidden(false);
                }
            });
        }
    }

    /**
     * Resolves related data for each incoming ad before writing it, all in one transaction. It
     * attaches the City and District objects found by id, the viewed flag, the job-rubric flag,
     * the favorite flag and a cached user phone. It then upserts the whole list at the end. If any
     * step throws, the transaction rolls back and none of the ads are saved.
     */
    public static void liteUpdateAds(@NonNull final List<LiteAd> aAdList,
                                     final boolean fromFavorite,
                                     final CategoryInteractor categoryInteractor) {
        try (final Realm realm = SafeRealm.get().realm()) {
            realm.executeTransaction(realm1 -> {
                // Carries the job-rubric flag of the most recently resolved category forward
                // through the loop, so later ads without a real category inherit it.
                boolean isCurrentCategoryJobRubric = false;
                for (LiteAd liteAd : aAdList) {
                    City city = realm1.where(City.class)
                            .equalTo("id", liteAd.getCityId()).findFirst();
                    if (city != null) {
                        liteAd.setCity(city);
                    }

                    RealmList<Integer> districtIds = liteAd.getDistrictIds();
                    RealmList<District> districts = new RealmList<>();

                    // Districts are rebuilt from their ids only when the ad has ids and no
                    // district objects yet. Ids with no matching District row are silently
                    // dropped, so the list can be shorter than the id list.
                    if (districtIds != null && liteAd.getDistricts() == null) {
                        for (Integer districtId : districtIds) {
                            District district = realm1.where(District.class)
                                    .equalTo("id", districtId).findFirst();
                            if (district != null) {
                                districts.add(district);
                            }
                        }
                    liteAd.setDistricts(districts);
                }

                    Viewed viewed = realm1.where(Viewed.class)
                            .equalTo("id", liteAd.getId()).findFirst();
                    // An ad counts as viewed only when a Viewed row with the same id already
                    // exists.
                    liteAd.setViewed(viewed != null);

                    if (categoryInteractor != null) {
                        Category category = categoryInteractor
                                .getCategoryById(liteAd.getCategory());
                        if (category != null) {
                            liteAd.setJobRubric(category.isJobRubric());
                            isCurrentCategoryJobRubric = category.isJobRubric();
                        }
                    }

                    // A negative category means no real category, so the flag from the previous ad
                    // is reused. Example: an ad in a job category sets the flag to true, and a
                    // following ad with category -1 is then also marked as a job rubric. A first
                    // ad with a negative category gets false.
                    if (liteAd.getCategory() < 0) {
                        liteAd.setJobRubric(isCurrentCategoryJobRubric);
                    }

                    // Ads loaded from the favorites screen are marked favorite without a lookup.
                    // All other ads are checked one by one through Favorites.
                    if (fromFavorite) {
                        liteAd.setFavorite(true);
                    } else {
                        liteAd.setFavorite(Favorites.isFavorite(liteAd.getId()));
                    }

                    User user = liteAd.getUser();
                    if (user != null) {
                        UserPhone userPhone = realm1.where(UserPhone.class)
                                .equalTo("userId", user.getId()).findFirst();
                        // The phone is cached per user id. The first ad that carries a non-empty
                        // phone for a user stores it. After that, the stored phone overwrites the
                        // phone on every later ad of that user.
                        if (userPhone == null) {
                            if (!TextUtils.isEmpty(user.getPhone())) {
                                UserPhone realmUserPhone = new UserPhone();
                                realmUserPhone.setUserId(liteAd.getUser().getId());
                                realmUserPhone.setPhone(user.getPhone());
                                realm1.copyToRealmOrUpdate(realmUserPhone);
                            }
                        } else {
                            user.setPhone(userPhone.getPhone());
                        }
                    }
                }
                // Runs after the loop so that every ad is written with all its resolved fields.
                // The OrUpdate variant replaces an existing row that has the same primary key
                // instead of failing on a duplicate.
                realm1.copyToRealmOrUpdate(aAdList);
            });
        }
    }

    /**
     * Deletes the locally stored adverts written by the current profile, and it also deletes every
     * Association row, whatever its owner. It does nothing when there is no profile id.
     */
    public static void cleanUpMyAdverts() {
        try (Realm realm = SafeRealm.get().realm()) {
            final int profileId = AppSettings.getProfileId();
            // A profile id of -1 is treated as no signed-in profile, and both deletions are
            // skipped.
            if (profileId != -1) {

                final RealmResults<AdItem> adverts = realm.where(AdItem.class)
                        .equalTo("authorId", profileId).findAll();

                // The queries run outside a transaction, but deleteAllFromRealm modifies data, so
                // each deletion is wrapped in its own transaction. A failure in the second
                // deletion leaves the first one already committed.
                realm.executeTransaction(realm1 -> adverts.deleteAllFromRealm());

                final RealmResults<Association> associations = realm.where(Association.class).findAll();

                realm.executeTransaction(realm12 -> associations.deleteAllFromRealm());
            }
        }
    }

    /**
     * Returns null and logs the error when the text is not a valid JSON object. No Realm is opened
     * in that case.
     */
    public static AdItem createOrUpdateAd(String aValue) {
        try {
            JSONObject jsonObject = new JSONObject(aValue);
            return createOrUpdateAd(jsonObject);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Upserts an AdItem keyed by the id field of the JSON and returns an unmanaged copy of it. A
     * missing id reads as 0 through optInt.
     */
    public static AdItem createOrUpdateAd(final JSONObject aJsonObject) {
        try (final Realm realm = SafeRealm.get().realm()) {
            AdItem tmpItem;
            // A manual transaction is used because updateAdFromJson writes to a managed item and
            // copies nested objects into the Realm. Both need an open write transaction.
            realm.beginTransaction();
            final int id = aJsonObject.optInt("id");
            AdItem item = realm.where(AdItem.class).equalTo("id", id).findFirst();
            if (item != null) {
                updateAdFromJson(realm, item, aJsonObject);
                tmpItem = item;
            } else {
                // A new item is filled while still unmanaged and copied in afterwards. The nested
                // objects that updateAdFromJson already copied are linked through the upsert.
                AdItem newItem = new AdItem(aJsonObject.optInt("id"));
                updateAdFromJson(realm, newItem, aJsonObject);


                tmpItem = realm.copyToRealmOrUpdate(newItem);
            }
            realm.commitTransaction();

            // copyFromRealm detaches the result, so the caller can still read it after the Realm
            // is closed when this method leaves the try block.
            return realm.copyFromRealm(tmpItem);
        }
    }

    /**
     * Copies every advert field from the JSON onto the item in place. Most fields fall back to
     * defaults when missing, but strict getters such as getJSONObject and get throw JSONException.
     * That exception is caught at the end and logged, so the fields assigned before the failure
     * stay set and the later ones keep their previous values.
     */
    private static void updateAdFromJson(Realm aRealm, AdItem aAdItem, JSONObject aJsonObject) {
        try {
            aAdItem.setNeedShowSuccess(aJsonObject.optBoolean("show_success", false));
            aAdItem.setTitle(optString(aJsonObject, "title", ""));
            aAdItem.setCategory(aJsonObject.optInt("rubric", -1));
            aAdItem.setDescription(optString(aJsonObject, "description", ""));
            aAdItem.setCity(aJsonObject.optInt("city", -1));
            aAdItem.setCreditType(optString(aJsonObject, "credit_type"));
            aAdItem.setCreditLink(optString(aJsonObject, "credit_link", null));

            final String location = optString(aJsonObject, "location", "");
            aAdItem.setLocation(location);

            // The user object is required. Without it the method stops here, and later fields such
            // as phone, images and dates are left untouched.
            JSONObject userJson = aJsonObject.getJSONObject("user");
            Author author = AdvMapperKt.readAuthorFromJson(userJson);

            JSONArray flags = aJsonObject.optJSONArray("flags");
            if (flags != null) {
                RealmList<String> flagsRealmList = new RealmList<>();
                for (int i = 0; i < flags.length(); i++) {
                    flagsRealmList.add(flags.getString(i));
                }
                aAdItem.setFlags(flagsRealmList);
            }

            // The author is upserted, so several adverts by the same user share one stored Author,
            // which the latest advert refreshes.
            aAdItem.setAuthor(aRealm.copyToRealmOrUpdate(author));
            aAdItem.setAuthorId(userJson.getInt("id"));

            String phone;
            JSONObject contacts = aJsonObject.optJSONObject("contacts");
            if (contacts != null) {
                phone = contacts.optString("phone");
            } else {
                phone = null;
            }
            // Phone precedence is: a non-null chosen_phone first, then a non-empty contacts.phone,
            // then the user's phone, otherwise an empty string. Example: when chosen_phone is
            // null, contacts.phone is empty and user.phone is set, the user's phone is used.
            if (!aJsonObject.isNull("chosen_phone")) {
                phone = aJsonObject.getString("chosen_phone");
            } else if (phone == null || phone.isEmpty()) {
                if (!userJson.isNull("phone")) {
                    phone = userJson.getString("phone");
                } else {
                    phone = "";
                }
            }
            aAdItem.setPhone(phone);

            aAdItem.setNegotiablePrice(aJsonObject.optBoolean("negotiable_price", false));
            aAdItem.setExchange(aJsonObject.optBoolean("exchange", false));
            aAdItem.setFreeStuff(aJsonObject.optBoolean("free_stuff", false));
            aAdItem.realmSet$isPriceFrom(aJsonObject.optBoolean("price_from", false));
            aAdItem.setIs_editable(aJsonObject.optBoolean("is_editable", false));
            aAdItem.setPriceDescription(optString(aJsonObject, "price_description", ""));

            JSONArray images = aJsonObject.optJSONArray("images");

            // The image list is always rebuilt, so a payload without images clears the advert's
            // images. localOrder keeps the array index, so the server order is preserved.
            RealmList<AdImage> realmList = new RealmList<>();
            if (images != null) {
                for (int i = 0; i < images.length(); i++) {
                    JSONObject jsonObjectImage = images.getJSONObject(i);
                    AdImage adImage = new AdImage();
                    adImage.setImageId(jsonObjectImage.optInt("id"));
                    adImage.setTimestamp(System.currentTimeMillis());
                    adImage.setAdvertId(aAdItem.getId());
                    adImage.setLocalOrder(i);
                    adImage.setUrl(optString(jsonObjectImage, "orig"));
                    adImage.setFloorPlan(jsonObjectImage.optBoolean("is_flatplan", false));

                    // copyToRealm creates a new managed image on every call, and the new list
                    // replaces the previous one.
                    AdImage tmpImage = aRealm.copyToRealm(adImage);
                    realmList.add(tmpImage);
                }
            }

            aAdItem.setImages(realmList);

            aAdItem.setSlug(optString(aJsonObject, "slug", ""));

            aAdItem.setPrice(optString(aJsonObject, "price", null));

            aAdItem.setSalary(optString(aJsonObject, "salary", ""));
            String salaryMin = optString(aJsonObject, "salary_min", null);
            String salaryMax = optString(aJsonObject, "salary_max", null);
            // Empty salary bounds are stored as null, so an empty string and an absent value look
            // the same to readers.
            aAdItem.setSalaryMin(TextUtils.isEmpty(salaryMin) ? null : salaryMin);
            aAdItem.setSalaryMax(TextUtils.isEmpty(salaryMax) ? null : salaryMax);

            aAdItem.setCurrency(optString(aJsonObject, "currency", ""));
            aAdItem.setCurrencyId(aJsonObject.optInt("currency_id", -1));
            aAdItem.setStartPrice(optString(aJsonObject, "start_price", null));
            aAdItem.setSquareMeterPrice(optString(aJsonObject, "square_meter_price", null));

            aAdItem.setHasDelivery(aJsonObject.optBoolean("delivery", false));
            aAdItem.setHasOnlineViewing(aJsonObject.optBoolean("has_online_viewing", false));

            aAdItem.setHasCarCheck(aJsonObject.optBoolean("is_carcheck", false));
            final JSONObject carCheckReportJson = aJsonObject.optJSONObject("carcheck_report");
            // A report is built only when the key holds an object. Its id, purchased, price, url
            // and report_date fields are all required: a missing one throws and stops the rest of
            // the mapping.
            if (aJsonObject.has("carcheck_report") && carCheckReportJson != null) {
                CarCheckReport carCheckReport = new CarCheckReport();
                carCheckReport.setReportId(carCheckReportJson.getString("id"));
                carCheckReport.setPurchased(carCheckReportJson.getBoolean("purchased"));
                carCheckReport.setPrice(carCheckReportJson.getString("price"));
                carCheckReport.setUrl(carCheckReportJson.getString("url"));
                carCheckReport.setReportDate(parseDate(carCheckReportJson.getString("report_date")));
                CarCheckReport managedReport = aRealm.copyToRealmOrUpdate(carCheckReport);
                aAdItem.setCarCheckReport(managedReport);
            }

            aAdItem.setHitCount(aJsonObject.optInt("hit_count", 0));
            aAdItem.setPhoneHitCount(aJsonObject.optInt("phone_hitcount", 0));
            final String attrs = optString(aJsonObject, "attrs", "");
            aAdItem.setAttributes(attrs);

            aAdItem.setHidePhone(aJsonObject.optBoolean("phone_hide", false));
            aAdItem.setIn_top(aJsonObject.optBoolean("in_top", false));
            aAdItem.setTopRemains(optString(aJsonObject, "top_remains", ""));
            // Missing or unparseable dates become null via parseDate and are never stored as a
            // default date.
            aAdItem.setTopRemainsDateTime(parseDate(optString(aJsonObject, "top_remains_dt", null)));

            aAdItem.setPremium(aJsonObject.optBoolean("in_premium", false));
            aAdItem.setPremiumRemains(optString(aJsonObject, "premium_remains", ""));
            aAdItem.setPremiumRemainsDate(parseDate(optString(aJsonObject, "premium_remains_dt", null)));

            aAdItem.setNotPaid(aJsonObject.optBoolean("not_paid", false));
            aAdItem.setInPaid(aJsonObject.optBoolean("in_paid", false));
            aAdItem.setInPaidPosing(aJsonObject.optBoolean("in_paid_posting", false));
            aAdItem.setPaidPostingBefore(aJsonObject.optString("paid_posting_before", ""));
            aAdItem.setPaidRemains(optString(aJsonObject, "paid_remains", null));
            aAdItem.setPaidRemainsDateTime(parseDate(optString(aJsonObject, "paid_remains_dt", null)));

            aAdItem.setAllow_deferred_remove(aJsonObject.optBoolean("allow_deferred_remove", false));
            aAdItem.setAllow_cancel_remove(aJsonObject.optBoolean("allow_cancel_remove", false));
            aAdItem.setDeferred_remove_info(optString(aJsonObject, "deferred_remove_info", ""));
            aAdItem.setDisallowChat(aJsonObject.optBoolean("disallow_chat", false));

            // get throws when either key is absent, so both created_dt and raise_dt must be
            // present for the mapping to continue.
            final String createDt = aJsonObject.get("created_dt").toString();
            final String raiseDt = aJsonObject.get("raise_dt").toString();
            // raise_dt is checked first, so the displayed date follows the latest raise rather
            // than the creation time.
            String date = "";
            if (raiseDt != null) {
                date = raiseDt;
            } else if (createDt != null) {
                date = createDt;
            }
            aAdItem.setCreatedDate(date);

            final ApiConverter apiConverter = AppCustomization.getApiConverter();
            try {
                // A date that cannot be parsed is only logged. The raise date then keeps whatever
                // value the item already had.
                Date raiseDate = new Date(apiConverter.parseDateAsEpoch(date));
                aAdItem.setRaiseDate(raiseDate);
            } catch (ParseException e) {
                Timber.e(e);
            }

            // When status is null or absent, these three fields keep their previous values on an
            // existing item instead of being reset.
            if (!aJsonObject.isNull("status")) {
                aAdItem.setFollowingLifting(optString(aJsonObject, "following_lifting", ""));
                aAdItem.setModeratorComment(optString(aJsonObject, "moderator_comment", ""));
                aAdItem.setStatus(aJsonObject.optInt("status", 1));
            }

            aAdItem.setWhatsapp(optString(aJsonObject, "whatsapp", ""));
            aAdItem.setShowWhatsapp(aJsonObject.optBoolean("show_whatsapp_btn", false));

            JSONArray districtsArray = aJsonObject.optJSONArray("city_districts");
            aAdItem.addDistricts(districtsArray);

            // This call may throw JSONException when coordinates lack latitude or longitude. That
            // exception goes to the same catch as the rest of the mapping.
            Advertises.addCoordinates(aRealm, aAdItem, aJsonObject);

            aAdItem.setVideoLink(optString(aJsonObject, "video_link", null));
            aAdItem.setVirtualTourLink(optString(aJsonObject,"virtual_tour_link",null));
            // Panorama links, IMEI info, videos, benchmark results and VIN documents are replaced
            // only when their key holds an array. Otherwise the stored list stays as it was.
            if (aJsonObject.has("panorama")) {
                RealmList<String> panoramasRealmList = new RealmList<>();
                JSONArray panoramaLinks = aJsonObject.optJSONArray("panorama");
                if (panoramaLinks != null) {
                    for (int i = 0; i < panoramaLinks.length(); i++) {
                        panoramasRealmList.add(panoramaLinks.getString(i));
                    }
                    aAdItem.setPanoramaLinks(panoramasRealmList);
                }
            }
            aAdItem.setArticle(optString(aJsonObject, "external_id", null));
            aAdItem.setItemLink(optString(aJsonObject, "item_link", null));
            aAdItem.setRootCategoryType(optString(aJsonObject, "category_type", null));
            aAdItem.setFloorPlanEnabled(aJsonObject.optBoolean("flatplan", false));
            aAdItem.realmSet$itemLinkName(optString(aJsonObject, "item_link_name", null));
            aAdItem.realmSet$newInStockLabel(aJsonObject.optBoolean("new_in_stock_label", false));
            aAdItem.realmSet$newToOrderLabel(aJsonObject.optBoolean("new_to_order_label", false));

            final JSONArray labelsJsonArray = aJsonObject.optJSONArray("labels");
            final List<Label> labels = new ArrayList<>();
            if (labelsJsonArray != null) {
                for (int i = 0; i < labelsJsonArray.length(); i++) {
                    JSONObject jsonObject = labelsJsonArray.getJSONObject(i);
                    final String name = optString(jsonObject, "name", "");
                    final String color = optString(jsonObject, "color", "");
                    labels.add(new Label(name, color));
                }
            }
            aAdItem.setLabels(labels);

            aAdItem.setImei(optString(aJsonObject, "imei", null));
            aAdItem.setImeiChecked(aJsonObject.optBoolean("imei_checked", false));
            if (aJsonObject.has("imei_info")) {
                JSONArray imeiJsonArray = aJsonObject.optJSONArray("imei_info");
                RealmList<ImeiInfoField> imeiRealmList = new RealmList<>();
                if (imeiJsonArray != null) {
                    for (int i = 0; i < imeiJsonArray.length(); i++) {
                        JSONObject imeiObject = imeiJsonArray.getJSONObject(i);
                        ImeiInfoField field = new ImeiInfoField();
                        field.setName(optString(imeiObject, "name", ""));
                        field.setValue(optString(imeiObject, "value", ""));
                        field = aRealm.copyToRealm(field);
                        imeiRealmList.add(field);
                    }
                    aAdItem.setImeiInfoFields(imeiRealmList);
                }
            }
            // A video is attached only when it has a non-empty id. A missing format defaults to an
            // empty string and a missing duration to 0.
            if (aJsonObject.has("cloudinary_video")) {
                final JSONObject videoInfo = aJsonObject.getJSONObject("cloudinary_video");
                String videoId = optString(videoInfo, "id", "");

                if (!TextUtils.isEmpty(videoId)) {
                    String format = optString(videoInfo, "format", "");
                    double duration = videoInfo.optDouble("duration", 0);

                    CloudinaryVideo cloudinaryVideo = new CloudinaryVideo();
                    cloudinaryVideo.setId(videoId);
                    cloudinaryVideo.setFormat(format);
                    cloudinaryVideo.setDuration(duration);
                    cloudinaryVideo = aRealm.copyToRealm(cloudinaryVideo);

                    aAdItem.setCloudinaryVideo(cloudinaryVideo);
                }
            }
            // Each video becomes a new managed VideoApp, and any field that is missing defaults to
            // an empty string or 0.0.
            if (aJsonObject.has("videos")) {
                final JSONArray videoInfos = aJsonObject.optJSONArray("videos");
                RealmList<VideoApp> videosRealmList = new RealmList<>();
                if (videoInfos != null) {
                    for (int i = 0; i < videoInfos.length(); i++) {
                        final JSONObject videoInfo = videoInfos.getJSONObject(i);
                        double duration = videoInfo.optDouble(
                                "duration", 0.0);
                        String id = videoInfo.optString("id", "");
                        String cloudinaryId = videoInfo.optString(
                                "cloudinary_id", "");
                        String videoMp4 = videoInfo.optString("video_mp4", "");
                        String videoMov = videoInfo.optString("video_mov", "");

                        VideoApp videoApp = new VideoApp();
                        videoApp.setDuration(duration);
                        videoApp.setId(id);
                        videoApp.setCloudinaryId(cloudinaryId);
                        videoApp.setVideoMp4(videoMp4);
                        videoApp.setVideoMov(videoMov);
                        videoApp = aRealm.copyToRealm(videoApp);
                        videosRealmList.add(videoApp);
                    }
                    aAdItem.setVideos(videosRealmList);
                }
            }
            // Benchmark results share the ImeiInfoField name and value shape but are stored in a
            // separate list.
            if (aJsonObject.has("phone_benchmark_results")) {
                JSONArray imeiJsonArray = aJsonObject.optJSONArray("phone_benchmark_results");
                RealmList<ImeiInfoField> imeiRealmList = new RealmList<>();
                if (imeiJsonArray != null) {
                    for (int i = 0; i < imeiJsonArray.length(); i++) {
                        JSONObject imeiObject = imeiJsonArray.getJSONObject(i);
                        ImeiInfoField field = new ImeiInfoField();
                        field.setName(optString(imeiObject, "name", ""));
                        field.setValue(optString(imeiObject, "value", ""));
                        field = aRealm.copyToRealm(field);
                        imeiRealmList.add(field);
                    }
                    aAdItem.setBenchmarkInfoFields(imeiRealmList);
                }
            }

            final JSONObject permissionsObject = aJsonObject.optJSONObject("permissions");

            // Permissions are always replaced with a new managed object. When the key is missing
            // or not an object, an empty UserPermissions is stored instead, so the advert never
            // keeps stale permissions.
            if (aJsonObject.has("permissions") && permissionsObject != null) {
                final UserPermissions userPermissions = new UserPermissions();
                userPermissions.setPhone(optString(permissionsObject, "phone", null));
                userPermissions.setWhatsapp(optString(permissionsObject, "whatsapp", null));
                userPermissions.setEmail(optString(permissionsObject, "email", null));
                userPermissions.setCvForm(optString(permissionsObject, "cv_form", null));
                userPermissions.setChat(optString(permissionsObject, "chat", null));
                userPermissions.setDelivery(optString(permissionsObject, "delivery", null));
                aAdItem.setPermissions(aRealm.copyToRealm(userPermissions));
            } else {
                final UserPermissions permissions = new UserPermissions();
                aAdItem.setPermissions(aRealm.copyToRealm(permissions));
            }
            aAdItem.setEditCanChangeRubric(aJsonObject.optBoolean("can_change_rubric", false));

            aAdItem.setHasVin(aJsonObject.optBoolean("has_vin", false));

            if (aJsonObject.has("vin_documents")) {
                JSONArray vinDocumentsJsonArray = aJsonObject.optJSONArray("vin_documents");
                RealmList<Vin> vinRealmList = new RealmList<>();
                if (vinDocumentsJsonArray != null) {
                    for (int i = 0; i < vinDocumentsJsonArray.length(); i++) {
                        JSONObject vinDocObj = vinDocumentsJsonArray.getJSONObject(i);
                        Vin vin = new Vin();
                        // A missing document_id is stored as -1.
                        vin.setDocumentId(vinDocObj.optLong("document_id", -1L));
                        vin.setLargeImage(optString(vinDocObj, "big", ""));
                        vin.setPreviewImage(optString(vinDocObj, "small", ""));
                        vinRealmList.add(aRealm.copyToRealm(vin));
                    }
                    aAdItem.setVinDocuments(vinRealmList);
                }
            }
            // A VIN status is written only when the vin object contains is_verified. Otherwise any
            // previously stored status stays.
            if (aJsonObject.has("vin") && !aJsonObject.isNull("vin")) {
                JSONObject vinStatusObj = aJsonObject.getJSONObject("vin");
                VinStatus vinStatus = new VinStatus();
                if (vinStatusObj.has("is_verified")) {
                    vinStatus.setVerified(vinStatusObj.optBoolean("is_verified", false));
                    vinStatus.setTitle(optString(vinStatusObj, "title", ""));
                    vinStatus.setDescription(optString(vinStatusObj, "description", ""));
                    aAdItem.setVinStatus(aRealm.copyToRealm(vinStatus));
                }
            }
            aAdItem.setZeelmeCreditAllowed(aJsonObject.optBoolean("zeelme_credit_allowed", false));
            aAdItem.setImages(realmList);
        } catch (JSONException e) {
            Timber.e(e, "Bad json in parse advert");
        }
    }

    /**
     * Converts an API date string to a Date through the configured ApiConverter. An empty or null
     * input returns null without parsing, and a parse failure is logged and also returns null.
     */
    private static Date parseDate(String aDate) {
        if (TextUtils.isEmpty(aDate)) {
            return null;
        }
        try {
            return new Date(AppCustomization.getApiConverter().parseDateAsEpoch(aDate));
        } catch (ParseException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Keeps the item's coordinates in line with the payload: it updates them, creates them or
     * clears them. It throws JSONException when coordinates exists but lacks latitude or
     * longitude.
     */
    private static void addCoordinates(Realm aRealm, AdItem aAdItem, final JSONObject aJsonObject) throws JSONException {
        final JSONObject coordinatesObj = aJsonObject.optJSONObject("coordinates");

        if (coordinatesObj != null) {
            double latitude = coordinatesObj.getDouble("latitude");
            double longitude = coordinatesObj.getDouble("longitude");
            Coordinates coord = aAdItem.getCoordinates();
            // An existing managed Coordinates object is edited in place, so no new object is
            // created when an advert is updated again.
            if (coord != null) {
                coord.setLatitude(latitude);
                coord.setLongitude(longitude);
            } else {
                coord = new Coordinates();
                coord.setLatitude(latitude);
                coord.setLongitude(longitude);
                coord = aRealm.copyToRealm(coord);
                aAdItem.setCoordinates(coord);
            }
        } else {
            // A payload without a coordinates object removes the link to the advert's location.
            aAdItem.setCoordinates(null);
        }
    }
}
