/*
 * The backend stand-in's seller cabinet (SellerCabinetApi, a Ktorfit client): my adverts with their
 * filters, sorting, texts and packages, bulk hide or delete with undo, and the promotion hub:
 * service packages applied to adverts slot by slot, and wallet services priced per advert and
 * period from Store.tariffs. See BackendServer.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt

class CabinetRoutes(private val store: Store) {
    private val undo = mutableMapOf<String, Map<Int, Int>>()

    fun install(server: BackendServer) = with(server) {
        route("GET", "v2/sellers/my-ads/") { c, _ ->
            val user = c.requireUser()
            val status = c.q("status")?.let { key -> STATUS.entries.firstOrNull { it.value == key }?.key }
            val categories = c.q("category")?.split(',')?.mapNotNull { it.toIntOrNull() }?.flatMap { store.subtree(it) }
            val promotions = c.q("promotion")?.split(',')
            val cities = c.q("location")?.split(',')?.mapNotNull { it.toIntOrNull() }
            val keyword = c.q("keyword")?.lowercase()
            val list = sorted(c, own(user).filter { ad ->
                (status == null || ad.status == status) && (categories == null || ad.rubric in categories) &&
                    (promotions == null || promotionOf(ad) in promotions) && (cities == null || ad.city in cities) &&
                    (c.q("phone")?.let { it == (ad.data.str("chosen_phone") ?: user.phone) } ?: true) &&
                    (keyword == null || keyword in ad.title.orEmpty().lowercase()) &&
                    (c.q("price_from")?.toBigDecimalOrNull()?.let { (ad.price ?: return@let false) >= it } ?: true) &&
                    (c.q("price_to")?.toBigDecimalOrNull()?.let { (ad.price ?: return@let false) <= it } ?: true)
            })
            val (items, next) = c.page(list)
            json(
                "count" to list.size, "next" to next, "results" to items.map { cabinetAd(it) }, "config" to json("undo_timeout_seconds" to 10),
                "sorting" to sorting(c), "filters" to filters(user), "ui_texts" to MY_ADS_TEXTS,
                "package_section" to packages(user).takeIf { it.isNotEmpty() }?.let {
                    json("title" to "My packages", "subtitle" to "Apply them to your adverts", "packages" to it.map { p -> packageJson(p) })
                },
            )
        }
        route("POST", "v2/sellers/my-ads/bulk/delete/") { c, _ -> bulk(c, 9) }
        route("POST", "v2/sellers/my-ads/bulk/hide/") { c, _ -> bulk(c, 2) }
        route("POST", "v2/sellers/my-ads/bulk/undo/") { c, _ ->
            val user = c.requireUser()
            val before = undo.remove(c.json.str("undo_token")) ?: return@route json("success" to false, "restored_count" to 0)
            before.forEach { (id, status) -> store.adverts[id]?.takeIf { it.userId == user.id }?.status = status }
            json("success" to true, "restored_count" to before.size)
        }

        // ---- promotion hub
        route("GET", "v2/sellers/promotion/") { c, _ ->
            val user = c.requireUser()
            json(
                "blocks" to listOfNotNull(
                    packages(user).takeIf { it.isNotEmpty() }?.let {
                        json("view_type" to "packages", "packages" to it.map { p -> packageJson(p) }, "ui_texts" to json("section_title" to "My packages",
                            "section_subtitle" to "Already paid for", "slots_label" to "{used} of {total}"))
                    },
                    json("view_type" to "wallet", "ui_texts" to json("section_title" to "Wallet", "balance_label" to "Balance", "button_top_up" to "Top up"))
                        .apply { wallet(user).entrySet().forEach { (k, v) -> add(k, v) } },
                    json("view_type" to "wallet_services", "services" to SERVICES.map { service(it) },
                        "ui_texts" to json("section_title" to "Pay from the wallet", "section_subtitle" to "For one or more adverts")),
                ),
                "ui_texts" to json("screen_promotion" to json("title" to "Promotion", "subtitle" to "Choose how to promote your adverts")),
            )
        }
        route("GET", "v2/sellers/promotion/package/{id}/ads/") { c, (id) ->
            val user = c.requireUser()
            val pkg = ownPackage(user, id)
            val list = sorted(c, own(user).filter { it.status == 0 && it.id !in pkg.ads })
            val (items, next) = c.page(list)
            json(
                "package" to packageJson(pkg), "count" to list.size, "next" to next, "results" to items.map { cabinetAd(it) }, "sorting" to sorting(c),
                "config" to json("over_limit_options" to listOf(
                    json("id" to "use_package_only", "label" to (pkg.slots - pkg.ads.size).let { n -> tr("Apply to {slots_available} " + if (n == 1) "advert" else "adverts",
                        "Применить к {slots_available} " + ruPlural(n, "объявлению", "объявлениям", "объявлениям")) }, "description" to "The others stay as they are"),
                    json("id" to "pay_extra", "label" to "Pay for the rest", "description" to "From the wallet, at the service price"),
                    json("id" to "select_limit", "label" to "Choose {slots_available} of {selected}", "description" to "Back to the list"),
                )),
                "ui_texts" to PACKAGE_TEXTS,
            )
        }
        route("POST", "v2/sellers/promotion/package/{id}/apply/") { c, (id) ->
            val user = c.requireUser()
            val pkg = ownPackage(user, id)
            val ads = adsOf(user, c.json.getAsJsonArray("ad_ids")?.map { it.asString })
            if (ads.any { it.id in pkg.ads || it.status != 0 }) throw HttpError(400, json("success" to false, "code" to "INVALID_ADS"))
            val available = pkg.slots - pkg.ads.size
            val extra = (ads.size - available).coerceAtLeast(0)
            val extraCost = extra * price(pkg.service, pkg.days)
            val action = c.json.str("over_limit_action")
            if (extra > 0 && action == null) {
                return@route Reply(409, json("success" to false, "code" to "LIMIT_EXCEEDED", "selected_count" to ads.size, "slots_available" to available,
                    "extra_count" to extra, "extra_cost_formatted" to money(extraCost) + " $"))
            }
            when {
                extra == 0 || action == "use_package_only" -> Unit
                action == "pay_extra" -> {
                    if (!store.charge(user, extraCost, "${store.serviceNames[pkg.service]}: $extra " + if (extra == 1) "advert" else "adverts", null)) return@route Reply(402, insufficient(user, extraCost))
                    ads.drop(available).forEach { store.promote(it, pkg.service, pkg.days) }
                }
                else -> throw HttpError(400, json("success" to false, "code" to "UNKNOWN_ACTION"))
            }
            ads.take(available).forEach { pkg.ads += it.id; store.promote(it, pkg.service, pkg.days) }
            json("success" to true, "applied_count" to if (action == "pay_extra") ads.size else minOf(ads.size, available),
                "package" to json("slots_used" to pkg.ads.size, "slots_total" to pkg.slots, "slots_remaining" to pkg.slots - pkg.ads.size))
        }
        route("GET", "v2/sellers/promotion/wallet/{type}/ads/") { c, (type) ->
            val user = c.requireUser()
            val list = sorted(c, own(user).filter { it.status == 0 })
            val (items, next) = c.page(list)
            json(
                "service" to service(type), "wallet" to wallet(user), "count" to list.size, "next" to next, "results" to items.map { cabinetAd(it) },
                "sorting" to sorting(c), "ui_texts" to json("screen_wallet_apply" to json("title" to "{service_name}", "subtitle" to "Choose the adverts",
                    "checkbox_select_all" to "Select all", "button_apply" to tr("Apply {service_label} to selected ({n})", "Применить {service_label} ({n})"),
                    "button_apply_disabled" to "Choose adverts",
                    "empty_title" to "No active adverts", "empty_subtitle" to "Only active adverts can be promoted")),
            )
        }
        route("GET", "v2/sellers/promotion/wallet/{type}/pricing/") { c, (type) ->
            val user = c.requireUser()
            val service = service(type)
            val count = adsOf(user, c.q("ad_ids")?.split(',')).size
            val tariffs = store.tariffsOf(type)
            json(
                "service" to service, "wallet" to wallet(user), "ad_count" to count,
                "periods" to tariffs.map { (_, days, price) ->
                    val total = price * count
                    val original = (price(type, days, exact = false) * count * 100).roundToInt() / 100.0
                    val discount = ((1 - total / original) * 100).roundToInt().takeIf { it > 0 }
                    json("days" to days, "label" to daysLabel(days), "total" to total, "total_formatted" to money(total) + " $", "discount_percent" to discount,
                        "original_total" to original.takeIf { discount != null }, "original_total_formatted" to discount?.let { money(original) + " $" },
                        "is_default" to (days == tariffs[0].second))
                },
                "ui_texts" to json("sheet_pricing" to json("title" to "{service_name}", "discount_label" to "−{percent}%", "row_ads_count" to "Adverts",
                    "row_duration" to "Period", "row_balance" to "Wallet", "row_total" to "Total", "button_pay" to "Pay {total}", "button_topup" to "Top up the wallet",
                    "insufficient_funds_message" to "Not enough money in the wallet")),
                "number_format" to NUMBER_FORMAT,
            )
        }
        route("POST", "v2/sellers/promotion/wallet/apply/") { c, _ ->
            val user = c.requireUser()
            val type = c.json.str("service_type").orEmpty()
            service(type)
            val ads = adsOf(user, c.json.getAsJsonArray("ad_ids")?.map { it.asString })
            val tariff = store.tariffsOf(type).firstOrNull { it.second == c.json.int("period_days") }
                ?: throw HttpError(400, json("success" to false, "code" to "UNKNOWN_PERIOD"))
            val total = tariff.third * ads.size
            if (!store.charge(user, total, "${store.serviceNames[type]}: ${ads.joinToString { it.title.orEmpty() }}", ads.singleOrNull()?.id)) {
                return@route Reply(402, insufficient(user, total))
            }
            ads.forEach { store.promote(it, type, tariff.second) }
            json("success" to true, "applied_count" to ads.size, "total_charged" to total, "total_charged_formatted" to money(total) + " $",
                "wallet_balance_after" to user.balance, "wallet_balance_after_formatted" to money(user.balance) + " $")
        }
    }

    /** The seller's adverts that are not deleted. */
    private fun own(user: User) = store.adverts.values.filter { it.userId == user.id && it.status != 9 }

    private fun adsOf(user: User, ids: List<String>?): List<Advert> {
        val ads = ids.orEmpty().map { id -> own(user).firstOrNull { it.id.toString() == id.trim() } }
        if (ads.isEmpty() || null in ads) throw HttpError(400, json("success" to false, "code" to "INVALID_ADS"))
        return ads.filterNotNull()
    }

    private fun packages(user: User) = store.packages.filter { it.userId == user.id && it.expires > store.now() }

    private fun ownPackage(user: User, id: String) = packages(user).firstOrNull { it.id.toString() == id } ?: fail(404, tr("Not found.", "Не найдено."))

    /** The price of [service] for one advert and [days]: its tariff, or the first tariff's daily rate. */
    private fun price(service: String, days: Int, exact: Boolean = true): Double {
        val tariffs = store.tariffsOf(service)
        return tariffs.firstOrNull { exact && it.second == days }?.third ?: tariffs[0].third / tariffs[0].second * days
    }

    private fun promotionOf(ad: Advert) = when {
        ad.premiumUntil > store.now() -> "premium_top"
        ad.topUntil > store.now() -> "top"
        else -> "none"
    }

    private fun sorted(c: Call, list: List<Advert>) = when (c.q("sort")) {
        "price_asc" -> list.sortedBy { it.price }
        "price_desc" -> list.sortedByDescending { it.price }
        "oldest" -> list.sortedBy { it.created }
        else -> list.sortedByDescending { it.raised }
    }

    private fun sorting(c: Call) = json("current" to (c.q("sort") ?: "newest"), "options" to listOf("newest" to "Newest", "oldest" to "Oldest",
        "price_asc" to "Cheapest", "price_desc" to "Most expensive").map { json("key" to it.first, "label" to it.second) })

    /** The filter sheets, their options taken from the seller's own adverts. */
    private fun filters(user: User): JsonObject {
        val ads = own(user)
        fun filter(label: String, options: List<Pair<Any, String>>) = json("label" to label, "options" to options.distinct().map { json("key" to it.first.toString(), "label" to it.second) })
        return json(
            "category" to filter("Category", ads.mapNotNull { ad -> store.category(ad.rubric)?.let { it.id to it.shownName } }),
            "status" to filter("Status", STATUS.map { (code, key) -> key to "${key.replaceFirstChar { it.uppercase() }} (${ads.count { it.status == code }})" }),
            "promotion" to filter("Promotion", listOf("premium_top" to "Premium", "top" to "Top", "none" to "Not promoted")),
            "location" to filter("Location", ads.mapNotNull { ad -> store.city(ad.city)?.let { it.id to it.shownName } }),
            "phone" to filter("Phone", user.phones.map { it to it }),
            "price" to json("label" to "Price", "label_from" to "From", "label_to" to "To", "currency_symbol" to "$", "currency_position" to "after"),
            "keyword" to json("label" to "Search", "placeholder" to "Title of the advert"),
        )
    }

    private fun cabinetAd(ad: Advert) = json(
        "id" to ad.id, "title" to ad.title, "price" to (if (store.category(ad.rubric)?.isJob == true) store.salary(ad)?.let { "$$it" } ?: "" else ad.price?.let { "$%,d".format(Locale.US, it.toLong()) } ?: ""), "price_raw" to (ad.price?.toDouble() ?: 0.0),
        "currency" to "USD", "image_url" to ad.images.firstOrNull()?.let { store.imageUrl(it) }, "status" to (STATUS[ad.status] ?: "inactive"),
        "meta_line" to store.favorites.values.count { ad.id in it }.let { f -> tr("${ad.hits} " + (if (ad.hits == 1) "view" else "views") + " · $f " + if (f == 1) "favourite" else "favourites",
            "Просмотры: ${ad.hits} · Избранное: $f") },
        "promotion" to when (val type = promotionOf(ad)) {
            "none" -> null
            else -> json("type" to type, "label" to store.serviceNames[type], "color" to BADGES[type],
                "expires" to iso(if (type == "top") ad.topUntil else ad.premiumUntil))
        },
        "is_selectable" to true,
    )

    /** A package as VasPackageDto and PackageApplyInfoDto read it. */
    private fun packageJson(p: VasPackage) = json(
        "id" to p.id, "name" to "${store.serviceNames[p.service]} ×${p.slots}", "service_type" to p.service, "service_label" to store.serviceNames[p.service],
        "period" to daysLabel(p.days), "slots_total" to p.slots, "slots_used" to p.ads.size, "slots_available" to p.slots - p.ads.size,
        "slots_label" to "${p.ads.size} of ${p.slots}", "progress_percent" to p.ads.size * 100 / p.slots,
    )

    private fun daysLabel(n: Int) = tr(if (n == 1) "1 day" else "$n days", "$n " + ruPlural(n, "день", "дня", "дней"))

    private fun service(type: String) = if (type in SERVICES) json("type" to type, "name" to store.serviceNames[type],
        "title" to "${store.serviceNames[type]} for your adverts", "badge_color" to BADGES[type]) else fail(404, tr("Unknown service.", "Неизвестная услуга."))

    private fun wallet(user: User) = json("balance" to user.balance, "balance_formatted" to money(user.balance) + " $", "currency" to "USD")

    private fun insufficient(user: User, required: Double) = json("success" to false, "code" to "INSUFFICIENT_FUNDS", "required" to required,
        "required_formatted" to money(required) + " $", "balance" to user.balance, "balance_formatted" to money(user.balance) + " $")

    private fun bulk(c: Call, status: Int): JsonObject {
        val user = c.requireUser()
        val ids = c.json.getAsJsonArray("ad_ids")?.map { it.asInt } ?: throw HttpError(400, json("ad_ids" to listOf(tr("This field is required.", "Обязательное поле."))))
        val ads = ids.mapNotNull { store.adverts[it] }.filter { it.userId == user.id && it.status != status }
        val token = UUID.randomUUID().toString()
        undo[token] = ads.associate { it.id to it.status }
        ads.forEach { it.status = status; it.log += store.now() to if (status == 9) "Advert deleted" else "Advert hidden" }
        return json("success" to true, "affected_count" to ads.size, "undo_token" to token)
    }

    companion object {
        val STATUS = mapOf(0 to "active", 2 to "inactive", 1 to "pending", 3 to "rejected")
        val SERVICES = listOf("premium_top", "top", "update")
        val BADGES = mapOf("premium_top" to "#F5A623", "top" to "#4A90E2", "update" to "#7ED321")
        val NUMBER_FORMAT = json("thousands_separator" to " ", "decimal_separator" to ".", "decimal_places" to 2, "currency_symbol" to "$", "currency_position" to "after")
        val MY_ADS_TEXTS get() = json(
            "screen_my_ads" to json("title" to "My adverts", "button_promotion" to "Promote", "checkbox_select_all" to "Select all", "sort_label" to "Sort",
                "empty_title" to "No adverts here", "empty_subtitle" to "Change the filters or post an advert"),
            "screen_bulk_actions" to json("selected_count" to tr("{n} selected", "Выбрано: {n}"), "button_hide" to "Hide", "button_delete" to "Delete"),
            "dialog_delete" to json("title" to "Delete the advert?", "title_plural" to tr("Delete {n} adverts?", "Удалить выбранные объявления ({n})?"), "subtitle" to "You can take it back right after.",
                "subtitle_plural" to "You can take them back right after.", "button_cancel" to "Cancel", "button_delete" to "Delete"),
            "snackbar_success" to json("hide_single" to "The advert is hidden", "hide_plural" to tr("{n} adverts hidden", "Скрыто объявлений: {n}"), "delete_single" to "The advert is deleted",
                "delete_plural" to tr("{n} adverts deleted", "Удалено объявлений: {n}"),
                "promotion_applied" to tr("Adverts promoted with {service}: {n}", "Продвинуто объявлений: {n} ({service})"), "button_undo" to "Undo"),
            "screen_more_filters" to json("title" to "Filters", "button_apply" to "Show", "button_reset" to "Reset"),
            "filter_bottom_sheet" to json("single_select" to json("button_reset" to "Reset"), "multi_select" to json("button_apply" to "Apply", "button_reset" to "Reset"),
                "price" to json("button_apply" to "Apply")),
            "number_format" to NUMBER_FORMAT,
        )
        val PACKAGE_TEXTS get() = json(
            "screen_package_apply" to json("title" to "{package_name}", "slots_label" to "{used} of {total} used", "info_banner" to "Each advert takes one slot of the package.",
                "checkbox_select_all" to "Select all", "sort_label" to "Sort", "button_apply" to tr("Apply to selected adverts ({n})", "Применить к выбранным ({n})"),
                "button_apply_disabled" to "Choose adverts",
                "empty_title" to "No adverts to promote", "empty_subtitle" to "Only active adverts can get a package"),
            "sheet_confirm_apply" to json("title" to tr("Apply {service_label} to selected adverts ({n})?", "Применить {service_label} к выбранным объявлениям ({n})?"), "subtitle" to "{service_label} starts right away.",
                "row_package" to "Package", "row_duration" to "Period", "row_remaining" to "Left after", "remaining_value" to "{remaining} of {total}",
                "button_apply" to "Apply", "button_cancel" to "Cancel"),
            "sheet_limit_exceeded" to json("title" to "Not enough slots", "subtitle" to tr("Adverts chosen: {selected}. Slots left: {available} of {total}.",
                "Выбрано объявлений: {selected}. Свободно слотов: {available} из {total}.")),
        )
    }
}
