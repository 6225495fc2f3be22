/*
 * The backend stand-in's endpoints for the home part's jobs: the network cut (offline), comments (survey/v1.0/poll),
 * web service tokens (auth/v1.0/user/token/generate) and the web page they open (web/{code}?id=), campaign balances
 * beside the cash balance, QR codes looked up (a merchant's, a gift card's, a third-party order's), a merchant's code
 * paid (payment/qr/v1.0: submit, confirm, inquiry), a third-party order paid from the wallet
 * (mp/v1.0/order/thirdparty/qr/withdraw/submit, then its confirm) and reverse geocoding (geo/v1.0/reverse); with what a
 * run sets up for them (banners, the national code, web view services).
 */
package standin

import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

/** The home part's state per stand-in: whether the network is down, the comments each user left, the tokens issued to web services. */
internal class HomeState {
    @Volatile var offline = false
    @Volatile var dropsMidAnswer = false
    val comments = ConcurrentHashMap<String, MutableList<Map<String, String>>>()
    /** Token id -> the user, client and scope it was issued for (a web service's page takes the id). */
    val tokens = ConcurrentHashMap<String, Map<String, String>>()
    /** Campaign balances (DIGITAL, TELECOM, ...) of each user, beside the wallet's main cash balance. */
    val campaigns = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    /** The merchants' payment QR codes (the scanned text) -> the merchant as the QR inquiry answers it. */
    val merchants = ConcurrentHashMap<String, Map<String, Any?>>()
    /** The merchant payments submitted (payment/qr/v1.0/submit): the submit's id -> the payer's mobile, the code and the time. */
    val merchantPayments = ConcurrentHashMap<String, Map<String, String>>()
    /** The gift cards' QR codes (the scanned text, less its scheme) -> the gift card as the voucher lookup answers it. */
    val giftCards = ConcurrentHashMap<String, Map<String, Any?>>()
    /** The third-party providers' order QR codes (the scanned text) -> the order as the third-party lookup answers it. */
    val thirdPartyOrders = ConcurrentHashMap<String, Map<String, Any?>>()
}

private val homeStates = ConcurrentHashMap<BackendStandIn, HomeState>()

internal val BackendStandIn.home: HomeState get() = homeStates.getOrPut(this) { HomeState() }

/** No network: while [offline], every request is cut off before an answer, as a device without a connection sees it. */
var BackendStandIn.offline: Boolean
    get() = home.offline
    set(value) { home.offline = value }

/** A connection that drops mid-answer: while [dropsMidAnswer], each request is served, but its answer breaks off halfway through its body. */
var BackendStandIn.dropsMidAnswer: Boolean
    get() = home.dropsMidAnswer
    set(value) { home.dropsMidAnswer = value }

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

/**
 * A merchant's payment QR code: the text its QR holds (given back), which the QR inquiry answers with the merchant
 * [title], its terminal and client, and [amount] when the code fixes one (else the payer types it).
 */
fun BackendStandIn.addMerchantQr(title: String, amount: Long?): String {
    val terminal = (home.merchants.size + 1).toString().padStart(8, '0')
    val qr = "POS-QR:terminal=$terminal"
    home.merchants[qr] = mapOf(
        "terminalId" to terminal, "provider" to "POS", "branchTitle" to "$title branch", "type" to "QR", "title" to title,
        "clientId" to "merchant-$terminal", "amount" to amount, "amountIsExist" to (amount != null),
        "data" to listOf(mapOf("title" to "Terminal", "type" to "TEXT", "value" to terminal))
    )
    return qr
}

/** A gift card's QR code: the text its QR holds (given back); the voucher lookup answers with the card [title]. */
fun BackendStandIn.addGiftCardQr(title: String, description: String): String {
    val id = UUID.randomUUID().toString()
    home.giftCards["voucher.example/$id"] = mapOf("id" to id, "title" to title, "description" to description, "color" to "#CA9E67",
        "type" to "GIFT", "limited" to false, "serviceCode" to "walletIncrease")
    return "https://voucher.example/$id"
}

/**
 * A third-party provider's order QR code for the user with [mobile]: the text its QR holds (given back, marked as a
 * third-party code), which the third-party lookup answers with the provider, its branch, client and the order's [amount].
 */
fun BackendStandIn.addThirdPartyQr(mobile: String, provider: String, branch: String, amount: Long): String {
    val orderId = (home.thirdPartyOrders.size + 1).toString().padStart(6, '0')
    val qr = "EXAMPLECO,TPQR,$orderId"
    home.thirdPartyOrders[qr] = mapOf(
        "orderId" to orderId, "amount" to amount.toString(), "msisdn" to mobile.drop(1), "clientId" to "thirdparty-$orderId",
        "providerTitle" to provider, "providerCode" to provider.uppercase(), "branchTitle" to branch, "branchCode" to "B$orderId",
        "trackId" to UUID.randomUUID().toString()
    )
    return qr
}

