/*
 * The in-memory state of the backend stand-in (see BackendServer): the starting catalogue
 * (categories with attributes, cities with districts, users, adverts) and everything the app
 * changes: devices, login codes and tokens, posted adverts, favourites, saved searches, claims,
 * reviews, wallet payments, service packages. It also renders its entities as the JSON the app's
 * classes read, and checks and stores posted adverts (used by the old and the server-driven form).
 */
package stubs.backend

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** A category, its [name] in English and [nameRu] in Russian; its [features] made for each request, in its language. */
class Category(
    val id: Int, val name: String, val nameRu: String, val slug: String, val parent: Int?, val features: () -> List<JsonObject> = { emptyList() },
    val isJob: Boolean = false, val priceRequired: Boolean = true,
    /** The post flow's optional steps the category turns on (flatplan_enabled, imei_check_enabled, ...), as the tree sends them. */
    val steps: List<String> = emptyList(),
) {
    /** The name in the request's language. */
    val shownName get() = tr(name, nameRu)
}

class District(val id: Int, val name: String, val nameRu: String, val slug: String, val cityId: Int) {
    /** The name in the request's language. */
    val shownName get() = tr(name, nameRu)
}

class City(val id: Int, val name: String, val nameRu: String, val slug: String, val lat: Double, val lng: Double, val districts: List<District>) {
    /** The name in the request's language. */
    val shownName get() = tr(name, nameRu)
}

class User(val id: Int, val phone: String, var name: String, val joined: Long) {
    var email = ""
    var accountType = "private"
    var companyName = ""
    var website = ""
    var contactPhone = ""
    var logo: String? = null
    var city = 0
    var balance = 0.0
    var pin: String? = null
    var pushToken: String? = null
    var phones = mutableListOf(phone)
    var emongolia = false
    var showPriceChanging = false
    var creditAllowed = false

    /** Set when the server asks this user to pass the country ID check before contacting sellers. */
    var mustVerify = false
}

/** A CV sent to a vacancy, its parts as sent. */
class Cv(val advertId: Int, val userId: Int, val phone: String, val email: String, val text: String, val file: ByteArray?)

class Advert(val id: Int, val userId: Int, val created: Long) {
    // A test waits on the volatile fields from its own thread, then reads the rest: the routes
    // write them after the reason and the log that go with them.
    /** What the app posted (title, description, price, attrs, ...), kept as sent. */
    @Volatile var data = JsonObject()
    @Volatile var status = 0
    @Volatile var raised = created
    var hits = 0
    var phoneHits = 0
    @Volatile var topUntil = 0L
    @Volatile var premiumUntil = 0L
    var removeReason: Int? = null
    /** Who viewed it on which day (Store.countView). */
    val viewers = mutableSetOf<String>()
    val log = mutableListOf<Pair<Long, String>>()

    val rubric get() = data.int("rubric")
    val city get() = data.int("city")
    val title get() = data.str("title")
    val price get() = data.str("price")?.toBigDecimalOrNull()
    val attrs: JsonObject get() = data.get("attrs")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    val districts: List<Int> get() = data.get("city_districts")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }.orEmpty()
    val images: List<Int> get() = data.get("images")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.asString.toIntOrNull() }.orEmpty()
}

class SavedSearch(val id: Int, val userId: Int, val rawQuery: String, var pushActive: Boolean, var seenAt: Long)

/** A wallet move; a waiting debit with a [service] (slug, days) is an order paid once money comes in. */
class Payment(
    val pk: Long, val userId: Int, val date: Long, val name: String, val credit: Boolean, val total: Double, var status: String,
    val advertId: Int?, val system: String, val service: Pair<String, Int>? = null,
)

/** A bought service package: up to [slots] adverts get its [service] for [days] days. */
class VasPackage(val id: Int, val userId: Int, val service: String, val days: Int, val slots: Int, val expires: Long) {
    val ads = linkedSetOf<Int>()
}

class Review(
    val id: Int, val advertId: Int, val sellerId: Int, val authorId: Int, val rating: Int?, val text: String, val created: Long,
    val occurred: String = "completed", val tags: List<String> = emptyList(),
)

/** A buyer's contact with an advert (phone shown, WhatsApp, chat); a review closes it. */
class Lead(val id: Int, val advertId: Int, val buyerId: Int, val channel: String, val created: Long) {
    /** The buyer's answer to "did the deal happen?" (completed, failed, declined). */
    var answer: String? = null
}

const val DAY = 86_400_000L
/** How long a deleted advert can be restored. */
const val RESTORE_DAYS = 30
const val TITLE_MAX = 80

fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.int(name: String): Int? = str(name)?.toIntOrNull()
fun JsonObject.bool(name: String): Boolean = get(name)?.takeIf { it.isJsonPrimitive }?.asString == "true"
/** The error for a badly formed e-mail, null for a good or an empty one: the profile's and an advert's author's. */
fun emailError(email: String?): String? = email?.takeIf { it.isNotEmpty() && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(it) }?.let { tr("Enter a valid email address.", "Введите правильный адрес эл. почты.") }

/** The Russian form for [count]: [one] for 1, 21, ...; [few] for 2-4, 22-24, ...; [many] for 5-20, 25-30, ... */
fun ruPlural(count: Int, one: String, few: String, many: String): String = when {
    count % 10 == 1 && count % 100 != 11 -> one
    count % 10 in 2..4 && count % 100 !in 12..14 -> few
    else -> many
}

/** A number of rooms in the request's language: "1 room", "2 rooms"; "1 комната", "2 комнаты", "5 комнат"; "?" when unknown. */
fun rooms(count: Int?): String = if (count == null) tr("? rooms", "? комнат") else tr(if (count == 1) "1 room" else "$count rooms", "$count " + ruPlural(count, "комната", "комнаты", "комнат"))

fun money(value: Double): String = "%.2f".format(Locale.US, value)

fun iso(time: Long): String = shownDate(time, "yyyy-MM-dd'T'HH:mm:ss'Z'")

fun day(time: Long): String = shownDate(time, "yyyy-MM-dd")

