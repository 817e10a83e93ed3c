/*
 * Holds two settings read from JSON, is_enabled and repeat_auth_interval, which default to false
 * and 0. Equality and hashing cover both values.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class Emongolia {

    @SerializedName("is_enabled")
    val isEnabled: Boolean = false

    @SerializedName("repeat_auth_interval")
    val repeatAuthInterval: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Emongolia) return false
        if (isEnabled != other.isEnabled) return false
        return repeatAuthInterval == other.repeatAuthInterval
    }

    override fun hashCode(): Int {
        // Weights the flag by 31. For example, enabled true with interval 0 gives 1231*31+0 =
        // 38161.
        return isEnabled.hashCode() * 31 + repeatAuthInterval.hashCode()
    }

    override fun toString(): String {
        return "Emongolia(isEnabled=$isEnabled, repeatAuthInterval=$repeatAuthInterval)"
    }
}
