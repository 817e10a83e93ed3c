/*
 * The backend stand-in's v2 endpoints that the Ktor/Ktorfit clients and the v2 Retrofit services
 * call: the advert page in blocks, reviews (advert, profile, deal dialog), the seller card,
 * credit applications, fuel prices, stories and home-valuation reports.
 * See BackendServer.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class KtorRoutes(private val store: Store) {
    private val hvSessions = mutableMapOf<String, Int>()
    private val hvLeads get() = store.homeValuations

    fun install(server: BackendServer) = with(server) {
        // ---- the advert page (ApiService.getAdvertDetail, AdvertDetailApi)
        route("GET", "v2/apps/adverts/{id}/") { c, (id) ->
            val ad = store.advert(id)
            if (!store.visible(ad) && ad.userId != c.user?.id) fail(404, tr("Not found.", "Не найдено."))
            store.countView(ad, c)
            advertDetail(ad, c.user)
        }
        route("GET", "v2/apps/adverts/{id}/lead-review/") { c, (id) ->
            val ad = store.advert(id)
            val user = c.requireUser()
            val lead = store.leads.firstOrNull { it.advertId == ad.id && it.buyerId == user.id && !reviewed(it) }
            json("lead_id" to lead?.id)
        }
        route("GET", "v2/apps/adverts/chat-info/{id}/") { c, (id) ->
            val ad = store.advert(id)
            val lead = store.lead(ad, c.requireUser(), "chat")
            val seller = store.users.getValue(ad.userId)
            json(
                "advert" to json("ad_id" to ad.id.toString(), "owner" to seller.name, "subtitle" to ad.title, "avatar" to seller.logo),
                "deal_dialog" to if (reviewed(lead) || lead.answer == "declined" || lead.buyerId == ad.userId) null else json("title" to tr("Did the deal happen?", "Сделка состоялась?"),
                    "subtitle" to ad.title, "cta_yes" to tr("Yes", "Да"), "cta_no" to tr("No", "Нет"), "last_contact" to day(lead.created), "lead_id" to lead.id.toString()),
                "deal_dialog_repeated" to null,
            )
        }

        // ---- deal dialog (by the buyer's lead, as ReviewFlowFragment and GetDealDialogUseCase pass it) and review (by advert)
        route("GET", "v2/apps/deal-dialog/{lead}/") { c, (id) ->
            val lead = ownLead(c, id)
            val ad = store.adverts.getValue(lead.advertId)
            json("advert" to dealAdvert(ad, lead), "dialog" to json("title" to tr("Did the deal happen?", "Сделка состоялась?"), "subtitle" to ad.title,
                "cta_yes" to tr("Yes", "Да"), "cta_no" to tr("No", "Нет"), "cta_dismiss" to tr("Not now", "Не сейчас")))
        }
        route("POST", "v2/apps/deal-dialog/{lead}/") { c, (id) ->
            val lead = ownLead(c, id)
            val occurred = c.json.str("occurred")
            if (occurred !in listOf("completed", "failed", "declined")) throw HttpError(400, json("occurred" to listOf(tr("Choose an answer.", "Выберите ответ."))))
            lead.answer = occurred
            json("adver_id" to lead.advertId, "action" to if (occurred == "declined") "skip" else "start_review")
        }
        route("GET", "v2/apps/review/{id}/") { c, (id) ->
            val ad = store.advert(id)
            val user = c.requireUser()
            val lead = store.leads.firstOrNull { it.advertId == ad.id && it.buyerId == user.id }
            fun rating(title: String) = json("view_type" to "rating_block", "rating_block" to json("title" to title, "subtitle" to ad.title,
                "required" to true, "scale" to json("min" to 1, "max" to 5), "labels" to listOf(1, 2, 3, 4, 5)))
            val comment = json("view_type" to "comment_block", "comment_block" to json("title" to tr("Comment", "Комментарий"), "subtitle" to tr("Optional", "Необязательно"),
                "placeholder" to tr("Tell others", "Расскажите другим")))
            json(
                "advert" to dealAdvert(ad, lead),
                "success" to json("title" to tr("Thank you!", "Спасибо!"), "subtitle" to tr("Your review helps others.", "Ваш отзыв поможет другим."), "cta_close" to tr("Close", "Закрыть")),
                "positive_flow" to listOf(rating(tr("Rate the seller", "Оцените продавца")), comment),
                "negative_flow" to listOf(
                    json("view_type" to "reasons_block", "reasons_block" to listOf(json("id" to "why", "title" to tr("What went wrong?", "Что пошло не так?"), "subtitle" to "",
                        "ratings" to null, "options" to NEGATIVE_REASONS.map { json("id" to it.first, "label" to it.second) }))),
                    comment,
                ),
            )
        }
        route("POST", "v2/apps/review/{id}/") { c, (id) ->
            val ad = store.advert(id)
            val user = c.requireUser()
            val body = c.json
            val occurred = body.str("occurred").orEmpty()
            val rating = body.int("rating")
            val reasons = body.get("reasons")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
            val lead = body.int("lead_id")?.let { lead -> store.leads.firstOrNull { it.id == lead && it.buyerId == user.id && it.advertId == ad.id } ?: fail(404, tr("Unknown lead.", "Неизвестное обращение.")) }
            when {
                user.id == ad.userId -> fail(400, tr("You can't review your own advert.", "Нельзя оставить отзыв о своём объявлении."))
                occurred == "completed" && (rating == null || rating !in 1..5) -> throw HttpError(400, json("rating" to listOf(tr("Rate from 1 to 5.", "Поставьте оценку от 1 до 5."))))
                occurred == "failed" && reasons.any { r -> NEGATIVE_REASONS.none { it.first == r } } -> throw HttpError(400, json("reasons" to listOf(tr("Unknown reason.", "Неизвестная причина."))))
                occurred !in listOf("completed", "failed") -> throw HttpError(400, json("occurred" to listOf(tr("Choose an answer.", "Выберите ответ."))))
            }
            lead?.answer = occurred
            store.reviews.removeAll { it.advertId == ad.id && it.authorId == user.id }
            store.reviews += Review(store.newId(), ad.id, ad.userId, user.id, rating, body.str("comment").orEmpty(), store.now(), occurred,
                reasons.mapNotNull { r -> NEGATIVE_REASONS.firstOrNull { it.first == r }?.second })
            json("occurred" to occurred, "advert_id" to ad.id)
        }

        // ---- advert reviews (AdvertReviewsApi) and my reviews (ProfileReviewsApi)
        route("GET", "v2/apps/advert/{id}/reviews/") { c, (id) ->
            val ad = store.advert(id)
            val all = store.reviews.filter { it.sellerId == ad.userId }
            val sorted = when (c.q("sort")) {
                "rating_desc" -> all.sortedByDescending { it.rating ?: 0 }
                "rating_asc" -> all.sortedBy { it.rating ?: 0 }
                else -> all.sortedByDescending { it.created }
            }
            val (items, next) = c.page(sorted)
            val seller = store.users.getValue(ad.userId)
            json(
                "count" to all.size, "next" to next,
                "advert" to json("id" to ad.id, "owner_id" to ad.userId, "lead_id" to c.user?.let { u -> store.leads.firstOrNull { it.advertId == ad.id && it.buyerId == u.id && !reviewed(it) }?.id },
                    "title" to seller.name, "subtitle" to ad.title, "avatar_url" to seller.logo),
                "reviews_summary" to summary(all),
                "sorting" to json("current" to (c.q("sort") ?: "recent"), "options" to listOf(json("key" to "recent", "label" to tr("Newest", "Сначала новые")),
                    json("key" to "rating_desc", "label" to tr("Best first", "Сначала лучшие")), json("key" to "rating_asc", "label" to tr("Worst first", "Сначала худшие"))),
                    "sheet_title" to tr("Sort", "Сортировка"), "apply_button_title" to tr("Apply", "Применить")),
                "results" to items.map { reviewJson(it) },
            )
        }
        route("GET", "v2/apps/profile/reviews/counter/") { c, _ ->
            val user = c.requireUser()
            json("count" to pending(user).size, "pending" to pending(user).size, "completed" to store.reviews.count { it.authorId == user.id })
        }
        route("GET", "v2/apps/profile/reviews/") { c, _ ->
            val user = c.requireUser()
            val done = store.reviews.filter { it.authorId == user.id }.sortedByDescending { it.created }
            json(
                "ui_texts" to json("toolbar_title" to tr("My reviews", "Мои отзывы"),
                    "empty_pending_title" to tr("Nothing to review", "Нечего оценить"), "empty_pending_subtitle" to tr("Deals you make show here.", "Здесь будут ваши сделки."),
                    "empty_completed_title" to tr("No reviews yet", "Отзывов пока нет"), "empty_completed_subtitle" to tr("Your reviews show here.", "Здесь будут ваши отзывы."),
                    "empty_completed_cta" to tr("To review", "Оценить"), "empty_all_title" to tr("No deals yet", "Сделок пока нет"),
                    "empty_all_subtitle" to tr("Write to a seller to make a deal.", "Напишите продавцу, чтобы заключить сделку."),
                    "service_completed" to tr("Deal done", "Сделка состоялась"), "service_not_completed" to tr("Deal not done", "Сделка не состоялась"),
                    "show_more" to tr("Show more", "Показать ещё"), "rate_action" to tr("Leave a review", "Оставить отзыв"),
                    "deal_failed_action" to tr("The deal fell through", "Сделка сорвалась"),
                    "status_submitted" to tr("Under review", "На проверке"), "status_published" to tr("Published", "Опубликован")),
                "tabs" to listOf(json("id" to "pending", "title" to tr("To review", "Оценить"), "type" to "pending"), json("id" to "completed", "title" to tr("Reviewed", "Оценённые"), "type" to "completed")),
                "pending" to json("count" to pending(user).size, "next" to null, "results" to pending(user).map { profileItem(it, null) }),
                "completed" to json("count" to done.size, "next" to null, "results" to done.map { r -> profileItem(null, r) }),
            )
        }
        route("GET", "v2/apps/profile/reviews/page/") { c, _ ->
            val user = c.requireUser()
            val items = if (c.q("tab") == "completed") store.reviews.filter { it.authorId == user.id }.sortedByDescending { it.created }.map { profileItem(null, it) }
            else pending(user).map { profileItem(it, null) }
            val (page, next) = c.page(items)
            json("page" to (c.q("page")?.toIntOrNull() ?: 1), "next" to next, "results" to page)
        }

        // ---- seller card (SellerCardApi) and its saved searches
        route("GET", "v2/apps/users/{id}/profile/") { c, (id) ->
            val seller = store.users[id.toIntOrNull()] ?: fail(404, tr("Not found.", "Не найдено."))
            val query = c.query.filterKeys { it !in setOf("page", "page_size", "sort") } + ("user" to listOf(seller.id.toString())) +
                ("ordering" to listOf(when (c.q("sort")) { "price_asc" -> "cheapest"; "price_desc" -> "expensive"; else -> "newest" }))
            val ads = store.search(query)
            val (items, next) = c.page(ads)
            val sellerItems = json("count" to ads.size, "next" to next, "results" to items.map { ad ->
                json("id" to ad.id, "title" to ad.title, "price" to shown(ad, "price").orEmpty(), "image_url" to ad.images.firstOrNull()?.let { store.imageUrl(it) },
                    "salary" to store.salary(ad), "is_negotiable" to ad.data.bool("negotiable_price"))
            }, "sorting" to json("current" to (c.q("sort") ?: "newest"), "options" to listOf(json("key" to "newest", "label" to tr("Newest", "Сначала новые")),
                json("key" to "price_asc", "label" to tr("Cheapest", "Сначала дешёвые")), json("key" to "price_desc", "label" to tr("Most expensive", "Сначала дорогие")))),
                // The price range, in the site's currency: the card puts that unit before a salary.
                "fast_filters" to listOf(fastFilter(c, json("feature_name" to "price", "feature_verbose_name" to tr("Price", "Цена"), "filter_type" to 3,
                    "feature_choices" to emptyList<Any>(), "measure_unit" to store.currencies[0].third)).apply { addProperty("currency_first", true) }))
            if (c.q("page") != null && c.q("page") != "1") return@route json("seller_items" to sellerItems)
            val reviews = store.reviews.filter { it.sellerId == seller.id }
            json(
                "seller" to json("id" to seller.id, "name" to seller.name, "avatar_url" to seller.logo, "avatar_background_color" to null,
                    "is_verified" to false, "adverts_count" to ads.size, "review_count" to reviews.size, "member_since" to day(seller.joined).take(4).toInt(),
                    "rating" to reviews.mapNotNull { it.rating }.average().takeIf { !it.isNaN() }, "share_link" to "${store.baseUrl}/items/author/${seller.id}/"),
                "tabs" to listOf(json("id" to "items", "title" to tr("Adverts", "Объявления"), "type" to "seller_items"), json("id" to "about", "title" to tr("About", "О продавце"), "type" to "about_seller")),
                "seller_items" to sellerItems,
                "ui_texts" to json("toolbar" to json("back_content_description" to tr("Back", "Назад"), "favorite_content_description" to tr("Save the seller", "Сохранить продавца"), "share_content_description" to tr("Share", "Поделиться")),
                    "header" to json("since_label" to tr("On the site since", "На сайте с"), "reviews_label" to reviews.size.let { n -> tr(if (n == 1) "review" else "reviews", ruPlural(n, "отзыв", "отзыва", "отзывов")) })),
                "about" to json("portfolio" to emptyList<Any>(), "description" to null),
                "contacts" to listOfNotNull(json("type" to "phone", "label" to tr("Phone", "Телефон"), "value" to seller.phone),
                    seller.website.takeIf { it.isNotEmpty() }?.let { json("type" to "website", "label" to tr("Website", "Сайт"), "value" to it) }),
            )
        }
        route("POST", "v2/spa/users/favorite-searches/get/") { c, _ ->
            val search = spaSearch(c) ?: fail(404, tr("Not found.", "Не найдено."))
            store.savedSearchJson(search)
        }
        route("POST", "v2/spa/users/favorite-searches/save/") { c, _ ->
            val user = c.requireUser()
            spaSearch(c)?.let { return@route store.savedSearchJson(it) }
            val search = SavedSearch(store.newId(), user.id, pathQuery(c), pushActive = true, seenAt = store.now())
            store.searches[search.id] = search
            Reply(201, store.savedSearchJson(search))
        }
        route("DELETE", "v2/spa/users/favorite-searches/delete/") { c, _ ->
            store.searches.remove((spaSearch(c) ?: fail(404, tr("Not found.", "Не найдено."))).id)
            null
        }

        // ---- credit application (CreditApplicationApi)
        route("GET", "v2/apps/credit-application/{bank}/{id}") { c, (_, id) ->
            val ad = store.advert(id)
            val existing = c.user?.let { u -> store.creditApplications.firstOrNull { it.second == u.id && it.third == ad.id } }
            json(
                "can_apply" to (existing == null), "existing_application" to existing?.let { json("id" to it.first, "created" to day(store.now()), "status" to "new") },
                "advert" to json("id" to ad.id, "title" to ad.title, "price" to (ad.price?.toDouble() ?: 0.0), "currency" to "USD"),
                "config" to json("currencies" to listOf(json("id" to 1, "code" to "USD", "name" to tr("US dollar", "Доллар США"), "symbol" to "$", "rate" to 18, "is_default" to true)),
                    "terms" to CREDIT_TERMS, "default_term" to 24, "prepayment" to json("min_percent" to 20, "max_percent" to 90, "default_percent" to 30),
                    "client_types" to listOf(json("id" to "individual", "name" to tr("Individual", "Частное лицо"), "is_default" to true), json("id" to "company", "name" to tr("Company", "Компания"), "is_default" to false))),
                "ui_texts" to CREDIT_TEXTS, "validation" to json(
                    "client_name" to json("min_length" to 2, "max_length" to 100, "required" to true, "error_required" to tr("Enter your name.", "Введите имя."),
                        "error_min" to tr("The name is too short.", "Имя слишком короткое."), "error_max" to tr("The name is too long.", "Имя слишком длинное.")),
                    "client_phone_number" to json("pattern" to "^\\+\\d{8,15}$", "required" to true, "error_required" to tr("Enter your phone number.", "Введите номер телефона."),
                        "error_format" to tr("Enter a valid phone number.", "Введите правильный номер телефона.")),
                    "prepayment" to json("min_percent" to 20, "error_min" to tr("The prepayment must be at least 20% of the price.", "Предоплата должна составлять не меньше 20% цены."))),
            )
        }
        // The Zeelme link of an advert whose seller allows credit (ApiService.getCreditZeelmeLink): one per buyer and advert.
        route("POST", "v2/zeelme/mobile/apply") { c, _ ->
            val ad = store.advert(c.json.str("advert_id").orEmpty())
            val user = c.requireUser()
            if (!store.users.getValue(ad.userId).creditAllowed || (ad.price?.signum() ?: 0) <= 0 || user.id == ad.userId) return@route json("success" to false)
            val id = store.creditApplications.firstOrNull { it.second == user.id && it.third == ad.id }?.first
                ?: store.newId().also { store.creditApplications += Triple(it, user.id, ad.id) }
            json("success" to true, "redirect_url" to "${store.baseUrl}/zeelme/apply/$id/", "transaction_id" to id)
        }
        route("POST", "v2/apps/credit-application/{bank}") { c, _ ->
            val body = c.json
            val ad = store.advert(body.str("advert_id").orEmpty())
            val user = c.requireUser()
            val errors = JsonObject()
            if (body.str("client_name").isNullOrBlank()) errors.add("client_name", toJson(listOf(tr("Enter your name.", "Введите имя."))))
            if (!Regex("^\\+?\\d{8,15}$").matches(body.str("client_phone_number").orEmpty())) errors.add("client_phone_number", toJson(listOf(tr("Enter a valid phone number.", "Введите правильный номер телефона."))))
            if (body.int("loan_term") !in CREDIT_TERMS) errors.add("loan_term", toJson(listOf(tr("Choose a term.", "Выберите срок."))))
            val price = ad.price?.toDouble() ?: 0.0
            val prepayment = body.str("prepayment")?.toDoubleOrNull() ?: -1.0
            if (prepayment < price * 0.2 || prepayment > price * 0.9) errors.add("prepayment", toJson(listOf(tr("The prepayment must be 20% to 90% of the price.", "Предоплата должна составлять от 20% до 90% цены."))))
            when {
                store.creditApplications.any { it.second == user.id && it.third == ad.id } -> Reply(409, json("success" to false, "code" to "duplicate", "can_apply" to false))
                errors.size() > 0 -> Reply(400, json("success" to false, "errors" to errors))
                else -> {
                    val id = store.newId()
                    store.creditApplications += Triple(id, user.id, ad.id)
                    Reply(201, json("success" to true, "id" to id))
                }
            }
        }

        // ---- fuel prices (FuelPricesApi) and stories (StoriesApi)
        route("GET", "prices/latest") { _, _ ->
            val prices = store.cities.flatMapIndexed { i, city ->
                FUELS.mapIndexed { j, (key, label) ->
                    json("fuel_type" to key, "fuel_type_label" to label, "price" to 1.0 + j * 0.15 + i * 0.03, "scraped_at" to iso(store.catalogueTime),
                        "district" to city.slug, "district_label" to city.shownName, "company_name" to "Station ${i + 1}", "station_name" to "${city.shownName} ${i + 1}",
                        "address" to city.shownName, "latitude" to city.lat, "longitude" to city.lng, "price_category" to if (i == 0) "low" else "average", "logo_url" to "")
                }
            }
            json("count" to prices.size, "prices" to prices)
        }
        route("GET", "meta") { _, _ ->
            json("fuel_types" to FUELS.map { json("key" to it.first, "label" to it.second) }, "districts" to store.cities.map { json("key" to it.slug, "label" to it.shownName) })
        }
        route("GET", "v2/stories/") { _, _ ->
            json(
                "stories" to store.children(null).mapIndexedNotNull { i, root ->
                    val ads = store.search(mapOf("rubric" to listOf(root.id.toString()))).take(3).ifEmpty { return@mapIndexedNotNull null }
                    json("id" to root.id.toString(), "title" to root.shownName, "preview_image_url" to ads.firstNotNullOfOrNull { it.images.firstOrNull() }?.let { store.imageUrl(it) },
                        "sort_order" to i, "slides" to ads.map { ad ->
                            json("id" to ad.id.toString(), "media_type" to "image", "media_url" to ad.images.firstOrNull()?.let { store.imageUrl(it) }, "poster_url" to null,
                                "duration_sec" to 5, "overlay_text" to ad.title, "cta_text" to "Open", "cta_deeplink" to "${store.baseUrl}/adv/${ad.id}/")
                        })
                },
                "config" to json("default_slide_duration_sec" to 5, "cache_ttl_sec" to 300),
                "ui_texts" to json("stories_carousel_label" to "Stories", "stories_loading" to "Loading stories", "story_viewer_label" to "Story",
                    "story_progress_label" to "Slide progress", "story_close_label" to "Close", "story_load_error" to "The story could not be loaded",
                    "story_unviewed_label" to "New", "story_viewed_label" to "Viewed"),
            )
        }

        // ---- home valuation (HomeEvaluationApiService, HomeEvaluationReportApiService)
        route("GET", "v2/spa/auth/session-token/") { c, _ ->
            val token = UUID.randomUUID().toString()
            hvSessions[token] = c.requireUser().id
            json("token" to token, "expires_at" to iso(store.now() + 3_600_000L))
        }
        route("POST", "v2/realestate/homevaluation/start/") { c, _ ->
            val city = store.cities.firstOrNull { it.slug == c.json.str("postal_code") || it.id.toString() == c.json.str("postal_code") } ?: store.cities.first()
            val uuid = UUID.randomUUID().toString()
            hvLeads[uuid] = json("user" to c.requireUser().id, "city" to city.id, "status" to "draft")
            hvStep(uuid, "question", 1, ROOM_ANSWERS.map { json("id" to it, "value" to rooms(it)) })
        }
        route("POST", "v2/realestate/homevaluation/question/{uuid}/") { c, (uuid) ->
            val lead = hvLeads[uuid] ?: fail(404, tr("Not found.", "Не найдено."))
            val rooms = c.json.getAsJsonArray("question_ids")?.firstOrNull()?.asInt?.takeIf { it in ROOM_ANSWERS } ?: throw HttpError(400, json("question_ids" to listOf(tr("Choose an answer.", "Выберите ответ."))))
            lead.addProperty("rooms", rooms)
            hvStep(uuid, "feature", 2, null)
        }
        route("POST", "v2/realestate/homevaluation/feature/{uuid}/") { c, (uuid) ->
            val lead = hvLeads[uuid] ?: fail(404, tr("Not found.", "Не найдено."))
            lead.add("features", c.jsonElement ?: toJson(emptyList<Any>()))
            // The first selection is the place: a city or one of its districts.
            c.jsonElement?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull()?.asJsonObject?.int("id")
                ?.let { id -> store.city(id)?.id ?: store.district(id)?.cityId }?.let { lead.addProperty("city", it) }
            // A user whose e-mail the server holds gives no contact details: the form is complete.
            if (c.user?.email.isNullOrEmpty()) hvStep(uuid, "user_info", 3, null) else hvStep(uuid, "completed", 3, null).also { lead.addProperty("status", "ready") }
        }
        route("POST", "v2/realestate/homevaluation/user-info/{uuid}/") { c, (uuid) ->
            val lead = hvLeads[uuid] ?: fail(404, tr("Not found.", "Не найдено."))
            if (c.json.str("full_name").isNullOrBlank()) throw HttpError(400, json("full_name" to listOf(tr("Enter your name.", "Введите имя."))))
            // The e-mail given is kept on the user, so the next valuation skips this step.
            c.json.str("email")?.takeIf { it.isNotBlank() }?.let { c.requireUser().email = it }
            lead.addProperty("status", "ready")
            hvStep(uuid, "report", 3, null)
        }
        // The agencies behind the valuation: the business accounts, with their logo and join date.
        route("GET", "v2/realestate/homevaluation/trusted-agents/") { _, _ ->
            store.users.values.filter { it.accountType == "business" }.map {
                json("id" to it.id.toString(), "name" to it.companyName.ifEmpty { it.name }, "image" to it.logo,
                    "posting_since" to SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it.joined)))
            }
        }
        route("POST", "v1/hv/init/{uuid}") { c, (uuid) ->
            val lead = hvLead(c, uuid)
            lead.addProperty("status", "active")
            lead.addProperty("created", store.now())
            lead.addProperty("updated", store.now())
            json("uuid" to uuid, "status" to "active")
        }
        route("GET", "v1/hv/count") { c, _ ->
            val user = hvUser(c)
            json("count" to hvLeads.values.count { it.int("user") == user && it.str("status") == "active" })
        }
        route("GET", "v1/hv/all") { c, _ ->
            val user = hvUser(c)
            // The user's valuations in use: a deactivated one is gone from the list and from the limit's count.
            json("valuations" to hvLeads.filter { it.value.int("user") == user && it.value.str("status") == "active" }
                .map { (uuid, lead) -> json("uuid" to uuid, "status" to lead.str("status"), "title" to hvTitle(lead), "short_title" to rooms(lead.int("rooms"))) })
        }
        route("GET", "v1/hv/detail/{uuid}") { c, (uuid) -> hvReport(uuid, hvLead(c, uuid)) }
        route("POST", "v1/hv/refresh/{uuid}") { c, (uuid) ->
            val lead = hvLead(c, uuid)
            lead.addProperty("updated", store.now())
            hvReport(uuid, lead)
        }
        route("GET", "v1/hv/deactivate/{uuid}") { c, (uuid) ->
            hvLead(c, uuid).addProperty("status", "inactive")
            json()
        }
    }

    private fun reviewed(lead: Lead) = store.reviews.any { it.advertId == lead.advertId && it.authorId == lead.buyerId }

    private fun pending(user: User) = store.leads.filter { it.buyerId == user.id && !reviewed(it) }.sortedByDescending { it.created }

    private fun summary(reviews: List<Review>): JsonObject {
        val average = reviews.mapNotNull { it.rating }.average().takeIf { !it.isNaN() } ?: 0.0
        return json("average_rating" to average, "reviews_count" to reviews.size, "total_reviews_label" to count(reviews.size),
            "reviews_label" to count(reviews.size), "rating_description" to if (reviews.isEmpty()) tr("No reviews yet", "Отзывов пока нет") else tr("%.1f of 5", "%.1f из 5").format(Locale.US, average))
    }

    private fun count(n: Int) = tr(if (n == 1) "1 review" else "$n reviews", "Отзывов: $n")

    private fun reviewJson(r: Review) = json(
        "id" to r.id, "author_name" to store.users[r.authorId]?.name.orEmpty().ifEmpty { tr("Buyer", "Покупатель") }, "date_label" to day(r.created),
        "rating" to r.rating, "deal_occurred" to (r.occurred == "completed"), "deal_label" to if (r.occurred == "completed") tr("Deal happened", "Сделка состоялась") else tr("No deal", "Сделки не было"),
        "tags" to r.tags, "comment" to r.text.ifEmpty { null },
    )

    private fun profileItem(lead: Lead?, review: Review?): JsonObject {
        val ad = store.adverts.getValue(lead?.advertId ?: review!!.advertId)
        return json(
            "lead_id" to (lead?.id ?: 0), "ad_id" to ad.id, "ad_title" to ad.title, "ad_image_url" to ad.images.firstOrNull()?.let { store.imageUrl(it) },
            "executor_name" to store.users[ad.userId]?.name.orEmpty(), "date_label" to day(lead?.created ?: review!!.created),
            "channel" to lead?.let { json("type" to it.channel, "label" to when (it.channel) { "chat" -> tr("Chat", "Чат"); "call" -> tr("Call", "Звонок"); else -> "WhatsApp" }) }, "deal_occurred" to review?.let { it.occurred == "completed" },
            "publish_status" to review?.let { "published" }, "rating" to review?.rating, "tags" to review?.tags.orEmpty(), "comment" to review?.text,
        )
    }

    private fun dealAdvert(ad: Advert, lead: Lead?) = json("ad_id" to ad.id, "owner" to store.users[ad.userId]?.name.orEmpty(), "subtitle" to ad.title,
        "last_contact" to lead?.let { day(it.created) }, "avatar" to store.users[ad.userId]?.logo)

    private fun ownLead(c: Call, id: String): Lead =
        store.leads.firstOrNull { it.id.toString() == id && it.buyerId == c.requireUser().id } ?: fail(404, tr("Not found.", "Не найдено."))

    /** The advert page in blocks (view_type names as AdvertDetailRedesignViewType gives them). */
    private fun advertDetail(ad: Advert, viewer: User?): JsonObject {
        val seller = store.users.getValue(ad.userId)
        val permission = if (viewer == null) "show_auth_dialogue" else if (viewer.mustVerify) "show_verification_dialogue" else "show_data"
        val isJob = store.category(ad.rubric)?.isJob == true
        val isEstate = store.rootOf(ad.rubric ?: 0)?.id == 2
        val channels = listOfNotNull(json("type" to "call", "title" to tr("Call", "Позвонить")), json("type" to "chat", "title" to tr("Write", "Написать")),
            ad.data.str("whatsapp")?.let { json("type" to "whatsapp", "title" to "WhatsApp") })
        val reviews = store.reviews.filter { it.sellerId == seller.id }
        val city = store.city(ad.city)
        val blocks = listOfNotNull(
            json("view_type" to if (isJob) "advert_jobs_header" else "advert_header",
                "gallery" to ad.images.map { json("type" to "image", "id" to it.toString(), "src" to json("preview" to store.imageUrl(it), "original" to store.imageUrl(it))) },
                "stats" to json("favorites_count" to store.favorites.values.count { ad.id in it }, "views" to ad.hits, "published" to day(ad.raised)),
                "price" to json("price" to shown(ad, "price"), "old_price" to shown(ad, "start_price"), "salary" to shown(ad, "salary"), "extras" to listOfNotNull(
                    tr("Negotiable", "Торг").takeIf { ad.data.bool("negotiable_price") }, tr("Exchange", "Обмен").takeIf { ad.data.bool("exchange") })),
                "description" to json("text" to ad.title, "max_lines" to 2), "title" to ad.title),
            store.attrsVisible(ad).takeIf { it.isNotEmpty() }?.let { attrs ->
                json("view_type" to "advert_features", "items" to attrs.map { json("label" to it.str("verbose_name"), "value" to listOfNotNull(it.str("value"), it.str("measure_unit")?.takeIf { u -> u.isNotEmpty() }).joinToString(" ")) })
            },
            ad.data.str("video_link")?.let { json("view_type" to "advert_external_video", "provider" to "youtube", "url" to it) },
            json("view_type" to "advert_description", "text" to ad.data.str("description").orEmpty(), "translations" to ServiceRoutes.LANGS.map { json("key" to it.first, "value" to it.second) }),
            if (seller.creditAllowed && (ad.price?.signum() ?: 0) > 0) json("view_type" to "advert_btn_credit", "type" to "alif_form", "title" to tr("In credit", "В кредит"), "subtitle" to tr("Apply in the app", "Заявка в приложении")) else null,
            json("view_type" to "askwire_analysis", "title" to tr("Price statistics", "Статистика цен"), "description" to tr("Prices of similar properties in the area", "Цены похожих объектов в районе"), "button" to tr("Show statistics", "Показать статистику")).takeIf { isEstate },
            json("view_type" to "askwire_top", "title" to tr("Similar deals", "Похожие сделки"), "description" to tr("Deals with similar properties nearby", "Сделки с похожими объектами рядом"), "button" to tr("Show deals", "Показать сделки")).takeIf { isEstate },
            city?.let { json("view_type" to "advert_location", "title" to it.shownName, "description" to ad.districts.mapNotNull { d -> store.district(d)?.shownName }.joinToString(", "),
                "location" to json("lat" to (ad.data.getAsJsonObject("coordinates")?.get("latitude")?.asDouble ?: it.lat),
                    "lng" to (ad.data.getAsJsonObject("coordinates")?.get("longitude")?.asDouble ?: it.lng), "approximate" to !ad.data.has("coordinates"), "zoom" to 12.0)) },
            json("view_type" to "advert_seller", "name" to seller.name, "author_id" to seller.id.toString(), "member_since_label" to tr("Since ", "На сайте с ") + day(seller.joined),
                "active_ads_count" to store.adverts.values.count { it.userId == seller.id && store.visible(it) }.let { tr("Adverts: $it", "Объявлений: $it") }, "logo" to json("url" to seller.logo),
                "advert_number" to tr("No. ", "№ ") + ad.id, "send_complain" to tr("Report", "Пожаловаться"), "contact" to json("contact_label" to seller.name, "channels" to channels),
                "badges" to listOfNotNull("emongolia".takeIf { seller.emongolia })),
            if (reviews.isEmpty()) json("view_type" to "advert_reviews_empty", "title" to tr("No reviews yet", "Отзывов пока нет"), "subtitle" to tr("Be the first to leave one.", "Оставьте первый."),
                "action" to json("title" to tr("Leave a review", "Оставить отзыв"), "type" to "leave_review"))
            else json("view_type" to "advert_reviews", "reviews_summary" to summary(reviews)),
        )
        return json(
            "ad_id" to ad.id.toString(), "rubric_id" to ad.rubric.toString(), "share_url" to "${store.baseUrl}/adv/${ad.id}/",
            // The top bar's title and its actions (AdvertDetailUIMapper's keys).
            "action_bar" to json("title" to ad.title, "menu" to listOf("share", "favorite")),
            "permissions" to json("phone" to permission, "whatsapp" to permission, "email" to permission, "chat" to permission),
            "bottom_bar" to json("contact" to json("contact_label" to seller.name, "channels" to channels)),
            "blocks" to blocks,
        )
    }

    /** An amount of [ad] as the page shows it ("$48,000"); none when it is missing or zero. */
    private fun shown(ad: Advert, field: String): String? = ad.data.str(field)?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }?.let {
        (store.currencies.firstOrNull { c -> c.first == (ad.data.int("currency_id") ?: 1) } ?: store.currencies[0]).third + "%,d".format(Locale.US, it.toLong())
    }

    private fun spaSearch(c: Call): SavedSearch? {
        val user = c.requireUser()
        val raw = pathQuery(c)
        return store.searches.values.firstOrNull { it.userId == user.id && it.rawQuery == raw }
    }

    /** The seller card's path ("/items/author/5/?sort=...") as a saved-search query. */
    private fun pathQuery(c: Call): String {
        val path = c.q("path") ?: throw HttpError(400, json("path" to listOf(tr("This field is required.", "Обязательное поле."))))
        val author = Regex("/items/author/(\\d+)").find(path)?.groupValues?.get(1)
        return (listOfNotNull(author?.let { "user=$it" }) + path.substringAfter('?', "").split('&').filter { '=' in it }).joinToString("&")
    }

    private fun hvUser(c: Call): Int = hvSessions[c.header("X-Api-Authorization")] ?: fail(401, tr("Invalid session token.", "Недействительный токен сессии."))

    private fun hvLead(c: Call, uuid: String): JsonObject =
        hvLeads[uuid]?.takeIf { it.int("user") == hvUser(c) && it.str("status") != "draft" } ?: fail(404, tr("Not found.", "Не найдено."))

    private fun hvStep(uuid: String, state: String, step: Int, answers: List<JsonObject>?) = json(
        "lead_uuid" to uuid, "url" to "${store.baseUrl}/home-valuation/$uuid/",
        "state" to json("state" to state, "next_state" to when (state) { "question" -> "feature"; "feature" -> "user_info"; "completed" -> state; else -> "report" },
            "steps_count" to 3, "step" to step, "step_title" to when (state) {
                "question" -> tr("How many rooms does your home have?", "Сколько комнат в вашем жилье?"); "feature" -> tr("Where is your home?", "Где находится ваше жильё?")
                "user_info" -> tr("Your contacts", "Ваши контакты"); else -> tr("Your valuation", "Ваша оценка") }),
        "context" to answers,
    )

    private fun hvTitle(lead: JsonObject) = "${store.city(lead.int("city"))?.shownName}, ${rooms(lead.int("rooms"))}"

    /** The estimate is the price range of the catalogue's flats for sale with as many rooms, in the city or anywhere. */
    private fun hvReport(uuid: String, lead: JsonObject): JsonObject {
        val sale = store.search(mapOf("rubric" to listOf("21"))).filter { it.price != null }
        val same = sale.filter { it.attrs.str("attrs__rooms") == lead.int("rooms")?.toString() }.ifEmpty { sale }
        val local = same.filter { it.city == lead.int("city") }.ifEmpty { same }
        val prices = local.mapNotNull { it.price?.toDouble() }
        val range = if (prices.isEmpty()) null else "%.0f – %.0f $".format(Locale.US, prices.min() * 0.9, prices.max() * 1.1)
        val local8601 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return json(
            "uuid" to uuid, "status" to lead.str("status"), "title" to hvTitle(lead), "short_title" to rooms(lead.int("rooms")),
            "ml_result" to json("price_range" to range, "level" to if (prices.size >= 3) "high" else "low", "reliability_level" to prices.size.let { n ->
                tr("$n similar " + if (n == 1) "advert" else "adverts", "$n " + ruPlural(n, "похожее объявление", "похожих объявления", "похожих объявлений")) }),
            "features" to listOf(json("id" to 1, "slug" to "rooms", "value" to lead.int("rooms")?.toString(), "icon" to null)),
            "analytics" to null,
            "created_at" to local8601.format(Date(lead.get("created")?.asLong ?: store.now())),
            "updated_at" to local8601.format(Date(lead.get("updated")?.asLong ?: store.now())),
        )
    }

    companion object {
        val NEGATIVE_REASONS get() = listOf("no_show" to tr("Didn't show up", "Не пришёл"), "not_as_described" to tr("Not as described", "Не соответствует описанию"), "rude" to tr("Rude", "Грубое общение"))
        val CREDIT_TERMS = listOf(6, 12, 24, 36)
        private fun result(title: String, subtitle: String) = json("icon" to "", "title" to title, "subtitle" to subtitle, "button" to tr("Close", "Закрыть"))
        val CREDIT_TEXTS get() = json(
            "screen_calculator" to json("title" to tr("Credit calculator", "Кредитный калькулятор"), "monthly_payment_label" to tr("Monthly payment", "Ежемесячный платёж"),
                "currency_label" to tr("Currency", "Валюта"), "term_label" to tr("Term", "Срок"), "term_suffix" to tr("months", "мес."),
                "prepayment_label" to tr("Prepayment", "Предоплата"), "prepayment_hint" to tr("Amount", "Сумма"), "button_continue" to tr("Continue", "Продолжить")),
            "screen_contacts" to json("title" to tr("Your contacts", "Ваши контакты"), "back_button" to tr("Back", "Назад"), "client_type_label" to tr("You are", "Кто вы"),
                "name_label" to tr("Name", "Имя"), "name_placeholder" to tr("Your name", "Ваше имя"), "phone_label" to tr("Phone", "Телефон"),
                "phone_placeholder" to "XXX XXX XXXX", "phone_mask" to "+1 XXX XXX XXXX", "disclaimer" to tr("The bank will call you back.", "Банк вам перезвонит."),
                "button_submit" to tr("Apply", "Подать заявку"), "button_loading" to tr("Sending", "Отправка")),
            "screen_success" to result(tr("Application sent", "Заявка отправлена"), tr("The bank will call you back.", "Банк вам перезвонит.")),
            "screen_error" to json("icon" to "", "title" to tr("Something went wrong", "Что-то пошло не так"), "subtitle" to tr("Try again later.", "Попробуйте позже."),
                "button_close" to tr("Close", "Закрыть")),
            "screen_duplicate" to result(tr("Already applied", "Заявка уже подана"), tr("You have applied for this advert.", "Вы уже подали заявку на это объявление.")),
        )
        val FUELS = listOf("ai92" to "AI-92", "ai95" to "AI-95", "diesel" to "Diesel")
        val ROOM_ANSWERS = listOf(1, 2, 3, 4)
    }
}
