/*
 * Holds profile fields privately, with value-style equality, hashing and text form. Reading an
 * unset lateinit field throws UninitializedPropertyAccessException, so all lateinit fields must be
 * initialized before equals, hashCode or toString runs.
 */
package tj.somon.somontj.model.personal

class User {

  private var id: Int = 0

  private lateinit var name: String

  private var hasEmail: Boolean = false

  private var verified: Boolean = false

  private lateinit var accountType: String

  private lateinit var customFields: List<String>

  private lateinit var showPhoneMessage: String

  private lateinit var joined: String

  private lateinit var phone: String

  private lateinit var logo: String

  /**
   * Two users are equal only when all ten fields match, and the custom field lists compare element
   * by element.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is User) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (hasEmail != other.hasEmail) return false
    if (verified != other.verified) return false
    if (accountType != other.accountType) return false
    if (customFields != other.customFields) return false
    if (showPhoneMessage != other.showPhoneMessage) return false
    if (joined != other.joined) return false
    if (phone != other.phone) return false
    if (logo != other.logo) return false

    return true
  }

  /**
   * Hashes the same ten fields as equals, in the same order, multiplying by 31 at each step, so
   * equal users hash alike. For example, id 1 with a name hash of h gives 31 + h after the second
   * step.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + hasEmail.hashCode()
    result = 31 * result + verified.hashCode()
    result = 31 * result + accountType.hashCode()
    result = 31 * result + customFields.hashCode()
    result = 31 * result + showPhoneMessage.hashCode()
    result = 31 * result + joined.hashCode()
    result = 31 * result + phone.hashCode()
    result = 31 * result + logo.hashCode()
    return result
  }

  override fun toString(): String {
    return "User(id=$id, name=$name, hasEmail=$hasEmail, verified=$verified, accountType=$accountType, customFields=$customFields, showPhoneMessage=$showPhoneMessage, joined=$joined, phone=$phone, logo=$logo)"
  }
}
