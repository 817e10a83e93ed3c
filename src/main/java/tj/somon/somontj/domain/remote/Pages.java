/*
 * Gson model with a single page number, left at zero when the key is absent.
 */
package tj.somon.somontj.domain.remote;

import com.google.gson.annotations.SerializedName;

public class Pages {
    @SerializedName("page")
    private int page;

}
