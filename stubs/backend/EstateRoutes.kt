/*
 * The backend stand-in's real-estate endpoints (StaticVersionApiService, EmailSendingApiService):
 * new-building projects of two developers (list with search, filters, sorting and paging, map
 * bounds, card, developer card, view counts, messages to the developer; their pictures, plain
 * images in the developer's colour made here) and the price statistics
 * and similar adverts of a flat, computed from the catalogue's real-estate adverts. See BackendServer.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sqrt

class Developer(val id: Int, val name: String, val color: String, val cityId: Int, val phone: String, val email: String, val founded: Int, val about: String, val aboutRu: String)

/** A project; [stage] of the three construction stages are done; offers are rooms, area (m²) and price. */
class Project(
    val id: Int, val slug: String, val title: String, val developer: Developer, val districtId: Int, val lat: Double, val lng: Double,
    val floors: Int, val completion: String, val stage: Int, val offers: List<Triple<Int, Double, Int>>,
) {
    val priceFrom get() = offers.minOf { it.third }
    val perSquare get() = offers.map { it.third / it.second }.average().roundToInt()
}

class EstateRoutes(private val store: Store) {
    private val developers = listOf(
        Developer(1, "Skyline Development", "#1E88E5", 1, "+10000000010", "sales@skyline.example", 2009, "Residential towers in the Capital.", "Жилые башни в Столице."),
        Developer(2, "River Homes", "#43A047", 2, "+10000000020", "hello@riverhomes.example", 2015, "Low-rise homes by the river.", "Малоэтажные дома у реки."),
    )
    private val projects = listOf(
        Project(1, "skyline-park", "Skyline Park", developers[0], 101, 38.57, 68.78, 12, "2026-12", 2,
            listOf(Triple(1, 42.0, 52000), Triple(2, 61.0, 71000), Triple(3, 84.0, 96000))),
        Project(2, "skyline-tower", "Skyline Tower", developers[0], 103, 38.55, 68.76, 24, "2027-06", 1, listOf(Triple(1, 38.0, 55000), Triple(2, 58.0, 79000))),
        Project(3, "riverside", "Riverside", developers[1], 201, 40.29, 69.63, 9, "2025-09", 3, listOf(Triple(2, 55.0, 41000), Triple(3, 75.0, 56000))),
    )
    private val views get() = store.newBuildingViews

    /** Messages sent to developers: developer id and the form as sent. */
    private val messages = mutableListOf<Pair<Int, JsonObject>>()

