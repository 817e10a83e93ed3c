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
                    json("title" to tr("My packages", "Мои пакеты"), "subtitle" to tr("Apply them to your adverts", "Примените их к своим объявлениям"), "packages" to it.map { p -> packageJson(p) })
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
                        json("view_type" to "packages", "packages" to it.map { p -> packageJson(p) }, "ui_texts" to json("section_title" to tr("My packages", "Мои пакеты"),
                            "section_subtitle" to tr("Already paid for", "Уже оплачены"), "slots_label" to tr("{used} of {total}", "{used} из {total}")))
                    },
                    json("view_type" to "wallet", "ui_texts" to json("section_title" to tr("Wallet", "Кошелёк"), "balance_label" to tr("Balance", "Баланс"),
                        "button_top_up" to tr("Top up", "Пополнить")))
                        .apply { wallet(user).entrySet().forEach { (k, v) -> add(k, v) } },
                    json("view_type" to "wallet_services", "services" to SERVICES.map { service(it) },
                        "ui_texts" to json("section_title" to tr("Pay from the wallet", "Оплата из кошелька"),
                            "section_subtitle" to tr("For one or more adverts", "Для одного или нескольких объявлений"))),
                ),
                "ui_texts" to json("screen_promotion" to json("title" to tr("Promotion", "Продвижение"),
                    "subtitle" to tr("Choose how to promote your adverts", "Выберите, как продвигать объявления"))),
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
                        "Применить к {slots_available} " + ruPlural(n, "объявлению", "объявлениям", "объявлениям")) }, "description" to tr("The others stay as they are", "Остальные останутся как есть")),
                    json("id" to "pay_extra", "label" to tr("Pay for the rest", "Оплатить остальные"),
                        "description" to tr("From the wallet, at the service price", "Из кошелька, по цене услуги")),
                    json("id" to "select_limit", "label" to tr("Choose {slots_available} of {selected}", "Выбрать {slots_available} из {selected}"),
                        "description" to tr("Back to the list", "Вернуться к списку")),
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
                "sorting" to sorting(c), "ui_texts" to json("screen_wallet_apply" to json("title" to "{service_name}", "subtitle" to tr("Choose the adverts", "Выберите объявления"),
                    "checkbox_select_all" to tr("Select all", "Выбрать все"), "button_apply" to tr("Apply {service_label} to selected ({n})", "Применить {service_label} ({n})"),
                    "button_apply_disabled" to tr("Choose adverts", "Выберите объявления"), "empty_title" to tr("No active adverts", "Нет активных объявлений"),
                    "empty_subtitle" to tr("Only active adverts can be promoted", "Продвигать можно только активные объявления"))),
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
                "ui_texts" to json("sheet_pricing" to json("title" to "{service_name}", "discount_label" to "−{percent}%", "row_ads_count" to tr("Adverts", "Объявления"),
                    "row_duration" to tr("Period", "Срок"), "row_balance" to tr("Wallet", "Кошелёк"), "row_total" to tr("Total", "Итого"),
                    "button_pay" to tr("Pay {total}", "Оплатить {total}"), "button_topup" to tr("Top up the wallet", "Пополнить кошелёк"),
                    "insufficient_funds_message" to tr("Not enough money in the wallet", "Недостаточно денег в кошельке")), "sheet_error" to SHEET_ERROR),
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

    private fun sorting(c: Call) = json("current" to (c.q("sort") ?: "newest"), "options" to listOf("newest" to tr("Newest", "Сначала новые"),
        "oldest" to tr("Oldest", "Сначала старые"), "price_asc" to tr("Cheapest", "Сначала дешёвые"), "price_desc" to tr("Most expensive", "Сначала дорогие")).map { json("key" to it.first, "label" to it.second) })

    /** The filter sheets, their options taken from the seller's own adverts. */
    private fun filters(user: User): JsonObject {
        val ads = own(user)
        fun filter(label: String, options: List<Pair<Any, String>>) = json("label" to label, "options" to options.distinct().map { json("key" to it.first.toString(), "label" to it.second) })
        return json(
            "category" to filter(tr("Category", "Категория"), ads.mapNotNull { ad -> store.category(ad.rubric)?.let { it.id to it.shownName } }),
            "status" to filter(tr("Status", "Статус"), STATUS.map { (code, key) -> key to "${tr(key.replaceFirstChar { it.uppercase() }, STATUS_RU.getValue(key))} (${ads.count { it.status == code }})" }),
            "promotion" to filter(tr("Promotion", "Продвижение"), listOf("premium_top" to store.serviceName("premium_top"), "top" to store.serviceName("top"), "none" to tr("Not promoted", "Без продвижения"))),
            "location" to filter(tr("Location", "Местоположение"), ads.mapNotNull { ad -> store.city(ad.city)?.let { it.id to it.shownName } }),
            "phone" to filter(tr("Phone", "Телефон"), user.phones.map { it to it }),
            "price" to json("label" to tr("Price", "Цена"), "label_from" to tr("From", "От"), "label_to" to tr("To", "До"), "currency_symbol" to "$", "currency_position" to "after"),
            "keyword" to json("label" to tr("Search", "Поиск"), "placeholder" to tr("Title of the advert", "Заголовок объявления")),
        )
    }

    private fun cabinetAd(ad: Advert) = json(
        "id" to ad.id, "title" to ad.title, "price" to (if (store.category(ad.rubric)?.isJob == true) store.salary(ad)?.let { "$$it" } ?: "" else ad.price?.let { "$%,d".format(Locale.US, it.toLong()) } ?: ""), "price_raw" to (ad.price?.toDouble() ?: 0.0),
        "currency" to "USD", "image_url" to ad.images.firstOrNull()?.let { store.imageUrl(it) }, "status" to (STATUS[ad.status] ?: "inactive"),
        "meta_line" to store.favorites.values.count { ad.id in it }.let { f -> tr("${ad.hits} " + (if (ad.hits == 1) "view" else "views") + " · $f " + if (f == 1) "favourite" else "favourites",
            "Просмотры: ${ad.hits} · Избранное: $f") },
        "promotion" to when (val type = promotionOf(ad)) {
            "none" -> null
            else -> json("type" to type, "label" to store.serviceName(type), "color" to BADGES[type],
                "expires" to iso(if (type == "top") ad.topUntil else ad.premiumUntil))
        },
        "is_selectable" to true,
    )

    /** A package as VasPackageDto and PackageApplyInfoDto read it. */
    private fun packageJson(p: VasPackage) = json(
        "id" to p.id, "name" to "${store.serviceName(p.service)} ×${p.slots}", "service_type" to p.service, "service_label" to store.serviceName(p.service),
        "period" to daysLabel(p.days), "slots_total" to p.slots, "slots_used" to p.ads.size, "slots_available" to p.slots - p.ads.size,
        "slots_label" to tr("${p.ads.size} of ${p.slots}", "${p.ads.size} из ${p.slots}"), "progress_percent" to p.ads.size * 100 / p.slots,
    )

    private fun daysLabel(n: Int) = tr(if (n == 1) "1 day" else "$n days", "$n " + ruPlural(n, "день", "дня", "дней"))

    private fun service(type: String) = if (type in SERVICES) json("type" to type, "name" to store.serviceName(type),
        "title" to tr("${store.serviceNames[type]} for your adverts", "Услуга «${store.serviceName(type)}»"), "badge_color" to BADGES[type]) else fail(404, tr("Unknown service.", "Неизвестная услуга."))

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
        /** Russian status names for the cabinet. */
        val STATUS_RU = mapOf("active" to "Активные", "inactive" to "Неактивные", "pending" to "На проверке", "rejected" to "Отклонённые")
        val NUMBER_FORMAT = json("thousands_separator" to " ", "decimal_separator" to ".", "decimal_places" to 2, "currency_symbol" to "$", "currency_position" to "after")
        val MY_ADS_TEXTS get() = json(
            "screen_my_ads" to json("title" to tr("My adverts", "Объявления"), "button_promotion" to tr("Promote", "Промо"),
                "checkbox_select_all" to tr("Select all", "Выбрать все"), "sort_label" to tr("Sort", "Сортировка"), "empty_title" to tr("No adverts here", "Здесь нет объявлений"),
                "empty_subtitle" to tr("Change the filters or post an advert", "Измените фильтры или подайте объявление")),
            "screen_bulk_actions" to json("selected_count" to tr("{n} selected", "Выбрано: {n}"), "button_hide" to tr("Hide", "Скрыть"), "button_delete" to tr("Delete", "Удалить")),
            "dialog_delete" to json("title" to tr("Delete the advert?", "Удалить объявление?"), "title_plural" to tr("Delete {n} adverts?", "Удалить выбранные объявления ({n})?"),
                "subtitle" to tr("You can take it back right after.", "Сразу после этого его можно вернуть."),
                "subtitle_plural" to tr("You can take them back right after.", "Сразу после этого их можно вернуть."), "button_cancel" to tr("Cancel", "Отмена"),
                "button_delete" to tr("Delete", "Удалить")),
            "snackbar_success" to json("hide_single" to tr("The advert is hidden", "Объявление скрыто"), "hide_plural" to tr("{n} adverts hidden", "Скрыто объявлений: {n}"),
                "delete_single" to tr("The advert is deleted", "Объявление удалено"), "delete_plural" to tr("{n} adverts deleted", "Удалено объявлений: {n}"),
                "promotion_applied" to tr("Adverts promoted with {service}: {n}", "Продвинуто объявлений: {n} ({service})"), "button_undo" to tr("Undo", "Отменить")),
            "screen_more_filters" to json("title" to tr("Filters", "Фильтры"), "button_apply" to tr("Show", "Показать"), "button_reset" to tr("Reset", "Сбросить")),
            "filter_bottom_sheet" to json("single_select" to json("button_reset" to tr("Reset", "Сбросить")),
                "multi_select" to json("button_apply" to tr("Apply", "Применить"), "button_reset" to tr("Reset", "Сбросить")), "price" to json("button_apply" to tr("Apply", "Применить"))),
            "number_format" to NUMBER_FORMAT,
        )
        val PACKAGE_TEXTS get() = json(
            "screen_package_apply" to json("title" to "{package_name}", "slots_label" to tr("{used} of {total} used", "Занято {used} из {total}"),
                "info_banner" to tr("Each advert takes one slot of the package.", "Каждое объявление занимает один слот пакета."),
                "checkbox_select_all" to tr("Select all", "Выбрать все"), "sort_label" to tr("Sort", "Сортировка"), "button_apply" to tr("Apply to selected adverts ({n})", "Применить к выбранным ({n})"),
                "button_apply_disabled" to tr("Choose adverts", "Выберите объявления"), "empty_title" to tr("No adverts to promote", "Нет объявлений для продвижения"),
                "empty_subtitle" to tr("Only active adverts can get a package", "Пакет можно применить только к активным объявлениям")),
            "sheet_confirm_apply" to json("title" to tr("Apply {service_label} to selected adverts ({n})?", "Применить {service_label} к выбранным объявлениям ({n})?"), "subtitle" to tr("{service_label} starts right away.", "{service_label} начнёт действовать сразу."),
                "row_package" to tr("Package", "Пакет"), "row_duration" to tr("Period", "Срок"), "row_remaining" to tr("Left after", "Останется"),
                "remaining_value" to tr("{remaining} of {total}", "{remaining} из {total}"), "button_apply" to tr("Apply", "Применить"), "button_cancel" to tr("Cancel", "Отмена")),
            "sheet_limit_exceeded" to json("title" to tr("Not enough slots", "Не хватает слотов"), "subtitle" to tr("Adverts chosen: {selected}. Slots left: {available} of {total}.",
                "Выбрано объявлений: {selected}. Свободно слотов: {available} из {total}.")),
            "sheet_error" to SHEET_ERROR,
        )
        /** The app's own English for a failed apply, and its Russian. */
        val SHEET_ERROR get() = json("title" to tr("Action failed", "Не удалось"), "message" to tr("A server error occurred. Your funds and packages were not affected.",
            "Ошибка на сервере. Деньги и пакеты не затронуты."), "button_retry" to tr("Try again", "Повторить"), "button_cancel" to tr("Cancel", "Отмена"))
    }
}
