/*
 * The credit part of the backend stand-in (account/credit/v1.0...): each user's credit, which starts AVAILABLE
 * with no amount; activating it (POST) makes it PENDING with a request and tracking code, the registration
 * (national code, birth date, ssn) is kept, and the credit rules and contract are served and their acceptance
 * recorded.
 */
package standin

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** One user's credit, in the fields of the app's CreditRemoteResponse. */
internal class Credit {
    var status = "AVAILABLE"
    var amount = 0L
    var trackingCode: String? = null
    var registration: Map<String, String>? = null
    var rulesAccepted = false
    var contractAccepted = false
}

@Suppress("UNCHECKED_CAST")
internal fun BackendStandIn.creditOf(mobile: String): Credit =
    (state.getOrPut("credit") { ConcurrentHashMap<String, Credit>() } as ConcurrentHashMap<String, Credit>)
        .getOrPut(mobile) { Credit() }

internal fun BackendStandIn.creditRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? {
    if (!path.startsWith("account/credit/v1.0")) return null
    return authorized(request) { session ->
        val credit = creditOf(session.mobile)
        val rest = segments.drop(3).joinToString("/")
        when {
            rest == "" && request.method == "GET" -> success(mapOf(
                "status" to credit.status, "amount" to credit.amount, "remain" to credit.amount,
                "buttonStatus" to credit.status, "simStatus" to "ACTIVE"
            ))
            // Activation: only an available credit can be asked for; it then waits for the lender's answer.
            rest == "" && request.method == "POST" -> if (credit.status != "AVAILABLE") {
                failure(400, "credit is ${credit.status}")
            } else {
                credit.status = "PENDING"
                credit.trackingCode = (100000..999999).random().toString()
                success(mapOf("requestCode" to "CR-${credit.trackingCode}", "trackingCode" to credit.trackingCode))
            }
            rest == "user/registration" && request.method == "POST" -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val fields = listOf("nationalCode", "birthDate", "ssn").associateWith { body.get(it)?.asString.orEmpty() }
                if (!fields.getValue("nationalCode").matches(Regex("\\d{10}"))) failure(400, "invalid national code")
                else if (fields.getValue("birthDate").isEmpty()) failure(400, "birth date missing")
                else { credit.registration = fields; success(null) }
            }
            rest.startsWith("terms/") && request.method == "GET" -> success(mapOf("text" to "<body style='padding:0; margin: 0;overflow-x: hidden;'><p>Credit rules</p></body>"))
            rest.startsWith("contract/") && rest != "contract/verify" && request.method == "GET" ->
                success(mapOf("text" to "<body style='padding:0; margin: 0;overflow-x: hidden;'><p>Credit contract</p></body>"))
            rest == "terms/verify" && request.method == "POST" -> { credit.rulesAccepted = true; success(null) }
            rest == "contract/verify" && request.method == "POST" ->
                if (!credit.rulesAccepted) failure(400, "rules not accepted") else { credit.contractAccepted = true; success(null) }
            else -> failure(404, "no such endpoint: ${request.method} $path")
        }
    }
}
