/*
 * The backend stand-in's wallet and promotion endpoints (PaymentApiService, PaymentsApiService
 * under /payapi/, and the user's packages): the wallet is topped up from the phone balance with a
 * code, paid services are bought from it, and every move is a transaction the user can list and
 * reject while it waits. Card, bank-app and store payments (QPay, JCC, Viva, Google Play) are
 * billing services and are not rebuilt: their orders wait unpaid until a test marks them paid in
 * Store.settled, and only then reach the wallet. See BackendServer.
 */
package stubs.backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PayRoutes(private val store: Store) {

    fun install(server: BackendServer) = with(server) {
        route("GET", "payapi/pay-methods/android/") { _, _ ->
            METHODS.map { (type, name) ->
                // A manual payment's url is the provider's instructions page; the app shows its own instructions instead.
                // A web purchase's url is where the app asks for its payment page (web_view: opened in the app).
                val url = when (type) { "viva" -> "${store.baseUrl}/payapi/viva/pay/"; "manual" -> "${store.baseUrl}/payapi/manual/"; "web_view" -> "${store.baseUrl}/payapi/web/pay/"; else -> null }
                json("id" to type, "payment_type" to type, "payment_name" to tr(name, METHODS_RU[type] ?: name), "payment_url" to url, "logo" to "${store.baseUrl}/payapi/logos/$type.jpg", "is_profitable" to (type in PROFITABLE),
                    "suggestions" to SUMS.map { json("id" to "$type-$it", "text" to money(it) + " $", "value" to it.toInt()) })
            }
        }
        // A method's (or QPay bank's) logo: a plain disc in its colour on white.
        route("GET", "payapi/logos/{file}") { _, (file) ->
            val colour = java.awt.Color.decode(LOGO_COLOURS[file.removeSuffix(".jpg")] ?: fail(404, "Not found."))
            val logo = java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB).apply {
                createGraphics().run { color = java.awt.Color.WHITE; fillRect(0, 0, 96, 96); color = colour; fillOval(8, 8, 80, 80) }
            }
            Reply(200, java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(logo, "jpg", it) }.toByteArray())
        }
        route("GET", "payapi/fill-up-sum/") { _, _ ->
            SUMS.map { json("sum" to it, "sum_str" to money(it), "exchange" to null, "exchange_str" to null) }
        }
        route("POST", "payapi/phone/amount/") { c, _ ->
            val user = c.requireUser()
            val amount = c.json.str("amount")?.toDoubleOrNull()
            val phone = c.json.str("phone").orEmpty()
            when {
                amount == null || amount <= 0 -> json("success" to false, "error" to tr("Enter an amount.", "Введите сумму."))
                !Regex("^\\+?\\d{8,15}$").matches(phone) -> json("success" to false, "error" to tr("Enter a valid phone number.", "Введите правильный номер телефона."))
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
                pending == null -> json("success" to false, "error" to tr("Unknown transaction.", "Неизвестный платёж."))
                store.sentCodes[pending.third] != c.json.str("code") -> json("success" to false, "error" to tr("Wrong code.", "Неверный код."))
                else -> {
                    store.pendingTopUps.remove(transaction)
                    store.sentCodes.remove(pending.third)
                    store.topUp(user, pending.second, "Mobile balance")
                    json("success" to true)
                }
            }
        }
        route("GET", "payapi/transactions/") { c, _ ->
            val user = c.requireUser()
            val mine = store.payments.filter { it.userId == user.id }
            // The balance each completed move left, counted back from the wallet as it stands.
            var balance = user.balance - mine.filter { it.status == "completed" }.sumOf { if (it.credit) it.total else -it.total }
            val after = mine.sortedBy { it.date }.associateWith { p -> balance.also { if (p.status == "completed") balance += if (p.credit) p.total else -p.total } to balance }
            json("results" to mine.sortedByDescending { it.date }.map { p ->
                json("pk" to p.pk, "date" to localDate(p.date), "name" to store.paymentName(p.name), "transfer_type" to if (p.credit) "credit" else "debit",
                    "total" to money(p.total), "status" to p.status, "status_str" to tr(STATUS_NAMES[p.status].orEmpty(), STATUS_NAMES_RU[p.status].orEmpty()), "advert_id" to p.advertId?.toString(),
                    "advert_url" to p.advertId?.let { "${store.baseUrl}/item/$it/" }.orEmpty(), "pay_system_name" to store.paymentName(p.system), "user" to user.id,
                    "balance_before" to money(after.getValue(p).first), "balance_after" to money(after.getValue(p).second))
            })
        }
        route("POST", "payapi/transactions/reject/{id}/") { c, (id) ->
            val user = c.requireUser()
            val payment = store.payments.firstOrNull { it.pk.toString() == id && it.userId == user.id } ?: fail(404, tr("Not found.", "Не найдено."))
            if (payment.status != "wait") fail(400, tr("Only a waiting transaction can be rejected.", "Отменить можно только платёж, который ожидает оплаты."))
            payment.status = "rejected"
            json()
        }
        route("GET", "payapi/tariff/{slug}/{pk}/") { _, (slug, pk) ->
            store.advert(pk)
            store.tariffsOf(slug).map { tariffJson(slug, it) }
        }
        route("POST", "payapi/tariff/{slug}/{pk}/") { c, (slug, pk) ->
            val user = c.requireUser()
            val ad = store.ownAdvert(c, pk)
            val tariff = store.tariffsOf(slug).firstOrNull { it.first == c.json.str("tariff")?.toLongOrNull() }
                ?: return@route json("success" to false, "error" to tr("Choose a tariff.", "Выберите тариф."))
            val name = "${store.serviceNames[slug]}: ${ad.title}"
            // With a price the order waits for a bank-app payment (QPay) instead of the wallet.
            if (c.json.has("price")) {
                store.payments += Payment(store.newId().toLong(), user.id, store.now(), name, credit = false, total = tariff.third,
                    status = "wait", advertId = ad.id, system = "QPay", service = slug to tariff.second)
                return@route json("success" to true)
            }
            if (!store.charge(user, tariff.third, name, ad.id)) return@route json("success" to false, "error" to tr("Not enough money in the wallet.", "Недостаточно денег в кошельке."))
            store.promote(ad, slug, tariff.second)
            json("success" to true, "error" to null)
        }
        route("GET", "payapi/tariffs-for-success/{slug}/{pk}/") { c, (slug, pk) ->
            val ad = store.ownAdvert(c, pk)
            json("tariffs" to store.tariffsOf(slug).map { tariffJson(slug, it) },
                "waiting_transactions" to store.payments.filter { it.advertId == ad.id && it.status == "wait" }.map { json("id" to it.pk, "name" to store.paymentName(it.name)) },
                "ads_count" to promotedInRubric(ad, slug).size)
        }
        // The places a promoted advert takes in its category: premium first, then top, then the rest.
        route("GET", "payapi/advert-success-placement/{id}/") { c, (id) ->
            val ad = store.ownAdvert(c, id)
            val premium = promotedInRubric(ad, "premium_top").size
            val top = promotedInRubric(ad, "top").size
            json("premium_top" to "1–${premium + 1}", "top" to "${premium + 1}–${premium + top + 1}",
                "paid_posting" to "${premium + top + 1}", "regular_ad" to "${premium + top + 1}")
        }
        route("GET", "payapi/advert-discounts/{id}/") { _, (id) ->
            store.advert(id)
            emptyList<String>()
        }
        route("GET", "payapi/service/") { _, _ -> store.tariffs.keys.map { json("slug" to it, "name" to store.serviceName(it)) } }
        route("GET", "v2/apps/users/packages/") { c, _ ->
            val user = c.requireUser()
            json("title" to tr("My packages", "Мои пакеты"), "type" to "packages", "blocks" to store.packages.filter { it.userId == user.id }.map { p ->
                json("block_id" to p.id.toString(), "type" to p.service, "user_package_id" to p.id.toString(), "title" to "${store.serviceName(p.service)} ×${p.slots}",
                    "expires_at" to tr("Valid until ${shownDate(p.expires)}", "Действует до ${shownDate(p.expires)}"),
                    "package_service" to tr("${store.serviceNames[p.service]} for ${p.days} days", "${store.serviceName(p.service)} на " + days(p.days)),
                    "usage" to json("ads_total" to p.slots, "ads_used" to p.ads.size, "status" to if (p.expires > store.now()) "active" else "expired",
                        "label" to tr("${p.ads.size} of ${p.slots}", "${p.ads.size} из ${p.slots}")))
            })
        }

        // ---- payment providers (billing, not rebuilt): orders wait until Store.settled names them
        route("GET", "payapi/wallet-fill-up/google/") { _, _ -> GOOGLE_SKUS.keys.toList() }
        route("POST", "payapi/wallet-fill-up/google/") { c, _ ->
            val user = c.requireUser()
            val amount = GOOGLE_SKUS[c.json.str("sku")] ?: throw HttpError(400, json("sku" to listOf(tr("Unknown product.", "Неизвестный товар."))))
            val token = c.json.str("purchase_token").orEmpty()
            if (token !in store.settled) throw HttpError(402, json("detail" to tr("The purchase is not paid.", "Покупка не оплачена.")))
            store.settled -= token
            store.topUp(user, amount, "Google Play")
            json("success" to true, "balance" to user.balance)
        }
        route("POST", "payapi/wallet-fill-up/qpay/") { c, _ ->
            val order = order(c, c.json.str("amount"), "QPay")
            json("status" to 0, "order_id" to order.pk.toString(), "deeplinks" to QPAY_BANKS.map { (key, name) ->
                json("name" to name, "description" to "Pay ${money(order.total)} in $name", "logo" to "${store.baseUrl}/payapi/logos/$key.jpg", "link" to "$key://q?qPay_QRcode=${order.pk}")
            })
        }
        route("GET", "payapi/wallet-fill-up/qpay/") { c, _ ->
            val paid = store.confirm(ownOrder(c, c.q("order_id")))
            json("status" to if (paid) 0 else 1, "success" to paid)
        }
        route("GET", "payapi/jcc/pay/") { c, _ -> checkout(order(c, c.q("amount"), "JCC")) }
        // The provider's payment page: it shows the order, which stays unpaid here.
        route("GET", "payapi/checkout/{pk}/") { _, (pk) -> checkout(store.payments.firstOrNull { it.pk.toString() == pk } ?: fail(404, tr("Unknown order.", "Неизвестный заказ."))) }
        route("POST", "payapi/jcc/check/") { c, _ ->
            val order = lastOrder(c, "JCC")
            if (order != null && store.confirm(order)) json("success" to true) else json("success" to false, "errors" to tr("The card payment has not been completed.", "Оплата картой не завершена."))
        }
        // A card order (Viva) and a web purchase each get the checkout page of their order.
        for ((path, name) in listOf("viva" to "Viva", "web" to "Web")) route("POST", "payapi/$path/pay/") { c, _ ->
            val order = order(c, c.json.str("amount"), name)
            json("success" to true, "redirect_url" to "${store.baseUrl}/payapi/checkout/${order.pk}/", "transaction_id" to order.pk)
        }
        route("POST", "payapi/viva/check/") { c, _ ->
            val order = ownOrder(c, c.json.str("transaction_id"))
            json("success" to store.confirm(order), "redirect_url" to "", "transaction_id" to order.pk)
        }
    }

    private fun checkout(order: Payment) =
        "<html><body><p>${order.name}: ${money(order.total)} $ by ${order.system}, order ${order.pk} (${order.status}).</p></body></html>"

    /** A waiting top-up of the wallet through a payment provider. */
    private fun order(c: Call, amount: String?, system: String): Payment {
        val user = c.requireUser()
        val sum = amount?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, json("amount" to listOf(tr("Enter an amount.", "Введите сумму."))))
        return Payment(store.newId().toLong(), user.id, store.now(), "Wallet top-up", credit = true, total = sum, status = "wait",
            advertId = null, system = system).also { store.payments += it }
    }

    private fun ownOrder(c: Call, id: String?): Payment =
        store.payments.firstOrNull { it.pk.toString() == id && it.userId == c.requireUser().id && it.credit } ?: fail(404, tr("Unknown order.", "Неизвестный заказ."))

    private fun lastOrder(c: Call, system: String): Payment? =
        store.payments.lastOrNull { it.userId == c.requireUser().id && it.credit && it.system == system }

    /** The other adverts of ad's category that hold the service (for "add": that hold neither top nor premium). */
    private fun promotedInRubric(ad: Advert, slug: String) = store.adverts.values.filter {
        it.id != ad.id && it.rubric == ad.rubric && when (slug) {
            "premium_top" -> it.premiumUntil > store.now()
            "top" -> it.topUntil > store.now()
            else -> it.premiumUntil <= store.now() && it.topUntil <= store.now()
        }
    }

    private fun tariffJson(slug: String, t: Triple<Long, Int, Double>) = json(
        "id" to t.first, "days" to t.second, "days_str" to days(t.second), "price" to money(t.third), "price_str" to money(t.third) + " $",
        "price_per_day_str" to money(t.third / t.second), "name" to "${store.serviceName(slug)} ${days(t.second)}",
        "is_default" to (t == store.tariffsOf(slug).first()),
    )

    /** A tariff's days in the request's language. */
    private fun days(n: Int) = tr("$n days", "$n " + ruPlural(n, "день", "дня", "дней"))


    companion object {
        val METHODS = listOf("phone_balance" to "Mobile balance", "q_pay" to "QPay", "jcc" to "Bank card (JCC)", "viva" to "Bank card (Viva)", "in_app" to "Google Play",
            "manual" to "Terminal or bank transfer", "web_view" to "Bank card (online)")
        val METHODS_RU = mapOf("phone_balance" to "Баланс мобильного телефона", "jcc" to "Банковская карта (JCC)", "viva" to "Банковская карта (Viva)",
            "manual" to "Терминал или банковский перевод", "web_view" to "Банковская карта (онлайн)")
        /** Each method's and QPay bank's colour, which its logo shows. */
        val LOGO_COLOURS = mapOf("phone_balance" to "#43A047", "q_pay" to "#E53935", "jcc" to "#1E88E5", "viva" to "#8E24AA", "in_app" to "#FB8C00",
            "manual" to "#6D4C41", "web_view" to "#00ACC1", "khanbank" to "#00897B", "statebank" to "#3949AB")
        /** The methods the top-up screen offers first; the others are behind "another method". */
        val PROFITABLE = setOf("phone_balance", "q_pay", "jcc", "manual")
        val STATUS_NAMES = mapOf("wait" to "Awaiting payment", "completed" to "Completed", "rejected" to "Rejected")
        val STATUS_NAMES_RU = mapOf("wait" to "Ожидает оплаты", "completed" to "Выполнен", "rejected" to "Отклонён")
        /** The sums suggested for a top-up. */
        val SUMS = listOf(5.0, 10.0, 20.0, 50.0)
        val GOOGLE_SKUS = mapOf("wallet_5" to 5.0, "wallet_10" to 10.0, "wallet_20" to 20.0)
        val QPAY_BANKS = listOf("khanbank" to "Khan Bank", "statebank" to "State Bank")
    }

    private fun localDate(time: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))
}
