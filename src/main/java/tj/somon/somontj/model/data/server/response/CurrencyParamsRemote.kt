/*
 * Describes one currency from the server: id, names, exchange value and code, plus flags for
 * default use, automatic updating and multicurrency use. Every field except id is nullable, so a
 * key missing from the JSON stays null instead of taking a default. Equality and hashing treat
 * null as a value of its own.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class CurrencyParamsRemote {

    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("full_name")
    var fullName: String? = null
        private set

    @SerializedName("short_name")
    var shortName: String? = null
        private set

    /**
     * Held as a string; this class does no numeric conversion.
     */
    @SerializedName("exchange")
    var exchange: String? = null
        private set

    @SerializedName("code")
    var code: String? = null
        private set

    /**
     * Nullable Boolean, so null, false and true are three distinct states in equals.
     */
    @SerializedName("default")
    var default: Boolean? = null
        private set

    @SerializedName("auto_update")
    var autoUpdate: Boolean? = null
        private set

    @SerializedName("code_for_auto_update")
    var codeForAutoUpdate: String? = null
        private set

    @SerializedName("use_in_multicurrency")
    var useInMulticurrency: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyParamsRemote) return false

        if (id != other.id) return false
        if (fullName != other.fullName) return false
        if (shortName != other.shortName) return false
        if (exchange != other.exchange) return false
        if (code != other.code) return false
        if (default != other.default) return false
        if (autoUpdate != other.autoUpdate) return false
        if (codeForAutoUpdate != other.codeForAutoUpdate) return false
        if (useInMulticurrency != other.useInMulticurrency) return false

        return true
    }

    /**
     * Folds id, then each nullable field in declaration order, multiplying by 31 at each step, and
     * each null adds 0. For example, id 1 with every other field null gives 31 to the eighth
     * power, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (exchange?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (default?.hashCode() ?: 0)
        result = 31 * result + (autoUpdate?.hashCode() ?: 0)
        result = 31 * result + (codeForAutoUpdate?.hashCode() ?: 0)
        result = 31 * result + (useInMulticurrency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurrencyParamsRemote(id=$id, fullName=$fullName, shortName=$shortName, exchange=$exchange, code=$code, default=$default, autoUpdate=$autoUpdate, codeForAutoUpdate=$codeForAutoUpdate, useInMulticurrency=$useInMulticurrency)"
    }
}
