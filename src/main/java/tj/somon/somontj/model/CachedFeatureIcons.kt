/*
 * Wraps feature icons under the Gson key "feature_icons"; equals, hashCode and toString all
 * delegate to that one list, so two wrappers match when their lists hold equal icons in the same
 * order.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.retrofit.response.FeatureIcon

class CachedFeatureIcons(
    @SerializedName("feature_icons") val featureIcons: List<FeatureIcon>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedFeatureIcons) return false

        if (featureIcons != other.featureIcons) return false

        return true
    }

    override fun hashCode(): Int {
        return featureIcons.hashCode()
    }

    override fun toString(): String {
        return "CachedFeatureIcons(featureIcons=$featureIcons)"
    }
}
