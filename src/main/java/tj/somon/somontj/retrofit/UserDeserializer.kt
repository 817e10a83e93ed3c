/*
 * Builds a User from a user JSON object by hand. Each known field is copied with its own null
 * check, so an absent or JSON null field keeps the User default. The flag function passed to the
 * constructor decides whether the emongolia block is read at all. The phone list is flattened into
 * one semicolon-separated string, and the join date is parsed from a year-month-day string. Input
 * that is not a JSON object yields a User holding only its defaults.
 */
package tj.somon.somontj.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.User

/**
 * isEmongoliaEnabled is a function rather than a value, so the flag is read again on each
 * deserialize call.
 */
class UserDeserializer(
    private val isEmongoliaEnabled: () -> Boolean
) : JsonDeserializer<User> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?) =
        User().also { user ->
            val isEnabled = isEmongoliaEnabled()

            // A JSON array, primitive or null skips every assignment and returns the freshly
            // created User.
            if (json.isJsonObject) {
                val jsonObject = json.asJsonObject
                // id and name are read without a presence check, so both must be present and
                // non-null or the call throws; id may be a JSON integer or a numeric string.
                user.id = jsonObject["id"].asInt
                user.name = jsonObject["name"].asString
                val banned = jsonObject["banned"]
                // banned is false when the field is absent or JSON null.
                user.setBanned(banned != null && !banned.isJsonNull && banned.asBoolean)
                val phone = jsonObject["phone"]
                if (phone != null && !phone.isJsonNull) {
                    user.phone = phone.asString
                }
                val email = jsonObject["email"]
                if (email != null && !email.isJsonNull) {
                    user.email = email.asString
                }
                val token = jsonObject["token"]
                if (token != null && !token.isJsonNull) {
                    user.setToken(token.asString)
                }
                val password = jsonObject["password"]
                if (password != null && !password.isJsonNull) {
                    user.setPassword(password.asString)
                }
                val joined = jsonObject["joined"]
                if (joined != null && !joined.isJsonNull) {
                    try {
                        // The pattern needs only a leading four-digit year, month and day
                        // separated by hyphens, and any text after the day is ignored. The result
                        // is local midnight in the default time zone. Text that fails to parse is
                        // logged, and joined keeps its default.
                        user.joined = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(joined.asString)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val has_email = jsonObject["has_email"]
                if (has_email != null && !has_email.isJsonNull) {
                    user.isHasEmail = has_email.asBoolean
                }
                val verified = jsonObject["verified"]
                if (verified != null && !verified.isJsonNull) {
                    user.isVerified = verified.asBoolean
                }
                val emongoliaElement = jsonObject["emongolia"]
                // Read only while the flag is on. The element must then be a JSON object, and any
                // field missing inside it keeps its EmongoliaInfo default; with the flag off,
                // user.emongolia is left untouched.
                if (isEnabled && emongoliaElement != null && !emongoliaElement.isJsonNull) {
                    val emongoliaJson = emongoliaElement.asJsonObject
                    val emongolia = EmongoliaInfo()
                    val isEmongoliaVerify = emongoliaJson["is_emongolia_verify"]
                    if (isEmongoliaVerify != null && !isEmongoliaVerify.isJsonNull) {
                        emongolia.isEmongoliaVerify = isEmongoliaVerify.asBoolean
                    }
                    val verificationMessage = emongoliaJson["verification_message"]
                    if (verificationMessage != null && !verificationMessage.isJsonNull) {
                        emongolia.verificationMessage = verificationMessage.asString
                    }
                    user.emongolia = emongolia
                }

                val currency = jsonObject["currency"]
                if (currency != null && !currency.isJsonNull) {
                    user.setCurrency(currency.asString)
                }

                val balance = jsonObject["balance"]
                if (balance != null && !balance.isJsonNull) {
                    // asDouble accepts a JSON number or a numeric string, so 12.5 and "12.5" both
                    // give 12.5.
                    user.setBalance(balance.asDouble)
                }

                val phones = jsonObject["all_phones"]
                // For an object input, allPhones is always assigned; it is an empty string when
                // all_phones is absent, JSON null or an empty array.
                val phonesString = StringBuilder()
                if (phones != null && !phones.isJsonNull) {
                    // Example: [{"phone":"111"},{"phone":"222"}] becomes "111;222".
                    val jsonArray = phones.asJsonArray
                    val count = jsonArray.size()
                    for (i in 0 until count) {
                        // Each array element must be an object with a non-null phone string, or
                        // the whole deserialization throws.
                        val phoneString = jsonArray[i].asJsonObject["phone"].asString
                        // The separator goes only between items, so every entry keeps its own
                        // position even when its phone is empty.
                        if (i > 0) {
                            phonesString.append(";")
                        }
                        phonesString.append(phoneString)
                    }
                }
                user.setAllPhones(phonesString.toString())

                // The remaining contact and profile strings all follow one rule: an absent or JSON
                // null field leaves the User's current value untouched rather than clearing it.
                val whatsapp = jsonObject["whatsapp"]
                if (whatsapp != null && !whatsapp.isJsonNull) {
                    user.whatsapp = whatsapp.asString
                }

                val instagram = jsonObject["instagram"]
                if (instagram != null && !instagram.isJsonNull) {
                    user.instagram = instagram.asString
                }

                val legalName = jsonObject["legal_name"]
                if (legalName != null && !legalName.isJsonNull) {
                    user.legalName = legalName.asString
                }

                val viber = jsonObject["viber"]
                if (viber != null && !viber.isJsonNull) {
                    user.viber = viber.asString
                }

                val logo = jsonObject["logo"]
                if (logo != null && !logo.isJsonNull) {
                    user.logo = logo.asString
                }

                val facebook = jsonObject["facebook"]
                if (facebook != null && !facebook.isJsonNull) {
                    user.facebook = facebook.asString
                }

                val companyName = jsonObject["company_name"]
                if (companyName != null && !companyName.isJsonNull) {
                    user.companyName = companyName.asString
                }

                val contactPhone = jsonObject["contact_phone"]
                if (contactPhone != null && !contactPhone.isJsonNull) {
                    user.contactPhone = contactPhone.asString
                }

                val accountType = jsonObject["account_type"]
                if (accountType != null && !accountType.isJsonNull) {
                    user.accountType = accountType.asString
                }

                val cardHeaderColour = jsonObject["card_header_colour"]
                if (cardHeaderColour != null && !cardHeaderColour.isJsonNull) {
                    user.cardHeaderColour = cardHeaderColour.asString
                }

                val okElement = jsonObject["ok"]
                if (okElement != null && !okElement.isJsonNull) {
                    user.ok = okElement.asString
                }

                val websiteElement = jsonObject["website"]
                if (websiteElement != null && !websiteElement.isJsonNull) {
                    user.website = websiteElement.asString
                }

                val telegramElement = jsonObject["telegram"]
                if (telegramElement != null && !telegramElement.isJsonNull) {
                    user.telegram = telegramElement.asString
                }
            }
        }
}
