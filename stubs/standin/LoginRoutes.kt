/*
 * The backend stand-in's endpoints for the login part's jobs: the verification of an action with an OTP
 * that the signed-in user asked for (auth/v1.0/otp/verify, and its credit path). A code is good once, for the
 * caller's own number, and only while it is the last one the server issued to that number.
 */
package standin

import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The OTPs already used for a verification, per server and number. */
private val verified = ConcurrentHashMap<BackendStandIn, MutableMap<String, String>>()

internal fun BackendStandIn.loginRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? {
    if (request.method != "GET" || (path != "auth/v1.0/otp/verify" && path != "auth/v1.0/otp/verify/credit")) return null
    return authorized(request) { session ->
        val code = request.requestUrl?.queryParameter("code").orEmpty()
        val used = verified.getOrPut(this) { ConcurrentHashMap() }
        val issued = lastOtp(session.mobile)
        if (issued == null || code != issued || used[session.mobile] == code) failure(400, Refusal.WRONG_OTP)
        else {
            used[session.mobile] = code
            success(null)
        }
    }
}

/** The attribute [key] of the profile of the user with [mobile] (referralUser, ...), as the app last sent it. */
fun BackendStandIn.profileAttribute(mobile: String, key: String): String? =
    profileOf(mobile).getAsJsonObject("attributes").get(key)?.takeUnless { it.isJsonNull }?.asString
