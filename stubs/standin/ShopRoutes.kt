/*
 * The backend stand-in's endpoints for the shop's jobs: each shop's stores (shop-{id}.json), the user's shop orders
 * (ecommerce/order/v1.0/orders/ewano: newest first, by status, with a count; each leaves its invoice) and an order
 * paid with the balances the payment attached (PATCH ecommerce/order/v1.0/{id}); the online shops' checkout is not rebuilt.
 */
package standin

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The shop's state per server: each shop's store rows (its shop-{id}.json file) and each user's orders. */
private class ShopState {
    val stores = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    val orders = ConcurrentHashMap<String, MutableList<MutableMap<String, Any?>>>()
}

private val shopStates = java.util.Collections.synchronizedMap(java.util.WeakHashMap<BackendStandIn, ShopState>())

private val BackendStandIn.shop get() = shopStates.getOrPut(this) { ShopState() }

/** Publishes a shop's store rows (title, address, fixedline, lat, lon, status, modelType), served as shop-{shopId}.json. */
fun BackendStandIn.putShopStores(shopId: String, stores: List<Map<String, String>>) {
    shop.stores[shopId] = stores.map { row ->
        mapOf(
            "title" to row["title"], "address" to row["address"], "fixedline" to row["fixedline"],
            "geo" to mapOf("lat" to row["lat"], "lon" to row["lon"]), "status" to (row["status"] ?: "ACTIVE"),
            "modelType" to row["modelType"]
        )
    }
}

/**
 * An order that an online shop placed for [mobile] (the shop's checkout is not rebuilt): its items as (title, unit
 * amount, count), its shipping and packing costs; the total is computed, and the order leaves its invoice. Gives the order's id.
 */
fun BackendStandIn.placeShopOrder(
    mobile: String, shopTitle: String, items: List<Triple<String, Long, Int>>, shipping: Long, packing: Long, address: String
): String {
    val list = shop.orders.getOrPut(mobile) { java.util.Collections.synchronizedList(mutableListOf()) }
    val id = UUID.randomUUID().toString()
    val total = items.sumOf { it.second * it.third } + shipping + packing
    val now = java.time.LocalDateTime.now().plusSeconds(list.size.toLong()).withNano(0)
    list += mutableMapOf(
        "id" to id, "clientTitle" to shopTitle, "clientImageUrl" to "", "createdts" to now.toString(),
        "code" to "ORD-${list.size + 1}", "status" to "AWAITING_FULFILLMENT", "totalAmount" to total, "payableAmount" to total,
        "items" to items.map { mapOf("title" to it.first, "amount" to it.second.toString(), "count" to it.third.toString()) },
        "shipment" to mapOf(
            "address" to address, "packingAmount" to packing, "amount" to shipping,
            "deliveryTime" to now.plusDays(2).toString(), "phoneNumber" to mobile, "fname" to "", "lname" to ""
        )
    )
    // The order's invoice (its receipt), read back through the payment endpoints' transaction lookup.
    orders[id] = PayOrder(id, mobile, "ORDER", total, shopTitle, mapOf("address" to address)).apply { status = "COMPLETED" }
    return id
}

/** The shop's endpoints: a shop's store rows and the user's shop orders (list, count, one paid with the used balances). */
internal fun BackendStandIn.shopRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? = when {
    request.method == "GET" && path.matches(Regex("shop-[^/]+\\.json")) -> {
        // A bare list, as a file on the config host (no envelope).
        val stores = shop.stores[path.removePrefix("shop-").removeSuffix(".json")]
        if (stores == null) failure(404, "no such shop")
        else MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(stores))
    }
    request.method == "GET" && path == "ecommerce/order/v1.0/orders/ewano" -> authorized(request) { session ->
        val url = request.requestUrl!!
        val status = url.queryParameter("status")
        val all = shop.orders[session.mobile].orEmpty().toList()
            .filter { status == null || it["status"] == status }
            .sortedByDescending { it["createdts"] as String }
        val start = url.queryParameter("start")?.toIntOrNull() ?: 0
        val size = url.queryParameter("size")?.toIntOrNull() ?: 20
        success(mapOf("count" to all.size, "result" to all.drop(start).take(size)))
    }
    request.method == "PATCH" && segments.size == 4 && path.startsWith("ecommerce/order/v1.0/") -> authorized(request) { session ->
        val order = shop.orders[session.mobile].orEmpty().toList().firstOrNull { it["id"] == segments[3] }
        if (order == null) failure(404, Refusal.NO_SUCH_ORDER)
        else payShopOrder(session.mobile, order, request)
    }
    else -> null
}

/**
 * An online shop's order paid with the balances the app's payment attached (PATCH, `accountBalances`): its payable amount
 * comes off the user's main balance (the wallet), once; refused without the main balance among them or when it is short.
 */
private fun BackendStandIn.payShopOrder(mobile: String, order: MutableMap<String, Any?>, request: RecordedRequest): MockResponse {
    val body = com.google.gson.JsonParser.parseString(request.body.clone().readUtf8())
    val balances = body.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonArray("accountBalances")?.map { it.asString }.orEmpty()
    val payable = order["payableAmount"] as Long
    if (payable == 0L) return failure(409, Refusal.ORDER_ALREADY_PAID)
    if ("main-$mobile" !in balances) return failure(400, Refusal.ORDER_PAID_FROM_WALLET)
    var paid = false
    wallets.compute(mobile) { _, value -> val balance = value ?: 0L; if (balance >= payable) { paid = true; balance - payable } else balance }
    if (!paid) return failure(402, Refusal.WALLET_SHORT)
    order["usedBalances"] = body
    order["payableAmount"] = 0L
    return success(null)
}
