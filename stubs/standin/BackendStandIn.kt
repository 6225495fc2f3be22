/*
 * Stand-in for the app's backend, which can't be had here: a small working server on a free local
 * port (okhttp's MockWebServer with a dispatcher). It answers the endpoints of
 * com.telnorio.ewano.core.data.source.remote.webService that the jobs call, in the JSON shapes of the
 * app's API models, computing each answer from the request and its own state. An SMS gateway is not
 * rebuilt: the OTP it issues is printed and can be read back with [lastOtp].
 * Point the app at it through DataStoreHelper's base-URL setting (saveBaseUrl(url)).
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

    private class Session(val mobile: String, val refreshToken: String)

    private val server = MockWebServer()
    private val gson = Gson()
    private val random = SecureRandom()
    private val otps = ConcurrentHashMap<String, String>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val profiles = ConcurrentHashMap<String, JsonObject>()
    private val known = ConcurrentHashMap.newKeySet<String>()

    /** Every request the server took, oldest first, so a run can tell what the app sent. */
    val requests: MutableList<RecordedRequest> = java.util.Collections.synchronizedList(mutableListOf())

    /** Starts the server and gives the base URL to set in DataStoreHelper. */
    fun start(): String {
        server.dispatcher = this
        server.start()
        return server.url("/").toString()
    }

    fun stop() = server.shutdown()

    fun lastOtp(mobile: String): String? = otps[mobile]

    override fun dispatch(request: RecordedRequest): MockResponse {
        requests += request
        val path = request.requestUrl?.encodedPath.orEmpty().trimStart('/')
        val segments = path.split('/')
        return when {
            request.method == "POST" && path == "auth/v1.0/otp" -> otp(request)
            request.method == "GET" && path.startsWith("auth/v1.0/user/login/otp/") -> login(request, segments.last())
            request.method == "GET" && path.startsWith("auth/v1.0/token/refresh/") -> refresh(segments.last())
            path == "user/v1.0/profile" -> authorized(request) { profile(it, request) }
            else -> failure(404, "no such endpoint: ${request.method} $path")
        }
    }

    private fun otp(request: RecordedRequest): MockResponse {
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val mobile = body.get("msisdn")?.asString.orEmpty()
        if (!mobile.matches(Regex("09\\d{9}"))) return failure(400, "invalid mobile number")
        val code = (1..OTP_DIGITS).joinToString("") { random.nextInt(10).toString() }
        otps[mobile] = code
        println("BackendStandIn: OTP for $mobile is $code")
        return success(mapOf("digits" to OTP_DIGITS))
    }

    private fun login(request: RecordedRequest, code: String): MockResponse {
        val mobile = request.getHeader("username").orEmpty()
        if (otps[mobile] == null || otps[mobile] != code) return failure(401, "wrong verification code")
        otps.remove(mobile)
        val signup = known.add(mobile)
        return success(tokens(mobile) + mapOf("signup" to signup, "session" to mapOf("id" to UUID.randomUUID().toString())))
    }

    private fun refresh(refreshToken: String): MockResponse {
        val mobile = refreshTokens.remove(refreshToken) ?: return failure(401, "refresh token not valid")
        return success(tokens(mobile) + mapOf("sessionId" to UUID.randomUUID().toString(), "ecmProviderId" to mobile))
    }

    private fun tokens(mobile: String): Map<String, Any> {
        val token = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        sessions[token] = Session(mobile, refresh)
        refreshTokens[refresh] = mobile
        return mapOf("id" to mobile, "token" to token, "refreshToken" to refresh, "expiresIn" to "3600", "type" to "Bearer")
    }

    private fun profile(mobile: String, request: RecordedRequest): MockResponse {
        val profile = profiles.getOrPut(mobile) { JsonObject().apply { add("attributes", JsonObject()) } }
        if (request.method == "PUT") {
            JsonParser.parseString(request.body.readUtf8()).asJsonObject.entrySet().forEach { (key, value) -> profile.add(key, value) }
        }
        return success(profile)
    }

    private fun authorized(request: RecordedRequest, answer: (String) -> MockResponse): MockResponse {
        val token = request.getHeader("Authorization").orEmpty().substringAfter(' ')
        val session = sessions[token] ?: return failure(401, "not signed in")
        return answer(session.mobile)
    }

    private fun success(data: Any) = envelope(200, "", data)

    private fun failure(code: Int, message: String) = envelope(code, message, null)

    private fun envelope(code: Int, message: String, data: Any?): MockResponse {
        val status = mapOf("code" to code, "message" to message)
        val body = mapOf(
            "status" to status,
            "meta" to mapOf("transactionId" to UUID.randomUUID().toString()),
            "result" to mapOf("status" to status, "data" to data)
        )
        return MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))
    }

    companion object {
        const val OTP_DIGITS = 5
    }
}
