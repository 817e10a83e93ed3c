/*
 * The backend stand-in's wallet and promotion endpoints (PaymentApiService, PaymentsApiService
 * under /payapi/, and the user's packages): the wallet is topped up from the phone balance with a
 * code, paid services are bought from it, and every move is a transaction the user can list and
 * reject while it waits. See BackendServer.
 */
package stubs.backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PayRoutes(private val store: Store) {

    /** Tariffs by service slug: id, days, price. */
    private val tariffs = mapOf(
        "top" to listOf(Triple(11L, 3, 5.0), Triple(12L, 7, 10.0)),
        "premium" to listOf(Triple(21L, 7, 20.0), Triple(22L, 30, 60.0)),
    )

    fun install(server: BackendServer) = with(server) {
        route("GET", "payapi/pay-methods/android/") { _, _ ->
            listOf(json("id" to "phone_balance", "payment_type" to "phone_balance", "payment_name" to "Mobile balance",
                "payment_url" to null, "logo" to null, "is_profitable" to false, "suggestions" to emptyList<Any>()))
        }
        route("GET", "payapi/fill-up-sum/") { _, _ ->
            listOf(5.0, 10.0, 20.0, 50.0).map { json("sum" to it, "sum_str" to money(it), "exchange" to null, "exchange_str" to null) }
        }
        route("POST", "payapi/phone/amount/") { c, _ ->
            val user = c.requireUser()
            val amount = c.json.str("amount")?.toDoubleOrNull()
            val phone = c.json.str("phone").orEmpty()
            when {
                amount == null || amount <= 0 -> json("success" to false, "error" to "Enter an amount.")
                !Regex("^\\+?\\d{8,15}$").matches(phone) -> json("success" to false, "error" to "Enter a valid phone number.")
                else -> {
                    val transaction = store.newId().toString()
                    store.pendingTopUps[transaction] = Triple(user.id, amount, phone)
                    store.sendCode(phone)
                    json("success" to true, "transaction_id" to transaction)
                }
            }
        }
        route("POST", "payapi/phone/verify/") { c, _ ->
            val user = c.requireUser()
            val transaction = c.json.str("transaction").orEmpty()
            val pending = store.pendingTopUps[transaction]?.takeIf { it.first == user.id }
            when {
                pending == null -> json("success" to false, "error" to "Unknown transaction.")
                store.sentCodes[pending.third] != c.json.str("code") -> json("success" to false, "error" to "Wrong code.")
                else -> {
                    store.pendingTopUps.remove(transaction)
                    store.sentCodes.remove(pending.third)
                    user.balance += pending.second
                    store.payments += Payment(store.newId().toLong(), user.id, store.now(), "Wallet top-up", credit = true,
                        total = pending.second, status = "completed", advertId = null, system = "Mobile balance")
                    json("success" to true)
                }
            }
        }
        route("GET", "payapi/transactions/") { c, _ ->
            val user = c.requireUser()
            json("results" to store.payments.filter { it.userId == user.id }.sortedByDescending { it.date }.map { p ->
                json("pk" to p.pk, "date" to localDate(p.date), "name" to p.name, "transfer_type" to if (p.credit) "credit" else "debit",
                    "total" to money(p.total), "status" to p.status, "advert_id" to p.advertId?.toString(), "pay_system_name" to p.system)
            })
        }
        route("POST", "payapi/transactions/reject/{id}/") { c, (id) ->
            val user = c.requireUser()
            val payment = store.payments.firstOrNull { it.pk.toString() == id && it.userId == user.id } ?: fail(404, "Not found.")
            if (payment.status != "wait") fail(400, "Only a waiting transaction can be rejected.")
            payment.status = "rejected"
            json()
        }
        route("GET", "payapi/tariff/{slug}/{pk}/") { _, (slug, pk) ->
            store.advert(pk)
            tariffsOf(slug).map { tariffJson(slug, it) }
        }
        route("POST", "payapi/tariff/{slug}/{pk}/") { c, (slug, pk) ->
            val user = c.requireUser()
            val ad = store.ownAdvert(c, pk)
            val tariff = tariffsOf(slug).firstOrNull { it.first == c.json.str("tariff")?.toLongOrNull() }
                ?: return@route json("success" to false, "error" to "Choose a tariff.")
            if (user.balance < tariff.third) return@route json("success" to false, "error" to "Not enough money in the wallet.")
            user.balance -= tariff.third
            val until = maxOf(store.now(), if (slug == "top") ad.topUntil else ad.premiumUntil) + tariff.second * 86_400_000L
            if (slug == "top") ad.topUntil = until else ad.premiumUntil = until
            ad.log += store.now() to "${slug.replaceFirstChar { it.uppercase() }} for ${tariff.second} days"
            store.payments += Payment(store.newId().toLong(), user.id, store.now(), "${slug.replaceFirstChar { it.uppercase() }}: ${ad.title}",
                credit = false, total = tariff.third, status = "completed", advertId = ad.id, system = "Wallet")
            json("success" to true, "error" to null)
        }
        route("GET", "payapi/tariffs-for-success/{slug}/{pk}/") { c, (slug, pk) ->
            val ad = store.ownAdvert(c, pk)
            json("tariffs" to tariffsOf(slug).map { tariffJson(slug, it) },
                "waiting_transactions" to store.payments.filter { it.advertId == ad.id && it.status == "wait" }.map { json("id" to it.pk, "name" to it.name) })
        }
        route("GET", "payapi/advert-discounts/{id}/") { _, (id) ->
            store.advert(id)
            emptyList<String>()
        }
        route("GET", "payapi/service/") { _, _ -> tariffs.keys.map { json("slug" to it, "name" to it.replaceFirstChar { c -> c.uppercase() }) } }
        route("GET", "v2/apps/users/packages/") { c, _ ->
            val user = c.requireUser()
            val promoted = store.adverts.values.filter { it.userId == user.id && (it.topUntil > store.now() || it.premiumUntil > store.now()) }
            json("title" to "My services", "type" to "services", "blocks" to promoted.map { ad ->
                json("block_id" to ad.id, "type" to if (ad.premiumUntil > store.now()) "premium" else "top", "user_package_id" to ad.id,
                    "title" to ad.title, "expires_at" to iso(maxOf(ad.topUntil, ad.premiumUntil)), "package_service" to null,
                    "usage" to json("ads_total" to 1, "ads_used" to 1, "status" to "active", "label" to "1 of 1"))
            })
        }
    }

    private fun tariffsOf(slug: String) = tariffs[slug] ?: fail(404, "Unknown service.")

    private fun tariffJson(slug: String, t: Triple<Long, Int, Double>) = json(
        "id" to t.first, "days" to t.second, "days_str" to "${t.second} days", "price" to money(t.third), "price_str" to money(t.third) + " $",
        "price_per_day_str" to money(t.third / t.second), "name" to "${slug.replaceFirstChar { it.uppercase() }} ${t.second} days",
        "is_default" to (t == tariffs.getValue(slug).first()),
    )

    private fun money(value: Double) = "%.2f".format(Locale.US, value)

    private fun localDate(time: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))
}
