/*
 * Stand-in for the app's own backend (the classifieds server that the app reaches through
 * AppCustomization.getServerAddress(), i.e. "https://" + the antiblock server setting). It is a
 * small working HTTPS (and plain HTTP) server on 127.0.0.1, in memory, built on the JDK's
 * com.sun.net.httpserver. It serves the Retrofit paths under /api/v1.6/, /api/ and /payapi/ (with an
 * optional /<lang> prefix) and the Ktor/Ktorfit paths; every answer is computed from the catalogue
 * in Store and from what the app sent, its own texts in the request's language ([tr]). Start it alone with `main` below (see the README).
 */
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** One request as the routes see it: the path is reduced to its key under /api/ (see [keyOf]). */
class Call(
    val method: String,
    val key: String,
    val lang: String?,
    val query: Map<String, List<String>>,
    private val headers: Map<String, List<String>>,
    val body: ByteArray,
) {
    var user: User? = null

    fun header(name: String): String? =
        headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    fun q(name: String): String? = query[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }

    val text: String by lazy { String(body, Charsets.UTF_8) }

    /** The JSON body, or the multipart text parts as an object, or an empty object. */
    val json: JsonObject by lazy {
        val type = header("Content-Type").orEmpty()
        when {
            type.startsWith("multipart/") -> JsonObject().also { o -> parts.forEach { (k, v) -> o.addProperty(k, String(v, Charsets.UTF_8)) } }
            text.isBlank() -> JsonObject()
            else -> runCatching { JsonParser.parseString(text) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        }
    }

    val jsonElement: JsonElement? by lazy { runCatching { JsonParser.parseString(text) }.getOrNull() }

    /** Multipart form parts by name (the name up to the first quote, as Retrofit writes them). */
    val parts: Map<String, ByteArray> by lazy {
        val type = header("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return@lazy emptyMap<String, ByteArray>()
        val raw = String(body, Charsets.ISO_8859_1)
        raw.split("--$boundary").mapNotNull { chunk ->
            val head = chunk.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            name to content.toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }
}

class Reply(val status: Int, val body: Any? = null, val headers: Map<String, String> = emptyMap())

class HttpError(val status: Int, val body: Any?) : RuntimeException("HTTP $status")

fun fail(status: Int, detail: String): Nothing = throw HttpError(status, json("detail" to detail))

/** The language of the request that this thread serves (see BackendServer.handle): the /<lang> prefix, else Accept-Language, else the lang query (the Vigo SDK's). */
private val requestLanguage = ThreadLocal<String?>()

/** The stand-in's own text in the request's language: [ru] for a Russian request, else [en]. */
fun tr(en: String, ru: String): String = if (requestLanguage.get() == "ru") ru else en

private class Route(val method: String, val regex: Regex, val hasParams: Boolean, val handler: (Call, List<String>) -> Any?)

class BackendServer(val store: Store = Store()) {
    private val routes = mutableListOf<Route>()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var https: HttpsServer? = null
    private var http: HttpServer? = null
    private val executor = Executors.newFixedThreadPool(4)
    private val dir: Path = Files.createTempDirectory("backend-tls")
    private var tunnel: ServerSocket? = null

    /** Truststore (PKCS12, password [TRUST_PASSWORD]) that holds this server's certificate. */
    val trustStore: Path = dir.resolve("truststore.p12")
    lateinit var trustManager: X509TrustManager
        private set
    /** Paths (as the routes name them) whose upstream the server's gateway waits on too long: each gets 504, as a gateway answers. */
    val timingOut: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    val port: Int get() = https!!.address.port
    val httpPort: Int get() = http!!.address.port

    /** The value for the app's server setting (AppSettings antiblock server): host and port. */
    val address: String get() = "127.0.0.1:$port"

    init {
        Routes(store).install(this)
        PayRoutes(store).install(this)
        KtorRoutes(store).install(this)
        CabinetRoutes(store).install(this)
        PostAdRoutes(store).install(this)
        EstateRoutes(store).install(this)
        ServiceRoutes(store).install(this)
    }

    /** Registers a handler; `{name}` in [pattern] matches one path segment. First match wins. */
    fun route(method: String, pattern: String, handler: (Call, List<String>) -> Any?) {
        val regex = Regex(pattern.split(Regex("\\{[a-z_]+}")).joinToString("([^/]+)") { Regex.escape(it) })
        routes += Route(method, regex, '{' in pattern, handler)
    }

    fun start(httpsPort: Int = 0, plainPort: Int = 0): BackendServer {
        val loopback = InetAddress.getLoopbackAddress()
        // Both serve on this class's pool: inside apply a bare `executor` is the server's own (null), and with it each exchange runs
        // on the server's one dispatcher thread, where a client that has opened a TLS connection and not yet sent its request holds up every answer.
        https = HttpsServer.create(InetSocketAddress(loopback, httpsPort), 0).apply {
            httpsConfigurator = HttpsConfigurator(makeTls())
            createContext("/") { serve(it) }
            setExecutor(this@BackendServer.executor)
            start()
        }
        http = HttpServer.create(InetSocketAddress(loopback, plainPort), 0).apply {
            createContext("/") { serve(it) }
            setExecutor(this@BackendServer.executor)
            start()
        }
        store.baseUrl = "https://$address"
        return this
    }

    fun stop() {
        https?.stop(0)
        http?.stop(0)
        executor.shutdown()
        tunnel?.let {
            it.close()
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
    }

    /**
     * Makes this JVM reach the hosts that the app's code names for itself ([OWN_HOSTS]: the
     * home-valuation reports and the stories) at this server, through the JVM's HTTPS proxy
     * setting: a tunnel on 127.0.0.1 passes each CONNECT to one of them on to this server, whose
     * certificate names them. Loopback addresses stay direct (the JDK's default http.nonProxyHosts).
     */
    fun proxiesTheAppsHosts(): BackendServer {
        val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { tunnel = it }
        Thread({ while (!socket.isClosed) runCatching { socket.accept() }.getOrNull()?.let { tunnelOne(it) } }, "backend-tunnel").apply { isDaemon = true }.start()
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", socket.localPort.toString())
        return this
    }

    /** Reads a CONNECT request for one of [OWN_HOSTS] and then passes the bytes both ways between the client and this server. */
    private fun tunnelOne(client: Socket) = Thread {
        client.use {
            val input = client.getInputStream()
            val head = StringBuilder()
            while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { b -> b >= 0 }?.toChar() ?: return@Thread)
            val host = head.split(' ').getOrNull(1)?.substringBefore(':')
            if (!head.startsWith("CONNECT ") || host !in OWN_HOSTS) {
                client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".toByteArray())
                return@Thread
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
            Socket(InetAddress.getLoopbackAddress(), port).use { server ->
                val up = Thread { runCatching { input.copyTo(server.getOutputStream()) }; runCatching { server.shutdownOutput() } }.apply { isDaemon = true; start() }
                runCatching { server.getInputStream().copyTo(client.getOutputStream()) }
                // The server ended the connection (an idle keep-alive one too): so does the client's end, which then opens a new one.
                client.close()
                up.join()
            }
        }
    }.apply { isDaemon = true }.start()

    /**
     * Makes this JVM trust the server: later TLS clients (OkHttp, Ktor) read the trust-store
     * properties, while the JVM's default TLS, which HttpsURLConnection (the image loaders'
     * fetchers) uses, read them once when it was made; so that default is replaced too.
     */
    fun trustItself() {
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString())
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val tls = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        SSLContext.setDefault(tls)
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
    }

    /** This server's TLS, with the JVM's one key pair and certificate ([keyFile]). */
    private fun makeTls(): SSLContext {
        val password = TRUST_PASSWORD.toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { keyFile.toFile().inputStream().use { load(it, password) } }
        val trust = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("backend", keys.getCertificate("backend"))
        }
        trustStore.toFile().outputStream().use { trust.store(it, password) }
        trustManager = TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(trust) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
        val keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keys, password) }.keyManagers
        // The first provider's TLS: the JDK's, as robolectric.properties turns Robolectric's Conscrypt
        // off; with Conscrypt on it is Conscrypt's, since the JDK's own TLS can no longer start once
        // Conscrypt answers its EC parameter look-ups.
        return SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            handle(exchange)
        } catch (e: HttpError) {
            Reply(e.status, e.body)
        } catch (e: Exception) {
            Reply(500, json("detail" to (e.toString())))
        }
        exchange.use {
            reply.headers.forEach { (k, v) -> it.responseHeaders.add(k, v) }
            // Written out under the store's lock, as the handler ran: the body may hold the store's own lists.
            val bytes = synchronized(store) {
                when (val body = reply.body) {
                    null, Unit -> ByteArray(0)
                    is String -> body.toByteArray()
                    is ByteArray -> body
                    else -> gson.toJson(body).toByteArray()
                }
            }
            if (reply.body != null && reply.body != Unit) {
                val type = when (reply.body) {
                    is String -> if (reply.body.startsWith("<html")) "text/html; charset=utf-8" else "text/plain; charset=utf-8"
                    is ByteArray -> "image/jpeg"
                    else -> "application/json"
                }
                it.responseHeaders.add("Content-Type", type)
            }
            if (it.requestMethod == "HEAD" || bytes.isEmpty()) {
                it.sendResponseHeaders(reply.status, -1)
            } else {
                it.sendResponseHeaders(reply.status, bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
    }

    private fun handle(exchange: HttpExchange): Reply {
        val rawPath = exchange.requestURI.rawPath
        val (key, lang) = keyOf(rawPath)
        val call = Call(
            method = exchange.requestMethod.uppercase(),
            key = key,
            lang = lang,
            query = parseQuery(exchange.requestURI.rawQuery),
            headers = exchange.requestHeaders,
            body = exchange.requestBody.readBytes(),
        )
        requestLanguage.set((lang ?: call.header("Accept-Language") ?: call.q("lang"))?.take(2)?.lowercase())
        if (call.key in timingOut) return Reply(504, json("detail" to "Gateway Time-out"))
        synchronized(store) {
            store.checkDevice(call.header(DEVICE_HEADER))
            call.user = store.userByAuthorization(call.header("Authorization"))
            // Routes without parameters first, so "items/profile/" is not taken for "items/{id}/".
            for (route in routes.sortedBy { it.hasParams }) {
                if (route.method != call.method) continue
                val match = route.regex.matchEntire(call.key) ?: continue
                return when (val result = route.handler(call, match.groupValues.drop(1))) {
                    is Reply -> result
                    null -> Reply(204)
                    else -> Reply(200, result)
                }
            }
        }
        return Reply(404, json("detail" to "Not found: ${call.method} $rawPath"))
    }

    companion object {
        /**
         * A key pair and self-signed certificate for 127.0.0.1 and [OWN_HOSTS], made by the JDK's
         * keytool once for the JVM: every server that a run starts shows the same certificate, so a
         * TLS client that an earlier test's app built (and that still trusts that test's truststore)
         * trusts the later servers too.
         */
        private val keyFile: Path by lazy {
            val keyFile = Files.createTempDirectory("backend-tls").resolve("backend.p12")
            val keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString()
            val process = ProcessBuilder(
                keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost," + OWN_HOSTS.joinToString(",") { "dns:$it" },
                "-keystore", keyFile.toString(), "-storetype", "PKCS12",
                "-storepass", TRUST_PASSWORD, "-keypass", TRUST_PASSWORD,
            ).redirectErrorStream(true).start()
            val output = process.inputStream.readBytes()
            check(process.waitFor() == 0) { "keytool failed: " + String(output) }
            keyFile
        }

        const val TRUST_PASSWORD = "backend"

        /** The header that carries the key from items/device_api_key/; an unknown key is refused. */
        const val DEVICE_HEADER = "X-Device-Api-Key"

        /** The hosts that the app's code names for its own services (ApiServiceModule's reports, KmpStoriesModule). */
        val OWN_HOSTS = listOf("hv.listings.example", "stories.example")

        /**
         * Reduces a request path to its route key: an optional /<lang> prefix is dropped (and kept as
         * lang), then /api/ and an API version segment (v1.x); /payapi/ paths keep "payapi/"; other
         * paths (fuel prices, credit links) keep their own path. "/ru/api/v1.6/items/5/" gives
         * "items/5/"; "/api/v2/apps/adverts/5/" gives "v2/apps/adverts/5/".
         */
        fun keyOf(rawPath: String): Pair<String, String?> {
            var path = rawPath.split('/').joinToString("/") { URLDecoder.decode(it, "UTF-8") }
            var lang: String? = null
            Regex("^/([a-z]{2,3})(/(api|payapi)/.*)$").matchEntire(path)?.let {
                lang = it.groupValues[1]
                path = it.groupValues[2]
            }
            path = when {
                path.startsWith("/api/") -> {
                    var rest = path.removePrefix("/api/").trimStart('/')
                    Regex("^([a-z]{2,3})/(v1/hv/.*)$").matchEntire(rest)?.let { lang = it.groupValues[1]; rest = it.groupValues[2] }
                    rest.replace(Regex("^v1\\.\\d+/"), "")
                }
                path.startsWith("/payapi/") -> "payapi/" + path.removePrefix("/payapi/")
                else -> path.removePrefix("/")
            }
            return path to lang
        }

        private fun parseQuery(raw: String?): Map<String, List<String>> {
            if (raw.isNullOrEmpty()) return emptyMap()
            return raw.split('&').filter { it.isNotEmpty() }.map {
                val name = URLDecoder.decode(it.substringBefore('='), "UTF-8")
                val value = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                name to value
            }.groupBy({ it.first }, { it.second })
        }
    }
}

/** Builds a JSON object; values may be JSON elements, primitives, lists, maps or null. */
fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o ->
    pairs.forEach { (k, v) -> o.add(k, toJson(v)) }
}

fun toJson(value: Any?): JsonElement = when (value) {
    is JsonElement -> value
    null -> com.google.gson.JsonNull.INSTANCE
    is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), toJson(v)) } }
    is Iterable<*> -> com.google.gson.JsonArray().also { a -> value.forEach { a.add(toJson(it)) } }
    is Array<*> -> toJson(value.toList())
    is IntArray -> toJson(value.toList())
    is Number -> com.google.gson.JsonPrimitive(value)
    is Boolean -> com.google.gson.JsonPrimitive(value)
    else -> com.google.gson.JsonPrimitive(value.toString())
}

/**
 * Starts the stand-in alone: `--port N` (HTTPS, default 8443), `--http-port N` (default 8080),
 * `--truststore FILE` (a copy of the truststore for the JVM that runs the app). Sent login codes are
 * printed, as a phone would receive them.
 */
fun main(args: Array<String>) {
    fun arg(name: String) = args.indexOf(name).takeIf { it >= 0 }?.let { args.getOrNull(it + 1) }
    val server = BackendServer().start(arg("--port")?.toInt() ?: 8443, arg("--http-port")?.toInt() ?: 8080).proxiesTheAppsHosts()
    server.store.onCodeSent = { phone, code -> println("code for $phone: $code") }
    arg("--truststore")?.let { Files.copy(server.trustStore, File(it).toPath(), StandardCopyOption.REPLACE_EXISTING) }
    println("backend https://${server.address} and http://127.0.0.1:${server.httpPort}")
    println("server setting (antiblock server): ${server.address}")
    println("proxy setting for ${BackendServer.OWN_HOSTS.joinToString()}: -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=${System.getProperty("https.proxyPort")}")
    println("truststore: ${arg("--truststore") ?: server.trustStore} (PKCS12, password ${BackendServer.TRUST_PASSWORD})")
}
