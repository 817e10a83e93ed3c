/*
 * Gson-mapped holder for an advert type's name, rubric type id and rubric type slug, read from the
 * JSON keys named in the annotations.
 */
package tj.somon.somontj.model.advert;

import com.google.gson.annotations.SerializedName;

public class AdTypeInfo {
    @SuppressWarnings("unused")
    private String name;

    @SerializedName("rubric_type_slug")
    @SuppressWarnings("FieldCanBeLocal")
    private String rubricTypeSlug;

    @SerializedName("rubric_type")
    @SuppressWarnings("unused")
    private int rubricType;

    public String getName() {
        return name;
    }

    public String getRubricTypeSlug() {
        return rubricTypeSlug;
    }

    public int getRubricType() {
        return rubricType;
    }
}
