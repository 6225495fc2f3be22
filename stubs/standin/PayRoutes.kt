/*
 * The stand-in's payment endpoints: top-up, internet packages, service bills (by id), operator bills (by mobile number), charity,
 * PrivoTo gift cards, gift card serials redeemed into the wallet, a saved card's payment into the wallet (MPG: the card
 * switch's key, submit and confirm with the card's dynamic password, over CardsRoutes' cards, keys and OTPs) and the invoices they leave. An order is submitted first (its amount computed by the stand-in: the top-up's amount, the
 * package's, the issued bill's, the gift cards' prices), then confirmed with the wallet balances the user chose: the
 * confirm takes the amount from BackendStandIn.wallets (refused when the balance is short) and records a transaction
 * that the invoice screen reads back.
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

internal fun BackendStandIn.payRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? = when {
    request.method == "POST" && path == "topup/recharge/v1.0/wallet" -> authorized(request) { submitTopUp(it.mobile, request) }
    request.method == "PUT" && path.startsWith("topup/recharge/v1.0/wallet/") && path.endsWith("/confirm") ->
        authorized(request) { confirm(it.mobile, segments[4], request) }
    request.method == "GET" && path.startsWith("account/v1.3/transaction/") -> authorized(request) { invoice(it.mobile, segments[3]) }
    request.method == "GET" && path.startsWith("topup/package/v1.0/operator/") -> authorized(request) { success(packagesOf(segments[4])) }
    request.method == "POST" && path == "topup/package/v1.0/wallet" -> authorized(request) { submitPackage(it.mobile, request) }
    request.method == "PUT" && path.startsWith("topup/package/v1.0/wallet/") && path.endsWith("/confirm") ->
        authorized(request) { confirm(it.mobile, segments[4], request) }
    request.method == "GET" && path == "payment/bill/v1.0" -> authorized(request) { inquireBill(request.requestUrl?.queryParameter("id").orEmpty()) }
    // A bill of the user's bill history (its record's id): the number's or the bill id's bill now.
    request.method == "GET" && segments.size == 5 && path.startsWith("payment/bill/v1.0/") && segments[4] == "bill" ->
        authorized(request) { inquireHistoryBill(it.mobile, segments[3]) }
    request.method == "POST" && path == "payment/bill/v1.0/wallet/submit" -> authorized(request) { submitBill(it.mobile, request) }
    request.method == "PUT" && path.startsWith("payment/bill/v1.0/wallet/") && path.endsWith("/confirm") ->
        authorized(request) { confirm(it.mobile, segments[4], request) }
    // The user's paid bills (the bill history, type BILL); the car fines' look-up by ids and the card transfers' list are not this one.
    request.method == "GET" && path == "payment/v1.1/transactions/user" && request.requestUrl?.queryParameter("ids") == null &&
        request.requestUrl?.queryParameter("type") == "BILL" ->
        authorized(request) { paidBills(it.mobile, request) }
    request.method == "GET" && path == "ecommerce/category/v1.0/categories" ->
        authorized(request) { success(mapOf("count" to giftCategories.size, "result" to giftCategories)) }
    request.method == "GET" && path.startsWith("ecommerce/product/v1.0/category/") && path.endsWith("/products") ->
        authorized(request) { success(giftProducts.filter { it["categoryId"] == segments[4] }) }
    request.method == "GET" && path.startsWith("ecommerce/product/v1.0/") && path.endsWith("/items") ->
        authorized(request) { success(giftItems.filter { it["productId"] == segments[3] }) }
    request.method == "POST" && path == "ecommerce/order/v1.0" -> authorized(request) { submitGiftOrder(it.mobile, request) }
    // A gift card order's balances, attached by the payment screen before the purchase takes its amount (other orders are the shop's).
    request.method == "PATCH" && segments.size == 4 && path.startsWith("ecommerce/order/v1.0/") && orders[segments[3]]?.status == "PENDING" ->
        authorized(request) { attachGiftBalances(it.mobile, segments[3], request) }
    request.method == "PUT" && path.startsWith("ecommerce/order/v1.0/payment/serial/") && path.endsWith("/wallet") ->
        authorized(request) { buyGift(it.mobile, segments[5]) }
    request.method == "POST" && path.startsWith("voucher/v1.0/recharge/") -> authorized(request) { rechargeVoucher(it.mobile, segments[3], request) }
    request.method == "GET" && path == "charity/v1.0" -> authorized(request) { success(charities + addedCharities) }
    request.method == "GET" && path.startsWith("charity/v1.0/") && path.endsWith("/category") ->
        authorized(request) { charities.firstOrNull { it["id"] == segments[2] }?.let { success(categoriesOf(segments[2])) } ?: failure(404, "no such charity") }
    request.method == "POST" && path.startsWith("charity/v1.0/") && path.endsWith("/participate") ->
        authorized(request) { participate(it.mobile, segments[2], request) }
    // The card switch (MPG): a key while no card is named yet, a saved card's payment into the wallet and its confirm.
    request.method == "GET" && path.trimEnd('/') == "payment/card/v1.0/key" ->
        authorized(request) { success(mapOf("key" to UUID.randomUUID().toString().replace("-", ""))) }
    request.method == "POST" && path == "payment/card/v1.0/wallet/submit" -> authorized(request) { submitCardPayment(it.mobile, request) }
    request.method == "PUT" && path.startsWith("payment/card/v1.0/wallet/") && path.endsWith("/confirm") ->
        authorized(request) { confirmCardPayment(it.mobile, it.sharedKey, segments[4], request) }
    else -> null
}

/** A payment of a saved or typed card (by its id) into the user's wallet: the amount is checked, the card pays at the confirm; its order is the invoice's transaction. */
private fun BackendStandIn.submitCardPayment(mobile: String, request: RecordedRequest): MockResponse {
    val body = body(request)
    val card = cards.cardOf(mobile, body.get("id")?.asString.orEmpty()) ?: return failure(404, Refusal.NO_SUCH_CARD)
    val amount = body.get("amount")?.asLong ?: 0L
    if (amount <= 0) return failure(400, Refusal.INVALID_AMOUNT)
    val payment = CardPayment(UUID.randomUUID().toString(), mobile, card, amount, "wallet", "WALLET")
    cards.payments[payment.id] = payment
    orders[payment.id] = PayOrder(payment.id, mobile, "WALLET_INCREASE", amount, "Wallet increase", mapOf("card" to card.pan.take(6) + "******" + card.pan.takeLast(4)))
    return success(mapOf("id" to payment.id))
}