/** A time in [pattern], by default as the app shows the server's texts unchanged ("15.01.2027"), in the settings' time zone (UTC). */
fun shownDate(time: Long, pattern: String = "dd.MM.yyyy"): String = SimpleDateFormat(pattern, Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}.format(Date(time))

class Store {
    private val random = SecureRandom()
    private val started = System.currentTimeMillis()
    var now: () -> Long = { System.currentTimeMillis() }

    /** Base of the links the server hands out (uploaded images); set by BackendServer.start. */
    var baseUrl = "https://127.0.0.1"
    var onCodeSent: (String, String) -> Unit = { _, _ -> }

    /** Catalogue changes (the tree's Last-Modified). */
    val catalogueTime = started

    val categories = mutableListOf<Category>()
    val cities = mutableListOf<City>()
    // Concurrent: a test reads the users while the server deletes one.
    val users: MutableMap<Int, User> = java.util.concurrent.ConcurrentHashMap()
    val adverts = linkedMapOf<Int, Advert>()
    val devices = mutableMapOf<String, JsonObject>()
    val tokens = mutableMapOf<String, Int>()
    val sentCodes = mutableMapOf<String, String>()
    val favorites = mutableMapOf<Int, LinkedHashSet<Int>>()
    val searches = linkedMapOf<Int, SavedSearch>()
    val claims = mutableListOf<Triple<Int, Int?, String>>()
    val cvs = mutableListOf<Cv>()

    /** Credit applications (id, applicant, advert): the bank form's and the Zeelme links issued. */
    val creditApplications = mutableListOf<Triple<Int, Int, Int>>()
    val reviews = mutableListOf<Review>()
    val leads = mutableListOf<Lead>()
    val payments = mutableListOf<Payment>()
    val images = mutableMapOf<Int, ByteArray>()
    /** The uploaded images that are floor plans (is_flatplan), not photos. */
    val floorPlans = mutableSetOf<Int>()
    /** The public ids of video uploads that the server signed and that are not deleted. */
    val videos = mutableSetOf<String>()
    val pendingTopUps = mutableMapOf<String, Triple<Int, Double, String>>()
    val packages = mutableListOf<VasPackage>()

    /** The app ratings sent from the feedback dialog, as sent. */
    val feedback = mutableListOf<JsonObject>()

    /** The analytics events that the app sent (its own tracker's POST v2/apps/events/), as sent. */
    val events = mutableListOf<JsonObject>()

    /** The network-quality ratings that the Vigo SDK sent (its query parameters), as sent. */
    val networkRatings = mutableListOf<JsonObject>()

    /** The answers sent to surveys (the listing's, the advert page's, on hiding an advert): user, survey name, answer as sent. */
    val surveyAnswers = mutableListOf<Triple<Int?, String, JsonObject>>()

    /** Car history reports by advert, as AdItem.carCheckReport reads them. */
    val carChecks = mutableMapOf<Int, JsonObject>()

    /** Views of each new-building project's card (EstateRoutes), by project id. */
    val newBuildingViews = mutableMapOf<Int, Int>()

    /** Home valuations by lead uuid: user, city, rooms, features and status (draft, ready, active, inactive). */
    val homeValuations = mutableMapOf<String, JsonObject>()

    /** Orders and purchase tokens the payment provider has been paid for; only a test sets them. */
    val settled = mutableSetOf<String>()
    private var nextId = 1000

    fun newId() = ++nextId

    /** The buyer's open lead on this advert, made on first contact. */
    fun lead(ad: Advert, buyer: User, channel: String): Lead =
        leads.firstOrNull { it.advertId == ad.id && it.buyerId == buyer.id }
            ?: Lead(newId(), ad.id, buyer.id, channel, now()).also { if (buyer.id != ad.userId) leads += it }

    /** Paid services by the app's slugs (also the seller cabinet's service types): tariff id, days, price. */
    val tariffs = mapOf(
        "top" to listOf(Triple(11L, 3, 5.0), Triple(12L, 7, 10.0)),
        "premium_top" to listOf(Triple(21L, 7, 20.0), Triple(22L, 30, 60.0)),
        "update" to listOf(Triple(31L, 1, 1.0), Triple(32L, 7, 5.0)),
        "add" to listOf(Triple(41L, 30, 3.0)),
    )
    val serviceNames = mapOf("top" to "Top", "premium_top" to "Premium", "update" to "Update", "add" to "Paid placement")
    private val serviceNamesRu = mapOf("premium_top" to "Премиум", "top" to "Топ", "update" to "Поднятие", "add" to "Платное размещение")
    /** A service's name as the adverts and the cabinet show it, in the request's language (payments keep [serviceNames], see [paymentName]). */
    fun serviceName(type: String) = tr(serviceNames[type].orEmpty(), serviceNamesRu[type].orEmpty())
    private val paymentNamesRu = serviceNames.entries.associate { it.value to serviceNamesRu[it.key] } + mapOf("Wallet top-up" to "Пополнение кошелька", "Car check report" to "Отчёт о проверке авто",
        "Wallet" to "Кошелёк", "Card" to "Карта", "Mobile balance" to "Баланс телефона")
    /** A payment's name (a service's, maybe with what it paid for, or a top-up's) or system, kept in English as it was made, in the request's language. */
    fun paymentName(name: String) = name.substringBefore(": ").let { head -> tr(name, (paymentNamesRu[head] ?: head) +
        name.removePrefix(head).replace(Regex("^: (\\d+) adverts?$")) { ": ${it.groupValues[1]} " + ruPlural(it.groupValues[1].toInt(), "объявление", "объявления", "объявлений") }) }

    fun tariffsOf(slug: String) = tariffs[slug] ?: fail(404, tr("Unknown service.", "Неизвестная услуга."))

    val claimReasons get() = listOf("fraud" to tr("Fraud", "Мошенничество"), "sold" to tr("Already sold", "Уже продано"), "wrong_price" to tr("Wrong price", "Неверная цена"), "other" to tr("Other", "Другое"))
    val currencies = listOf(Triple(1, "USD", "$"), Triple(2, "EUR", "€"))

    init {
        catalogue()
    }

