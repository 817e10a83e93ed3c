/*
 * Gson-mapped user profile with contact data, account and company details, custom fields, a header
 * colour and an optional emongolia block. equals, hashCode and toString cover all fifteen fields.
 * equals stops at the first field that differs, and hashCode folds the same fields in the same
 * order, so equal users hash alike.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.syverix.data.emongolia.EmongoliaInfoRemote
import tj.somon.somontj.helper.DateTypeAdapter
import java.util.Date

class UserRemote {

    @SerializedName("id")
    var id = 0

    @SerializedName("phone")
    var phone: String? = null

    /**
     * name, joined and customFields are lateinit: when the JSON omits any of them, equals,
     * hashCode and toString throw UninitializedPropertyAccessException on first access.
     */
    @SerializedName("name")
    lateinit var name: String

    /**
     * Gson parses this field through DateTypeAdapter instead of its default Date handling, so the
     * accepted text format is whatever that adapter reads.
     */
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("joined")
    lateinit var joined: Date

    @SerializedName("has_email")
    var hasEmail = false

    @SerializedName("verified")
    var verified = false

    @SerializedName("account_type")
    var accountType: String? = null

    @SerializedName("logo")
    var logo: String? = null

    @SerializedName("company_name")
    var companyName: String? = null

    @SerializedName("legal_name")
    var legalName: String? = null

    @SerializedName("website")
    var website: String? = null

    @SerializedName("contact_phone")
    var contactPhone: String? = null

    /**
     * Compared element by element by the list's equals, which relies on CustomFieldsRemote's own
     * equals.
     */
    @SerializedName("custom_fields")
    lateinit var customFields: List<CustomFieldsRemote>

    @SerializedName("card_header_colour")
    var cardHeaderColour: String? = null

    /**
     * May be null; when present, equality and hash depend on EmongoliaInfoRemote's
     * implementations.
     */
    @SerializedName("emongolia")
    var emongolia: EmongoliaInfoRemote? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRemote) return false
        if (id != other.id) return false
        if (phone != other.phone) return false
        if (name != other.name) return false
        if (joined != other.joined) return false
        if (hasEmail != other.hasEmail) return false
        if (verified != other.verified) return false
        if (accountType != other.accountType) return false
        if (logo != other.logo) return false
        if (companyName != other.companyName) return false
        if (legalName != other.legalName) return false
        if (website != other.website) return false
        if (contactPhone != other.contactPhone) return false
        if (customFields != other.customFields) return false
        if (cardHeaderColour != other.cardHeaderColour) return false
        if (emongolia != other.emongolia) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the raw id because an Int's hash is its value; with id 7 and phone null, the
        // next step gives 31 * 7 + 0 = 217.
        var result = id
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + joined.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so flipping either flag changes the
        // result.
        result = 31 * result + hasEmail.hashCode()
        result = 31 * result + verified.hashCode()
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (legalName?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + (contactPhone?.hashCode() ?: 0)
        result = 31 * result + customFields.hashCode()
        result = 31 * result + (cardHeaderColour?.hashCode() ?: 0)
        result = 31 * result + (emongolia?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserRemote(id=$id, phone=$phone, name=$name, joined=$joined, hasEmail=$hasEmail, verified=$verified, accountType=$accountType, logo=$logo, companyName=$companyName, legalName=$legalName, website=$website, contactPhone=$contactPhone, customFields=$customFields, cardHeaderColour=$cardHeaderColour, emongolia=$emongolia)"
    }
}
