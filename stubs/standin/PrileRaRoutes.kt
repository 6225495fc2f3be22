/*
 * The close-credit (PrileRa) part of the backend stand-in (credit/v1.0/account/{creditAccountId}/...): each user's
 * close credit, a CC balance in the wallet with its credit account. The entrance answers whether the user may enter
 * and where to (CC_AUTHORIZED: not yet activated, with the intro pages; CC_ENTRANCE: activated); the summary gives
 * the cycle from the credit's limit and what was used (the used share in percent, the remaining share, the latest
 * three purchases); the payment
 * day (bill/duration: the suggested day, the chosen one, the days left until it; dom= chooses a day of month, 1 to 30);
 * the bills a run gives the credit (bill?order=datestatus lists the unpaid first, billtype as given; a divided bill's
 * instalments in bill/{id}/installment/summary);
 * the credit balance's transactions (account/v1.0/transactions/user?balanceId=, its purchases) and a purchase's invoice
 * (account/v1.3/transaction/{id}: its title, date, status and lines);
 * paying chosen bills (POST perform: each an unpaid bill of the credit; paid, what it used is free again);
 * activating it (POST user) makes it CC_ENTRANCE; leaving the credit (DELETE user) is refused while some of it is used and otherwise closes it (its balance leaves
 * the wallet).
 */
package standin

import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** One user's close credit, in the fields of the app's PrileRaEntranceRemoteResponse and PrileRaCycleRemoteResponse. */
internal class CloseCredit(val creditAccountId: String) {
    val balanceId = "cc-$creditAccountId"
    var actionCode = "CC_AUTHORIZED"
    var permitted = true
    var limit = 10_000_000L
    var used = 0L
    var closed = false
    /** The day of month the instalments fall due, once the user chose one (bill/duration?dom=). */
    var paymentDay: Int? = null
    val suggestedDay = 15
    /** What was bought with the credit, newest first: the credit balance's transactions. */
    val purchases = java.util.concurrent.CopyOnWriteArrayList<CloseCreditPurchase>()
    /** The credit's bills: what was used, billed by instalment (current: this cycle's; paid ones stay listed). */
    val bills = java.util.concurrent.CopyOnWriteArrayList<CloseCreditBill>()
    val intro = listOf(
        mapOf("title" to "Buy now", "description" to "Shop with your credit", "imageUrl" to ""),
        mapOf("title" to "Pay later", "description" to "Pay it back in instalments", "imageUrl" to ""),
    )

    /** The wallet balance (WalletBalancesRemoteResponse) that the home screen shows as the close credit's card. */
    fun balance() = mapOf("id" to balanceId, "balanceId" to balanceId, "balanceType" to "CC", "status" to "ACTIVE",
        "main" to false, "credit" to true, "value" to limit - used, "priority" to 2, "tags" to "CC", "title" to "Close credit",
        "actionCode" to actionCode, "badgeCode" to "CC_BADGE", "creditAccountId" to creditAccountId)
}

/** One purchase paid with a close credit, [daysAgo] days back. */
internal class CloseCreditPurchase(val title: String, val amount: Long, daysAgo: Long = 0) {
    val id = "ccp-${System.nanoTime()}"
    val at: String = java.time.OffsetDateTime.now().minusDays(daysAgo).toString()

    /** In the fields of the app's PrileRaTransactionsRemoteResponse. */
    fun fields(credit: CloseCredit, mobile: String) = mapOf(
        "class" to "TRANSACTION", "id" to id, "userId" to mobile, "paymentType" to "CREDIT", "accountId" to credit.creditAccountId,
        "requestId" to id, "clientId" to "", "type" to "DEBIT", "balanceId" to credit.balanceId, "value" to -amount,
        "orderType" to "PURCHASE", "orderId" to id, "imageUrl" to "", "title" to title, "status" to "COMPLETED",
        "creator" to mobile, "createdts" to at, "updater" to mobile, "updatedts" to at, "visibleReceipt" to true,
    )
}

/** One bill of a close credit, in the fields of the app's DebtEntity. */
internal class CloseCreditBill(val id: String, val title: String, val amount: Long, val fine: Long = 0, val current: Boolean, var paid: Boolean = false,
                               /** A bill divided into this many instalments (type BILL, status DIVIDED), 0 for an instalment itself. */
                               val instalments: Int = 0) {
    fun fields(credit: CloseCredit, mobile: String, no: Int): Map<String, Any?> {
        val amounts = mapOf("debt" to amount, "discount" to 0, "fine" to fine, "interest" to 0, "total" to amount + fine, "wage" to 0)
        val due = java.time.LocalDate.now().plusDays(if (current) 10 else -20).toString()
        return mapOf(
            "id" to id, "no" to no, "title" to title, "type" to if (instalments > 0) "BILL" else "INSTALLMENT", "class" to "BILL",
            "status" to if (paid) "PAID" else if (instalments > 0) "DIVIDED" else "UNPAID",
            "current" to current, "debt" to amount + fine, "amount" to (amount + fine).toString(), "penaltyAmount" to fine.toString(),
            "amounts" to amounts, "orgAmounts" to amounts, "badges" to emptyList<Any>(), "detailsOld" to emptyList<Any>(),
            "paymentStatus" to mapOf("enabled" to !paid), "creditAccountId" to credit.creditAccountId, "accountBalanceId" to credit.balanceId,
            "creditId" to credit.creditAccountId, "msisdn" to mobile, "userId" to mobile, "clientId" to "", "creator" to "", "parentId" to "",
            "createdts" to due, "alertDate" to due, "dueDate" to due, "effDate" to due, "expDate" to due, "orgDueDate" to due,
            "orgReferralDate" to due, "userPaymentOrgPermit" to false,
        )
    }
}

