/*
 * Gson model pairing a name with a list of string values, used as the rubric entry in
 * VerboseTitle.
 */
package tj.somon.somontj.domain.remote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Rubric {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private List<String> value;
}
