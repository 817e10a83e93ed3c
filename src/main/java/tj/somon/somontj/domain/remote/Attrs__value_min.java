/*
 * Gson model for a JSON object with name and value strings, read from the attrs__value_min key of
 * VerboseTitle.
 */
package tj.somon.somontj.domain.remote;

import com.google.gson.annotations.SerializedName;

public class Attrs__value_min {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
}