@Suppress("UNCHECKED_CAST")
internal fun BackendStandIn.closeCreditsOf(mobile: String): MutableList<CloseCredit> =
    (state.getOrPut("closeCredit") { ConcurrentHashMap<String, MutableList<CloseCredit>>() } as ConcurrentHashMap<String, MutableList<CloseCredit>>)
        .getOrPut(mobile) { java.util.concurrent.CopyOnWriteArrayList() }

/** Gives [mobile] a close credit with [creditAccountId] (CC_AUTHORIZED: not yet activated). */
internal fun BackendStandIn.giveCloseCredit(mobile: String, creditAccountId: String = "cca-1"): CloseCredit =
    CloseCredit(creditAccountId).also { closeCreditsOf(mobile).add(it) }

internal fun BackendStandIn.prileRaRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? {
    if (path == "account/v1.0/transactions/user") return closeCreditTransactions(request)
    if (path.startsWith("account/v1.3/transaction/") && segments.size == 4) return closeCreditPurchaseInvoice(request, segments[3])
    if (!path.startsWith("credit/v1.0/account/") || segments.size < 5) return null
    // Another credit's account (not a close credit's) is left to the other routes.
    @Suppress("UNCHECKED_CAST")
    val accounts = (state["closeCredit"] as? Map<String, List<CloseCredit>>)?.values?.flatten().orEmpty()
    if (accounts.none { it.creditAccountId == segments[3] }) return null
    return authorized(request) { session ->
        val credit = closeCreditsOf(session.mobile).firstOrNull { it.creditAccountId == segments[3] && !it.closed }
            ?: return@authorized failure(404, "no close credit ${segments[3]}")
        val rest = segments.drop(4).joinToString("/")
        when {
            rest == "entrance" && request.method == "GET" -> success(mapOf(
                "permitted" to credit.permitted, "org" to false, "balanceId" to credit.balanceId, "scoreAmount" to credit.limit,
                "actionCode" to credit.actionCode, "intro" to if (credit.actionCode == "CC_AUTHORIZED") credit.intro else emptyList()
            ))
            rest == "summary" && request.method == "GET" -> {
                val usedPercent = if (credit.limit == 0L) 0 else (credit.used * 100 / credit.limit).toInt()
                success(mapOf(
                    "cycleTitle" to "Cycle of ${credit.creditAccountId}", "org" to false, "userCancelSupported" to true,
                    "credit" to mapOf("totalAmount" to credit.limit, "usedAmount" to credit.used, "remainAmount" to credit.limit - credit.used,
                        "remainPercent" to 100 - usedPercent, "usedPercent" to usedPercent, "status" to "ACTIVE"),
                    "paymentButton" to mapOf("status" to if (credit.used > 0) "ACTIVE" else "INACTIVE", "captions" to emptyList<Any>()),
                    "transactions" to credit.purchases.sortedByDescending { it.at }.take(3).map { it.fields(credit, session.mobile) }
                ))
            }
            rest == "bill/duration" && request.method == "GET" -> {
                val dom = request.requestUrl!!.queryParameter("dom")
                if (dom != null) {
                    val day = dom.toIntOrNull()
                    if (day == null || day !in 1..30) return@authorized failure(400, "invalid day of month")
                    credit.paymentDay = day
                }
                val current = credit.paymentDay ?: credit.suggestedDay
                val today = java.time.LocalDate.now().dayOfMonth
                success(mapOf("suggested" to credit.suggestedDay, "current" to current, "remainDays" to Math.floorMod(current - today, 30)))
            }
            // The bills, by due date and status (order=datestatus: unpaid first) or by type (order=billtype).
            rest == "bill" && request.method == "GET" -> {
                val order = request.requestUrl!!.queryParameter("order")
                val bills = credit.bills.mapIndexed { index, bill -> index to bill }
                val sorted = when (order) {
                    "datestatus" -> bills.sortedWith(compareBy({ it.second.paid }, { !it.second.current }))
                    "billtype" -> bills
                    else -> return@authorized failure(400, "unknown order $order")
                }
                success(sorted.map { (index, bill) -> bill.fields(credit, session.mobile, index + 1) })
            }
            // Activation: a credit the user may activate (CC_AUTHORIZED) becomes theirs (CC_ENTRANCE).
            rest == "user" && request.method == "POST" -> if (credit.actionCode != "CC_AUTHORIZED") {
                failure(400, Refusal.CREDIT_ALREADY_ACTIVATED)
            } else {
                credit.actionCode = "CC_ENTRANCE"
                success(null)
            }
            // A divided bill's instalments: the amount with its fine spread over them, the last one taking the rest.
            segments.size == 8 && segments[4] == "bill" && rest.endsWith("/installment/summary") && request.method == "GET" -> {
                val bill = credit.bills.firstOrNull { it.id == segments[5] && it.instalments > 0 }
                    ?: return@authorized failure(404, "no divided bill ${segments[5]}")
                val total = bill.amount + bill.fine
                val each = total / bill.instalments
                success(mapOf("title" to bill.title, "details" to (1..bill.instalments).map { n ->
                    mapOf("key" to "Instalment $n", "value" to (if (n == bill.instalments) total - each * (n - 1) else each).toString())
                }))
            }
            // Paying the chosen bills (perform: {"hotbill", "bills": ids}): each must be one of the credit's unpaid bills;
            // each is paid and what it used of the credit is free again. The stand-in lists no hot bill.
            rest == "perform" && request.method == "POST" -> {
                val body = com.google.gson.JsonParser.parseString(request.body.readUtf8()).asJsonObject
                if (body.get("hotbill")?.asBoolean == true) return@authorized failure(400, Refusal.NO_HOT_BILL)
                val ids = body.getAsJsonArray("bills")?.map { it.asString }.orEmpty()
                if (ids.isEmpty()) return@authorized failure(400, Refusal.NO_BILL_CHOSEN)
                val chosen = ids.map { id -> credit.bills.firstOrNull { it.id == id && !it.paid } ?: return@authorized failure(400, Refusal.BILL_NOT_UNPAID) }
                chosen.forEach { it.paid = true; credit.used = maxOf(0L, credit.used - it.amount) }
                success(mapOf("id" to "ccpay-${System.nanoTime()}"))
            }
            rest == "user" && request.method == "DELETE" -> if (credit.used > 0) {
                failure(400, Refusal.CREDIT_IN_USE)
            } else {
                credit.closed = true
                success(null)
            }
            else -> failure(404, "no such endpoint: ${request.method} $path")
        }
    }
}

