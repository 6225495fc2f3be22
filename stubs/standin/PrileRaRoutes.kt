/*
 * The close-credit (PrileRa) part of the backend stand-in (credit/v1.0/account/{creditAccountId}/...): each user's
 * close credit, a CC balance in the wallet with its credit account. The entrance answers whether the user may enter
 * and where to (CC_AUTHORIZED: not yet activated, with the intro pages; CC_ENTRANCE: activated); the summary gives
 * the cycle from the credit's limit and what was used (the used share in percent, the remaining share); the user's
 * terms and contract are served, activating (POST user) makes the credit CC_ENTRANCE, and leaving it (DELETE user) is
 * refused while debts are unpaid and otherwise closes the credit.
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
    val intro = listOf(
        mapOf("title" to "Buy now", "description" to "Shop with your credit", "imageUrl" to ""),
        mapOf("title" to "Pay later", "description" to "Pay it back in instalments", "imageUrl" to ""),
    )

    /** The wallet balance (WalletBalancesRemoteResponse) that the home screen shows as the close credit's card. */
    fun balance() = mapOf("id" to balanceId, "balanceId" to balanceId, "balanceType" to "CC", "status" to "ACTIVE",
        "main" to false, "credit" to true, "value" to limit - used, "priority" to 2, "tags" to "CC", "title" to "Close credit",
        "actionCode" to actionCode, "badgeCode" to "CC_BADGE", "creditAccountId" to creditAccountId)
}

@Suppress("UNCHECKED_CAST")
internal fun BackendStandIn.closeCreditsOf(mobile: String): MutableList<CloseCredit> =
    (state.getOrPut("closeCredit") { ConcurrentHashMap<String, MutableList<CloseCredit>>() } as ConcurrentHashMap<String, MutableList<CloseCredit>>)
        .getOrPut(mobile) { java.util.concurrent.CopyOnWriteArrayList() }

/** Gives [mobile] a close credit with [creditAccountId] (CC_AUTHORIZED: not yet activated). */
internal fun BackendStandIn.giveCloseCredit(mobile: String, creditAccountId: String = "cca-1"): CloseCredit =
    CloseCredit(creditAccountId).also { closeCreditsOf(mobile).add(it) }

internal fun BackendStandIn.prileRaRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? {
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
                    "transactions" to emptyList<Any>()
                ))
            }
            else -> failure(404, "no such endpoint: ${request.method} $path")
        }
    }
}