/**
 * The card payment confirmed with the card's dynamic password (its last OTP) as the pin and its cvv2, both under the
 * card's last key and the session key: the card pays the amount into the wallet. A refused confirm fails the payment.
 */
private fun BackendStandIn.confirmCardPayment(mobile: String, sharedKey: String, id: String, request: RecordedRequest): MockResponse {
    val payment = cards.payments[id]?.takeIf { it.mobile == mobile && it.kind == "WALLET" } ?: return failure(404, "no such payment")
    cards.payments.remove(id)
    val order = orders.getValue(id).also { it.status = "FAILED" }
    chargeCard(sharedKey, payment, body(request))?.let { return it }
    wallets.merge(mobile, payment.amount, Long::plus)
    order.status = "COMPLETED"
    return success(mapOf("referenceId" to (100000000000L..999999999999L).random().toString()))
}

private fun BackendStandIn.body(request: RecordedRequest): JsonObject =
    JsonParser.parseString(request.body.clone().readUtf8()).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

private fun BackendStandIn.submitTopUp(mobile: String, request: RecordedRequest): MockResponse {
    val body = body(request)
    val msisdn = body.get("msisdn")?.asString.orEmpty()
    val amount = body.get("amount")?.asString?.toLongOrNull() ?: 0L
    if (!msisdn.matches(Regex("9\\d{9}"))) return failure(400, Refusal.INVALID_MOBILE)
    if (amount <= 0) return failure(400, Refusal.INVALID_AMOUNT)
    val order = PayOrder(UUID.randomUUID().toString(), mobile, "TOPUP", amount, "Top-up 0$msisdn",
        mapOf("msisdn" to "0$msisdn", "mno" to body.get("mno")?.asString, "rechargeType" to body.get("rechargeType")?.asString))
    orders[order.id] = order
    return success(mapOf("referenceId" to order.id))
}