    fun install(server: BackendServer) = with(server) {
        for (path in listOf("v2/realestate/new_buildings/list/", "v2/realestate/new_buildings/apps/list/map/")) route("GET", path) { c, _ ->
            val found = found(c)
            val (items, next) = c.page(found, 10)
            json(
                "count" to found.size, "next_page" to next, "page_title" to tr("New buildings", "Новостройки"), "sorting" to (c.q("sorting") ?: "newest"),
                "sorting_choices" to listOf("newest" to tr("Newest", "Сначала новые"), "price_asc" to tr("Cheapest", "Сначала дешёвые"),
                    "price_desc" to tr("Most expensive", "Сначала дорогие")).map { json("value" to it.first, "label" to it.second) },
                "fast_filters" to fastFilters(c), "items" to items.map { projectJson(it) },
            )
        }
        route("GET", "v2/realestate/new_buildings/{slug}/") { _, (slug) ->
            val p = projects.firstOrNull { it.slug == slug } ?: fail(404, tr("Not found.", "Не найдено."))
            val city = store.city(p.developer.cityId)!!
            val others = projects.filter { it.developer == p.developer && it != p }
            json("project" to projectJson(p), "items" to listOfNotNull(
                json("type" to "construction_progress", "title" to tr("Construction", "Ход строительства"), "progress" to STAGES.mapIndexed { i, stage ->
                    json("status" to when { i < p.stage -> "done"; i == p.stage -> "development"; else -> "wait" }, "description" to tr(stage.first, stage.second),
                        "date" to if (i == STAGES.size - 1) p.completion else null)
                }),
                json("type" to "features", "title" to tr("Features", "Особенности"), "features" to listOf(json("slug" to "floors", "name" to floors(p)),
                    json("slug" to "flats", "name" to tr("${p.offers.size} flat types", "${p.offers.size} " + ruPlural(p.offers.size, "тип", "типа", "типов") + " квартир")))),
                json("type" to "offers", "title" to tr("Flats", "Квартиры"), "offers" to p.offers.mapIndexed { i, o -> offerJson(p, i, o) }),
                json("type" to "location_features", "title" to tr("Nearby", "Рядом"), "coordinates" to json("latitude" to p.lat, "longitude" to p.lng),
                    "location_features" to listOf(json("slug" to "centre", "name" to tr("${city.name} centre", "${city.nameRu}, центр"), "description" to "%.1f ${tr("km", "км")}".format(java.util.Locale.US, km(p.lat, p.lng, city.lat, city.lng))))),
                others.takeIf { it.isNotEmpty() }?.let { list ->
                    json("type" to "projects_gallery", "title" to tr("More from ${p.developer.name}", "Другие проекты ${p.developer.name}"), "gallery" to list.map { o ->
                        json("id" to o.id, "slug" to o.slug, "title" to o.title, "price" to tr("from ${o.priceFrom} $", "от ${o.priceFrom} $"), "price_per_square" to "${o.perSquare} $/$squareMetre",
                            "location" to place(o), "description" to tr("Completion ${o.completion}", "Срок сдачи ${o.completion}"), "image" to pictureUrl(o, 1))
                    })
                },
            ))
        }
        route("GET", "media/new-buildings/{file}") { _, (file) ->
            val name = file.removeSuffix(".jpg")
            val p = projects.firstOrNull { name.startsWith(it.slug + "-") } ?: fail(404, tr("Not found.", "Не найдено."))
            Reply(200, picture(p, name.removePrefix(p.slug + "-").toIntOrNull() ?: fail(404, tr("Not found.", "Не найдено."))))
        }
        route("POST", "v2/realestate/new_buildings/view-report/{slug}/") { _, (slug) ->
            val p = projects.firstOrNull { it.slug == slug } ?: fail(404, tr("Not found.", "Не найдено."))
            json("views" to views.merge(p.id, 1, Int::plus))
        }
        route("GET", "v2/realestate/new_buildings/mobile/developer/{id}/") { _, (id) ->
            val d = developers.firstOrNull { it.id.toString() == id } ?: fail(404, tr("Not found.", "Не найдено."))
            val own = projects.filter { it.developer == d }
            listOf(
                json("type" to "preview", "title" to d.name, "color" to d.color, "logo" to pictureUrl(own.first(), LOGO)),
                json("type" to "description", "title" to tr("About", "О компании"), "description" to tr(d.about, d.aboutRu)),
                json("type" to "info", "title" to tr("In numbers", "В цифрах"), "info" to listOf(json("title" to tr("Projects", "Проекты"), "description" to own.size.toString()),
                    json("title" to tr("Flat types on sale", "Типов квартир в продаже"), "description" to own.sumOf { it.offers.size }.toString()), json("title" to tr("Founded", "Год основания"), "description" to d.founded.toString()))),
                json("type" to "contacts", "title" to tr("Sales office", "Отдел продаж"), "contacts" to listOf(json("title" to store.city(d.cityId)?.shownName, "description" to d.phone, "url" to "tel:${d.phone}"))),
                json("type" to "general_contacts", "general_contacts" to contacts(d)),
            )
        }
        route("POST", "v2/realestate/new_buildings/mobile/send-email/{id}/") { c, (id) ->
            val d = developers.firstOrNull { it.id.toString() == id } ?: fail(404, tr("Not found.", "Не найдено."))
            // Field errors in the form's order, in the shape the app reads: {"errors": [{"id": field, "error_text": text}]}.
            val errors = listOfNotNull(
                ("name" to tr("Enter your name.", "Введите имя.")).takeIf { c.json.str("name").isNullOrBlank() },
                ("email" to tr("Enter a valid e-mail address.", "Введите правильный адрес e-mail.")).takeIf { !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(c.json.str("email").orEmpty()) },
            )
            if (errors.isNotEmpty()) throw HttpError(400, json("errors" to errors.map { (field, text) -> json("id" to field, "error_text" to text) }))
            messages += d.id to c.json
            json()
        }

        // ---- a flat's price statistics and similar adverts (AskWire cards)
        route("GET", "v2/realestate/askwire/statistics/{id}/") { _, (id) ->
            val (ad, local) = neighbours(id)
            val city = store.city(ad.city)?.shownName.orEmpty()
            fun avg(ads: List<Advert>) = ads.mapNotNull { it.price?.toDouble() }.average()
            val perSquare = local.mapNotNull { a -> a.attrs.str("attrs__area")?.toDoubleOrNull()?.takeIf { it > 0 }?.let { (a.price?.toDouble() ?: 0.0) / it } }
            fun chart(groups: Map<String, List<Advert>>, date: (List<Advert>) -> Long?) = groups.map { (legend, ads) ->
                json("value" to avg(ads).roundToInt().toString(), "display_value" to "${avg(ads).roundToInt()} $", "date" to date(ads), "legend_value" to legend)
            }
            json("title" to tr("Prices in $city", "Цены: $city"), "items" to listOf(
                json("type" to "base_statistics", "title" to tr("${store.category(ad.rubric)?.name} in $city", "${store.category(ad.rubric)?.nameRu}: $city"), "statistics_values" to listOf(
                    json("title" to tr("Average price", "Средняя цена"), "description" to "${avg(local).roundToInt()} $"),
                    json("title" to tr("Price per m²", "Цена за м²"), "description" to if (perSquare.isEmpty()) "—" else "${perSquare.average().roundToInt()} $"),
                    json("title" to tr("Adverts", "Объявлений"), "description" to local.size.toString()))),
                json("type" to "line_chart", "title" to tr("Average price by month", "Средняя цена по месяцам"),
                    "data" to chart(local.sortedBy { it.created }.groupBy { day(it.created).take(7) }) { it.first().created / 1000 }),
                json("type" to "horizontal_chart", "title" to tr("Average price by rooms", "Средняя цена по числу комнат"),
                    "data" to chart(local.groupBy { rooms(it.attrs.int("attrs__rooms")) }) { null }),
                json("type" to "last_transactions", "title" to tr("Latest adverts", "Последние объявления"), "table" to json("columns" to listOf(tr("Date", "Дата"), tr("Type", "Тип"), tr("Price", "Цена")),
                    "rows" to local.sortedByDescending { it.created }.take(5).map { a ->
                        json("date" to day(a.created), "type" to rooms(a.attrs.int("attrs__rooms")), "price" to "${a.price} $")
                    })),
            ))
        }
        route("GET", "v2/realestate/askwire/similar-transactions/{id}/") { _, (id) ->
            val (ad, local) = neighbours(id)
            json("title" to tr("Similar adverts nearby", "Похожие сделки рядом"), "items" to local.filter { it != ad }.map { a ->
                val city = store.city(a.city)!!
                val at = a.data.getAsJsonObject("coordinates") ?: json("latitude" to city.lat, "longitude" to city.lng)
                json("location" to sealed(at.toString()), "title" to a.title,
                    "display_name" to (listOf(city.shownName) + a.districts.mapNotNull { store.district(it)?.shownName }).joinToString(", "),
                    "features" to store.attrsVisible(a).map { json("name" to it.str("verbose_name"), "value" to it.str("value")) } + json("name" to tr("Price", "Цена"), "value" to "${a.price} $"))
            })
        }
    }

