/*
 * Stand-in for the app's backend, which can't be had here: a small working server on a free local
 * port (okhttp's MockWebServer with a dispatcher). It answers the endpoints of
 * com.telnorio.ewano.core.data.source.remote.webService that the jobs call, in the JSON shapes of the
 * app's API models, computing each answer from the request and its own state: OTP per number, login,
 * token refresh, profile and its attributes, device registration, server time, the config files and
 * their hashes, the user's sessions, banners, and the wallet's balance; the features'
 * endpoints are in the *Routes.kt files beside it. An SMS gateway is not rebuilt: the OTP it issues
 * is printed and can be read back with [lastOtp].
 * A refusal that a user can reach from a screen answers the error code of its [Refusal], whose message the served error
 * list holds (the app shows a refusal's message from that list by the code); any other answers its HTTP status as the code.
 * Point the app at it through DataStoreHelper's base-URL setting (saveBaseUrl(url)); its API answers below that URL's
 * services/ segment, as the app's own base URL has one (the config files and pages at the root as well).
 */
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendStandIn : Dispatcher() {

    internal class Session(val id: String, val mobile: String, val deviceId: String) {
        val created: String = java.time.Instant.now().toString()
        var active = true
        /** This side of the session's Diffie-Hellman agreement, and the key agreed once the app sends its own (session PUT). */
        var keys: java.security.KeyPair? = null
        var sharedKey = ""
    }

    private val server = MockWebServer()
    internal val gson = Gson()
    private val random = SecureRandom()
    private val otps = ConcurrentHashMap<String, String>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, Session>()
    private val devices = ConcurrentHashMap<String, JsonObject>()
    private val documents = ConcurrentHashMap<String, String>()
    private val profiles = ConcurrentHashMap<String, JsonObject>()
    private val known = ConcurrentHashMap.newKeySet<String>()
    internal val wallets = ConcurrentHashMap<String, Long>()

    /** The banners of each page (HOME, ...), as the banner model's entries; none until a run adds them. */
    internal val banners = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** The features' own state (cards, bills, invoices, ...), under keys that their route files choose. */
    internal val state = ConcurrentHashMap<String, Any>()

    /** Every request the server took (by its path below services/), oldest first, so a run can tell what the app sent (a copy-on-write list: a test reads it while the server thread adds). */
    val requests: MutableList<RecordedRequest> = java.util.concurrent.CopyOnWriteArrayList()

    /** Starts the server and gives the base URL to set in DataStoreHelper (with its services/ segment); the config it serves names that URL. */
    fun start(): String {
        server.dispatcher = this
        server.start()
        val address = java.net.InetAddress.getByName(server.hostName)
        val port = server.port
        local = object : java.net.Socket() {
            override fun getLocalAddress(): java.net.InetAddress = address
            override fun getLocalPort() = port
        }
        val url = server.url("/services/").toString()
        // Every section of the app's config model is there (ewano-config.json beside this file), with this server's URL: the
        // core services active, two value propositions and four shortcuts on the home page, every service on the services page,
        // and what each job needs before it can run (payment tag, operators, amounts, banks, providers, wages, entrances, shops).
        val config = JsonParser.parseString(javaClass.getResource("ewano-config.json")!!.readText()).asJsonObject
        config.getAsJsonObject("configuration").getAsJsonObject("basic").addProperty("baseUrl", url)
        documents.putIfAbsent("ewano-config", config.toString())
        // The other files too: every section of their models (the json files beside this one), empty but the shop file's
        // categories and two shops, and the content's card-to-IBAN notice and direct debit intro.
        listOf("ewano-content", "ewano-shops").forEach {
            documents.putIfAbsent(it, javaClass.getResource("$it.json")!!.readText())
        }
        // The error list: each refusal's code and message (Refusal).
        documents.putIfAbsent("ewano-error-messages", gson.toJson(mapOf("errors" to Refusal.values().map {
            mapOf("code" to it.code.toString(), "message" to it.message)
        })))
        return url
    }

    /** Replaces one of the config files (ewano-config, ewano-content, ewano-shops, ewano-error-messages); its hash follows. */
    fun putDocument(name: String, json: String) {
        documents[name] = json
    }

    fun document(name: String): String? = documents[name]

    fun stop() = server.shutdown()

    fun lastOtp(mobile: String): String? = otps[mobile]

    /** Makes [code] the last OTP sent to [mobile], for a run that needs a code of its own (one with a leading 0). */
    fun setOtp(mobile: String, code: String) {
        otps[mobile] = code
    }

    /** A user who signed up before this run: their login is no sign-up. */
    fun addUser(mobile: String) {
        known.add(mobileOf(mobile))
    }

    /** The features' endpoints, each in a file of its own beside this one; each answers null for a path that isn't its. */
    private val routes: List<(RecordedRequest, String, List<String>) -> MockResponse?> = listOf(
        // First: the plate OTP shares the OTP paths and answers only for its own codes.
        { r, p, s -> carRoutes(r, p, s) },
        { r, p, s -> loginRoutes(r, p, s) },
        { r, p, s -> creditRoutes(r, p, s) },
        { r, p, s -> prileRaRoutes(r, p, s) },
        { r, p, s -> homeRoutes(r, p, s) },
        { r, p, s -> payRoutes(r, p, s) },
        { r, p, s -> shopRoutes(r, p, s) },
        { r, p, s -> cardsRoutes(r, p, s) },
        { r, p, s -> cardManagementRoutes(r, p, s) },
    )

    /**
     * This server's side of a connection, for a request kept by its path below services/ (its URL is this server's). Made
     * at start: the server's own host and port getters wait on its lock, which its shutdown holds while a request is served.
     */
    private lateinit var local: java.net.Socket

    override fun dispatch(received: RecordedRequest): MockResponse =
        answer(received).apply { if (dropsMidAnswer) socketPolicy = okhttp3.mockwebserver.SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY }

    private fun answer(received: RecordedRequest): MockResponse {
        // A request below services/ is kept and routed by its path below it (as the API's paths are written).
        val request = received.takeUnless { it.path.orEmpty().startsWith("/services/") } ?: RecordedRequest(
            received.requestLine.replaceFirst(" /services/", " /"), received.headers, received.chunkSizes, received.bodySize,
            received.body, received.sequenceNumber, local
        )
        requests += request
        val path = request.requestUrl?.encodedPath.orEmpty().trimStart('/')
        val segments = path.split('/')
        routes.firstNotNullOfOrNull { it(request, path, segments) }?.let { return it }
        return when {
            request.method == "POST" && path == "auth/v1.0/otp" -> otp(request)
            request.method == "GET" && path.startsWith("auth/v1.0/user/login/otp/") -> login(request, segments.last())
            request.method == "GET" && path.startsWith("auth/v1.0/token/refresh/") -> refresh(segments.last())
            path == "user/v1.0/profile" -> authorized(request) { profile(it.mobile, request) }
            request.method == "PUT" && path == "user/v1.0/profile/attribute" -> authorized(request) { attributes(it.mobile, request) }
            path == "user/device/v1.0" || path.startsWith("user/device/v1.0/") -> device(request, segments.getOrNull(3))
            request.method == "GET" && path == "global/v1.0/time" -> time()
            request.method == "GET" && path == "ewano-sha.json" -> hashes()
            // The shop config is read bare; the other files come in the API's envelope.
            request.method == "GET" && path == "ewano-shops.json" ->
                MockResponse().setHeader("Content-Type", "application/json").setBody(documents.getValue("ewano-shops"))
            request.method == "GET" && path.endsWith(".json") && documents.containsKey(path.removeSuffix(".json")) ->
                success(JsonParser.parseString(documents.getValue(path.removeSuffix(".json"))))
            path == "session/v1.0" || path.startsWith("session/v1.0/") -> authorized(request) { session(it, request, segments) }
            request.method == "GET" && path == "banner/v1.0" -> (banners[request.requestUrl?.queryParameter("page") ?: "HOME"] ?: emptyList())
                .let { success(mapOf("count" to it.size, "result" to it)) }
            request.method == "GET" && path == "account/wallet/v1.3/balance" -> authorized(request) { balance(it.mobile) }
            else -> failure(404, "no such endpoint: ${request.method} $path")
        }
    }

    private fun otp(request: RecordedRequest): MockResponse {
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val mobile = mobileOf(body.get("msisdn")?.asString.orEmpty())
        if (!mobile.matches(Regex("09\\d{9}"))) return failure(400, Refusal.INVALID_MOBILE)
        // No leading 0 (a run that needs one sets the code itself, setOtp).
        val code = (1 + random.nextInt(9)).toString() + (2..OTP_DIGITS).joinToString("") { random.nextInt(10).toString() }
        otps[mobile] = code
        println("BackendStandIn: OTP for $mobile is $code")
        return success(mapOf("digits" to OTP_DIGITS))
    }

    /** The app sends a number with or without its leading 0 ("9121234567" asks for an OTP, "09121234567" logs in). */
    private fun mobileOf(number: String) = if (number.matches(Regex("9\\d{9}"))) "0$number" else number

    private fun login(request: RecordedRequest, code: String): MockResponse {
        val mobile = mobileOf(request.getHeader("username").orEmpty())
        if (otps[mobile] == null || otps[mobile] != code) return failure(400, Refusal.WRONG_OTP)
        otps.remove(mobile)
        val signup = known.add(mobile)
        val session = Session(UUID.randomUUID().toString(), mobile, request.getHeader("deviceId").orEmpty())
        // A Diffie-Hellman key of its own for the session (generator 2, the prime and key in base64), as the app agrees a key with it.
        session.keys = java.security.KeyPairGenerator.getInstance("DH").apply { initialize(2048) }.generateKeyPair()
        val dh = session.keys!!.public as javax.crypto.interfaces.DHPublicKey
        val base64 = { n: java.math.BigInteger -> java.util.Base64.getEncoder().encodeToString(n.toByteArray()) }
        return success(tokens(session) + mapOf("signup" to signup, "session" to mapOf("id" to session.id, "key" to base64(dh.y), "prime" to base64(dh.params.p))))
    }

    private fun refresh(refreshToken: String): MockResponse {
        val session = refreshTokens.remove(refreshToken)?.takeIf { it.active } ?: return failure(401, "refresh token not valid")
        return success(tokens(session) + mapOf("sessionId" to session.id, "ecmProviderId" to session.mobile))
    }

    /** A new token pair for the session; the tokens it had before stop working. */
    private fun tokens(session: Session): Map<String, Any> {
        sessions.values.removeIf { it === session }
        refreshTokens.values.removeIf { it === session }
        val token = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        sessions[token] = session
        refreshTokens[refresh] = session
        return mapOf("id" to session.mobile, "token" to token, "refreshToken" to refresh, "expiresIn" to "3600", "type" to "Bearer")
    }

    internal fun profileOf(mobile: String) = profiles.getOrPut(mobile) { JsonObject().apply { add("attributes", JsonObject()) } }

    private fun profile(mobile: String, request: RecordedRequest): MockResponse {
        val profile = profileOf(mobile)
        if (request.method == "PUT") {
            JsonParser.parseString(request.body.readUtf8()).asJsonObject.entrySet().forEach { (key, value) -> profile.add(key, value) }
        }
        return success(profile)
    }

    private fun attributes(mobile: String, request: RecordedRequest): MockResponse {
        val attributes = profileOf(mobile).getAsJsonObject("attributes")
        JsonParser.parseString(request.body.readUtf8()).asJsonObject.entrySet().forEach { (key, value) -> attributes.add(key, value) }
        return success(attributes)
    }

    /** The user's wallet: one main cash balance, which starts empty. */
    private fun balance(mobile: String): MockResponse {
        val value = wallets.getOrPut(mobile) { 0L }
        val main = mapOf(
            "id" to "main-$mobile", "balanceId" to "main-$mobile", "balanceType" to "CASH", "status" to "ACTIVE",
            "main" to true, "credit" to false, "value" to value, "priority" to 0, "tags" to "CASH", "title" to "Wallet"
        )
        return success(mapOf("balance" to value, "balances" to listOf(main) + welfareOf(mobile).map { it.fields() } + closeCreditsOf(mobile).filter { !it.closed }.map { it.balance() }, "status" to "ACTIVE", "typeId" to "WALLET"))
    }

    /** Registers a device (POST) and gives its id, or updates a registered one (PUT .../{deviceId}). */
    private fun device(request: RecordedRequest, deviceId: String?): MockResponse {
        if (request.method != "POST" && request.method != "PUT") return failure(405, "method not allowed")
        val body = JsonParser.parseString(request.body.readUtf8()).takeIf { it.isJsonObject }?.asJsonObject
            ?.takeIf { it.get("deviceInfo")?.isJsonObject == true } ?: return failure(400, "deviceInfo missing")
        return when {
            request.method == "POST" && deviceId == null -> {
                val id = UUID.randomUUID().toString()
                devices[id] = body
                success(mapOf("id" to id))
            }
            request.method == "PUT" && deviceId != null && devices.replace(deviceId, body) != null -> success(null)
            else -> failure(404, "no such device")
        }
    }

    /** The server's time; "ts" always with its seconds (ZonedDateTime.toString drops ":00"): the app reads it as yyyy-MM-dd'T'HH:mm:ss. */
    private fun time(): MockResponse {
        val now = java.time.ZonedDateTime.now()
        return success(mapOf(
            "offset" to now.offset.id, "date" to now.toLocalDate().toString(),
            "time" to now.toLocalTime().withNano(0).toString(),
            "weekNo" to now.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR).toString(),
            "ts" to now.format(java.time.format.DateTimeFormatter.ISO_ZONED_DATE_TIME), "epoch" to now.toInstant().toEpochMilli()
        ))
    }

    /** The hash of each config file, so the app reloads a file only when it changed. */
    private fun hashes(): MockResponse {
        val digest = { text: String ->
            java.security.MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(documents.mapValues { digest(it.value) }))
    }

    /** The caller's sessions: list, extend, end one, end all others, or activate one with a device key. */
    private fun session(current: Session, request: RecordedRequest, segments: List<String>): MockResponse {
        val own = sessions.values.filter { it.mobile == current.mobile && it.active }.distinct()
        if (request.method == "GET" && segments.size == 2) return success(own.map {
            mapOf("id" to it.id, "deviceId" to it.deviceId, "status" to "ACTIVE", "createdts" to it.created, "current" to (it === current))
        })
        val target = own.firstOrNull { it.id == segments.getOrNull(if (segments.getOrNull(2) == "extend") 3 else 2) }
            ?: return failure(404, "no such session")
        return when {
            request.method == "PUT" && segments[2] == "extend" -> success(null)
            request.method == "DELETE" && segments.getOrNull(3) == "except" -> {
                own.filter { it !== target }.forEach { it.active = false }
                success(null)
            }
            request.method == "DELETE" -> {
                target.active = false
                success(null)
            }
            request.method == "PUT" -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                if (body.get("deviceId")?.asString != target.deviceId) return failure(403, "session belongs to another device")
                target.sharedKey = agree(target.keys, body.get("key")?.asString.orEmpty())
                success(null)
            }
            else -> failure(405, "method not allowed")
        }
    }

    /** The secret both sides derive from this side's private key and the app's public key (base64 of y), in base64 as the app keeps it. */
    private fun agree(keys: java.security.KeyPair?, appKey: String): String = runCatching {
        val params = (keys!!.public as javax.crypto.interfaces.DHPublicKey).params
        val y = java.math.BigInteger(1, java.util.Base64.getDecoder().decode(appKey))
        val public = java.security.KeyFactory.getInstance("DH").generatePublic(javax.crypto.spec.DHPublicKeySpec(y, params.p, params.g))
        val agreement = javax.crypto.KeyAgreement.getInstance("DH").apply { init(keys.private); doPhase(public, true) }
        java.util.Base64.getEncoder().encodeToString(agreement.generateSecret())
    }.getOrDefault("")

    internal fun authorized(request: RecordedRequest, answer: (Session) -> MockResponse): MockResponse {
        val token = request.getHeader("Authorization").orEmpty().substringAfter(' ')
        val session = sessions[token]?.takeIf { it.active } ?: return failure(401, "not signed in")
        return answer(session)
    }

    internal fun success(data: Any?) = envelope(200, "", data)

    /** A refusal with HTTP status [code] that only a malformed request reaches: the status is its error code too, which the served error list does not hold. */
    internal fun failure(code: Int, message: String) = envelope(code, message, null)

    /** A refusal with HTTP status [code] that a user can reach: its error code in result.status, whose message the app shows from the served error list. */
    internal fun failure(code: Int, refusal: Refusal) = envelope(code, refusal.message, null, refusal.code)

    private fun envelope(code: Int, message: String, data: Any?, error: Int = code): MockResponse {
        val status = mapOf("code" to code, "message" to message)
        val body = mapOf(
            "status" to status,
            "meta" to mapOf("transactionId" to UUID.randomUUID().toString()),
            "result" to mapOf("status" to status + ("code" to error), "data" to data)
        )
        return MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))
    }

    companion object {
        /** As many digits as the app's code field takes until an answer changes it (App.otpLength). */
        const val OTP_DIGITS = 4
    }
}
