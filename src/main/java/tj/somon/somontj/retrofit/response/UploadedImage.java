/*
 * Describes one uploaded image by its id and its full and preview URLs, with SerializedName
 * mapping the snake_case JSON keys onto the Java fields.
 */
package tj.somon.somontj.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class UploadedImage {

    int id;

    @SerializedName("full_image_url")
    String fullImageUrl;

    @SerializedName("image_preview_url")
    String previewImageUrl;

    /** True, if it is a floor plan */
    @SerializedName("is_flatplan")
    Boolean isFloorPlan;

    public int getId() {
        return id;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

}