/** The national code in the profile of the user with [mobile] (web view services ask for one). */
fun BackendStandIn.setNationalCode(mobile: String, code: String) =
    profileOf(mobile).getAsJsonObject("attributes").addProperty("nationalCode", code)

/**
 * A web view service [code] in the config [json] (ewano-config, with this server's URL): its page is served by this
 * stand-in under web/[code], and it asks for a token for [clientId] and [scope] first.
 */
fun addWebViewService(json: com.google.gson.JsonObject, code: String, title: String, clientId: String, scope: String) {
    val configuration = json.getAsJsonObject("configuration")
    val url = configuration.getAsJsonObject("basic").get("baseUrl").asString + "web/" + code
    configuration.getAsJsonArray("webviewServices").add(com.google.gson.Gson().toJsonTree(mapOf(
        "status" to "ACTIVE", "badge" to null, "code" to code, "clientId" to clientId, "scope" to scope, "title" to title, "name" to title,
        "action" to mapOf("url" to url, "shippingUrl" to "${url}/result")
    )))
}

/** A campaign balance of [value] tagged [tag] in the wallet of the user with [mobile]; the wallet's balance lists it from now on. */
fun BackendStandIn.addCampaignBalance(mobile: String, tag: String, title: String, value: Long) {
    val list = home.campaigns.getOrPut(mobile) { java.util.Collections.synchronizedList(mutableListOf()) }
    val id = "$tag-${list.size}-$mobile"
    list += mapOf("id" to id, "balanceId" to id, "balanceType" to "GIFT", "status" to "ACTIVE", "main" to false, "credit" to false,
        "value" to value, "priority" to list.size + 1, "tags" to tag, "title" to title)
}

/** The token ids issued to the user with [mobile] (for a web service's client and scope). */
fun BackendStandIn.tokensOf(mobile: String): Map<String, Map<String, String>> = home.tokens.filterValues { it["mobile"] == mobile }

internal fun BackendStandIn.homeRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? = when {
    home.offline -> MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
    request.method == "POST" && path == "survey/v1.0/poll" -> authorized(request) { comment(it.mobile, request) }
    // Once a run gives a user campaign balances, the wallet's balance is answered here: the main cash balance and them.
    request.method == "GET" && path == "account/wallet/v1.3/balance" && home.campaigns.isNotEmpty() -> authorized(request) { balanceWithCampaigns(it.mobile) }
    request.method == "POST" && path == "auth/v1.0/user/token/generate" -> authorized(request) { token(it.mobile, request) }
    request.method == "GET" && segments.size == 2 && segments[0] == "web" -> page(segments[1], request.requestUrl?.queryParameter("id"))
    request.method == "POST" && path == "payment/qr/v1.1/inquiry" -> authorized(request) { qrInquiry(request) }
    // A merchant's code paid: POST .../submit, PUT .../{id}/confirm, GET .../{id}/inquiry.
    request.method == "POST" && path == "payment/qr/v1.0/submit" -> authorized(request) { submitMerchantPayment(it.mobile, request) }
    request.method == "PUT" && segments.size == 5 && path.startsWith("payment/qr/v1.0/") && segments[4] == "confirm" ->
        authorized(request) { confirmMerchantPayment(it.mobile, segments[3], request) }
    request.method == "GET" && segments.size == 5 && path.startsWith("payment/qr/v1.0/") && segments[4] == "inquiry" ->
        authorized(request) { merchantPaymentInquiry(it.mobile, segments[3]) }
    request.method == "GET" && path == "voucher/v1.0/qr" -> authorized(request) {
        home.giftCards[request.requestUrl?.queryParameter("data").orEmpty()]?.let { success(it) } ?: failure(404, Refusal.NO_SUCH_GIFT_CARD)
    }
    request.method == "GET" && path == "mp/v1.0/order/thirdparty/qr" -> authorized(request) {
        home.thirdPartyOrders[request.requestUrl?.queryParameter("qrdata").orEmpty()]?.let { success(it) } ?: failure(404, Refusal.NO_SUCH_ORDER)
    }
    request.method == "POST" && path == "mp/v1.0/order/thirdparty/qr/withdraw/submit" -> authorized(request) { submitThirdParty(it.mobile, request) }
    request.method == "PUT" && segments.size == 7 && path.startsWith("mp/v1.0/order/thirdparty/qr/") && segments[6] == "confirm" ->
        authorized(request) { confirmThirdParty(it.mobile, segments[5]) }
    request.method == "GET" && path == "geo/v1.0/reverse" -> authorized(request) {
        reverseGeocode(request.requestUrl?.queryParameter("lat")?.toDoubleOrNull(), request.requestUrl?.queryParameter("lon")?.toDoubleOrNull())
    }
    else -> null
}

