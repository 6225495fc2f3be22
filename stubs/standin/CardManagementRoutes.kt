/*
 * The backend stand-in's transaction lists (AccountWalletWebService's getWalletTransactions and
 * getTransferTransactions): each user's transactions (the ones CardsRoutes' record() keeps as the user
 * pays, and the ones a run gives the user before it starts), newest first, filtered as the app's
 * filter screen asks (from/to dates, statuses, order types) and paged by start and size.
 * Card-to-card transfers (CARD_TRANSFER) form the card-transfer list; every other kind moves the
 * wallet and forms the wallet list.
 */
package standin

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

internal fun BackendStandIn.cardManagementRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? {
    val wallet = path == "account/v1.0/transactions/user"
    if (request.method != "GET" || !(wallet || path == "payment/v1.1/transactions/user")) return null
    return authorized(request) { session ->
        val query = request.requestUrl!!
        val list = cards.transactions[session.mobile]?.toList().orEmpty()
            .filter { (it["type"] == "CARD_TRANSFER") != wallet }
        // The filter's dates come as local date-times (yyyy-MM-ddTHH:mm:ss); the wallet tab sends bare dates.
        val time = { text: String? -> text?.takeIf { it.isNotBlank() }?.let { if (it.length == 10) "${it}T00:00:00" else it }?.let(LocalDateTime::parse) }
        val from = runCatching { time(query.queryParameter("from")) }.getOrElse { return@authorized failure(400, "invalid from date") }
        val to = runCatching { time(query.queryParameter("to"))?.let { if (it.toLocalTime().toSecondOfDay() == 0) it.plusDays(1).minusSeconds(1) else it } }
            .getOrElse { return@authorized failure(400, "invalid to date") }
        val statuses = query.queryParameter("status")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val orderTypes = query.queryParameter("orderType")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val size = query.queryParameter("size")?.toIntOrNull() ?: return@authorized failure(400, "size missing")
        val start = query.queryParameter("start")?.toIntOrNull() ?: 0
        val chosen = list.filter { item ->
            val at = OffsetDateTime.parse(item["createdts"] as String).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
            (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to)) &&
                (statuses.isEmpty() || item["status"] in statuses) && (orderTypes.isEmpty() || item["type"] in orderTypes)
        }
        success(chosen.drop(start).take(size).map { item ->
            val amount = item["amount"] as Long
            val common = mapOf(
                "id" to item["id"], "orderId" to item["id"], "orderType" to item["type"], "type" to if (amount < 0) "DEBIT" else "CREDIT",
                "status" to item["status"], "title" to item["type"], "createdts" to item["createdts"], "referenceId" to item["referenceId"],
                "destination" to item["destination"], "maskedSourcePan" to item["source"],
            )
            if (wallet) common + mapOf("value" to amount.toString(), "balanceType" to "CASH", "visibleReceipt" to true)
            else common + mapOf("amount" to -amount, "paymentType" to "TRANSFER", "transactionPaymentType" to "TRANSFER", "ts" to item["createdts"])
        })
    }
}

/** A transaction of [mobile]'s that happened before this run, [daysAgo] days back, with its [status]. */
fun BackendStandIn.pastTransaction(mobile: String, type: String, amount: Long, daysAgo: Long, status: String = "SUCCESS") {
    record(mobile, type, amount, (100000000000L..999999999999L).random().toString(), if (type == "CARD_TRANSFER") "603799******7893" else "wallet", "")
    val list = cards.transactions.getValue(mobile)
    synchronized(list) {
        list[0] = list[0] + mapOf("status" to status, "createdts" to OffsetDateTime.now().minusDays(daysAgo).toString())
        list.sortByDescending { OffsetDateTime.parse(it["createdts"] as String) }
    }
}