    /** free_select marks a typed value (filter type 0); the app offers ranges and choice lists only for attributes without it. */
    private fun attr(name: String, verbose: String, type: Int, filter: Int, choices: List<Pair<String, String>> = emptyList(), unit: String = "", required: Boolean = false) =
        json(
            "feature_name" to name, "feature_verbose_name" to verbose, "measure_unit" to unit,
            "free_select" to (choices.isEmpty() && filter == 0), "feature_type_id" to type, "required" to required,
            "filter_feature" to true, "filter_type" to filter,
            "feature_choices" to choices.map { json("key" to it.first, "value" to it.second) },
        )

    /** The starting catalogue; the README describes it. */
    private fun catalogue() {
        categories += Category(1, "Transport", "Транспорт", "auto", null)
        categories += Category(11, "Cars", "Легковые автомобили", "cars", 1, { listOf(
            attr("attrs__car-make", tr("Make", "Марка"), 3, 2, listOf("toyota" to "Toyota", "honda" to "Honda", "ford" to "Ford"), required = true),
            attr("attrs__year", tr("Year", "Год выпуска"), 0, 3, required = true),
            attr("attrs__mileage", tr("Mileage", "Пробег"), 0, 3, unit = tr("km", "км")),
        ) }, steps = listOf("collect_vins_enabled", "cloudinary_video_enabled"))
        categories += Category(12, "Motorcycles", "Мотоциклы", "motorcycles", 1, { listOf(attr("attrs__year", tr("Year", "Год выпуска"), 0, 3)) }, steps = listOf("cloudinary_video_enabled"))
        categories += Category(2, "Real estate", "Недвижимость", "real-estate", null)
        categories += Category(21, "Apartments for sale", "Продажа квартир", "apartments-sale", 2, { listOf(
            attr("attrs__rooms", tr("Rooms", "Комнат"), 4, 2, listOf("1" to "1", "2" to "2", "3" to "3", "4" to "4+"), required = true),
            attr("attrs__area", tr("Area", "Площадь"), 1, 3, unit = tr("m²", "м²")),
        ) }, steps = listOf("flatplan_enabled"))
        categories += Category(22, "Apartments for rent", "Аренда квартир", "apartments-rent", 2, { listOf(
            attr("attrs__rooms", tr("Rooms", "Комнат"), 4, 2, listOf("1" to "1", "2" to "2", "3" to "3", "4" to "4+")),
        ) })
        categories += Category(3, "Jobs", "Работа", "jobs", null)
        categories += Category(31, "Vacancies", "Вакансии", "vacancies", 3, isJob = true, priceRequired = false)
        categories += Category(4, "Electronics", "Электроника", "things", null)
        categories += Category(41, "Phones", "Телефоны", "phones", 4, { listOf(
            attr("attrs__phone-brand", tr("Brand", "Бренд"), 3, 2, listOf("apple" to "Apple", "samsung" to "Samsung", "other" to tr("Other", "Другой"))),
        ) }, steps = listOf("imei_check_enabled"))

        cities += City(1, "Capital", "Столица", "capital", 38.56, 68.77, listOf(
            District(101, "North", "Север", "north", 1), District(102, "South", "Юг", "south", 1), District(103, "Centre", "Центр", "centre", 1),
        ))
        cities += City(2, "Rivertown", "Речной", "rivertown", 40.28, 69.62, listOf(District(201, "Old town", "Старый город", "old-town", 2)))
        cities += City(3, "Hillside", "Холмистый", "hillside", 37.91, 69.78, emptyList())

        val day = DAY
        val alice = User(1, "+10000000001", "Alice", started - 400 * day).also { it.city = 1; it.balance = 50.0 }
        val bob = User(2, "+10000000002", "Bob Motors", started - 900 * day).also {
            it.city = 2; it.accountType = "business"; it.companyName = "Bob Motors"; it.balance = 200.0; it.email = "hr@bobmotors.example"
        }
        users[1] = alice
        users[2] = bob
        fun add(user: User, ageDays: Int, fields: JsonObject) {
            val ad = Advert(newId(), user.id, started - ageDays * day)
            ad.data = fields
            ad.log += ad.created to "Advert created"
            adverts[ad.id] = ad
        }
        add(bob, 2, json("rubric" to 11, "city" to 2, "city_districts" to listOf(201), "title" to "Toyota Corolla 2015",
            "description" to "One owner, serviced.", "price" to "9500", "currency_id" to 1,
            "attrs" to json("attrs__car-make" to "toyota", "attrs__year" to 2015, "attrs__mileage" to 120000),
            "coordinates" to json("latitude" to 40.28, "longitude" to 69.62)))
        add(bob, 5, json("rubric" to 11, "city" to 1, "title" to "Ford Focus 2011", "description" to "Manual gearbox.",
            "price" to "5200", "currency_id" to 1, "exchange" to true,
            "attrs" to json("attrs__car-make" to "ford", "attrs__year" to 2011, "attrs__mileage" to 210000)))
        add(alice, 1, json("rubric" to 21, "city" to 1, "city_districts" to listOf(101), "title" to "2-room apartment, North",
            "description" to "Fifth floor, renovated.", "price" to "48000", "currency_id" to 1,
            "attrs" to json("attrs__rooms" to "2", "attrs__area" to 54.5)))
        add(alice, 3, json("rubric" to 22, "city" to 1, "city_districts" to listOf(103), "title" to "1-room flat for rent",
            "description" to "Near the park.", "price" to "300", "currency_id" to 1, "attrs" to json("attrs__rooms" to "1")))
        add(bob, 7, json("rubric" to 31, "city" to 2, "title" to "Car mechanic wanted", "description" to "Full time.",
            "price" to "0", "salary" to "800", "currency_id" to 1))
        add(alice, 4, json("rubric" to 41, "city" to 3, "title" to "Smartphone, 128 GB", "description" to "Like new, with box.",
            "price" to "350", "currency_id" to 1, "negotiable_price" to true, "attrs" to json("attrs__phone-brand" to "samsung")))
        reviews += Review(newId(), adverts.keys.first(), 2, 1, 5, "Honest seller, the car was as described.", started - day)
        packages += VasPackage(newId(), alice.id, "top", 7, 3, started + 30 * day)
        packages += VasPackage(newId(), bob.id, "premium_top", 30, 5, started + 60 * day)
    }