/** The cities whose points the address lookup knows: centre, radius in km and province. */
private val servedCities = listOf(
    Triple("Tehran", 35.6892 to 51.3890, 30.0) to "Tehran",
    Triple("Isfahan", 32.6546 to 51.6680, 20.0) to "Isfahan",
)

/** The address of a point: the served city it lies in (its central traffic zone within 3 km of Tehran's centre), or 404. */
private fun BackendStandIn.reverseGeocode(lat: Double?, lon: Double?): MockResponse {
    if (lat == null || lon == null) return failure(400, "lat and lon are needed")
    fun km(a: Pair<Double, Double>) = 6371.0 * Math.hypot(Math.toRadians(lat - a.first), Math.toRadians(lon - a.second) * Math.cos(Math.toRadians(lat)))
    val (city, province) = servedCities.firstOrNull { km(it.first.second) <= it.first.third } ?: return failure(404, Refusal.NO_ADDRESS)
    val distance = km(city.second)
    return success(mapOf("address" to String.format(java.util.Locale.US, "%s, %.4f, %.4f", city.first, lat, lon), "city" to city.first,
        "province" to province, "neighbourhood" to null, "municipalityZone" to null,
        "inTraffic" to (city.first == "Tehran" && distance <= 3.0), "inOddEven" to (city.first == "Tehran" && distance <= 6.0)))
}

/** A comment on a poll: its content must not be blank; it is kept under the user and gets an id. */
private fun BackendStandIn.comment(mobile: String, request: RecordedRequest): MockResponse {
    val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
    val content = body.get("content")?.asString.orEmpty()
    val pollingId = body.get("pollingId")?.asString.orEmpty()
    if (pollingId.isEmpty()) return failure(400, "pollingId missing")
    if (content.isBlank()) return failure(400, Refusal.EMPTY_COMMENT)
    val id = UUID.randomUUID().toString()
    home.comments.getOrPut(mobile) { java.util.Collections.synchronizedList(mutableListOf()) } +=
        mapOf("id" to id, "pollingId" to pollingId, "contentType" to body.get("contentType")?.asString.orEmpty(), "content" to content)
    return success(mapOf("id" to id))
}

/** A token for a web service's client and scope, which the service's page takes as its id. */
private fun BackendStandIn.token(mobile: String, request: RecordedRequest): MockResponse {
    val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
    val clientId = body.get("clientId")?.asString.orEmpty()
    val scope = body.get("scope")?.asString.orEmpty()
    if (clientId.isEmpty() || scope.isEmpty()) return failure(400, "clientId and scope are needed")
    val id = UUID.randomUUID().toString()
    home.tokens[id] = mapOf("mobile" to mobile, "clientId" to clientId, "scope" to scope)
    return success(mapOf("id" to id))
}

/** A web service's page: it greets the user its token was issued to and tells the app (its JS bridge) it is ready. */
private fun BackendStandIn.page(code: String, id: String?): MockResponse {
    val token = id?.let { home.tokens[it] } ?: return MockResponse().setResponseCode(401).setBody("<html><body>Not signed in</body></html>")
    return MockResponse().setHeader("Content-Type", "text/html").setBody(
        "<html><body><h1>$code</h1><p>${token["mobile"]}</p><script>Android.onWebAppReady()</script></body></html>"
    )
}

/** The wallet of the user with [mobile]: its main cash balance (as the stand-in keeps it) and the user's campaign balances. */
private fun BackendStandIn.balanceWithCampaigns(mobile: String): MockResponse {
    val value = wallets.getOrPut(mobile) { 0L }
    val main = mapOf(
        "id" to "main-$mobile", "balanceId" to "main-$mobile", "balanceType" to "CASH", "status" to "ACTIVE",
        "main" to true, "credit" to false, "value" to value, "priority" to 0, "tags" to "CASH", "title" to "Wallet"
    )
    val campaigns = home.campaigns[mobile].orEmpty()
    return success(mapOf("balance" to value + campaigns.sumOf { it["value"] as Long }, "balances" to listOf(main) + campaigns,
        "status" to "ACTIVE", "typeId" to "WALLET"))
}

