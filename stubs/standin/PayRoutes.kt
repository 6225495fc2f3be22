/*
 * The stand-in's payment endpoints: top-up, internet packages, operator and service bills, charity, PrivoTo gift cards,
 * voucher serials and the invoices they leave. An order is submitted first (its amount read from the request), then
 * confirmed with the wallet balances the user chose: the confirm takes the amount from BackendStandIn.wallets (refused
 * when the balance is short) and records a transaction that the invoice screen reads back.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** One order of a payment flow, from its submit up to its confirm. */
internal class PayOrder(val id: String, val mobile: String, val type: String, val amount: Long, val title: String, val detail: Map<String, Any?>) {
    var status = "PENDING"
    val created: String = java.time.LocalDateTime.now().withNano(0).toString()
}

private val payOrders = ConcurrentHashMap<BackendStandIn, ConcurrentHashMap<String, PayOrder>>()

internal val BackendStandIn.orders get() = payOrders.getOrPut(this) { ConcurrentHashMap() }

/** Serves the config with the payment services filled in: operators with their prefixes and top-up amounts. */
fun BackendStandIn.putPayConfig(url: String) {
    val config = JsonParser.parseString(javaClass.getResource("ewano-config.json")!!.readText()).asJsonObject
    val configuration = config.getAsJsonObject("configuration")
    configuration.getAsJsonObject("basic").addProperty("baseUrl", url)
    // The wallet's balances that a payment may use, by their tags (the stand-in's main balance is tagged CASH).
    configuration.getAsJsonObject("basic").add("walletTags", gson.toJsonTree(mapOf("home" to configuration.getAsJsonObject("basic").getAsJsonObject("walletTags").get("home"),
        "payment" to listOf(mapOf("key" to "CASH", "title" to "Wallet")))))
    val services = configuration.getAsJsonObject("coreServices")
    fun operator(mno: String, title: String, prefixes: List<String>, amounts: List<Int>) = mapOf(
        "title" to title, "mno" to mno, "status" to "ACTIVE", "imageUrl" to "", "thumbnail" to "", "isDefault" to (mno == "MCI"),
        "rechargeTypes" to listOf(
            mapOf("type" to "NORMAL", "description" to "", "title" to "Normal", "status" to "ACTIVE", "badge" to null, "amounts" to amounts,
                "minAmount" to 10_000, "maxAmount" to 2_000_000, "stepAmount" to 1_000,
                "minAmountError" to "at least 10,000", "maxAmountError" to "at most 2,000,000", "stepAmountError" to "in steps of 1,000")
        ),
        "validPrefixes" to prefixes, "postPaidPrefixes" to emptyList<String>()
    )
    val topUp = services.getAsJsonObject("topup")
    topUp.addProperty("title", "Top-up")
    topUp.addProperty("status", "ACTIVE")
    topUp.add("config", gson.toJsonTree(mapOf("mnoBased" to listOf(
        operator("MCI", "MCI", listOf("91", "990"), listOf(10_000, 20_000, 50_000)),
        operator("MTN", "Irancell", listOf("93", "90"), listOf(10_000, 20_000, 50_000))
    ))))
    // Internet packages: MCI's prepaid SIM with data packages (the packages themselves come from the packages endpoint).
    val packages = services.getAsJsonObject("packages")
    packages.add("config", gson.toJsonTree(mapOf("mnoBased" to listOf(mapOf(
        "title" to "MCI", "mno" to "MCI", "status" to "ACTIVE", "imageUrl" to "", "isDefault" to true, "prefixes" to listOf("91", "990"),
        "simTypes" to listOf(mapOf("type" to "PREPAID", "title" to "Prepaid", "status" to "ACTIVE", "isDefault" to true, "prefixes" to listOf("91", "990"),
            "packageTypes" to listOf(mapOf("title" to "Internet", "status" to "ACTIVE", "type" to "DATA", "isDefault" to true, "badge" to null))))
    )))))
    putDocument("ewano-config", config.toString())
}

internal fun BackendStandIn.payRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? = when {
    request.method == "POST" && path == "topup/recharge/v1.0/wallet" -> authorized(request) { submitTopUp(it.mobile, request) }
    request.method == "PUT" && path.startsWith("topup/recharge/v1.0/wallet/") && path.endsWith("/confirm") ->
        authorized(request) { confirm(it.mobile, segments[4], request) }
    request.method == "GET" && path.startsWith("account/v1.3/transaction/") -> authorized(request) { invoice(it.mobile, segments[3]) }
    request.method == "GET" && path.startsWith("topup/package/v1.0/operator/") -> authorized(request) { success(packagesOf(segments[4])) }
    request.method == "POST" && path == "topup/package/v1.0/wallet" -> authorized(request) { submitPackage(it.mobile, request) }
    request.method == "PUT" && path.startsWith("topup/package/v1.0/wallet/") && path.endsWith("/confirm") ->
        authorized(request) { confirm(it.mobile, segments[4], request) }
    else -> null
}