/** Settles an order from the wallet: the balance goes down by the order's amount, or the confirm is refused. */
internal fun BackendStandIn.confirm(mobile: String, id: String, request: RecordedRequest): MockResponse {
    val order = orders[id]?.takeIf { it.mobile == mobile } ?: return failure(404, Refusal.NO_SUCH_ORDER)
    if (order.status != "PENDING") return failure(409, Refusal.ORDER_NOT_PENDING)
    val balances = body(request).getAsJsonArray("accountBalances")?.map { it.asString }.orEmpty()
    if ("main-$mobile" !in balances) return failure(400, Refusal.NO_BALANCE_CHOSEN)
    return settle(order)
}

/** Takes a pending order's amount off its payer's wallet: completed, or failed (402) when the wallet holds less. */
internal fun BackendStandIn.settle(order: PayOrder): MockResponse {
    var paid = false
    wallets.compute(order.mobile) { _, value -> val balance = value ?: 0L; if (balance >= order.amount) { paid = true; balance - order.amount } else balance }
    if (!paid) {
        order.status = "FAILED"
        return failure(402, Refusal.WALLET_SHORT)
    }
    order.status = "COMPLETED"
    if (order.type == "BILL") issuedBills.remove(order.detail["billId"])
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
    if (!msisdn.matches(Regex("9\\d{9}"))) return failure(400, Refusal.INVALID_MOBILE)
    val operator = body.get("mno")?.asString.orEmpty()
    val pack = packagesOf(operator).firstOrNull { it["id"] == body.get("packageId")?.asString } ?: return failure(404, "no such package")
    val order = PayOrder(UUID.randomUUID().toString(), mobile, "PACKAGE", pack["amount"] as Long, "${pack["title"]} for 0$msisdn",
        mapOf("msisdn" to "0$msisdn", "mno" to operator, "package" to pack["title"]))
    orders[order.id] = order
    return success(mapOf("referenceId" to order.id))
}

/** The utilities' bills that are issued and not paid yet: each bill id's amount (a run issues them with [issueBill]). */
@Suppress("UNCHECKED_CAST")
internal val BackendStandIn.issuedBills get() = state.getOrPut("pay.bills") { ConcurrentHashMap<String, Long>() } as ConcurrentHashMap<String, Long>

/** A utility issues a bill of [amount] under [billId] (its last digit the check digit, the one before it the service). */
fun BackendStandIn.issueBill(billId: String, amount: Long) {
    issuedBills[billId] = amount
}

/** A bill id's service, from its next-to-last digit as bill ids carry it. */
private fun billTypeOf(billId: String) = when (billId.getOrNull(billId.length - 2)) {
    '1' -> "water"; '2' -> "electricity"; '3' -> "gas"; '4' -> "pstn"; '5' -> "mobile"; else -> "other"
}

/** A bill id's last digit checks the others: their sum weighted 2 to 7 from the right, modulo 11 (0 and 1 give 0). */
private fun checkDigitHolds(billId: String): Boolean {
    val sum = billId.dropLast(1).reversed().mapIndexed { index, digit -> (digit - '0') * (index % 6 + 2) }.sum()
    val remainder = sum % 11
    return billId.last() - '0' == if (remainder < 2) 0 else 11 - remainder
}

/** A bill looked up by its id (InquiryBillRemoteResponse): its amount, service and pay id (the amount in thousands first). */
/** The operators' bills issued to mobile numbers and not paid yet: each number's bill id (a run issues them with [issueOperatorBill]). */
@Suppress("UNCHECKED_CAST")
internal val BackendStandIn.operatorBills get() = state.getOrPut("pay.operatorBills") { ConcurrentHashMap<String, String>() } as ConcurrentHashMap<String, String>

