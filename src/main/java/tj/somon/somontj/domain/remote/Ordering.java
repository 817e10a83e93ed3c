/*
 * Gson model holding the name and value strings of the ordering entry in VerboseTitle.
 */
package tj.somon.somontj.domain.remote;

import com.google.gson.annotations.SerializedName;

public class Ordering {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
}