    // ---- wallet and paid services

    /** Gives [ad] the paid service [slug] for [days] days. */
    fun promote(ad: Advert, slug: String, days: Int) {
        ad.log += now() to "${serviceNames[slug]} for $days days"
        when (slug) {
            "top" -> ad.topUntil = maxOf(now(), ad.topUntil) + days * DAY
            "premium_top" -> ad.premiumUntil = maxOf(now(), ad.premiumUntil) + days * DAY
            "update" -> ad.raised = now()
        }
    }

    /** Pays [amount] from the wallet as a completed debit; false when the balance is short. */
    fun charge(user: User, amount: Double, name: String, advertId: Int?): Boolean {
        if (user.balance < amount) return false
        user.balance -= amount
        payments += Payment(newId().toLong(), user.id, now(), name, credit = false, total = amount, status = "completed", advertId = advertId, system = "Wallet")
        return true
    }

    fun topUp(user: User, amount: Double, system: String) {
        user.balance += amount
        payments += Payment(newId().toLong(), user.id, now(), "Wallet top-up", credit = true, total = amount, status = "completed", advertId = null, system = system)
    }

    /**
     * Completes a waiting top-up once its provider was paid ([settled]): the money goes to the
     * wallet and the user's waiting service orders are paid from it while it lasts.
     */
    fun confirm(p: Payment): Boolean {
        if (p.status != "wait" || p.pk.toString() !in settled) return p.status == "completed"
        val user = users[p.userId] ?: return false
        p.status = "completed"
        user.balance += p.total
        payments.filter { it.userId == user.id && it.status == "wait" && it.service != null && it.total <= user.balance }.forEach { order ->
            user.balance -= order.total
            order.status = "completed"
            adverts[order.advertId]?.let { promote(it, order.service!!.first, order.service.second) }
        }
        return true
    }

    // ---- devices, login, tokens

    fun issueDevice(info: JsonObject): JsonObject {
        val key = UUID.randomUUID().toString().replace("-", "")
        val device = info.deepCopy().apply {
            addProperty("id", key)
            addProperty("created", iso(now()))
            addProperty("last_modified", iso(now()))
            addProperty("ip", "127.0.0.1")
            if (!has("platform")) addProperty("platform", "android")
        }
        devices[key] = device
        return device
    }

    fun checkDevice(key: String?) {
        if (key != null && key !in devices) throw HttpError(403, json("detail" to tr("Unknown device key.", "Неизвестный ключ устройства."), "code" to "invalid_device"))
    }

    fun sendCode(phone: String): String {
        val code = (1000 + random.nextInt(9000)).toString()
        sentCodes[phone] = code
        onCodeSent(phone, code)
        return code
    }

    fun login(phone: String): String {
        // A new account gets the placeholder name, which the app asks the user to replace.
        val user = users.values.firstOrNull { phone in it.phones } ?: User(newId(), phone, "Name", now()).also { users[it.id] = it }
        val token = ByteArray(20).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        tokens[token] = user.id
        return token
    }

    fun userByAuthorization(header: String?): User? {
        val token = header?.trim()?.removePrefix("Token")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val id = tokens[token] ?: throw HttpError(401, json("detail" to tr("Invalid token.", "Недействительный токен.")))
        return users[id]
    }

    // ---- catalogue look-ups

    fun category(id: Int?) = categories.firstOrNull { it.id == id }
    fun children(id: Int?) = categories.filter { it.parent == id }
    fun isLeaf(id: Int) = children(id).isEmpty()
    fun subtree(id: Int): Set<Int> = setOf(id) + children(id).flatMap { subtree(it.id) }
    fun rootOf(id: Int): Category? = category(id)?.let { c -> c.parent?.let { rootOf(it) } ?: c }
    fun featuresOf(id: Int?): List<JsonObject> = category(id)?.let { c -> featuresOf(c.parent) + c.features() }.orEmpty()
    fun city(id: Int?) = cities.firstOrNull { it.id == id }
    fun district(id: Int) = cities.flatMap { it.districts }.firstOrNull { it.id == id }

    fun visible(ad: Advert) = ad.status == 0

    /**
     * Counts a view of [ad] once a day for each visitor (the account, else the device key), never
     * its owner's: the app fetches an advert more than once a visit (a link's check, the page, its
     * reloads), and sends no items/inc_counters/ as its page opens.
     */
    fun countView(ad: Advert, c: Call) {
        if (ad.userId == c.user?.id) return
        val visitor = c.user?.let { "user ${it.id}" } ?: c.header(BackendServer.DEVICE_HEADER)
        if (visitor == null || ad.viewers.add("$visitor ${day(now())}")) ad.hits++
    }

