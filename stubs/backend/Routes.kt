/*
 * The backend stand-in's Retrofit endpoints (ApiService, AuthApiService, DeviceApiService,
 * MainScreenApiService, ApiCurrencyService, GlobalApiService and the StaticVersionApiService
 * locations): device keys, login, categories, cities, listings, adverts, posting and editing,
 * favourites, saved searches, claims, profile and my adverts. See BackendServer.
 */
package stubs.backend

import com.google.gson.JsonObject

fun Call.requireUser(): User = user ?: fail(401, tr("Authentication credentials were not provided.", "Учётные данные не были предоставлены."))

fun Store.advert(id: String): Advert = id.toIntOrNull()?.let { adverts[it] } ?: fail(404, tr("Not found.", "Не найдено."))

fun Store.ownAdvert(call: Call, id: String): Advert =
    advert(id).takeIf { it.userId == call.requireUser().id } ?: fail(404, tr("Not found.", "Не найдено."))

/** One page of [items] by page/page_size; next is the same query with the page after, or null. */
fun <T> Call.page(items: List<T>, size: Int = 20): Pair<List<T>, String?> {
    val pageSize = q("page_size")?.toIntOrNull()?.coerceIn(1, 100) ?: size
    val page = q("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    val slice = items.drop((page - 1) * pageSize).take(pageSize)
    val next = if (page * pageSize < items.size) {
        val rest = query.filterKeys { it != "page" }.flatMap { (k, vs) -> vs.map { "$k=" + java.net.URLEncoder.encode(it, "UTF-8") } }
        "?" + (rest + "page=${page + 1}").joinToString("&")
    } else null
    return slice to next
}

/** A rubric attribute as a listing's fast-filter chip, in the app's filter types, with the values the query holds. */
fun fastFilter(c: Call, f: JsonObject): JsonObject {
    val slug = f.str("feature_name").orEmpty()
    val choices = f.getAsJsonArray("feature_choices").map { it.asJsonObject }.associate { it.str("key") to it.str("value") }
    val type = when (f.int("filter_type")) { 1 -> "select"; 2 -> "multiselect"; else -> if (choices.isEmpty()) "text_range" else "choice_range" }
    val values = if (f.int("filter_type") == 3) listOf(c.q("${slug}_min"), c.q("${slug}_max")) else c.query[slug].orEmpty()
    return json("name" to f.str("feature_verbose_name"), "slug" to slug, "item_type" to type, "choices" to choices, "values" to values,
        "verbose_values" to values.map { choices[it] ?: it }, "measure_unit" to f.str("measure_unit"))
}

val phonePattern = Regex("^\\+?\\d{8,15}$")

class Routes(private val store: Store) {

    fun install(server: BackendServer) = with(server) {
        // ---- device (DeviceApiService, ApiService.getDeviceInfo)
        route("POST", "items/device_api_key/") { c, _ -> store.issueDevice(c.json) }
        route("POST", "items/device_api_key/{key}/") { c, (key) ->
            val device = store.devices[key] ?: fail(404, tr("Unknown device key.", "Неизвестный ключ устройства."))
            c.json.entrySet().filter { it.key != "id" && !it.value.isJsonNull }.forEach { (k, v) -> device.add(k, v) }
            device.addProperty("last_modified", iso(store.now()))
            c.user?.let { device.addProperty("user", it.id.toString()) }
            device
        }

        // ---- login (AuthApiService)
        route("GET", "items/phone_verify/") { c, _ ->
            val phone = c.q("phone")
            if (phone == null || !phonePattern.matches(phone)) json("status" to 1, "errors" to listOf(tr("Enter a valid phone number.", "Введите правильный номер телефона.")))
            else {
                store.sendCode(phone)
                json("status" to 0, "errors" to null)
            }
        }
        route("POST", "items/phone_verify/") { c, _ ->
            val phone = c.json.str("phone").orEmpty()
            val code = c.json.str("code")
            if (code != null && store.sentCodes[phone] == code) {
                store.sentCodes.remove(phone)
                json("status" to 0, "success" to true, "token" to store.login(phone))
            } else json("status" to 1, "success" to false, "errors" to listOf(tr("Wrong code.", "Неверный код.")))
        }
        route("POST", "items/pincode/check/") { c, _ ->
            val user = store.users.values.firstOrNull { c.json.str("phone") in it.phones }
            if (user?.pin != null) json("status" to 0) else json("status" to 1, "errors" to listOf(tr("No PIN code is set for this phone.", "Для этого телефона PIN-код не задан.")))
        }
        route("POST", "items/pincode/create/") { c, _ ->
            val user = c.requireUser()
            val pin = c.json.str("code").orEmpty()
            if (!Regex("^\\d{4,6}$").matches(pin)) json("status" to 1, "errors" to listOf(tr("The PIN code must have 4 to 6 digits.", "PIN-код должен содержать от 4 до 6 цифр.")))
            else {
                user.pin = pin
                json("status" to 0)
            }
        }
        route("POST", "items/pincode/auth/") { c, _ ->
            val phone = c.json.str("phone").orEmpty()
            val user = store.users.values.firstOrNull { phone in it.phones }
            if (user?.pin != null && user.pin == c.json.str("code")) json("status" to 0, "success" to true, "token" to store.login(phone))
            else json("status" to 1, "success" to false, "errors" to listOf(tr("Wrong PIN code.", "Неверный PIN-код.")))
        }
        route("DELETE", "items/pincode/delete/") { c, _ ->
            c.requireUser().pin = null
            json("status" to 0)
        }
        route("POST", "items/user_confirm_delete/") { c, _ ->
            store.sendCode(c.requireUser().phone)
            json("status" to 0, "info" to listOf(tr("A confirmation code was sent to ${c.requireUser().phone}.", "Код подтверждения отправлен на ${c.requireUser().phone}.")))
        }
        route("DELETE", "items/user_confirm_delete/{code}/") { c, (code) ->
            val user = c.requireUser()
            if (store.sentCodes[user.phone] != code) json("status" to 1, "message" to tr("Wrong code.", "Неверный код."))
            else {
                deleteUser(user)
                json("status" to 0, "message" to tr("The account was deleted.", "Аккаунт удалён."))
            }
        }
        route("DELETE", "items/user_delete/") { c, _ ->
            deleteUser(c.requireUser())
            json("status" to 0)
        }

        // ---- settings, categories, cities
        route("GET", "items/api_settings/") { _, _ -> apiSettings() }
        route("GET", "items/tree_v2/") { c, _ -> tree(c, full = true) }
        route("GET", "items/tree_light/") { c, _ -> tree(c, full = false) }
        route("GET", "items/count/") { c, _ ->
            val place = mapOf("cities" to listOfNotNull(c.q("cities")), "city_districts" to listOfNotNull(c.q("district")))
            store.children(null).map { root ->
                json("id" to root.id, "name" to root.shownName, "count" to store.search(place + ("rubric" to listOf(root.id.toString()))).size)
            }
        }
        route("GET", "items/rubric_types/") { _, _ -> store.children(null).map { json("id" to it.id, "title" to it.shownName, "slug" to it.slug) } }
        route("GET", "items/rubric_form/{id}/") { _, (id) ->
            val c = store.category(id.toIntOrNull()) ?: fail(404, tr("Not found.", "Не найдено."))
            json("id" to c.id, "name" to c.shownName, "rubric_type" to store.rootOf(c.id)?.id, "rubric_type_slug" to store.rootOf(c.id)?.slug)
        }
        route("GET", "items/simple_rubrics_form/") { c, _ ->
            val root = c.q("rubric_type")?.toIntOrNull()
            store.categories.filter { store.rootOf(it.id)?.id == root && store.isLeaf(it.id) }.map { suggested(it) }
        }
        route("GET", "items/permissions/{category}/") { c, (category) ->
            if (category != "chat" && store.category(category.toIntOrNull()) == null) fail(404, tr("Not found.", "Не найдено."))
            val allowed = if (c.user != null) "show_data" else "show_auth_dialogue"
            json("post_ad" to allowed, "chat" to allowed, "user_chat" to allowed)
        }
        route("GET", "items/all_cities/") { _, _ -> store.cities.map { store.cityJson(it, false) } }
        route("GET", "items/all_cities_districts/") { _, _ ->
            json("count" to store.cities.size, "next" to null, "results" to store.cities.map { store.cityJson(it, true) })
        }
        route("GET", "items/districts/find-closest-by-point/") { c, _ ->
            val lat = c.q("lat")?.toDoubleOrNull() ?: fail(400, tr("lat and lng are required.", "Нужны lat и lng."))
            val lng = c.q("lng")?.toDoubleOrNull() ?: fail(400, tr("lat and lng are required.", "Нужны lat и lng."))
            val city = store.cities.minByOrNull { (it.lat - lat) * (it.lat - lat) + (it.lng - lng) * (it.lng - lng) }!!
            listOf(store.cityJson(city, true))
        }
        route("GET", "items/currency/") { _, _ ->
            store.currencies.map { (id, code, sign) ->
                json("id" to id, "full_name" to code, "short_name" to sign, "code" to code, "exchange" to if (id == 1) "1" else "1.08",
                    "default" to (id == 1), "use_in_multicurrency" to true)
            }
        }
        // The children of parent_id (cities without it); posting offers the same places for every rubric.
        for (path in listOf("v2/locations/", "v2/locations/post/{rubric}/")) route("GET", path) { c, _ ->
            val parent = c.q("parent_id")?.toLongOrNull()
            store.locations().filter { it.int("parent_id")?.toLong() == parent || parent == null && it.get("parent_id").isJsonNull }
        }
        route("GET", "v2/locations/suggests-for-filtering/") { c, _ ->
            val text = c.q("q")?.lowercase().orEmpty()
            store.locations().filter { text in it.str("name").orEmpty().lowercase() }
        }
        route("GET", "v2/locations/{id}/") { _, (id) -> store.locations().firstOrNull { it.str("id") == id } ?: fail(404, tr("Not found.", "Не найдено.")) }

        // ---- home feed (MainScreenApiService)
        route("GET", "v2/apps/adverts/index/") { c, _ ->
            val visible = store.adverts.values.filter { store.visible(it) }
            json(
                "adverts_count" to visible.size.toString(), "adverts_count_label" to tr("${visible.size} adverts", "Объявлений: ${visible.size}"),
                "items" to listOf(
                    json("type" to "rubric_view", "rubrics" to store.children(null).map { json("id" to it.id, "name" to it.shownName, "image" to store.rubricIcon(it)) }),
                    recommendations(c, tr("For you", "Для вас")),
                ),
            )
        }
        route("GET", "v2/apps/adverts/index/recommendation/") { c, _ -> recommendations(c, tr("For you", "Для вас")) }
        route("GET", "v2/apps/users/recommendation/") { c, _ -> recommendations(c, tr("Recommended for you", "Рекомендуем вам")) }
        // The older main screen (MainScreenApiService.getMainScreenInfo, Api.recommendations): the newest adverts with the root rubrics, and the viewer's strip.
        route("GET", "items/index/") { c, _ ->
            json("adverts_count" to store.adverts.values.count { store.visible(it) },
                "adverts" to store.search(emptyMap()).take(10).map { ad -> store.liteJson(ad, c.user).apply { addProperty("internal_key", "index_${ad.id}") } },
                "rubrics" to store.children(null).map { json("id" to it.id, "name" to it.shownName, "image" to store.rubricIcon(it)) })
        }
        route("GET", "items/recommendations/") { c, _ -> listOf(recommendations(c, tr("For you", "Для вас")).apply { addProperty("friendly_url", "?") }) }

        // ---- listing, search, counts
        route("GET", "items/listing/") { c, _ ->
            c.q("q")?.let { q -> recent.getOrPut(c.user?.id ?: 0) { mutableListOf() }.apply { remove(q); add(0, q) } }
            val found = store.search(c.query)
            val (items, next) = c.page(found)
            val rubric = c.q("rubric")?.toIntOrNull()
            // The real-estate listing's first page opens with the home valuation's widget (ListingModel reads it as a gallery row).
            val valuation = json("view_type" to "widget_home_valuation", "type" to "gallery",
                "widget_home_valuation" to json("title" to "How much is your home worth?", "description" to "Get a free valuation of your flat", "icon" to null))
                .takeIf { rubric != null && store.rootOf(rubric)?.id == 2 && (c.q("page") ?: "1") == "1" }
            json(
                "count" to found.size, "next" to next,
                "results" to listOfNotNull(valuation) + items.map { ad ->
                    val type = if (ad.premiumUntil > store.now()) "premium" else if (ad.topUntil > store.now()) "top" else "regular"
                    json("view_type" to store.liteJson(ad, c.user).str("view_type"), "type" to type, "liteAd" to store.liteJson(ad, c.user))
                },
                "child_rubrics" to store.children(rubric).map { child ->
                    json("id" to child.id, "name" to child.shownName, "count" to store.search(c.query + ("rubric" to listOf(child.id.toString()))).size)
                },
                "fast_filters" to store.featuresOf(rubric).filter { it.int("filter_type") in 1..3 }.map { fastFilter(c, it) },
                "survey_slug" to "api/v2/surveys/listing/1/",
                "is_real_estate_rubric" to (rubric != null && store.rootOf(rubric)?.id == 2),
            )
        }
        route("HEAD", "items/") { c, _ -> Reply(200, null, mapOf("count" to store.search(c.query).size.toString())) }
        route("GET", "items/") { c, _ ->
            val ids = c.q("ids")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
            val list = if (ids != null) ids.mapNotNull { store.adverts[it] } else store.search(c.query)
            val (items, next) = c.page(list)
            json("count" to list.size, "next" to next, "results" to items.map { store.liteJson(it, c.user) })
        }
        route("GET", "items/user/{user}/") { c, (user) ->
            if (store.users[user.toIntOrNull()] == null) fail(404, tr("Not found.", "Не найдено."))
            val list = store.search(c.query + ("user" to listOf(user)))
            val (items, next) = c.page(list)
            json("count" to list.size, "next" to next, "results" to items.map { store.liteJson(it, c.user) })
        }
        route("GET", "items/search-suggestions/") { c, _ ->
            val text = c.q("q")?.lowercase().orEmpty()
            json(
                "titles" to store.adverts.values.filter { store.visible(it) && text.isNotEmpty() && text in it.title.orEmpty().lowercase() }.map { it.title }.distinct(),
                "rubrics" to store.categories.filter { store.isLeaf(it.id) && (text.isEmpty() || text in it.shownName.lowercase() || store.search(mapOf("q" to listOf(text), "rubric" to listOf(it.id.toString()))).isNotEmpty()) }.map { suggested(it) },
                "shops" to emptyList<Any>(),
            )
        }
        // A photo's categories (Api.suggestedByImage): the stand-in sees nothing in a photo, so it suggests the
        // picked rubric's categories, the one with the most adverts first.
        route("GET", "items/image-suggestions/{id}/") { c, (id) ->
            if (store.images[id.toIntOrNull()] == null) fail(404, tr("Not found.", "Не найдено."))
            val root = c.q("rubric_type")?.toIntOrNull()
            store.categories.filter { store.isLeaf(it.id) && (root == null || store.rootOf(it.id)?.id == root) }
                .sortedByDescending { store.search(mapOf("rubric" to listOf(it.id.toString()))).size }.map { suggested(it) }
        }
        route("GET", "items/recent-searches/") { c, _ ->
            recent[c.user?.id ?: 0].orEmpty().take(10).map { json("title" to it, "friendly_url" to "?q=" + java.net.URLEncoder.encode(it, "UTF-8")) }
        }
        route("POST", "items/category/") { c, _ ->
            val path = c.json.str("url").orEmpty().trim('/').substringAfterLast('/')
            val category = store.categories.firstOrNull { it.slug == path } ?: fail(404, tr("Not found.", "Не найдено."))
            json("rubric_id" to category.id)
        }

        // ---- one advert
        route("POST", "validate_ad/") { c, _ -> json("errors" to store.validateAdvert(c.json, forCreate = false)) }
        route("POST", "items/") { c, _ ->
            val ad = store.createAdvert(c.requireUser(), c.json)
            Reply(201, store.fullJson(ad, c.user).apply { addProperty("show_success", true) })
        }
        route("GET", "items/{id}/") { c, (id) ->
            val ad = store.advert(id)
            if (!store.visible(ad) && ad.userId != c.user?.id) fail(404, tr("Not found.", "Не найдено."))
            store.countView(ad, c)
            store.fullJson(ad, c.user)
        }
        route("POST", "items/{id}/") { c, (id) ->
            val ad = store.ownAdvert(c, id)
            val merged = ad.data.deepCopy().also { d -> c.json.entrySet().forEach { (k, v) -> d.add(k, v) } }
            val errors = store.validateAdvert(merged, forCreate = true)
            if (errors.size() > 0) throw HttpError(400, errors)
            ad.log += store.now() to "Advert edited"
            ad.data = store.cleaned(merged, c.requireUser())
            store.fullJson(ad, c.user)
        }
        route("GET", "items/similar/adverts/{id}/") { c, (id) ->
            val ad = store.advert(id)
            // As grid cards: the page lays them out two a row, and its items open on a tap anywhere only as grid cards (AdActivity.buildItems).
            json("results" to store.search(mapOf("rubric" to listOf(ad.rubric.toString()))).filter { it.id != ad.id }.map { similar ->
                store.liteJson(similar, c.user).apply { addProperty("view_type", if (store.category(similar.rubric)?.isJob == true) "grid_jobs" else "grid_regular") }
            })
        }
        route("GET", "items/get_phone/{id}/") { c, (id) ->
            val ad = store.advert(id)
            if (c.user == null) json("phone" to null, "permissions" to "show_auth_dialogue")
            else if (c.user!!.mustVerify) json("phone" to null, "permissions" to "show_verification_dialogue")
            else {
                ad.phoneHits++
                store.lead(ad, c.user!!, "call")
                json("phone" to (ad.data.str("chosen_phone") ?: store.users.getValue(ad.userId).phone), "permissions" to "show_data")
            }
        }
        route("GET", "items/get_whatsapp/{id}/") { c, (id) ->
            val ad = store.advert(id)
            if (c.user == null) json("phone" to null, "permissions" to "show_auth_dialogue")
            else if (c.user!!.mustVerify) json("phone" to null, "permissions" to "show_verification_dialogue")
            else {
                store.lead(ad, c.user!!, "whatsapp")
                json("phone" to (ad.data.str("whatsapp") ?: store.users.getValue(ad.userId).phone), "permissions" to "show_data")
            }
        }
        route("POST", "items/inc_counters/") { c, _ ->
            c.json.getAsJsonArray("adverts")?.forEach { id -> store.adverts[id.asInt]?.let { it.hits++ } }
            c.json.getAsJsonArray("phones")?.forEach { id -> store.adverts[id.asInt]?.let { it.phoneHits++ } }
            json("success" to true)
        }
        route("GET", "items/claims/reasons/") { _, _ -> store.claimReasons.map { json("slug" to it.first, "reason" to it.second) } }
        route("POST", "items/claim/{id}/") { c, (id) ->
            val ad = store.advert(id)
            val slugs = store.claimReasons.map { it.first }
            val slug = listOf(c.json.str("reason"), c.json.str("claim")).firstOrNull { it in slugs }
                ?: throw HttpError(400, json("reason" to listOf(tr("Choose a reason.", "Выберите причину."))))
            val text = listOf(c.json.str("claim"), c.json.str("reason")).firstOrNull { it != slug }.orEmpty()
            store.claims += Triple(ad.id, c.user?.id, "$slug: $text")
            json("success" to true, "message" to tr("Thank you, the complaint was sent.", "Спасибо, жалоба отправлена."))
        }
        route("GET", "items/chat-phrases/advert/{id}/") { _, (id) ->
            val ad = store.advert(id)
            listOf(tr("Is it still available?", "Ещё актуально?"), tr("What is the final price?", "Какая окончательная цена?"),
                tr("Where can I see ${ad.title}?", "Где можно посмотреть ${ad.title}?")).map { json("phrase" to it, "common" to true) }
        }
        route("POST", "items/send_cv/{id}/") { c, (id) ->
            val ad = store.advert(id)
            val user = c.requireUser()
            if (store.category(ad.rubric)?.isJob != true) fail(400, tr("This advert takes no CV.", "Это объявление не принимает резюме."))
            val phone = c.json.str("sender_phone").orEmpty()
            if (!phonePattern.matches(phone)) throw HttpError(400, json("sender_phone" to listOf(tr("Enter a valid phone number.", "Введите правильный номер телефона."))))
            store.cvs += Cv(ad.id, user.id, phone, c.json.str("sender_email").orEmpty(), c.json.str("text").orEmpty(), c.parts["cv_file"])
            json("success" to true)
        }
        route("POST", "items/scam/") { c, _ ->
            val user = c.requireUser()
            // A report says what happened; the app shows the first of the errors.
            val text = c.json.str("text")?.trim().orEmpty().ifEmpty { throw HttpError(400, json("status" to 1, "errors" to listOf(tr("Describe what happened.", "Опишите, что случилось.")))) }
            store.claims += Triple(c.json.int("advert") ?: 0, user.id, "chat: $text")
            json("success" to true, "message" to tr("Thank you, the report was sent.", "Спасибо, сообщение отправлено."))
        }

        // ---- uploads
        route("POST", "items/pics/") { c, _ -> upload(c) }
        route("POST", "items/chat_pics/") { c, _ -> upload(c) }
        route("GET", "media/{file}") { _, (file) ->
            val id = file.substringBefore('.').toIntOrNull()
            val bytes = store.images[id] ?: synchronized(store.icons) { store.icons[id] } ?: fail(404, tr("Not found.", "Не найдено."))
            Reply(200, bytes)
        }

        // ---- favourites
        route("GET", "items/favorite/items/") { c, _ ->
            val ids = store.favorites[c.requireUser().id].orEmpty().toList().reversed()
            // "ids" (the app sends ids=1) asks for the ids alone, not for a page of adverts.
            if (c.q("ids") != null) ids
            else {
                val tree = c.q("rubric__tree_id")?.toIntOrNull()
                val list = ids.mapNotNull { store.adverts[it] }.filter { tree == null || store.rootOf(it.rubric ?: 0)?.id == tree }
                val (items, next) = c.page(list)
                json("count" to list.size, "next" to next, "results" to items.map { store.liteJson(it, c.user) })
            }
        }
        route("POST", "items/favorite/items/") { c, _ -> changeFavorites(c, add = true) }
        route("PATCH", "items/favorite/items/") { c, _ -> changeFavorites(c, add = false) }

        // ---- saved searches
        route("GET", "items/favorite/searches/") { c, _ ->
            val user = c.requireUser()
            val list = store.searches.values.filter { it.userId == user.id }.reversed()
            val (items, next) = c.page(list, 50)
            json("count" to list.size, "next" to next, "previous" to null, "results" to items.map { store.savedSearchJson(it) })
        }
        route("POST", "items/favorite/searches/") { c, _ ->
            val user = c.requireUser()
            val raw = c.json.str("raw_query")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, json("raw_query" to listOf(tr("This field is required.", "Обязательное поле."))))
            val search = SavedSearch(store.newId(), user.id, raw, pushActive = true, seenAt = store.now())
            store.searches[search.id] = search
            Reply(201, store.savedSearchJson(search))
        }
        route("PATCH", "items/favorite/searches/{id}/") { c, (id) ->
            val search = ownSearch(c, id)
            if (c.json.has("push_active")) search.pushActive = c.json.bool("push_active") else search.seenAt = store.now()
            store.savedSearchJson(search)
        }
        route("DELETE", "items/favorite/searches/{id}/") { c, (id) ->
            store.searches.remove(ownSearch(c, id).id)
            null
        }

        // ---- profile and settings
        route("GET", "items/profile/") { c, _ -> store.profileJson(c.requireUser()) }
        route("GET", "items/user_settings/") { c, _ -> settingsJson(c.requireUser()) }
        route("POST", "items/user_settings/") { c, _ ->
            val user = c.requireUser()
            val body = c.json
            val errors = JsonObject()
            body.str("name")?.let { if (it.isBlank()) errors.add("name", toJson(listOf(tr("This field is required.", "Обязательное поле.")))) }
            emailError(body.str("email"))?.let { errors.add("email", toJson(listOf(it))) }
            if (errors.size() > 0) throw HttpError(400, errors)
            body.str("name")?.let { user.name = it.trim() }
            body.str("email")?.let { user.email = it }
            body.str("company_name")?.let { user.companyName = it }
            body.str("website")?.let { user.website = it }
            body.str("contact_phone")?.let { user.contactPhone = it }
            body.int("city")?.let { user.city = it }
            if (body.has("show_price_changing")) user.showPriceChanging = body.bool("show_price_changing")
            if (body.has("credit_allowed")) user.creditAllowed = body.bool("credit_allowed")
            settingsJson(user)
        }
        route("PATCH", "items/user_settings/partial_update/") { c, _ ->
            val user = c.requireUser()
            val logo = c.parts["logo"]
            user.logo = if (logo == null || logo.isEmpty()) null else store.newId().also { store.images[it] = logo }.let { store.imageUrl(it) }
            settingsJson(user)
        }
        route("GET", "items/manage_phone/") { c, _ ->
            val user = c.requireUser()
            val phone = c.q("phone")?.replace(' ', '+')
            when {
                phone == null || !phonePattern.matches(phone) -> json("status" to 1, "errors" to listOf(tr("Enter a valid phone number.", "Введите правильный номер телефона.")))
                store.users.values.any { it != user && phone in it.phones } -> json("status" to 1, "errors" to listOf(tr("This phone belongs to another account.", "Этот телефон принадлежит другому аккаунту.")))
                else -> {
                    store.sendCode(phone)
                    json("status" to 0, "info" to listOf(tr("A code was sent to $phone.", "Код отправлен на $phone.")))
                }
            }
        }
        route("POST", "items/manage_phone/") { c, _ ->
            val user = c.requireUser()
            val phone = c.json.str("phone").orEmpty()
            if (store.sentCodes[phone] != c.json.str("code")) json("status" to 1, "errors" to listOf(tr("Wrong code.", "Неверный код.")))
            else {
                store.sentCodes.remove(phone)
                if (phone !in user.phones) user.phones += phone
                json("status" to 0)
            }
        }
        route("PATCH", "items/manage_phone/") { c, _ ->
            val user = c.requireUser()
            val phone = c.json.str("phone")
            if (phone == user.phone || phone !in user.phones) json("status" to 1, "errors" to listOf(tr("This phone can't be removed.", "Этот телефон нельзя удалить.")))
            else {
                user.phones.remove(phone)
                json("status" to 0)
            }
        }
        route("POST", "items/push_token/") { c, _ ->
            val token = c.json.entrySet().firstOrNull()?.value?.takeIf { it.isJsonPrimitive }?.asString
                ?: throw HttpError(400, json("token" to listOf(tr("This field is required.", "Обязательное поле."))))
            c.user?.pushToken = token
            json("success" to true)
        }
        route("POST", "items/push_token/delete/") { c, _ ->
            c.user?.pushToken = null
            json("success" to true)
        }
        route("GET", "messenger/access-token/") { c, _ ->
            // A custom token for the chat's sign-in: an unsigned JWT whose "uid" claim is the user.
            val user = c.requireUser()
            val encoder = java.util.Base64.getUrlEncoder().withoutPadding()
            fun part(text: String) = encoder.encodeToString(text.toByteArray())
            json("token" to part("""{"alg":"none","typ":"JWT"}""") + "." + part("""{"uid":"${user.id}","iat":${store.now() / 1000}}""") + ".")
        }
        route("POST", "items/apps_feedback/create/") { c, _ -> c.json.also { store.feedback += it } }
        route("POST", "v2/apps/events/") { c, _ -> store.events += c.json; Reply(201) }
        route("POST", "recommendations/trigger-event/") { _, _ -> Reply(201) }

        // ---- my adverts
        route("GET", "items/my/") { c, _ ->
            val user = c.requireUser()
            val status = c.q("status")?.toIntOrNull()
            val list = store.adverts.values.filter { it.userId == user.id && (status == null || it.status == status) }.sortedByDescending { it.raised }
            val (items, next) = c.page(list)
            // Read as AdItem, whose all_images are AdImage objects, named as the app's Gson names their fields (lower case with underscores).
            json("count" to list.size, "next" to next, "previous" to null, "results" to items.map { ad ->
                store.fullJson(ad, user).apply {
                    addProperty("location", store.placeName(ad))
                    add("all_images", toJson(ad.images.filter { it !in store.floorPlans }.map { json("m_image_id" to it, "m_url" to store.imageUrl(it), "m_local" to false, "m_uploaded" to true, "m_advert_id" to ad.id) }))
                }
            })
        }
        route("GET", "items/my/count/") { c, _ ->
            val user = c.requireUser()
            store.adverts.values.filter { it.userId == user.id }.groupingBy { it.status.toString() }.eachCount()
        }
        route("GET", "items/my/{id}/") { c, (id) -> store.fullJson(store.ownAdvert(c, id), c.user) }
        route("POST", "items/toggle_active/{id}/") { c, (id) ->
            val ad = store.ownAdvert(c, id)
            when (ad.status) {
                0 -> { ad.removeReason = c.json.int("closure_reason"); ad.log += store.now() to "Advert hidden"; ad.status = 2 }
                2 -> { ad.log += store.now() to "Advert activated"; ad.status = 0 }
                else -> fail(400, tr("This advert can't be activated or hidden.", "Это объявление нельзя опубликовать или скрыть."))
            }
            // Hiding asks why, through the survey on the server root (ServiceRoutes).
            store.fullJson(ad, c.user).apply { if (ad.status == 2) addProperty("survey_api_url", "/api/v2/surveys/deactivate/1/?advert=${ad.id}") }
        }
        route("POST", "items/to_remove/{id}/") { c, (id) ->
            val ad = store.ownAdvert(c, id)
            ad.removeReason = c.json.int("closure_reason")
            ad.log += store.now() to "Advert deleted"
            ad.status = 9
            json("success" to true, "status" to ad.status)
        }
        route("POST", "items/cancel_remove/{id}/") { c, (id) ->
            val ad = store.ownAdvert(c, id)
            if (ad.status != 9) fail(400, tr("The advert is not deleted.", "Объявление не удалено."))
            ad.log += store.now() to "Advert restored"
            ad.status = 0
            json("success" to true, "status" to ad.status)
        }
        route("POST", "items/pickup/{id}/") { c, (id) ->
            val ad = store.ownAdvert(c, id)
            // The app reads "status": 0 raised (with the advert), 1 refused (once a day).
            if (store.now() - ad.raised < 86_400_000L) return@route json("status" to 1)
            ad.log += store.now() to "Advert raised"
            ad.raised = store.now()
            json("status" to 0, "advert" to store.fullJson(ad, c.user))
        }
        route("GET", "items/item-log/{id}/") { c, (id) ->
            // The app shows each event's action, then its text (none here), under its time as sent.
            store.ownAdvert(c, id).log.map { (time, text) -> json("own_event" to true, "text" to null, "action" to text, "created" to shownDate(time, "dd.MM.yyyy HH:mm"), "moderator" to null) }
        }
        route("GET", "items/item_stats/{id}/") { c, (id) ->
            val ad = store.ownAdvert(c, id)
            val today = day(store.now())
            json("adv_views" to listOf(json("date" to today, "views" to ad.hits)), "phone_views" to listOf(json("date" to today, "views" to ad.phoneHits)),
                "adv_favorites" to listOf(json("date" to today, "favorites" to store.favorites.values.count { ad.id in it })),
                "start_dt" to day(ad.created), "end_dt" to today)
        }
        route("GET", "v2/apps/users/sales-stats/") { c, _ ->
            val user = c.requireUser()
            val paid = store.payments.filter { it.userId == user.id && !it.credit && it.status == "completed" }
            val spent = paid.sumOf { it.total }
            // The sheet lists what the sum holds, one line a payment.
            json("title" to tr("Sales", "Продажи"), "profit" to if (spent > 0) "%.2f".format(java.util.Locale.US, spent) else "0", "profit_description" to tr("Spent on promotion", "Потрачено на продвижение"),
                "info" to paid.map { json("icon" to null, "text" to "${store.paymentName(it.name)}: ${money(it.total)} $, ${shownDate(it.date)}") })
        }
    }

    private val recent = mutableMapOf<Int, MutableList<String>>()

    private fun deleteUser(user: User) {
        store.tokens.values.removeAll { it == user.id }
        store.adverts.values.filter { it.userId == user.id }.forEach { it.status = 9 }
        store.favorites.remove(user.id)
        store.users.remove(user.id)
    }

    private fun apiSettings() = json(
        // The languages' and the country's icons are plain squares (ids after the top rubrics'), a colour each.
        "langs" to listOf(json("key" to "en", "prefix" to "", "name" to "English", "icon" to store.icon(101, 0.6f), "default" to true),
            json("key" to "ru", "prefix" to "ru", "name" to "Русский", "icon" to store.icon(102, 0.0f), "default" to false)),
        "view_types" to json("available" to listOf("line", "card"), "default" to "card"),
        "advert_title_max_length" to TITLE_MAX, "paid_service_enabled" to true,
        "translate_desctiption_languages" to ServiceRoutes.LANGS.map { json("key" to it.first, "value" to it.second) },
        "sms_support_phone" to "+10000000000", "cloudinary_api_key" to PostAdRoutes.CLOUDINARY_KEY, "carcheck_request_price" to "15.00 $",
        "similar_deals_category_ids" to listOf(21), "building_analytics_category_ids" to listOf(21),
        "countries" to listOf(json("name" to "Home", "flag_url" to store.icon(111, 0.35f), "phone_prefix" to "+1", "phone_format" to "### ### ####")),
        "phone_format" to mapOf("+1" to "--- --- ----"), "auth_type" to listOf("sms", "call", "im"), "pin_code_lenght" to 4,
        "phone_prefixes" to listOf("+1"), "free_up_period" to 24, "allow_pin_code" to true, "multicurrency" to true,
        "newbuildings_enable" to true, "home_valuation" to json("show_entry_point" to true, "max_reports_count" to 3),
        "payment_options" to PayRoutes.METHODS.map { it.first }, "payment_options_android" to PayRoutes.METHODS.map { it.first },
        "feature_icons" to emptyList<Any>(), "is_show_rating_dialog" to true, "timezone" to "UTC", "askwire_survey_slug" to "listing",
        // The advert page's survey is asked again this many days after it was answered.
        "askwire_survey_frequency_days" to 30,
    )

    private fun tree(c: Call, full: Boolean): Any {
        val since = c.header("If-Modified-Since")?.let { runCatching { java.time.ZonedDateTime.parse(it, java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli() }.getOrNull() }
        if (since != null && since >= store.catalogueTime / 1000 * 1000) return Reply(304)
        val lastModified = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.Instant.ofEpochMilli(store.catalogueTime).atZone(java.time.ZoneOffset.UTC))
        return Reply(200, store.children(null).map { store.categoryJson(it, full) }, mapOf("Last-Modified" to lastModified))
    }

    private fun suggested(c: Category) = json(
        "id" to c.id, "name" to c.shownName, "has_children" to !store.isLeaf(c.id), "img" to null,
        "rubric_type" to store.rootOf(c.id)?.id, "rubric_type_slug" to store.rootOf(c.id)?.slug,
        "is_auto_rubric" to (store.rootOf(c.id)?.id == 1), "is_job_rubric" to c.isJob, "is_adult_rubric" to false,
        "breadcrumbs" to listOfNotNull(store.category(c.parent)?.shownName, c.shownName),
    )

    /** Adverts for the viewer, newest first, without their own and with unseen rubrics of their favourites first. */
    private fun recommendations(c: Call, title: String): JsonObject {
        val liked = store.favorites[c.user?.id].orEmpty().mapNotNull { store.adverts[it]?.rubric }.toSet()
        val list = store.search(emptyMap()).filter { it.userId != c.user?.id }.sortedByDescending { it.rubric in liked }
        val (items, next) = c.page(list, 10)
        return json("type" to "recommendation_ads", "title" to title, "count" to list.size,
            // The next page as the app reads it (nextPageFromString): the query alone, "?page=2".
            "next_page" to next,
            // Each card carries the feed's own key (internal_key), which the app keeps the advert under.
            "adverts" to items.map { ad -> store.liteJson(ad, c.user).apply { addProperty("internal_key", "recommendation_${ad.id}") } })
    }

    private fun upload(c: Call): JsonObject {
        val id = store.saveImage(c, "img")
        val flat = c.parts["is_flatplan"]?.let { String(it) == "true" } ?: false
        if (flat) store.floorPlans += id
        return json("id" to id, "full_image_url" to store.imageUrl(id), "image_url" to store.imageUrl(id), "image_preview_url" to store.imageUrl(id), "is_flatplan" to flat)
    }

    private fun changeFavorites(c: Call, add: Boolean): JsonObject {
        val user = c.requireUser()
        val ids = c.json.getAsJsonArray("ids")?.map { it.asInt } ?: throw HttpError(400, json("ids" to listOf(tr("This field is required.", "Обязательное поле."))))
        ids.forEach { id -> if (store.adverts[id] == null) fail(404, tr("Advert $id not found.", "Объявление $id не найдено.")) }
        val set = store.favorites.getOrPut(user.id) { LinkedHashSet() }
        if (add) set.addAll(ids) else set.removeAll(ids.toSet())
        return json("ids" to set.toList())
    }

    private fun ownSearch(c: Call, id: String): SavedSearch =
        store.searches[id.toIntOrNull()]?.takeIf { it.userId == c.requireUser().id } ?: fail(404, tr("Not found.", "Не найдено."))

    private fun settingsJson(user: User) = json(
        "name" to user.name, "email" to user.email, "city" to user.city, "district_id" to 0, "logo" to user.logo.orEmpty(),
        "company_name" to user.companyName, "legal_name" to "", "website" to user.website, "account_type" to user.accountType,
        "contact_phone" to user.contactPhone, "disabled_notifications" to emptyList<Int>(), "advert_images_count" to 10,
        "show_price_changing" to user.showPriceChanging, "credit_allowed" to user.creditAllowed, "is_emongolia_authorized" to user.emongolia, "is_emongolia_enable" to false,
    )
}