/** A close credit balance's transactions (its purchases, newest first; start/size paging); other lists are left to the other routes. */
private fun BackendStandIn.closeCreditTransactions(request: RecordedRequest): MockResponse? {
    val balanceId = request.requestUrl!!.queryParameter("balanceId") ?: return null
    @Suppress("UNCHECKED_CAST")
    val owners = (state["closeCredit"] as? Map<String, List<CloseCredit>>).orEmpty()
    if (owners.values.flatten().none { it.balanceId == balanceId }) return null
    return authorized(request) { session ->
        val credit = closeCreditsOf(session.mobile).firstOrNull { it.balanceId == balanceId }
            ?: return@authorized failure(403, "not your balance")
        val start = request.requestUrl!!.queryParameter("start")?.toIntOrNull() ?: 0
        val size = request.requestUrl!!.queryParameter("size")?.toIntOrNull() ?: return@authorized failure(400, "size missing")
        success(credit.purchases.sortedByDescending { it.at }.drop(start).take(size).map { it.fields(credit, session.mobile) })
    }
}

/** A close credit purchase's invoice (WalletTransactionDetailsRemoteResponse: the purchase, its credit account and amount); other transactions are left to the other routes. */
private fun BackendStandIn.closeCreditPurchaseInvoice(request: RecordedRequest, id: String): MockResponse? {
    @Suppress("UNCHECKED_CAST")
    val owners = (state["closeCredit"] as? Map<String, List<CloseCredit>>).orEmpty()
    if (owners.values.flatten().none { credit -> credit.purchases.any { it.id == id } }) return null
    return authorized(request) { session ->
        val credit = closeCreditsOf(session.mobile).firstOrNull { credit -> credit.purchases.any { it.id == id } }
            ?: return@authorized failure(403, "not your transaction")
        val purchase = credit.purchases.first { it.id == id }
        success(purchase.fields(credit, session.mobile) + mapOf("value" to purchase.amount, "balanceType" to "CC",
            "balanceTransactions" to emptyList<Any>(), "banner" to emptyList<Any>(), "clientTitle" to "",
            "data" to listOf(
                mapOf("title" to "Credit account", "type" to "STRING", "value" to credit.creditAccountId),
                mapOf("title" to "amount", "type" to "PRICE", "value" to purchase.amount.toString()),
            )))
    }
}