/** A scanned QR's inquiry: the merchant whose code it is, or an error for a code that is no merchant's. */
private fun BackendStandIn.qrInquiry(request: RecordedRequest): MockResponse {
    val qr = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject.get("qr")?.asString.orEmpty()
    return home.merchants[qr]?.let { success(it) } ?: failure(400, Refusal.UNKNOWN_QR)
}

/** A merchant's code to be paid (SubmitQrRemoteResponse): the merchant whose code it is and the amount the code fixes, under the submit's id. */
private fun BackendStandIn.submitMerchantPayment(mobile: String, request: RecordedRequest): MockResponse {
    val qr = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject.get("qr")?.asString.orEmpty()
    val merchant = home.merchants[qr] ?: return failure(400, Refusal.UNKNOWN_QR)
    val id = UUID.randomUUID().toString()
    home.merchantPayments[id] = mapOf("mobile" to mobile, "qr" to qr, "created" to java.time.LocalDateTime.now().withNano(0).toString())
    return success(mapOf("id" to id, "amount" to merchant["amount"]?.toString().orEmpty(), "type" to merchant["type"], "provider" to merchant["provider"],
        "providerTitle" to merchant["title"], "branchTitle" to merchant["branchTitle"], "terminalId" to merchant["terminalId"]))
}

/**
 * A submitted merchant payment confirmed with the balances chosen (ConfirmQrRequest): the amount the code fixes, else the
 * confirm's, settled as PayRoutes' orders are (taken from the wallet, refused when short); the order is the invoice's transaction.
 */
private fun BackendStandIn.confirmMerchantPayment(mobile: String, id: String, request: RecordedRequest): MockResponse {
    val payment = home.merchantPayments[id]?.takeIf { it["mobile"] == mobile } ?: return failure(404, "no such payment")
    val merchant = home.merchants.getValue(payment.getValue("qr"))
    val amount = merchant["amount"] as Long?
        ?: JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject.get("amount")?.asString?.toLongOrNull() ?: 0L
    if (amount <= 0) return failure(400, Refusal.INVALID_AMOUNT)
    orders.putIfAbsent(id, PayOrder(id, mobile, "QR", amount, "Payment to ${merchant["title"]}",
        mapOf("merchant" to merchant["title"], "branch" to merchant["branchTitle"], "terminal" to merchant["terminalId"])))
    return confirm(mobile, id, request)
}

/** A merchant payment's state (InquiryQrRemoteResponse): pending until confirmed, then its order's status, amount and reference. */
private fun BackendStandIn.merchantPaymentInquiry(mobile: String, id: String): MockResponse {
    val payment = home.merchantPayments[id]?.takeIf { it["mobile"] == mobile } ?: return failure(404, "no such payment")
    val merchant = home.merchants.getValue(payment.getValue("qr"))
    val order = orders[id]
    return success(mapOf("status" to (order?.status ?: "PENDING"), "provider" to merchant["title"],
        "amount" to (order?.amount ?: merchant["amount"])?.toString().orEmpty(), "createdts" to payment["created"],
        "referenceId" to if (order?.status == "COMPLETED") order.id else ""))
}

/**
 * A third-party order's payment (GalnoDexRemoteRequest: the scanned code and the balances chosen, the wallet's main one
 * among them): a pending order of the order's amount, under the id (SubmitGalnoDexRemoteResponse) that the confirm and
 * the invoice take.
 */
private fun BackendStandIn.submitThirdParty(mobile: String, request: RecordedRequest): MockResponse {
    val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
    val qr = home.thirdPartyOrders[body.get("qrCode")?.asString.orEmpty()] ?: return failure(404, Refusal.NO_SUCH_ORDER)
    if ("main-$mobile" !in body.getAsJsonArray("accountBalances")?.map { it.asString }.orEmpty()) return failure(400, Refusal.NO_BALANCE_CHOSEN)
    val order = PayOrder(UUID.randomUUID().toString(), mobile, "THIRD_PARTY_QR", (qr["amount"] as String).toLong(), "Payment to ${qr["providerTitle"]}",
        mapOf("branch" to qr["branchTitle"], "order" to qr["orderId"]))
    orders[order.id] = order
    return success(mapOf("id" to order.id))
}

/** Confirms a third-party order's payment: its amount comes off the wallet (else it fails) and it is a completed transaction. */
private fun BackendStandIn.confirmThirdParty(mobile: String, id: String): MockResponse {
    val order = orders[id]?.takeIf { it.mobile == mobile && it.type == "THIRD_PARTY_QR" } ?: return failure(404, Refusal.NO_SUCH_ORDER)
    if (order.status != "PENDING") return failure(409, Refusal.ORDER_NOT_PENDING)
    return settle(order)
}