    /** Adverts matching listing query parameters (the same names the app's filters send). */
    fun search(q: Map<String, List<String>>): List<Advert> {
        fun one(name: String) = q[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
        fun ids(name: String) = one(name)?.split(',')?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
        val rubrics = one("rubric")?.toIntOrNull()?.let { subtree(it) }
        val cityIds = ids("cities")
        val districtIds = ids("city_districts")
        val locationIds = ids("location")
        val text = one("q")?.lowercase()
        var list = adverts.values.filter { ad ->
            visible(ad) &&
                (rubrics == null || ad.rubric in rubrics) &&
                // other_regions: the adverts outside the chosen places, which a listing shows after its own.
                ((cityIds.isEmpty() && districtIds.isEmpty() || ad.city in cityIds || ad.districts.any { it in districtIds }) &&
                    (locationIds.isEmpty() || ad.city in locationIds || ad.districts.any { it in locationIds })) != (one("other_regions") == "1") &&
                (text == null || text in (ad.title.orEmpty() + " " + ad.data.str("description").orEmpty()).lowercase()) &&
                (one("price_min")?.toBigDecimalOrNull()?.let { min -> (ad.price ?: return@let false) >= min } ?: true) &&
                (one("price_max")?.toBigDecimalOrNull()?.let { max -> (ad.price ?: return@let false) <= max } ?: true) &&
                (one("only_exchange") != "1" || ad.data.bool("exchange")) &&
                (one("user")?.toIntOrNull()?.let { ad.userId == it } ?: true) &&
                q.filterKeys { it.startsWith("attrs__") }.all { (key, values) -> attrMatches(ad.attrs, key, values) } &&
                inMapBox(ad, q)
        }
        list = when (one("ordering")) {
            "cheapest" -> list.sortedBy { it.price }
            "expensive" -> list.sortedByDescending { it.price }
            else -> list.sortedByDescending { it.raised }
        }
        return list.sortedByDescending { it.premiumUntil > now() }
    }

    /** With a map box (sw_lat, sw_lon, ne_lat, ne_lon), only the adverts placed on the map inside it. */
    private fun inMapBox(ad: Advert, q: Map<String, List<String>>): Boolean {
        val box = listOf("sw_lat", "sw_lon", "ne_lat", "ne_lon").map { q[it]?.firstOrNull()?.toDoubleOrNull() ?: return true }
        val at = ad.data.get("coordinates")?.takeIf { it.isJsonObject }?.asJsonObject ?: return false
        return at.get("latitude").asDouble in box[0]..box[2] && at.get("longitude").asDouble in box[1]..box[3]
    }

    private fun attrMatches(attrs: JsonObject, key: String, values: List<String>): Boolean {
        val wanted = values.flatMap { it.split(',') }.filter { it.isNotEmpty() }
        if (wanted.isEmpty()) return true
        return when {
            key.endsWith("_min") -> attrs.str(key.removeSuffix("_min"))?.toDoubleOrNull()?.let { v -> wanted.all { v >= (it.toDoubleOrNull() ?: v) } } ?: false
            key.endsWith("_max") -> attrs.str(key.removeSuffix("_max"))?.toDoubleOrNull()?.let { v -> wanted.all { v <= (it.toDoubleOrNull() ?: v) } } ?: false
            else -> attrs.get(key)?.let { value ->
                val have = if (value.isJsonArray) value.asJsonArray.map { it.asString } else listOf(value.asString)
                have.any { it in wanted }
            } ?: false
        }
    }

    /** Field errors for an advert body, {"field": ["message"]}, the author's e-mail's under "user"; empty when it can be published. */
    fun validateAdvert(body: JsonObject, forCreate: Boolean): JsonObject {
        val errors = JsonObject()
        fun error(field: String, message: String) = errors.add(field, toJson(listOf(message)))
        val rubric = body.int("rubric")
        val category = category(rubric)
        val title = body.str("title")?.trim().orEmpty()
        when {
            category == null -> error("rubric", tr("Choose a category.", "Выберите категорию."))
            !isLeaf(category.id) -> error("rubric", tr("Choose a subcategory.", "Выберите подкатегорию."))
        }
        if (title.isEmpty()) error("title", tr("This field is required.", "Обязательное поле.")) else if (title.length > TITLE_MAX) error("title", tr("Ensure this field has no more than $TITLE_MAX characters.", "Убедитесь, что это поле содержит не более $TITLE_MAX символов."))
        if (body.str("description").isNullOrBlank()) error("description", tr("This field is required.", "Обязательное поле."))
        val price = body.str("price")
        if (price != null && price.toBigDecimalOrNull()?.takeIf { it.signum() >= 0 } == null) error("price", tr("Enter a valid price.", "Введите правильную цену."))
        // A price left empty (the app sends it as 0) is refused, on the price step's check too, unless the advert is free or negotiable.
        else if (category?.priceRequired == true && !body.bool("free_stuff") && !body.bool("negotiable_price") && (price?.toBigDecimalOrNull()?.signum() ?: 0) <= 0) error("price", tr("This field is required.", "Обязательное поле."))
        if (forCreate && cityOf(body) == null) error("city", tr("Choose a city.", "Выберите город."))
        body.str("imei")?.takeIf { it.isNotEmpty() && !Regex("^\\d{15}$").matches(it) }?.let { error("imei", tr("An IMEI has 15 digits.", "IMEI состоит из 15 цифр.")) }
        body.get("user")?.takeIf { it.isJsonObject }?.asJsonObject?.str("email")?.let { emailError(it.trim()) }?.let { errors.add("user", json("email" to listOf(it))) }
        body.str("video_link")?.takeIf { it.isNotEmpty() && !videoLink.containsMatchIn(it) }?.let { error("video_link", tr("Enter a link to a YouTube video.", "Введите ссылку на видео YouTube.")) }
        val attrs = body.get("attrs")?.takeIf { it.isJsonObject }?.asJsonObject ?: body
        featuresOf(rubric).forEach { f ->
            val name = f.str("feature_name")!!
            val value = attrs.get(name)?.takeIf { !it.isJsonNull }
            val choices = f.getAsJsonArray("feature_choices").map { it.asJsonObject.str("key") }
            when {
                value == null || value.isJsonPrimitive && value.asString.isEmpty() -> if (f.bool("required") && forCreate) error(name, tr("This field is required.", "Обязательное поле."))
                choices.isNotEmpty() && value.isJsonPrimitive && value.asString !in choices -> error(name, tr("Select a valid choice.", "Выберите правильный вариант."))
                choices.isEmpty() && f.int("feature_type_id") in listOf(0, 1) && value.isJsonPrimitive && value.asString.toDoubleOrNull() == null -> error(name, tr("Enter a number.", "Введите число."))
            }
        }
        return errors
    }

    /** A video address: a YouTube video's page or short link. */
    private val videoLink = Regex("^https?://(www\\.|m\\.)?(youtube\\.com/(watch\\?v=|shorts/|embed/|live/)|youtu\\.be/)[\\w-]+")

    /** The advert's city: "city", or "location_id" naming a city or one of its districts. */
    fun cityOf(body: JsonObject): City? =
        city(body.int("city")) ?: body.int("location_id")?.let { id -> city(id) ?: district(id)?.let { city(it.cityId) } }

    /** The advert body as stored: city (and district) from location_id, the author's fields left to the user record: the name and e-mail typed go to [user]'s (a blank one keeps what it holds), the phone stays the login's (the advert keeps its chosen_phone). */
    fun cleaned(body: JsonObject, user: User) = body.deepCopy().apply {
        if (int("city") == null) {
            cityOf(this)?.let { addProperty("city", it.id) }
            int("location_id")?.let { district(it) }?.let { add("city_districts", toJson(listOf(it.id))) }
        }
        get("user")?.takeIf { it.isJsonObject }?.asJsonObject?.let { author ->
            author.str("name")?.takeIf { it.isNotBlank() }?.let { user.name = it.trim() }
            author.str("email")?.takeIf { it.isNotBlank() }?.let { user.email = it.trim() }
        }
        remove("user"); remove("name"); remove("phone"); remove("email")
        city(int("city"))?.let { city ->
            val districts = get("city_districts")?.takeIf { it.isJsonArray }?.asJsonArray?.filter { d -> city.districts.any { it.id == d.asInt } }
            add("city_districts", toJson(districts.orEmpty()))
        }
    }

    /** Checks [body] and stores it as a new advert of [user]; 400 with the field errors otherwise. */
    fun createAdvert(user: User, body: JsonObject): Advert {
        val errors = validateAdvert(body, forCreate = true)
        if (errors.size() > 0) throw HttpError(400, errors)
        val ad = Advert(newId(), user.id, now())
        ad.data = cleaned(body, user)
        ad.log += now() to "Advert created"
        adverts[ad.id] = ad
        return ad
    }

    // ---- rendering

    fun userJson(user: User) = json(
        "id" to user.id, "name" to user.name, "phone" to user.phone, "email" to user.email,
        "joined" to day(user.joined), "has_email" to user.email.isNotEmpty(), "verified" to false,
        "account_type" to user.accountType, "company_name" to user.companyName.ifEmpty { null },
        "legal_name" to null, "website" to user.website.ifEmpty { null }, "contact_phone" to user.contactPhone.ifEmpty { null },
        "logo" to user.logo, "custom_fields" to emptyList<Any>(),
    )

    fun imageUrl(id: Int) = "$baseUrl/media/$id.jpg"

    /** Placeholder icons (top rubrics', languages', countries'), served as media -id beside the uploads (which tests read from [images]). */
    val icons = mutableMapOf<Int, ByteArray>()

    /** A plain square in the colour of [hue], kept as image -[id]: its address. */
    fun icon(id: Int, hue: Float): String = synchronized(icons) {
        icons.getOrPut(-id) {
            val square = java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
            square.createGraphics().apply { color = java.awt.Color.getHSBColor(hue, 0.7f, 0.75f); fillRect(0, 0, 48, 48); dispose() }
            java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(square, "png", it) }.toByteArray()
        }
        imageUrl(-id)
    }

