/*
 * Describes one country entry for phone input: display name, flag image URL, dialling prefix and
 * number format, filled by Gson and read-only outside the class.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class CountryPrefixRemote {

    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("flag_url")
    lateinit var flagUrl: String
        private set

    @SerializedName("phone_prefix")
    lateinit var phonePrefix: String
        private set

    @SerializedName("phone_format")
    lateinit var phoneFormat: String
        private set

    /**
     * All four fields are lateinit, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException when a response left any of them out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryPrefixRemote) return false

        if (name != other.name) return false
        if (flagUrl != other.flagUrl) return false
        if (phonePrefix != other.phonePrefix) return false
        if (phoneFormat != other.phoneFormat) return false

        return true
    }

    /**
     * Folds the four fields that equals compares, multiplying by 31 at each step, so equal objects
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + flagUrl.hashCode()
        result = 31 * result + phonePrefix.hashCode()
        result = 31 * result + phoneFormat.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryPrefixRemote(name=$name, flagUrl=$flagUrl, phonePrefix=$phonePrefix, phoneFormat=$phoneFormat)"
    }
}
