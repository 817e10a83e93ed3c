/*
 * The backend stand-in's posting endpoints beside items/: the server-driven (BDUI) form of the new
 * flow (PostAdApiV2Service: a draft filled step by step, each step checked, the last one publishing
 * through Store.createAdvert), the signing, upload (Cloudinary's upload API, an outside service that
 * the app's SDK uploads to), preview stills and deleting of videos, and the VIN document photos. See BackendServer.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID

class PostAdRoutes(private val store: Store) {
    private val drafts = mutableMapOf<String, JsonObject>()
    private val videos get() = store.videos
    private val vins = mutableMapOf<Int, Int>()

    fun install(server: BackendServer) = with(server) {
        route("POST", "v2/apps/ads/ad-form/") { c, _ ->
            val id = c.q("draft_id") ?: UUID.randomUUID().toString().also { drafts[it] = JsonObject() }
            form(id, drafts[id] ?: fail(404, tr("Unknown draft.", "Неизвестный черновик.")), STEPS.firstOrNull { it.first == c.q("step") } ?: STEPS[0])
        }
        route("POST", "v2/apps/ads/ad-form/validation/") { c, _ ->
            val id = c.json.str("draft_id").orEmpty()
            val draft = drafts[id] ?: fail(404, tr("Unknown draft.", "Неизвестный черновик."))
            val step = STEPS.firstOrNull { it.first == c.json.str("step") } ?: fail(400, tr("Unknown step.", "Неизвестный шаг."))
            val errors = check(c, id, draft, step.first, c.json.getAsJsonObject("params") ?: JsonObject())
            val next = when {
                errors.isNotEmpty() -> step
                step == STEPS.last() -> "published" to "unknown"
                c.q("final") == "true" -> STEPS.last()
                else -> STEPS[STEPS.indexOf(step) + 1]
            }
            json("status" to if (errors.isEmpty()) "ok" else "validation_error", "next_step" to next.first, "next_step_type" to next.second,
                "draft_id" to id, "errors" to errors.map { (field, message) -> json("field" to field, "code" to "invalid", "message" to message) })
        }

        // ---- video uploads: the server signs what the app uploads to Cloudinary (PostAdApiService, CloudinaryApiService)
        route("POST", "items/cloudinary-sign/") { c, _ ->
            c.json.str("public_id") ?: throw HttpError(400, json("public_id" to listOf(tr("This field is required.", "Обязательное поле."))))
            json("sign_string" to sign(listOf("eager", "public_id", "timestamp").mapNotNull { k -> c.json.str(k)?.let { "$k=$it" } }.joinToString("&")))
        }
        // Cloudinary's upload API, where a test points the SDK's upload_prefix: a signed upload is checked
        // as Cloudinary checks it (every field but file, api_key, resource_type and cloud_name, sorted, then
        // the account's secret) and answered from the MP4 received.
        route("POST", "v1_1/{cloud}/video/upload") { c, _ ->
            val fields = c.json.entrySet().filter { it.key !in UNSIGNED }.sortedBy { it.key }.joinToString("&") { "${it.key}=${it.value.asString}" }
            // The signature is checked but the timestamp is not. Cloudinary requires a timestamp
            // in a signed upload and refuses one more than an hour old, while this stub takes any
            // timestamp or none.
            if (c.json.str("api_key") != CLOUDINARY_KEY || c.json.str("signature") != sign(fields)) throw HttpError(401, json("error" to json("message" to "Invalid Signature")))
            val file = c.parts["file"] ?: throw HttpError(400, json("error" to json("message" to "Missing required parameter - file")))
            // Only a file that begins with an ftyp box and holds moov/mvhd passes here, so video
            // containers Cloudinary accepts, such as WebM, are refused.
            val seconds = runCatching { mp4Seconds(file) }.getOrNull() ?: throw HttpError(400, json("error" to json("message" to "Unsupported video format or file")))
            val publicId = c.json.str("public_id") ?: UUID.randomUUID().toString()
            videos += publicId
            // The reply holds only part of Cloudinary's upload response. Format is always mp4
            // whatever was sent, and fields Cloudinary returns such as url, secure_url, version,
            // width and height are absent.
            json("public_id" to publicId, "resource_type" to "video", "type" to "upload", "format" to "mp4", "bytes" to file.size, "duration" to seconds)
        }
        // Cloudinary's delivery of a video's preview still (<cloud>/video/upload/<transformation>/<public id>.jpg), where a
        // test points the SDK's secure_distribution: a plain grey picture, as the stand-in makes no frames from a video.
        route("GET", "{cloud}/video/upload/{transformation}/{file}") { _, (_, _, file) ->
            if (file.substringBeforeLast('.') !in videos) throw HttpError(404, json("error" to json("message" to "Resource not found")))
            // The transformation in the path is ignored, so each still is 500×300 whatever size or
            // crop it names, whereas Cloudinary applies the transformation to the picture it
            // delivers.
            val still = java.awt.image.BufferedImage(500, 300, java.awt.image.BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color.GRAY; fillRect(0, 0, 500, 300) } }
            Reply(200, java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(still, "jpg", it) }.toByteArray())
        }
        route("POST", "items/delete_cloudinary_video/") { c, _ ->
            if (!videos.remove(c.json.str("id"))) fail(404, tr("Unknown video.", "Неизвестное видео."))
            json()
        }

        // ---- VIN document photos (StaticVersionApiService)
        route("POST", "v2/motors/vins/new-vin/") { c, _ ->
            val user = c.requireUser()
            val id = store.saveImage(c, "photo")
            vins[id] = user.id
            json("document_id" to id, "big" to store.imageUrl(id), "small" to store.imageUrl(id))
        }
        route("DELETE", "v2/motors/vins/delete_vin/") { c, _ ->
            val id = c.q("document_id")?.toIntOrNull()
            if (id == null || vins[id] != c.requireUser().id) fail(404, tr("Not found.", "Не найдено."))
            vins.remove(id)
            store.images.remove(id)
            null
        }
    }

    private fun sign(params: String) = MessageDigest.getInstance("SHA-1").digest((params + CLOUDINARY_SECRET).toByteArray()).joinToString("") { "%02x".format(it) }

    /** An MP4's length in seconds, from its movie header (moov/mvhd: time scale and duration); null for a file that is no MP4. */
    private fun mp4Seconds(file: ByteArray): Double? {
        val data = ByteBuffer.wrap(file)
        fun box(from: Int, to: Int, type: String): Int? {
            var at = from
            while (at + 8 <= to) {
                val size = data.getInt(at).takeIf { it >= 8 } ?: return null
                if (String(file, at + 4, 4, Charsets.ISO_8859_1) == type) return at
                at += size
            }
            return null
        }
        if (box(0, file.size, "ftyp") != 0) return null
        val moov = box(0, file.size, "moov") ?: return null
        val mvhd = box(moov + 8, moov + data.getInt(moov), "mvhd") ?: return null
        return if (file[mvhd + 8].toInt() == 1) data.getLong(mvhd + 32).toDouble() / data.getInt(mvhd + 28)
        else Integer.toUnsignedLong(data.getInt(mvhd + 24)).toDouble() / data.getInt(mvhd + 20)
    }

    /** Takes a step's values into the draft and gives its field errors; the last step publishes the draft. */
    private fun check(c: Call, id: String, draft: JsonObject, step: String, params: JsonObject): Map<String, String> {
        fun advertErrors(fields: (String) -> Boolean) = store.validateAdvert(draft, forCreate = true).entrySet()
            .filter { fields(it.key) }.associate { it.key to it.value.asJsonArray[0].asString }
        when (step) {
            "title" -> {
                val title = params.str("title")?.trim().orEmpty()
                if (title.isEmpty()) return mapOf("title" to tr("Enter a title", "Введите заголовок"))
                if (title.length > TITLE_MAX) return mapOf("title" to tr("At most $TITLE_MAX characters", "Не более $TITLE_MAX символов"))
                draft.addProperty("title", title)
            }
            "images" -> {
                val ids = params.getAsJsonArray("images")?.map { it.asString.toDoubleOrNull()?.toInt() }.orEmpty()
                if (ids.any { it == null || it !in store.images }) return mapOf("images" to tr("Upload the photos again", "Загрузите фото ещё раз"))
                draft.add("images", toJson(ids))
            }
            "category" -> {
                val rubric = params.int("rubric")
                if (rubric == null || store.category(rubric) == null || !store.isLeaf(rubric)) return mapOf("rubric" to tr("Choose a category", "Выберите категорию"))
                draft.addProperty("rubric", rubric)
            }
            "details" -> {
                val attrs = JsonObject()
                params.entrySet().forEach { (key, value) -> if (key.startsWith("attrs__")) attrs.add(key, value) else draft.add(key, value) }
                draft.add("attrs", attrs)
                return advertErrors { it.startsWith("attrs__") || it == "description" || it == "price" }
            }
            "location" -> {
                val location = params.getAsJsonObject("location")
                draft.add("location_id", location?.get("location_id"))
                draft.add("coordinates", location?.get("coordinates"))
                if (store.cityOf(draft) == null) return mapOf("location" to tr("Choose a city", "Выберите город"))
            }
            "final" -> {
                val user = c.requireUser()
                advertErrors { true }.takeIf { it.isNotEmpty() }?.let { return it }
                store.createAdvert(user, draft)
                drafts.remove(id)
            }
        }
        return emptyMap()
    }

    /** One step of the form as PostAdStepRemote reads it, filled with what the draft holds. */
    private fun form(id: String, draft: JsonObject, step: Pair<String, String>): JsonObject {
        val rubric = draft.int("rubric")
        val blocks = when (step.first) {
            "title" -> listOf(json("view_type" to "text_input", "key" to "title", "value_key" to "title", "value" to draft.str("title"),
                "placeholder" to tr("Title", "Заголовок"), "required" to true, "is_focused_by_default" to true))
            "category" -> {
                // Categories with adverts like the title first.
                val words = draft.str("title").orEmpty().lowercase().split(' ').filter { it.length > 2 }
                listOf(json("view_type" to "title", "title" to tr("Choose a category", "Выберите категорию"))) + store.categories.filter { store.isLeaf(it.id) }
                    .sortedByDescending { cat -> words.count { w -> w in cat.shownName.lowercase() || store.search(mapOf("q" to listOf(w), "rubric" to listOf(cat.id.toString()))).isNotEmpty() } }
                    .map { cat ->
                        json("view_type" to "list_item_picker", "key" to cat.id.toString(), "value_key" to "rubric", "value" to if (cat.id == rubric) cat.id.toString() else null,
                            "name" to cat.shownName, "description" to store.category(cat.parent)?.shownName, "has_next_action" to true)
                    }
            }
            "details" -> {
                val attrs = draft.getAsJsonObject("attrs") ?: JsonObject()
                store.featuresOf(rubric).flatMap { f ->
                    val name = f.str("feature_name")!!
                    val choices = f.getAsJsonArray("feature_choices").map { it.asJsonObject }
                    if (choices.isEmpty()) listOf(json("view_type" to "number_input", "key" to name, "value_key" to name, "value" to attrs.str(name),
                        "placeholder" to listOf(f.str("feature_verbose_name"), f.str("measure_unit")).filterNot { it.isNullOrEmpty() }.joinToString(", "), "required" to f.bool("required")))
                    else listOf(json("view_type" to "subtitle", "subtitle" to f.str("feature_verbose_name"))) + choices.map { ch ->
                        json("view_type" to "list_item_radio", "key" to ch.str("key"), "name" to ch.str("value"), "value_key" to name,
                            "value" to if (attrs.str(name) == ch.str("key")) ch.str("key") else "")
                    }
                } + listOf(
                    json("view_type" to "text_input", "key" to "description", "value_key" to "description", "value" to draft.str("description"), "placeholder" to tr("Description", "Описание"), "required" to true),
                    json("view_type" to "number_input", "key" to "price", "value_key" to "price", "value" to draft.str("price"), "placeholder" to tr("Price, $", "Цена, $"),
                        "required" to (store.category(rubric)?.priceRequired ?: true)),
                )
            }
            "final" -> listOf(json("view_type" to "title", "title" to tr("Check and publish", "Проверьте и опубликуйте"))) + listOf(
                Triple("title", tr("Title", "Заголовок"), draft.str("title")), Triple("category", tr("Category", "Категория"), store.category(rubric)?.shownName),
                Triple("details", tr("Description", "Описание"), draft.str("description")), Triple("location", tr("Location", "Местоположение"), store.cityOf(draft)?.shownName),
            ).map { (next, label, value) ->
                json("view_type" to "text_area", "key" to next, "value_key" to next, "placeholder" to label, "value" to value,
                    "step_info_for_editing" to json("next_step" to next, "next_step_type" to STEPS.first { it.first == next }.second))
            }
            else -> emptyList()
        }
        val flow = when (step.first) {
            "images" -> json("image_batch_payload" to json("max_count" to 8, "min_count" to 0, "value_key" to "images", "hint" to tr("Add up to 8 photos", "Добавьте до 8 фото"),
                "existing" to draft.getAsJsonArray("images")?.map { it.asInt }.orEmpty().map { img ->
                    json("id" to img, "image_url" to store.imageUrl(img), "image_preview_url" to store.imageUrl(img), "is_flatplan" to false)
                }))
            "location" -> json("location_payload" to json("value_key" to "location", "rubric_id" to rubric, "coordinates" to draft.get("coordinates"),
                "location" to store.locations().firstOrNull { it.int("id") == draft.int("location_id") }, "is_has_geo_point_feature" to (store.rootOf(rubric ?: 0)?.id == 2)))
            else -> null
        }
        val controls = when (step.first) {
            "images" -> listOf(tr("Next", "Далее") to "next", tr("Skip", "Пропустить") to "skip")
            "final" -> listOf(tr("Publish", "Опубликовать") to "publish")
            else -> listOf(tr("Next", "Далее") to "next")
        }
        return json(
            "draft_id" to id, "step" to step.first, "step_type" to step.second, "totalSteps" to STEPS.size, "action_bar" to json("title" to tr("New advert", "Новое объявление")),
            "blocks" to blocks, "flow" to flow, "bottom_control" to controls.map { (title, action) -> json("title" to title, "type" to "primary_button", "action" to action) },
        )
    }

    companion object {
        /** The form's steps and their types (StepType): the generic form, or the app's own flow screen. */
        val STEPS = listOf("title" to "bdui", "images" to "image_batch", "category" to "bdui", "details" to "bdui", "location" to "location", "final" to "final_step")
        const val CLOUDINARY_KEY = "backend-stand-in"
        private const val CLOUDINARY_SECRET = "backend-stand-in-secret"
        private val UNSIGNED = setOf("file", "api_key", "signature", "resource_type", "cloud_name")
    }
}