    /** A top rubric's icon (the home tiles, All categories), in a colour of its own. */
    fun rubricIcon(c: Category): String? = if (c.parent != null) null else icon(c.id, c.id * 0.29f)

    /** Keeps the multipart file part named [part] as an image; 400 without one. */
    fun saveImage(c: Call, part: String): Int {
        val bytes = c.parts.entries.firstOrNull { it.key.startsWith(part) }?.value ?: throw HttpError(400, json(part to listOf(tr("No file was submitted.", "Файл не был отправлен."))))
        return newId().also { images[it] = bytes }
    }

    /** Cities (level 0) and their districts (level 1) as LocationFilterRemote reads them (zero-based levels). */
    fun locations() = cities.flatMap { city ->
        listOf(json("id" to city.id, "name" to city.shownName, "slug" to city.slug, "parent_id" to null, "is_final" to city.districts.isEmpty(),
            "level" to 0, "display_name" to city.shownName, "coordinates" to json("latitude" to city.lat, "longitude" to city.lng))) +
            city.districts.map { d ->
                json("id" to d.id, "name" to d.shownName, "slug" to d.slug, "parent_id" to city.id, "is_final" to true, "level" to 1,
                    "display_name" to "${city.shownName}, ${d.shownName}", "coordinates" to null)
            }
    }


    fun attrsVisible(ad: Advert): List<JsonObject> = featuresOf(ad.rubric).mapNotNull { f ->
        val value = ad.attrs.get(f.str("feature_name")) ?: return@mapNotNull null
        val raw = if (value.isJsonArray) value.asJsonArray.joinToString(", ") { it.asString } else value.asString
        json("verbose_name" to f.str("feature_verbose_name"), "value" to choiceName(f, raw), "measure_unit" to f.str("measure_unit"), "icon_id" to 0)
    }

    /** The name [f] gives its choice [key], else the key as it is. */
    private fun choiceName(f: JsonObject, key: String) =
        f.getAsJsonArray("feature_choices").map { it.asJsonObject }.firstOrNull { it.str("key") == key }?.str("value") ?: key

    private fun currency(ad: Advert) = currencies.firstOrNull { it.first == (ad.data.int("currency_id") ?: 1) } ?: currencies[0]

    /** The price as a map marker shows it, in thousands from 1000 on: "$9.5K" for 9500, "$350". */
    private fun priceShort(ad: Advert): String {
        val price = ad.price ?: java.math.BigDecimal.ZERO
        val short = if (price >= java.math.BigDecimal(1000)) price.movePointLeft(3).stripTrailingZeros().toPlainString() + "K" else price.toPlainString()
        return currency(ad).third + short
    }

    /** The salary as the app's models read it, one text: the one posted, else the range posted ("500 – 900", "from 500", "up to 900"). */
    fun salary(ad: Advert): String? {
        val (min, max) = listOf("salary_min", "salary_max").map { ad.data.str(it)?.takeIf { v -> v.isNotBlank() } }
        return ad.data.str("salary")?.takeIf { it.isNotBlank() } ?: when {
            min != null && max != null -> "$min – $max"
            min != null -> tr("from $min", "от $min")
            else -> max?.let { tr("up to $it", "до $it") }
        }
    }

    /**
     * A vacancy's salary as the number its feed card shows for a price (LiteAd.priceText), when it has
     * no price of its own: the one posted, else the range's lower end, then shown "from" (true).
     */
    private fun salaryPrice(ad: Advert): Pair<String, Boolean>? {
        if (category(ad.rubric)?.isJob != true || (ad.price?.signum() ?: 0) > 0) return null
        return ad.data.str("salary")?.takeIf { it.toBigDecimalOrNull() != null }?.let { it to false }
            ?: ad.data.str("salary_min")?.takeIf { it.toBigDecimalOrNull() != null }?.let { it to true }
    }