private fun BackendStandIn.body(request: RecordedRequest): JsonObject =
    JsonParser.parseString(request.body.clone().readUtf8()).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

private fun BackendStandIn.submitTopUp(mobile: String, request: RecordedRequest): MockResponse {
    val body = body(request)
    val msisdn = body.get("msisdn")?.asString.orEmpty()
    val amount = body.get("amount")?.asString?.toLongOrNull() ?: 0L
    if (!msisdn.matches(Regex("9\\d{9}"))) return failure(400, "invalid mobile number")
    if (amount <= 0) return failure(400, "invalid amount")
    val order = PayOrder(UUID.randomUUID().toString(), mobile, "TOPUP", amount, "Top-up 0$msisdn",
        mapOf("msisdn" to "0$msisdn", "mno" to body.get("mno")?.asString, "rechargeType" to body.get("rechargeType")?.asString))
    orders[order.id] = order
    return success(mapOf("referenceId" to order.id))
}

/** Settles an order from the wallet: the balance goes down by the order's amount, or the confirm is refused. */
private fun BackendStandIn.confirm(mobile: String, id: String, request: RecordedRequest): MockResponse {
    val order = orders[id]?.takeIf { it.mobile == mobile } ?: return failure(404, "no such order")
    if (order.status != "PENDING") return failure(409, "order already ${order.status.lowercase()}")
    val balances = body(request).getAsJsonArray("accountBalances")?.map { it.asString }.orEmpty()
    if ("main-$mobile" !in balances) return failure(400, "no balance chosen")
    var paid = false
    wallets.compute(mobile) { _, value -> val balance = value ?: 0L; if (balance >= order.amount) { paid = true; balance - order.amount } else balance }
    if (!paid) {
        order.status = "FAILED"
        return failure(402, "wallet balance is not enough")
    }
    order.status = "COMPLETED"
    return success(mapOf("referenceId" to order.id, "status" to order.status))
}

/** The invoice of an order (WalletTransactionDetailsRemoteResponse): its title, status, time, amount and detail rows. */
private fun BackendStandIn.invoice(mobile: String, id: String): MockResponse {
    val order = orders[id]?.takeIf { it.mobile == mobile } ?: return failure(404, "no such transaction")
    val rows = order.detail.filterValues { it != null }.map { (key, value) -> mapOf("title" to key, "type" to "STRING", "value" to value.toString()) } +
        mapOf("title" to "amount", "type" to "PRICE", "value" to order.amount.toString())
    return success(mapOf(
        "id" to order.id, "orderId" to order.id, "title" to order.title, "status" to if (order.status == "PENDING") "UNKNOWN" else order.status,
        "createdts" to order.created, "updatedts" to order.created, "value" to order.amount, "orderType" to order.type, "type" to order.type,
        "balanceTransactions" to emptyList<Any>(), "banner" to emptyList<Any>(), "data" to rows, "clientTitle" to ""
    ))
}

/** An operator's internet packages (AllPackagesRemoteResponse): a few data packages whose price follows their size and days. */
private fun packagesOf(operator: String): List<Map<String, Any?>> = listOf(1 to 7, 5 to 30, 20 to 30).map { (gb, days) ->
    mapOf("id" to "$operator-$gb-$days", "simType" to "PREPAID", "title" to "$gb GB, $days days", "description" to "$gb GB internet for $days days",
        "amount" to gb * 15_000L + days * 500L, "displayAmount" to gb * 15_000L + days * 500L, "duration" to days, "durationType" to "DAY",
        "code" to "$gb$days", "top" to false, "priority" to gb, "type" to "DATA", "category" to listOf("DATA"))
}

/** A package order: the package's price is looked up from its id (never taken from the client). */
private fun BackendStandIn.submitPackage(mobile: String, request: RecordedRequest): MockResponse {
    val body = body(request)
    val msisdn = body.get("msisdn")?.asString.orEmpty().removePrefix("0")
    if (!msisdn.matches(Regex("9\\d{9}"))) return failure(400, "invalid mobile number")
    val operator = body.get("mno")?.asString.orEmpty()
    val pack = packagesOf(operator).firstOrNull { it["id"] == body.get("packageId")?.asString } ?: return failure(404, "no such package")
    val order = PayOrder(UUID.randomUUID().toString(), mobile, "PACKAGE", pack["amount"] as Long, "${pack["title"]} for 0$msisdn",
        mapOf("msisdn" to "0$msisdn", "mno" to operator, "package" to pack["title"]))
    orders[order.id] = order
    return success(mapOf("referenceId" to order.id))
}
