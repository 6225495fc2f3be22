/*
 * The backend stand-in's transaction lists (AccountWalletWebService's getWalletTransactions and
 * getTransferTransactions): each user's transactions (the ones CardsRoutes' record() keeps as the user
 * pays, and the ones a run gives the user before it starts), newest first, filtered as the app's
 * filter screen asks (from/to dates, statuses, order types) and paged by start and size.
 * Card-to-card transfers (CARD_TRANSFER) form the card-transfer list; every other kind moves the
 * wallet and forms the wallet list.
 */
package standin

import java.time.LocalDate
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
        // The filter's dates come as local date-times (yyyy-MM-ddTHH:mm:ss); the tabs send the Persian calendar's yyyy/MM/dd.
        val time = { text: String? ->
            text?.takeIf { it.isNotBlank() }?.let {
                if (it.contains('/')) it.split('/').map(String::toInt).let { (y, m, d) -> persianToGregorian(y, m, d).atStartOfDay() }
                else LocalDateTime.parse(if (it.length == 10) "${it}T00:00:00" else it)
            }
        }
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

/** The Gregorian day of a Persian (Solar Hijri) date, by the usual arithmetic of its 33-year cycles. */
private fun persianToGregorian(persianYear: Int, month: Int, day: Int): LocalDate {
    val year = persianYear + 1595
    var days = -355668 + 365 * year + (year / 33) * 8 + ((year % 33) + 3) / 4 + day + if (month < 7) (month - 1) * 31 else (month - 7) * 30 + 186
    var gregorianYear = 400 * (days / 146097)
    days %= 146097
    if (days > 36524) {
        days--
        gregorianYear += 100 * (days / 36524)
        days %= 36524
        if (days >= 365) days++
    }
    gregorianYear += 4 * (days / 1461)
    days %= 1461
    if (days > 365) {
        gregorianYear += (days - 1) / 365
        days = (days - 1) % 365
    }
    return LocalDate.of(gregorianYear, 1, 1).plusDays(days.toLong())
}

/** A transaction of [mobile]'s that happened before this run, [daysAgo] days back, with its [status]. */
fun BackendStandIn.pastTransaction(mobile: String, type: String, amount: Long, daysAgo: Long, status: String = "COMPLETED") {
    record(mobile, type, amount, (100000000000L..999999999999L).random().toString(), if (type == "CARD_TRANSFER") "603799******7893" else "wallet", "")
    val list = cards.transactions.getValue(mobile)
    synchronized(list) {
        list[0] = list[0] + mapOf("status" to status, "createdts" to OffsetDateTime.now().minusDays(daysAgo).toString())
        list.sortByDescending { OffsetDateTime.parse(it["createdts"] as String) }
    }
}

/** A destination card the user saved before this run (the profile's paymentDestinationCards attribute, as the app writes it). */
fun BackendStandIn.saveDestinationCard(mobile: String, pan: String, title: String) {
    val attributes = profileOf(mobile).getAsJsonObject("attributes")
    val cards = attributes.getAsJsonArray("paymentDestinationCards") ?: com.google.gson.JsonArray().also { attributes.add("paymentDestinationCards", it) }
    cards.add(com.google.gson.JsonObject().apply { addProperty("pan", pan); addProperty("fullname", title) })
}