    /** The short form (LiteAd / LiteAdRemote / AdModel) used in listings, favourites and feeds. */
    fun liteJson(ad: Advert, viewer: User?): JsonObject {
        val urls = ad.images.filter { it !in floorPlans }.map { imageUrl(it) }
        val salaryPrice = salaryPrice(ad)
        return json(
            "id" to ad.id, "rubric" to ad.rubric, "title" to ad.title, "price" to (salaryPrice?.first ?: ad.data.str("price") ?: "0"),
            "currency_id" to currency(ad).first, "currency" to currency(ad).third, "price_short" to priceShort(ad),
            "start_price" to ad.data.str("start_price"), "price_description" to ad.data.str("price_description").orEmpty(),
            "salary" to salary(ad), "in_top" to (ad.topUntil > now()), "in_premium" to (ad.premiumUntil > now()),
            "all_images" to urls, "thumb_url" to urls.firstOrNull(), "img_count" to urls.size,
            "attrs_visible" to attrsVisible(ad), "is_favorite" to (viewer != null && ad.id in favorites[viewer.id].orEmpty()),
            "city" to ad.city, "city_districts" to ad.districts, "templated_title" to ad.title,
            "free_stuff" to ad.data.bool("free_stuff"), "phone_hide" to ad.data.bool("phone_hide"),
            "raise_dt" to iso(ad.raised), "created_dt" to iso(ad.created), "coordinates" to ad.data.get("coordinates"),
            "user" to userJson(users.getValue(ad.userId)), "flatplan" to ad.data.bool("flatplan"),
            "disallow_chat" to ad.data.bool("disallow_chat"), "whatsapp" to ad.data.str("whatsapp"),
            "price_from" to (salaryPrice?.second ?: ad.data.bool("price_from")), "video_link" to ad.data.str("video_link"),
            // The layout the server gives the advert's card: its own view_type (a grid card) if it has one, else a list card.
            "view_type" to (ad.data.str("view_type") ?: if (category(ad.rubric)?.isJob == true) "list_jobs" else "list_regular"),
            "labels" to emptyList<Any>(), "status" to ad.status, "slug" to (category(ad.rubric)?.slug ?: ""),
            "hit_count" to ad.hits, "phone_hitcount" to ad.phoneHits, "is_carcheck" to (rootOf(ad.rubric ?: 0)?.id == 1),
        )
    }

    /** The full advert (read by Advertises.createOrUpdateAd and MyAdModel). */
    fun fullJson(ad: Advert, viewer: User?): JsonObject {
        val o = ad.data.deepCopy()
        liteJson(ad, viewer).entrySet().forEach { (k, v) -> o.add(k, v) }
        // Its own price, where a vacancy's short form gives its salary.
        o.addProperty("price", ad.data.str("price") ?: "0")
        o.addProperty("price_from", ad.data.bool("price_from"))
        val owner = viewer?.id == ad.userId
        val permission = if (viewer == null) "show_auth_dialogue" else if (viewer.mustVerify) "show_verification_dialogue" else "show_data"
        o.add("images", toJson(ad.images.map { json("id" to it, "url" to imageUrl(it), "orig" to imageUrl(it), "is_flatplan" to (it in floorPlans)) }))
        o.addProperty("description", ad.data.str("description").orEmpty())
        o.addProperty("attrs", ad.attrs.toString())
        o.addProperty("category_type", rootOf(ad.rubric ?: 0)?.slug)
        o.addProperty("is_editable", owner)
        o.addProperty("favourite_ads_count", favorites.values.count { ad.id in it })
        // When the next free raise is due; none while one is due now.
        o.addProperty("following_lifting", (ad.raised + DAY).takeIf { it > now() }?.let { iso(it) })
        o.addProperty("moderator_comment", "")
        o.addProperty("allow_cancel_remove", owner && ad.status == 9)
        o.addProperty("allow_deferred_remove", owner && ad.status != 9)
        // A deleted advert says so, with the day until which it can be restored.
        val deleted = ad.log.lastOrNull { it.second == "Advert deleted" }?.first ?: now()
        o.addProperty("deferred_remove_info", if (ad.status == 9) tr("Deleted, can be restored until ${shownDate(deleted + RESTORE_DAYS * DAY)}", "Удалено, можно восстановить до ${shownDate(deleted + RESTORE_DAYS * DAY)}") else null)
        o.addProperty("chosen_phone", ad.data.str("chosen_phone") ?: users.getValue(ad.userId).phone)
        o.add("status_description", toJson(listOf(statusName(ad.status))))
        o.add("permissions", json("phone" to permission, "whatsapp" to permission, "chat" to permission, "user_chat" to permission, "email" to permission, "cv_form" to permission,
            "edit" to if (owner) "show_data" else null, "activate" to if (owner) "show_data" else null))
        o.add("carcheck_report", carChecks[ad.id])
        // The owner's orders for this advert that still wait for their payment.
        o.add("waiting_transactions", toJson(payments.filter { owner && it.advertId == ad.id && it.status == "wait" }
            .map { json("transaction_id" to it.pk, "text_message" to tr("Awaiting payment of ${money(it.total)} for ${it.name}", "Ожидается оплата ${money(it.total)} за ${paymentName(it.name)}")) }))
        // The place the app edits it under (AdItem "location"): its district, else its city.
        o.addProperty("location", (ad.districts.firstOrNull() ?: ad.city)?.toString())
        // What its owner may do with it (the my-advert card's buttons): by its status, a paid raise only when the wallet covers one.
        if (owner) o.add("controls", toJson(controls(ad, viewer!!)))
        // The paid services it holds now, however bought (the my-advert card's placement): each with the day it ends.
        if (owner) o.add("placement", toJson(listOf(Triple(serviceName("premium_top"), ad.premiumUntil, "#FFE2A8"), Triple(serviceName("top"), ad.topUntil, "#CFE3FA"))
            .filter { it.second > now() }.map { (name, until, color) -> json("place" to name, "in_group" to tr("until ${shownDate(until)}", "до ${shownDate(until)}"), "color" to color) }))
        // Credit as the seller allows it (the page's Zeelme link), and the price cards of a property.
        o.addProperty("zeelme_credit_allowed", users.getValue(ad.userId).creditAllowed && (ad.price?.signum() ?: 0) > 0)
        o.add("flags", toJson(if (rootOf(ad.rubric ?: 0)?.id == 2) listOf("askwire_statistics", "askwire_similar_transactions") else emptyList()))
        // The ways its owner may publish or promote an active advert (the app's PublishBlock).
        if (owner && ad.status == 0) o.add("publish_block", toJson(listOf("premium", "top").map { json("type" to it, "display_type" to 1, "remain" to "") }))
        o.remove("attrs_visible")
        o.add("attrs_visible", toJson(attrsVisible(ad)))
        return o
    }

