/*
 * Turns an AdItem into the JSON body sent to create or validate an advert, and formats prices and
 * status colours for display. toJsonObject writes fixed fields, then optional blocks, then
 * attributes. One flag chooses between a nested layout and a flat validation layout. A
 * JSONException stops the writing and is only logged, so callers get whatever was put before the
 * failure.
 */
package tj.somon.somontj.model.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.syverix.domain.Label;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.PHFeatureFlag;
import tj.somon.somontj.extension.CommonExtensionsKt;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.Author;
import tj.somon.somontj.model.Coordinates;
import tj.somon.somontj.model.advert.CloudinaryVideo;
import tj.somon.somontj.model.advert.Vin;

public class AdItemHelper {
    public static JSONObject toJsonObject(AdItem adItem) {
        // Defaults to the nested, non-validation layout.
        return toJsonObject(adItem, false);
    }

    public static JSONObject toJsonObject(AdItem adItem, boolean isValidation) {
        JSONObject object = new JSONObject();
        try {

            object.put("title", adItem.getTitle());
            object.put("currency_id", adItem.getCurrencyId());
            object.put("description", adItem.getDescription());
            if(adItem.getLocationFilter()!=null)object.put("location_id", adItem.getLocationFilter().getId());
            // A category of -1 stores null, which org.json treats as removing the key, so rubric
            // is then absent.
            object.put("rubric", adItem.getCategory()!=-1?adItem.getCategory():null);

            Coordinates coordinates = adItem.getCoordinates();
            if (coordinates != null) {
                JSONObject jsonCoordinates = new JSONObject();
                jsonCoordinates.put("latitude", coordinates.getLatitude());
                jsonCoordinates.put("longitude", coordinates.getLongitude());
                object.put("coordinates", jsonCoordinates);
            }

            String[] imagesId = adItem.getUploadedImageId();
            // Null or empty image ids still produce an empty images array, so the key is present
            // either way.
            if (imagesId != null && imagesId.length > 0) {
                JSONArray array = new JSONArray();
                for (String i : imagesId) {
                    array.put(i);
                }
                object.put("images", array);
            } else {
                object.put("images", new JSONArray());
            }
            object.put("negotiable_price", adItem.isNegotiablePrice());
            object.put("free_stuff", adItem.isFreeStuff());
            object.put("exchange", adItem.isExchange());

            // Price is sent as a string, with a null price sent as "0"; start_price follows the
            // same rule.
            object.put("price", String.valueOf(adItem.getPrice() != null ? adItem.getPrice() : 0));
            // Salary range keys are written only while the feature flag is on, and each bound is
            // skipped when null.
            if (PHFeatureFlag.isSalaryRangeForJobsEnabled()) {
                if(adItem.getSalaryMin()!=null)object.put("salary_min", adItem.getSalaryMin());
                if(adItem.getSalaryMax()!=null)object.put("salary_max", adItem.getSalaryMax());
            }
            if(adItem.getSalary()!=null)object.put("salary", adItem.getSalary());
            if(adItem.getCurrency()!=null)object.put("currency", adItem.getCurrency());
            object.put("start_price", String.valueOf(adItem.getStartPrice() != null ? adItem.getStartPrice() : 0));
            object.put("chosen_phone", adItem.getPhone());
            object.put("price_from", adItem.realmGet$isPriceFrom());
            object.put("square_meter_price", adItem.getSquareMeterPrice());
            object.put("delivery", adItem.isHasDelivery());
            object.put("has_online_viewing", adItem.isHasOnlineViewing());
            object.put("is_carcheck", adItem.isHasCarCheck());


            List<Label> labels = adItem.getLabels();
            // Each label becomes an object with text and color. No labels gives an empty array.
            if (labels != null && !labels.isEmpty()) {
                final JSONArray labelsArray = new JSONArray();

                for (Label label : labels) {
                    final JSONObject labelObject = new JSONObject();
                    labelObject.put("text", label.getText());
                    labelObject.put("color", label.getColor());
                    labelsArray.put(labelObject);
                }
                object.put("labels", labelsArray);
            } else {
                object.put("labels", new JSONArray());
            }

            Author author = adItem.getAuthor();
            // getAuthor must return non-null here, since a NullPointerException is not caught by
            // the JSONException handler. Validation puts name, phone and email at the top level;
            // the normal body nests them under user.
            if (isValidation) {
                object.put("name", author.getName());
                object.put("phone", author.getPhone());
                object.put("email", author.getEmail());
            } else {
                JSONObject jsonAuthor = new JSONObject();
                jsonAuthor.put("name", author.getName());
                jsonAuthor.put("phone", author.getPhone());
                jsonAuthor.put("email", author.getEmail());
                object.put("user", jsonAuthor);
            }

            object.put("phone_hide", adItem.isHidePhone());
            object.put("whatsapp", adItem.getWhatsapp());
            object.put("imei", adItem.getImei());
            object.put("disallow_chat", adItem.isDisallowChat());
            object.put("video_link", adItem.getVideoLink());
            object.put("virtual_tour_link", adItem.getVirtualTourLink());
            object.put("panorama", new JSONArray(adItem.getPanoramaLinks()));
            String externalId = adItem.getArticle();
            String itemLink = adItem.getItemLink();
            // external_id and item_link are left out when null or empty rather than sent blank.
            if (externalId != null && !externalId.isEmpty()) {
                object.put("external_id", externalId);
            }
            if (itemLink != null && !itemLink.isEmpty()) {
                object.put("item_link", itemLink);
            }

            object.put("category_type", adItem.getRootCategoryType());
            object.put("flatplan", adItem.isFloorPlanEnabled());

            CloudinaryVideo cloudinaryVideo = adItem.getCloudinaryVideo();
            // Without a video, cloudinary_video is sent as an empty object instead of being left
            // out.
            if (cloudinaryVideo != null) {
                JSONObject video = new JSONObject();
                video.put("id", cloudinaryVideo.getId());
                video.put("format", cloudinaryVideo.getFormat());
                video.put("duration", cloudinaryVideo.getDuration());
                object.put("cloudinary_video", video);
            } else {
                object.put("cloudinary_video", new JSONObject());
            }

            // Validation spreads each parsed attribute as its own top-level key, and put replaces
            // any fixed key of the same name. The normal body parses the stored attributes string
            // into an attrs object, which is empty when the string is null or empty.
            if (isValidation) {
                for (Map.Entry<String, String> entry : AdItem.getAttributesMap(adItem.getAttributes()).entrySet()) {
                    object.put(entry.getKey(), entry.getValue());
                }
            } else {
                String attributes = adItem.getAttributes();
                // An attributes string that is not valid JSON throws JSONException here, which
                // ends the build without attrs or VIN ids.
                object.put("attrs", attributes != null && !attributes.isEmpty() ? new JSONObject(attributes) : new JSONObject());
            }

            // VIN document ids go only into the normal body, as an array of longs, and only when
            // at least one exists.
            if (!isValidation && !adItem.getVinDocuments().isEmpty()) {
                List<Long> ids = new ArrayList<>();
                for (Vin vin : adItem.getVinDocuments()) {
                    ids.add(vin.getDocumentId());
                }
                object.put("vin_documents_ids", new JSONArray(ids));
            }
        } catch (JSONException e) {
            // The error is only logged at debug level; the partly filled object is still returned.
            Timber.d("Create Ad Json exception %s", e.getMessage());
        }

        return object;
    }