    /** A real-estate advert and the visible adverts of its category in its city (or anywhere when none). */
    private fun neighbours(id: String): Pair<Advert, List<Advert>> {
        val ad = store.advert(id).takeIf { store.rootOf(it.rubric ?: 0)?.id == 2 } ?: fail(404, tr("Not found.", "Не найдено."))
        val same = store.search(mapOf("rubric" to listOf(ad.rubric.toString())))
        return ad to same.filter { it.city == ad.city }.ifEmpty { same }
    }

    /** The location as the app reads it (AES/ECB, URL-safe Base64, the app's key); null where that key is no AES key. */
    private fun sealed(text: String): String? = runCatching {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(LOCATION_KEY.toByteArray(), "AES")) }
        Base64.getUrlEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
    }.getOrNull()

    private fun found(c: Call): List<Project> {
        val locations = c.q("location")?.split(',')?.mapNotNull { it.toIntOrNull() }
        fun bound(name: String) = c.q(name)?.toDoubleOrNull()
        val rooms = c.q("rooms")?.split(',')?.mapNotNull { it.toIntOrNull() }
        val list = projects.filter { p ->
            (c.q("q")?.lowercase()?.let { it in p.title.lowercase() || it in p.developer.name.lowercase() } ?: true) &&
                // A flat on offer with one of the rooms asked for and its price in the range.
                p.offers.any { (r, _, price) -> (rooms == null || r in rooms) && (bound("price_min")?.let { price >= it } ?: true) && (bound("price_max")?.let { price <= it } ?: true) } &&
                (locations == null || p.developer.cityId in locations || p.districtId in locations) &&
                (c.q("developer")?.let { p.developer.id.toString() == it } ?: true) &&
                (bound("sw_lat")?.let { p.lat >= it } ?: true) && (bound("ne_lat")?.let { p.lat <= it } ?: true) &&
                (bound("sw_lon")?.let { p.lng >= it } ?: true) && (bound("ne_lon")?.let { p.lng <= it } ?: true)
        }
        return when (c.q("sorting")) {
            "price_asc" -> list.sortedBy { it.priceFrom }
            "price_desc" -> list.sortedByDescending { it.priceFrom }
            else -> list.sortedByDescending { it.completion }
        }
    }

    /** The list's fast-filter chips as the app reads them (FastFilterRemote), holding the values of the query: the flats' rooms and a price range. */
    private fun fastFilters(c: Call): List<JsonObject> {
        val choices = projects.flatMap { p -> p.offers.map { it.first } }.distinct().sorted().associate { it.toString() to tr("$it-room", "$it-комн.") }
        val rooms = c.q("rooms")?.split(',').orEmpty()
        val prices = listOf(c.q("price_min"), c.q("price_max"))
        return listOf(
            json("name" to tr("Rooms", "Комнаты"), "slug" to "rooms", "item_type" to "multiselect", "choices" to choices, "values" to rooms, "verbose_values" to rooms.map { choices[it] ?: it }),
            json("name" to tr("Price", "Цена"), "slug" to "price", "item_type" to "text_range", "values" to prices, "verbose_values" to prices, "measure_unit" to "$"),
        )
    }

    private val squareMetre get() = tr("m²", "м²")
    private fun floors(p: Project) = tr("${p.floors} floors", "${p.floors} " + ruPlural(p.floors, "этаж", "этажа", "этажей"))

    private fun place(p: Project) = listOfNotNull(store.city(p.developer.cityId)?.shownName, store.district(p.districtId)?.shownName).joinToString(", ")

    private fun contacts(d: Developer) = json("phones" to listOf(d.phone), "whatsapp" to d.phone, "email" to d.email)

    private fun offerJson(p: Project, i: Int, o: Triple<Int, Double, Int>) = json(
        "id" to p.id * 100 + i, "title" to tr("${o.first}-room flat", "${o.first}-комнатная квартира"), "description" to "${o.second} $squareMetre", "price" to "${o.third} $",
        "square_meter_price" to "${(o.third / o.second).roundToInt()} $/$squareMetre",
        "images" to listOf(json("id" to p.id * 100 + i, "small_thumbnail" to pictureUrl(p, 11 + i), "big_thumbnail" to pictureUrl(p, 11 + i))),
        "features" to listOf(json("slug" to "rooms", "name" to rooms(o.first)), json("slug" to "area", "name" to "${o.second} $squareMetre")),
    )

    private fun projectJson(p: Project) = json(
        "id" to p.id, "slug" to p.slug, "title" to p.title, "price" to tr("from ${p.priceFrom} $", "от ${p.priceFrom} $"), "price_per_square" to "${p.perSquare} $/$squareMetre",
        "images" to (1..PHOTOS).map { pictureUrl(p, it) }, "logo" to pictureUrl(p, LOGO), "location" to place(p), "publish_date" to tr("Completion ${p.completion}", "Срок сдачи ${p.completion}"),
        "developer" to json("id" to p.developer.id, "name" to p.developer.name, "color" to p.developer.color, "logo" to pictureUrl(p, LOGO), "description" to tr(p.developer.about, p.developer.aboutRu),
            "address" to store.city(p.developer.cityId)?.shownName, "url_slug" to "developer-${p.developer.id}", "url" to "${store.baseUrl}/new-buildings/?developer=${p.developer.id}"),
        "info" to listOf(json("slug" to "floors", "title" to tr("Floors", "Этажность"), "description" to p.floors.toString()),
            json("slug" to "completion", "title" to tr("Completion", "Срок сдачи"), "description" to p.completion)),
        "contacts" to contacts(p.developer), "agents" to emptyList<Any>(), "files" to emptyList<Any>(),
        "description" to tr("${p.title} by ${p.developer.name}: ${floors(p)} in ${place(p)}.", "${p.title} от ${p.developer.name}: ${floors(p)}, ${place(p)}."),
        "offers" to p.offers.mapIndexed { i, o -> offerJson(p, i, o) }, "offers_extra_count" to 0,
        "labels" to if (p.stage == STAGES.size) listOf(json("text" to tr("Ready", "Сдан"), "color" to "#43A047")) else emptyList(),
        "coordinates" to json("latitude" to p.lat, "longitude" to p.lng),
    )

    /** Picture [n] of [p]: its photos are 1 to [PHOTOS], its logo [LOGO] (dark on the developer's colour), its flats' from 11. */
    private fun pictureUrl(p: Project, n: Int) = "${store.baseUrl}/media/new-buildings/${p.slug}-$n.jpg"

    /** A plain JPEG in the developer's colour, darker for each next [n]. */
    private fun picture(p: Project, n: Int): ByteArray {
        val colour = java.awt.Color.decode(p.developer.color)
        val k = 1.0 - (n % 10) * 0.15
        val rgb = java.awt.Color((colour.red * k).toInt(), (colour.green * k).toInt(), (colour.blue * k).toInt()).rgb
        val image = java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, rgb)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /** Distance in km (equirectangular; fine at city scale). */
    private fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val x = Math.toRadians(lng2 - lng1) * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = Math.toRadians(lat2 - lat1)
        return sqrt(x * x + y * y) * 6371
    }

    companion object {
        val STAGES = listOf("Foundation" to "Фундамент", "Frame" to "Каркас", "Finishing" to "Отделка")
        const val PHOTOS = 3
        const val LOGO = 5

        /** The key the app decrypts similar-deal locations with (SimilarDeal mapper, decryptAES). */
        const val LOCATION_KEY = "LOCATION_AES_KEY_PLACEHOLDER"
    }
}
