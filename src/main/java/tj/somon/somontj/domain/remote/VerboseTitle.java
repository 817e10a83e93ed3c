/*
 * Gson model grouping the ordering, rubric and attrs__value_min objects; any key missing from the
 * JSON leaves its field null.
 */
package tj.somon.somontj.domain.remote;

import com.google.gson.annotations.SerializedName;

public class VerboseTitle {
    @SerializedName("ordering")
    private Ordering ordering;
    @SerializedName("rubric")
    private Rubric rubric;
    @SerializedName("attrs__value_min")
    private Attrs__value_min attrs__value_min;
}
