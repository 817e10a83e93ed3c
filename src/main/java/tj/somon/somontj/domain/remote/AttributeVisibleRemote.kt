/*
 * Describes one attribute for display: an icon id, measure unit, label text, value and splitter
 * string, all optional and defaulting to 0 or null.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class AttributeVisibleRemote(
    @SerializedName("icon_id") var iconId: Int = 0,
    @SerializedName("measure_unit") var measureUnit: String? = null,
    @SerializedName("verbose_name") var verboseName: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("splitter") var splitter: String? = null
)