    private fun controls(ad: Advert, owner: User): List<JsonObject> {
        val active = ad.status == 0
        val raise = active && (now() - ad.raised >= DAY || owner.balance >= tariffs.getValue("update").minOf { it.third })
        return listOf(Triple("edit", "Edit", active || ad.status in listOf(2, 3)), Triple("deactivate", "Hide", active),
            Triple("activate", "Publish", ad.status == 2), Triple("cancel_remove", "Restore", ad.status == 9),
            Triple("top", "Top", active), Triple("update", "Raise", raise))
            .map { (action, name, show) -> json("action" to action, "name" to name, "show" to show, "info" to "") }
    }

    /** The advert's place as its owner's list names it: its district with the city, else its city. */
    fun placeName(ad: Advert) = locations().firstOrNull { it.int("id") == (ad.districts.firstOrNull() ?: ad.city) }?.str("display_name")

    fun statusName(status: Int) = when (status) {
        0 -> tr("Active", "Активно"); 1 -> tr("On moderation", "На модерации"); 2 -> tr("Hidden", "Скрыто"); 3 -> tr("Rejected", "Отклонено")
        4 -> tr("Blocked", "Заблокировано"); 9 -> tr("Deleted", "Удалено"); else -> tr("Unknown", "Неизвестно")
    }

    fun categoryJson(c: Category, full: Boolean): JsonObject {
        val count = adverts.values.count { visible(it) && it.rubric in subtree(c.id) }
        val base = json(
            "id" to c.id, "name" to c.shownName, "slug" to c.slug, "path" to pathOf(c), "image" to rubricIcon(c),
            "adverts_count" to count, "parent" to c.parent, "order" to categories.indexOf(c),
            "price_required" to c.priceRequired, "is_job_rubric" to c.isJob, "is_service_rubric" to false,
            "children" to children(c.id).map { categoryJson(it, full) },
        )
        c.steps.forEach { base.addProperty(it, true) }
        if (full) {
            base.add("features", toJson(c.features()))
            base.add("view_types", json("default" to "line", "available" to listOf("line", "card", "map")))
            base.addProperty("exchange_possible", c.parent == 1)
            base.addProperty("auto_title", false)
        }
        return base
    }

    private fun pathOf(c: Category): String = (c.parent?.let { category(it) }?.let { pathOf(it) + "/" } ?: "") + c.slug

    fun cityJson(c: City, withDistricts: Boolean) = json(
        "id" to c.id, "name" to c.shownName, "slug" to c.slug,
        "coordinates" to json("latitude" to c.lat, "longitude" to c.lng),
        "city_districts" to if (withDistricts) c.districts.map { districtJson(it) } else null,
    )

    fun districtJson(d: District) = json("id" to d.id, "name" to d.shownName, "slug" to d.slug, "post_codes" to emptyList<Int>(),
        "coordinates" to null, "city" to d.cityId)

    fun profileJson(user: User) = userJson(user).apply {
        addProperty("balance", user.balance)
        addProperty("currency", "USD")
        addProperty("currency_first", true)
        addProperty("banned", false)
        add("all_phones", toJson(user.phones.map { json("phone" to it) }))
    }

    fun searchQuery(raw: String): Map<String, List<String>> =
        raw.removePrefix("?").split('&').filter { '=' in it }.map {
            java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }.groupBy({ it.first }, { it.second })

    fun savedSearchJson(s: SavedSearch): JsonObject {
        val query = searchQuery(s.rawQuery)
        val found = search(query)
        val titles = JsonObject()
        val features = featuresOf(query["rubric"]?.firstOrNull()?.toIntOrNull())
        fun bare(key: String) = key.removeSuffix("_min").removeSuffix("_max")
        // The app sends its keys sorted, an upper bound (_max) before its lower (_min): each lower bound goes first.
        query.entries.sortedWith(compareBy({ bare(it.key) }, { it.key.endsWith("_max") })).forEach { (key, values) ->
            val feature = features.firstOrNull { it.str("feature_name") == bare(key) }
            val name = when (key) {
                "rubric" -> tr("Category", "Категория"); "cities" -> tr("City", "Город"); "location" -> tr("Location", "Местоположение"); "q" -> tr("Search", "Поиск")
                "price_min" -> tr("Price from", "Цена от"); "price_max" -> tr("Price to", "Цена до")
                else -> (feature ?: return@forEach).str("feature_verbose_name") + if (key.endsWith("_min")) tr(" from", " от") else if (key.endsWith("_max")) tr(" to", " до") else ""
            }
            val shown = values.map { v ->
                when (key) {
                    "rubric" -> category(v.toIntOrNull())?.shownName ?: v
                    "cities" -> v.split(',').joinToString(", ") { id -> city(id.toIntOrNull())?.shownName ?: id }
                    "location" -> v.split(',').joinToString("; ") { id -> locations().firstOrNull { it.str("id") == id }?.str("display_name") ?: id }
                    else -> feature?.let { choiceName(it, v) } ?: v
                }
            }
            // The app maps each entry onto Attribute: "name" its title, "value" its list of values.
            titles.add(key, json("name" to name, "value" to shown))
        }
        return json(
            "id" to s.id, "raw_query" to s.rawQuery, "friendly_url" to s.rawQuery, "push_active" to s.pushActive,
            "adverts_cnt" to found.size, "new_adverts" to found.filter { it.created > s.seenAt }.map { it.id }, "verbose_title" to titles,
        )
    }
}
