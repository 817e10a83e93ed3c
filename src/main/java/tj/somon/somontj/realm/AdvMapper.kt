/*
 * Builds an Author from a user JSON object. Contact strings go through the optString helper and
 * flags default to false. The joined date is parsed with a shared formatter, custom fields become
 * a RealmList, and the emongolia entry is decoded with Gson. The mapping aborts with an exception
 * only if the id is missing or not numeric, a custom-field entry is not an object, or the
 * emongolia text cannot be read.
 */
package tj.somon.somontj.realm

import com.google.gson.Gson
import io.realm.RealmList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject
import tj.somon.somontj.model.Author
import tj.somon.somontj.model.CustomFields
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.utils.Strings.optString

private val gson = Gson()

/**
 * SimpleDateFormat keeps parse state between calls, so every parse below locks on this shared
 * instance. The pattern reads only year, month and day.
 */
private val joinedFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

fun readAuthorFromJson(userJson: JSONObject): Author {
    val author = Author()
    // getInt throws when id is absent or not a number, unlike the optional fields read below.
    author.id = userJson.getInt("id")
    author.name = optString(userJson, "name")
    author.legalName = optString(userJson, "legal_name", null)
    author.phone = optString(userJson, "phone")
    author.email = optString(userJson, "email")
    author.companyName = optString(userJson, "company_name", null)
    author.setWhatsapp(optString(userJson, "whatsapp", null))
    author.logo = optString(userJson, "logo", null)
    author.setTelegram(optString(userJson, "telegram", null))
    author.setOk(optString(userJson, "ok", null))
    author.setWebsite(optString(userJson, "website", null))
    author.setViber(optString(userJson, "viber", null))
    author.setFacebook(optString(userJson, "facebook", null))
    author.setInstagram(optString(userJson, "instagram", null))
    author.setContactPhone(optString(userJson, "contact_phone", null))
    author.accountType = optString(userJson, "account_type", "")
    author.isHasEmail = userJson.optBoolean("has_email", false)
    author.isVerified = userJson.optBoolean("verified", false)

    try {
        // org.json optString returns an empty string for a missing key, so the parse is skipped in
        // that case. An unparsable value is swallowed and joined keeps its previous value.
        val joined = userJson.optString("joined")
        if (!joined.isNullOrEmpty()) author.joined = synchronized(joinedFormat) { joinedFormat.parse(joined) }
    } catch (ignore: ParseException) {
    }

    // optJSONArray returns null when the key is missing or is not an array, and customFields is
    // then left untouched.
    val customFieldsJson = userJson.optJSONArray("custom_fields")
    if (customFieldsJson != null) {
        val realmList = RealmList<CustomFields>()
        for (index in 0 until customFieldsJson.length()) {
            val customField = CustomFields()
            val customFieldJson = customFieldsJson.getJSONObject(index)
            customField.name = optString(customFieldJson, "name")
            customField.value = optString(customFieldJson, "value")
            realmList.add(customField)
        }
        author.customFields = realmList
    }

    if (userJson.has("emongolia")) {
        val emongoliaInfoString = userJson.getString("emongolia")
        // The value is read as a string and handed to Gson, which throws on malformed JSON; that
        // error is not caught here.
        author.emongoliaInfo = gson.fromJson(emongoliaInfoString, EmongoliaInfo::class.java)
    }
    return author
}