    public static String formatPrice(Context ctx, AdItem adItem) {
        return formatPrice(ctx, adItem.getPrice(), adItem.getPriceDescription(), adItem.getCurrencyId());
    }

    /**
     * A positive price is converted with the currency, followed by the description when one is
     * given. A zero, negative or null price returns the description alone, which may itself be
     * null or empty. For example, price 1500 with description "per month" gives the converted 1500
     * string plus " per month".
     */
    public static String formatPrice(Context ctx, BigDecimal price, String priceDescription, int currencyId) {
        if (price != null && price.compareTo(BigDecimal.ZERO) > 0) {
            String priceString = CommonExtensionsKt.convertToPriceConversation(price, ctx, currencyId);
            return !TextUtils.isEmpty(priceDescription) ? priceString + " " + priceDescription : priceString;
        } else {
            return priceDescription;
        }
    }

    /** A deleted advert takes the secondary text colour, any other the colour of its backend status. */
    public static int getStatusColor(Context ctx, boolean isDeleted, int status) {
        return androidx.core.content.ContextCompat.getColor(ctx, isDeleted
                ? net.syverix.jacars.R.color.text_secondary
                : tj.somon.somontj.ui.personal.list.util.AdvertStatus.Companion.fromBackendStatus(status).getColorRes());
    }
}
