package standin

import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

/** The home part's state per stand-in: whether the network is down, and the comments each user left. */
internal class HomeState {
    @Volatile var offline = false
    val comments = ConcurrentHashMap<String, MutableList<Map<String, String>>>()
}

private val homeStates = ConcurrentHashMap<BackendStandIn, HomeState>()

internal val BackendStandIn.home: HomeState get() = homeStates.getOrPut(this) { HomeState() }

/** No network: while [offline], every request is cut off before an answer, as a device without a connection sees it. */
var BackendStandIn.offline: Boolean
    get() = home.offline
    set(value) { home.offline = value }

/** The comments the user with [mobile] sent, oldest first (pollingId, contentType, content). */
fun BackendStandIn.commentsOf(mobile: String): List<Map<String, String>> = home.comments[mobile].orEmpty()

/** A banner on [page] (HOME, ...) that opens the service [code]; the banner list answers with it from now on. */
fun BackendStandIn.addBanner(page: String, title: String, code: String) {
    val list = banners.getOrPut(page) { java.util.Collections.synchronizedList(mutableListOf()) }
    val now = java.time.Instant.now()
    list += mapOf(
        "id" to UUID.randomUUID().toString(), "page" to page, "imageUrl" to "", "status" to "ACTIVE", "title" to title,
        "effts" to now.minusSeconds(3600).toString(), "expts" to now.plusSeconds(86400).toString(),
        "priority" to list.size, "action" to mapOf("code" to code)
    )
}

/** The national code in the profile of the user with [mobile] (web view services ask for one). */
fun BackendStandIn.setNationalCode(mobile: String, code: String) =
    profileOf(mobile).getAsJsonObject("attributes").addProperty("nationalCode", code)

internal fun BackendStandIn.homeRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? = when {
    home.offline -> MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
    request.method == "POST" && path == "survey/v1.0/poll" -> authorized(request) { comment(it.mobile, request) }
    else -> null
}

/** A comment on a poll: its content must not be blank; it is kept under the user and gets an id. */
private fun BackendStandIn.comment(mobile: String, request: RecordedRequest): MockResponse {
    val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
    val content = body.get("content")?.asString.orEmpty()
    val pollingId = body.get("pollingId")?.asString.orEmpty()
    if (pollingId.isEmpty()) return failure(400, "pollingId missing")
    if (content.isBlank()) return failure(400, "comment is empty")
    val id = UUID.randomUUID().toString()
    home.comments.getOrPut(mobile) { java.util.Collections.synchronizedList(mutableListOf()) } +=
        mapOf("id" to id, "pollingId" to pollingId, "contentType" to body.get("contentType")?.asString.orEmpty(), "content" to content)
    return success(mapOf("id" to id))
}
