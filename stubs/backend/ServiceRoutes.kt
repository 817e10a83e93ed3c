/*
 * The backend stand-in's smaller services: custom galleries of the home screen, the car history
 * check and its report, the country ID check session, notification settings by channel and topic, surveys (listing and hiding an
 * advert), and the outside services that are not rebuilt but get a plain stand-in: translation
 * (the text, a chat message's read from the chat store, comes back tagged with the language), e-Mongolia verification (its sign-in page is a
 * link on this server that verifies the user who asked) and the messenger login (the session state
 * the app sends to the support number is taken as confirmed), and the network-quality survey's exit node (the Vigo
 * SDK's server: each service's survey, and the ratings its users send). See BackendServer.
 */
package stubs.backend

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ServiceRoutes(private val store: Store) {
    private val notifications = mutableMapOf<Int, MutableMap<String, Boolean>>()
    private val emongoliaStates = mutableMapOf<String, Int>()
    private val imStates = mutableMapOf<String, String>()
    private val verificationSessions = mutableMapOf<String, Int>()

    fun install(server: BackendServer) = with(server) {
        route("GET", "items/custom_galleries/") { c, _ ->
            val rubric = c.q("rubric")?.toIntOrNull()
            val groups = rubric?.let { r -> store.children(r).ifEmpty { listOfNotNull(store.category(r)) } } ?: store.children(null)
            groups.mapNotNull { cat ->
                val ads = store.search(mapOf("rubric" to listOf(cat.id.toString()))).take(10).ifEmpty { return@mapNotNull null }
                json("url" to "?rubric=${cat.id}", "name" to tr("New in ${cat.name}", "Новое в рубрике ${cat.nameRu}"),
                    "adverts" to ads.map { ad -> store.liteJson(ad, c.user).apply { addProperty("internal_key", "gallery_${cat.id}_${ad.id}") } })
            }
        }

        // ---- translation (not rebuilt)
        route("GET", "items/translate-description/{id}/{lang}/") { _, (id, lang) ->
            val ad = store.advert(id)
            if (LANGS.none { it.first == lang }) json("status" to 1, "error" to tr("Unknown language.", "Неизвестный язык."))
            else json("status" to 0, "description" to "[$lang] ${ad.data.str("description").orEmpty()}")
        }
        // The chat lives in the chat store (the Firebase stand-in in this process): the message is read where the app keeps it.
        route("POST", "items/translate-chat-message/{lang}/") { c, (lang) ->
            val text = chatText(listOf("messages", c.json.str("advertId"), c.json.str("customerId"), c.json.str("sellerId"), c.json.str("id")))
            when {
                LANGS.none { it.first == lang } -> json("status" to 1, "error" to tr("Unknown language.", "Неизвестный язык."))
                text == null -> json("status" to 1, "error" to tr("The message is not known to the server.", "Сообщение неизвестно серверу."))
                else -> json("status" to 0, "description" to "[$lang] $text")
            }
        }

        // ---- e-Mongolia verification (not rebuilt)
        route("GET", "v2/emongolia/users_verified_statuses/") { c, _ ->
            json("detail" to c.query["user_ids"].orEmpty().mapNotNull { store.users[it.toIntOrNull()] }.map { u ->
                json("user_id" to u.id, "is_emongolia_verified" to u.emongolia, "verification_message" to if (u.emongolia) "Verified through e-Mongolia" else null)
            })
        }
        route("GET", "v2/emongolia/auth_redirect/") { c, _ ->
            val state = UUID.randomUUID().toString()
            emongoliaStates[state] = c.requireUser().id
            Reply(302, null, mapOf("Location" to "/api/v2/emongolia/callback/?state=$state"))
        }
        route("GET", "v2/emongolia/callback/") { c, _ ->
            val user = c.q("state")?.let { emongoliaStates.remove(it) }?.let { store.users[it] } ?: fail(400, tr("Unknown sign-in.", "Неизвестный вход."))
            user.emongolia = true
            "Your account is verified through e-Mongolia. You can go back to the app."
        }
        route("POST", "v2/emongolia/unbine_account/") { c, _ ->
            c.requireUser().emongolia = false
            json()
        }

        // ---- messenger login (AuthApiService; the messenger side is not rebuilt)
        route("POST", "items/im/auth/state/") { c, _ ->
            val phone = c.json.str("phone").orEmpty()
            if (!phonePattern.matches(phone)) return@route json("status" to 1, "state" to "")
            val state = "LOGIN-" + UUID.randomUUID().toString().take(8).uppercase()
            imStates[state] = phone
            json("status" to 0, "state" to state)
        }
        route("POST", "items/im/auth/") { c, _ ->
            val phone = c.json.str("phone").orEmpty()
            val state = c.json.str("state").orEmpty()
            if (imStates[state] != phone) json("status" to 1, "success" to false, "errors" to listOf(tr("The messenger sign-in was not confirmed.", "Вход через мессенджер не подтверждён.")))
            else {
                imStates.remove(state)
                json("status" to 0, "success" to true, "token" to store.login(phone))
            }
        }

        // ---- car history check (ApiService.requestCarCheck, buyCarCheckReport)
        route("POST", "carcheck/") { c, _ ->
            val errors = contactErrors(c.json)
            val ad = store.adverts[c.json.int("advert")]?.takeIf { store.rootOf(it.rubric ?: 0)?.id == 1 }
            if (ad == null) errors.add("advert", toJson(listOf(tr("Only a vehicle can be checked.", "Проверить можно только транспортное средство."))))
            if (errors.size() > 0) throw HttpError(400, errors)
            store.carChecks.getOrPut(ad!!.id) { json("id" to UUID.randomUUID().toString(), "price" to "15.00 $", "purchased" to false, "url" to "", "report_date" to iso(store.now())) }
            tr("The report on ${ad.title} will be sent to ${c.json.str("email")}.", "Отчёт по ${ad.title} будет отправлен на ${c.json.str("email")}.")
        }
        route("POST", "carcheck/report/buy/") { c, _ ->
            val errors = contactErrors(c.json)
            val report = store.carChecks.entries.firstOrNull { it.value.str("id") == c.json.str("report") }
            if (report == null) errors.add("report", toJson(listOf(tr("Unknown report.", "Неизвестный отчёт."))))
            if (errors.size() > 0) return@route json("success" to false, "redirect" to "", "errors" to errors)
            // Bought by card: the order waits for the payment provider (not rebuilt).
            val order = Payment(store.newId().toLong(), c.user?.id ?: 0, store.now(), "Car check report", credit = false, total = 15.0,
                status = "wait", advertId = report!!.key, system = "Card")
            store.payments += order
            json("success" to true, "redirect" to "/payapi/checkout/${order.pk}/")
        }

        // ---- country ID check (GlobalApiService.passVerification, at the server root; the checking service is not rebuilt):
        // the session's page on this server verifies the user who asked for it
        route("GET", "profile/country-verification/session/") { c, _ ->
            val user = c.requireUser()
            val session = UUID.randomUUID().toString()
            verificationSessions[session] = user.id
            json("success" to true, "verification_url" to "${store.baseUrl}/profile/country-verification/check/$session/",
                "session_id" to session, "client_session_token" to UUID.randomUUID().toString())
        }
        route("GET", "profile/country-verification/check/{session}/") { c, (session) ->
            val user = c.requireUser().takeIf { verificationSessions[session] == it.id } ?: fail(404, tr("Unknown session.", "Неизвестная сессия."))
            verificationSessions.remove(session)
            user.mustVerify = false
            "Your documents are checked. You can go back to the app."
        }

        // ---- notification settings (StaticVersionApiService; BDUI items)
        route("GET", "v2/apps/notifications/settings/") { c, _ -> notificationItems(c.requireUser()) }
        route("PATCH", "v2/apps/notifications/settings/") { c, _ ->
            val user = c.requireUser()
            val channel = c.json.str("channel_type")?.takeIf { ch -> CHANNELS.any { it.first == ch } }
            val key = when (c.json.str("group")) {
                "global_notification_item" -> "global"
                "topic_item" -> c.json.str("id")?.takeIf { id -> TOPICS.any { it.first == id } }
                else -> null
            }
            if (channel == null || key == null) throw HttpError(400, json("detail" to tr("Unknown notification setting.", "Неизвестная настройка уведомлений.")))
            notifications.getOrPut(user.id) { mutableMapOf() }["$key:$channel"] = c.json.bool("enabled")
            notificationItems(user)
        }

        // ---- network-quality survey (the Vigo SDK's exit node, not rebuilt; the SDK reaches it through
        // vigo.sdk.configs.ServiceConfig.url): the survey that a service asks, and its users' ratings
        route("GET", "uxzoom/2/service/rate") { c, _ ->
            val survey = NETWORK_SURVEYS[c.q("svcid")]
            json("ttl" to 3_600_000, "perception" to (survey?.let { mapOf("p_1" to it) } ?: emptyMap<String, Any>()), "location" to json())
        }
        route("GET", "uxzoom/2/rate") { c, _ ->
            NETWORK_SURVEYS[c.q("svcid")] ?: fail(404, "Unknown service.")
            val rate = c.q("rate")?.toIntOrNull()
            if (c.q("wid") == null || (rate != null && rate != -127 && rate !in 1..5) || c.q("scenario")?.let { it != "p_1" } == true) fail(400, "Invalid rating.")
            store.networkRatings += json(*c.query.map { (k, v) -> k to v.first() }.toTypedArray(), "time" to store.now())
            json("timestamp" to store.now())
        }

        // ---- surveys (SurveyApiService, on the server root): the listing survey and the one on hiding an advert
        // A step of a survey; the advert page's survey (askwire_survey_slug in the settings) opens at surveys/<slug>/, its first step.
        fun questions(name: String, step: String) = json("name" to (TITLES[name] ?: name), "questions" to surveyStep(name, step).map { q ->
            json("id" to q.id, "name" to q.name, "input_type" to q.type, "label" to q.label, "placeholder" to tr("Your answer", "Ваш ответ"),
                "choices" to q.choices.mapIndexed { i, choice ->
                    json("id" to q.id * 10 + i, "choice" to choice, "add_textarea" to (choice == tr("Other", "Другое")), "textarea_placeholder" to tr("Tell us more", "Расскажите подробнее"))
                })
        })
        fun answer(c: Call, name: String, step: String): JsonObject {
            val questions = surveyStep(name, step)
            val answers = c.jsonElement?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            val given = answers.filter { a -> a.str("answer").orEmpty().isNotEmpty() || a.str("choice_text").orEmpty().isNotEmpty() || (a.getAsJsonArray("answers")?.size() ?: 0) > 0 }
            if (given.isEmpty() || given.any { a -> questions.none { it.id == a.int("question_id") } }) throw HttpError(400, json("detail" to tr("Answer the questions of this step.", "Ответьте на вопросы этого шага.")))
            given.forEach { store.surveyAnswers += Triple(c.user?.id, name, it.apply { c.q("advert")?.let { ad -> addProperty("advert", ad) } }) }
            val next = step.toInt() + 1
            return json("next_step" to if (next <= SURVEYS.getValue(name).size) "/api/v2/surveys/$name/$next/" + (c.q("advert")?.let { "?advert=$it" } ?: "") else "")
        }
        route("GET", "surveys/{name}/") { _, (name) -> questions(name, "1") }
        route("POST", "surveys/{name}/") { c, (name) -> answer(c, name, "1") }
        route("GET", "v2/surveys/{name}/{step}/") { _, (name, step) -> questions(name, step) }
        route("POST", "v2/surveys/{name}/{step}/") { c, (name, step) -> answer(c, name, step) }
    }

    private fun surveyStep(name: String, step: String) = SURVEYS[name]?.getOrNull((step.toIntOrNull() ?: 0) - 1) ?: fail(404, tr("Not found.", "Не найдено."))

    private fun contactErrors(body: JsonObject) = JsonObject().apply {
        if (body.str("name").isNullOrBlank()) add("name", toJson(listOf(tr("Enter your name.", "Введите имя."))))
        if (!phonePattern.matches(body.str("phone").orEmpty())) add("phone", toJson(listOf(tr("Enter a valid phone number.", "Введите правильный номер телефона."))))
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(body.str("email").orEmpty())) add("email", toJson(listOf(tr("Enter a valid e-mail.", "Введите правильный e-mail."))))
    }

    /** The settings screen: channels for all notifications, then each topic with its own channels (all on until changed). */
    private fun notificationItems(user: User): List<JsonObject> {
        val settings = notifications[user.id].orEmpty()
        fun on(key: String, channel: String) = settings["$key:$channel"] ?: true
        return listOf(json("view_type" to "title", "title" to tr("Notifications", "Уведомления"))) +
            CHANNELS.map { (type, name) -> json("view_type" to "global_notification_item", "title" to name, "notification_type" to type, "enabled" to on("global", type)) } +
            json("view_type" to "subtitle", "subtitle" to tr("Topics", "Темы")) +
            TOPICS.map { (id, title) ->
                val enabled = CHANNELS.filter { on(id, it.first) && on("global", it.first) }
                json("view_type" to "topic_item", "topic_id" to id, "topic_key" to id, "title" to title,
                    "subtitle" to enabled.joinToString { it.second }.ifEmpty { tr("Off", "Выключено") }, "description" to tr("How to tell you about ${title.lowercase()}", "Как сообщать вам: ${title.lowercase()}"),
                    "channels" to CHANNELS.map { (type, name) -> json("name" to name, "notification_type" to type, "enabled" to on(id, type)) })
            }
    }

    /** The text of the chat message at [path] in the chat store, or null; its answer comes on the app's main thread. */
    private fun chatText(path: List<String?>): String? {
        if (path.any { it.isNullOrEmpty() }) return null
        val done = CountDownLatch(1)
        var text: String? = null
        path.fold(FirebaseDatabase.getInstance().reference) { ref, key -> ref.child(key!!) }.child("text")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    text = snapshot.value as? String
                    done.countDown()
                }

                override fun onCancelled(error: DatabaseError) = done.countDown()
            })
        done.await(10, TimeUnit.SECONDS)
        return text
    }

    private class Question(val id: Int, val name: String, val type: String, val label: String, val choices: List<String> = emptyList())

    companion object {
        val LANGS = listOf("en" to "English", "ru" to "Русский")
        val CHANNELS = listOf("push" to "Push", "email" to "E-mail")
        val TOPICS get() = listOf("messages" to tr("Chat messages", "Сообщения в чате"), "saved_searches" to tr("New adverts in saved searches", "Новые объявления в сохранённых поисках"),
            "favorites" to tr("Price drops in favourites", "Снижение цен в закладках"))
        /** Each service's network-quality survey: asked once in [freq] days after [min_session_time] seconds of use. */
        private val NETWORK_SURVEYS get() = mapOf(
            "jacars" to json("freq" to 30, "threshold" to 3, "min_session_time" to 10,
                "questions" to listOf(json("id" to "q1", "type" to "rate", "text" to tr("How good is the connection in the app?", "Насколько хороша связь в приложении?"),
                    "button_text_send" to tr("Send", "Отправить"), "low_rate_text" to tr("Awful", "Ужасно"), "high_rate_text" to tr("Excellent", "Отлично"))),
                "scenarios" to json("good" to listOf("q1"), "bad" to listOf("q1"))),
        )
        /** Each survey's heading, which the app shows above its questions (a radio question shows no label of its own). */
        private val TITLES get() = mapOf("listing" to tr("Help us improve the search", "Помогите нам улучшить поиск"), "deactivate" to tr("Why are you hiding the advert?", "Почему вы скрываете объявление?"))
        private val SURVEYS get() = mapOf(
            "listing" to listOf(
                listOf(Question(1, "found", "smiles_radio", tr("Did you find what you were looking for?", "Вы нашли то, что искали?"), listOf("1", "2", "3", "4", "5"))),
                listOf(Question(2, "improve", "textarea", tr("What could we do better?", "Что мы могли бы сделать лучше?"))),
            ),
            "deactivate" to listOf(listOf(Question(3, "reason", "radio", tr("Why are you hiding the advert?", "Почему вы скрываете объявление?"), listOf(tr("Sold here", "Продал здесь"), tr("Sold elsewhere", "Продал в другом месте"), tr("Other", "Другое"))))),
        )
    }
}