/** The operator bills issued mid-term (hot bills: the period's use so far, before its final bill). */
@Suppress("UNCHECKED_CAST")
internal val BackendStandIn.midTermBills get() = state.getOrPut("pay.midTermBills") { ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>

/**
 * A mobile number's operator issues its final bill of [amount] under [billId] (a mobile bill id: its service digit 5), or,
 * [midTerm], its mid-term (hot) bill while the period has no final bill yet.
 */
fun BackendStandIn.issueOperatorBill(mobile: String, billId: String, amount: Long, midTerm: Boolean = false) {
    issueBill(billId, amount)
    operatorBills[mobile.removePrefix("0")] = billId
    if (midTerm) midTermBills += billId else midTermBills -= billId
}

/**
 * A mobile number's bill (InquiryBillRemoteResponse): the final bill that its operator issued and that is not paid yet, or
 * its mid-term (hot) bill with no final amount; the operator from the number's prefix as the top-up config names them.
 */
private fun BackendStandIn.inquireOperatorBill(mobile: String): MockResponse {
    val billId = operatorBills[mobile]?.takeIf { issuedBills.containsKey(it) } ?: return failure(404, Refusal.NO_OPERATOR_BILL)
    val amount = issuedBills[billId]!!
    val mno = if (mobile.startsWith("93") || mobile.startsWith("90")) "MTN" else "MCI"
    if (billId in midTermBills) return success(mapOf("billId" to "", "payId" to "", "amount" to "0", "type" to "mobile",
        "hotBillId" to billId, "hotPaymentId" to "${amount / 1000}00", "hotAmount" to amount.toString(), "mno" to mno))
    return success(mapOf("billId" to billId, "payId" to "${amount / 1000}00", "amount" to amount.toString(), "type" to "mobile",
        "hotBillId" to "", "hotPaymentId" to "", "hotAmount" to "0", "mno" to mno))
}

/** The bill now of a bill in [mobile]'s history (a paid bill's order): an operator's by its number, a utility's by its id. */
private fun BackendStandIn.inquireHistoryBill(mobile: String, recordId: String): MockResponse {
    val record = orders[recordId]?.takeIf { it.mobile == mobile && it.type == "BILL" } ?: return failure(404, "no such bill in the history")
    return inquireBill((record.detail["msisdn"] ?: record.detail["billId"]) as String)
}

private fun BackendStandIn.inquireBill(billId: String): MockResponse {
    if (billId.matches(Regex("9\\d{9}"))) return inquireOperatorBill(billId)
    if (!billId.matches(Regex("\\d{6,13}")) || !checkDigitHolds(billId)) return failure(400, Refusal.INVALID_BILL_ID)
    val amount = issuedBills[billId] ?: return failure(404, Refusal.NO_UNPAID_BILL)
    return success(mapOf("billId" to billId, "payId" to "${amount / 1000}00", "amount" to amount.toString(), "type" to billTypeOf(billId)))
}

/** A bill's payment order: its amount is the issued bill's (never taken from the client). */
private fun BackendStandIn.submitBill(mobile: String, request: RecordedRequest): MockResponse {
    val billId = body(request).get("billId")?.asString.orEmpty()
    val amount = issuedBills[billId] ?: return failure(404, Refusal.NO_UNPAID_BILL)
    val type = billTypeOf(billId)
    // An operator's bill belongs to the number it was issued to.
    val number = operatorBills.entries.firstOrNull { it.value == billId }?.key
    val order = PayOrder(UUID.randomUUID().toString(), mobile, "BILL", amount, "${type.replaceFirstChar { it.uppercase() }} bill $billId",
        mapOf("billId" to billId, "billType" to type, "msisdn" to number))
    orders[order.id] = order
    return success(mapOf("paymentId" to order.id, "type" to type, "amount" to amount.toString()))
}

/**
 * The user's paid bills, newest first, a page ([start], [size]) at a time (BillHistoryRemoteResponse); subType OPERATOR
 * keeps the operators' bills (each shown by its number and operator), UTILITY the others.
 */
private fun BackendStandIn.paidBills(mobile: String, request: RecordedRequest): MockResponse {
    val start = request.requestUrl?.queryParameter("start")?.toIntOrNull() ?: 0
    val size = request.requestUrl?.queryParameter("size")?.toIntOrNull() ?: 20
    val operator = { order: PayOrder -> order.detail["billType"] == "mobile" || order.detail["billType"] == "pstn" }
    val paid = orders.values.filter { it.mobile == mobile && it.type == "BILL" && it.status == "COMPLETED" }
        .filter { when (request.requestUrl?.queryParameter("subType")) { "OPERATOR" -> operator(it); "UTILITY" -> !operator(it); else -> true } }
        .sortedByDescending { it.created }
    return success(paid.drop(start).take(size).map { order ->
        val number = order.detail["msisdn"] as String?
        val mno = number?.let { if (it.startsWith("93") || it.startsWith("90")) "MTN" else "MCI" }.orEmpty()
        mapOf("id" to order.id, "billId" to order.detail["billId"], "alias" to "", "billType" to order.detail["billType"], "mno" to mno,
            "transactionInfo" to mapOf("billUniqueId" to (number ?: order.detail["billId"]), "title" to order.title))
    })
}

/** A bill of [mobile]'s number that the user paid before (a run's starting state): it is in the user's bill history. */
fun BackendStandIn.paidOperatorBill(mobile: String, billId: String, amount: Long) {
    val order = PayOrder(UUID.randomUUID().toString(), mobile, "BILL", amount, "Mobile bill $billId",
        mapOf("billId" to billId, "billType" to billTypeOf(billId), "msisdn" to mobile.removePrefix("0")))
    orders[order.id] = order.apply { status = "COMPLETED" }
}

/** The charities (AllCharitiesRemoteResponse): one that gives in the cities of two provinces, one that gives anywhere. */
private val charities = listOf(
    mapOf("id" to "charity-food", "title" to "Food bank", "cityBased" to true, "status" to "ACTIVE", "priority" to 1, "iconUrl" to "",
        "bannerUrl" to "", "imageUrl" to "", "cities" to listOf(
            mapOf("id" to "city-1", "title" to "Karaj", "parentId" to "province-1", "parentTitle" to "Alborz", "type" to "CITY"),
            mapOf("id" to "city-2", "title" to "Nazarabad", "parentId" to "province-1", "parentTitle" to "Alborz", "type" to "CITY"),
            mapOf("id" to "city-3", "title" to "Tabriz", "parentId" to "province-2", "parentTitle" to "East Azerbaijan", "type" to "CITY"))),
    mapOf("id" to "charity-school", "title" to "School building", "cityBased" to false, "status" to "ACTIVE", "priority" to 2, "iconUrl" to "",
        "bannerUrl" to "", "imageUrl" to "", "cities" to emptyList<Any>())
)

/** Charities a test adds after the fixed ones (in the fields of AllCharitiesRemoteResponse). */
internal val BackendStandIn.addedCharities get() = state.getOrPut("pay.charities") { java.util.concurrent.CopyOnWriteArrayList<Map<String, Any>>() } as MutableList<Map<String, Any>>

/** A charity's intentions (CharityCategoryRemoteResponse). */
private fun categoriesOf(charityId: String) = listOf("General", "Orphans").mapIndexed { index, title ->
    mapOf("id" to "$charityId-category-$index", "charityId" to charityId, "title" to title, "priority" to index, "status" to "ACTIVE")
}

/**
 * A gift to a charity, paid from the wallet balances the user chose (the request's accountBalances): the amount comes off
 * the wallet (refused when it is short) and the gift is recorded as a transaction that the invoice reads.
 */
private fun BackendStandIn.participate(mobile: String, charityId: String, request: RecordedRequest): MockResponse {
    val charity = charities.firstOrNull { it["id"] == charityId } ?: return failure(404, "no such charity")
    val body = body(request)
    val amount = body.get("amount")?.asLong ?: 0L
    if (amount <= 0) return failure(400, Refusal.INVALID_AMOUNT)
    val order = PayOrder(UUID.randomUUID().toString(), mobile, "CHARITY", amount, "Gift to ${charity["title"]}", mapOf("charity" to charity["title"]))
    orders[order.id] = order
    confirm(mobile, order.id, request).takeIf { order.status != "COMPLETED" }?.let { return it }
    return success(mapOf("id" to order.id))
}

/** The gift cards' serials not used yet: each card id's serials and the amount each one charges (a run issues them with [issueGiftSerial]). */
@Suppress("UNCHECKED_CAST")
internal val BackendStandIn.giftSerials get() = state.getOrPut("pay.giftSerials") { ConcurrentHashMap<String, Long>() } as ConcurrentHashMap<String, Long>

/** The gift card [cardId] (a scanned gift card's id) issues [serial], which charges the wallet with [amount] once. */
fun BackendStandIn.issueGiftSerial(cardId: String, serial: String, amount: Long) {
    giftSerials["$cardId/$serial"] = amount
}

/** A gift card's serial redeemed (ApplyGiftCardReq's code): its amount goes into the user's wallet, once; an unknown or used serial is refused. */
private fun BackendStandIn.rechargeVoucher(mobile: String, cardId: String, request: RecordedRequest): MockResponse {
    val serial = body(request).get("code")?.asString.orEmpty()
    val amount = giftSerials.remove("$cardId/$serial") ?: return failure(400, Refusal.INVALID_GIFT_SERIAL)
    wallets.merge(mobile, amount, Long::plus)
    return success(mapOf("amount" to amount))
}

/** PrivoTo's gift card categories (GiftCategoryResp), the products of each (GiftProductResp) and their items (GiftCategoryItemsResponse). */
private val giftCategories = listOf(mapOf("id" to "gift-games", "title" to "Game cards", "status" to "ACTIVE", "image" to ""))
private val giftProducts = listOf(mapOf("id" to "product-play", "categoryId" to "gift-games", "title" to "Play card", "status" to "ACTIVE", "image" to ""))
private val giftItems = listOf(10 to 450_000L, 20 to 900_000L).map { (value, price) ->
    mapOf("id" to "play-$value", "productId" to "product-play", "categoryId" to "gift-games", "title" to "Play card $value USD", "status" to "ACTIVE",
        "images" to listOf(""), "stock" to 10, "price" to mapOf("amount" to price, "displayAmount" to price),
        "attributes" to mapOf("maxCount" to 3, "expiryTitle" to "One year", "pricingTitle" to "$value USD", "countryTitle" to "US", "countryImageUrl" to "",
            "usageTitle" to "Online"))
}

/** A gift card order (OrderSubmitGiftReq): its amount is each item's price times its count (never taken from the client). */
private fun BackendStandIn.submitGiftOrder(mobile: String, request: RecordedRequest): MockResponse {
    val lines = body(request).getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
    if (lines.isEmpty()) return failure(400, "no items")
    var amount = 0L
    val titles = lines.map { line ->
        val item = giftItems.firstOrNull { it["id"] == line.get("productItemId")?.asString } ?: return failure(404, "no such item")
        val count = line.get("count")?.asInt ?: 0
        if (count !in 1..(item["attributes"] as Map<*, *>)["maxCount"] as Int) return failure(400, "invalid count")
        amount += ((item["price"] as Map<*, *>)["amount"] as Long) * count
        "${item["title"]} x $count"
    }
    val order = PayOrder(UUID.randomUUID().toString(), mobile, "ORDER", amount, "Gift card: ${titles.joinToString()}", mapOf("items" to titles.joinToString()))
    orders[order.id] = order
    return success(mapOf("orderId" to order.id))
}

/** The balances a gift card order is to be paid from: the user's own (the wallet's main balance, welfare balances), at least one. */
private fun BackendStandIn.attachGiftBalances(mobile: String, orderId: String, request: RecordedRequest): MockResponse {
    orders[orderId]?.takeIf { it.mobile == mobile && it.type == "ORDER" } ?: return failure(404, Refusal.NO_SUCH_ORDER)
    val balances = body(request).getAsJsonArray("accountBalances")?.map { it.asString }.orEmpty()
    val own = listOf("main-$mobile") + welfareOf(mobile).map { it.balanceId }
    if (balances.isEmpty() || !own.containsAll(balances)) return failure(400, Refusal.NOT_OWN_BALANCES)
    return success(null)
}

/** Buys an order's gift cards from the wallet (GiftDataResultResp): the order's amount comes off it, or the purchase is refused. */
private fun BackendStandIn.buyGift(mobile: String, orderId: String): MockResponse {
    val order = orders[orderId]?.takeIf { it.mobile == mobile && it.type == "ORDER" } ?: return failure(404, Refusal.NO_SUCH_ORDER)
    if (order.status != "PENDING") return failure(409, Refusal.ORDER_NOT_PENDING)
    var paid = false
    wallets.compute(mobile) { _, value -> val balance = value ?: 0L; if (balance >= order.amount) { paid = true; balance - order.amount } else balance }
    if (!paid) return failure(402, Refusal.WALLET_SHORT)
    order.status = "COMPLETED"
    return success(mapOf("id" to order.id, "status" to order.status, "totalAmount" to order.amount, "payableAmount" to order.amount, "itemsAmount" to order.amount,
        "createdts" to order.created, "items" to emptyList<Any>()))
}
