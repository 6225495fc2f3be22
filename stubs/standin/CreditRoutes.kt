/*
 * The credit part of the backend stand-in (account/credit/v1.0...): each user's credit, which starts AVAILABLE
 * with no amount and names its page on this server (web/credit); activating it (POST) makes it PENDING with a request and tracking code, the registration
 * (national code, birth date, ssn) is kept, and the credit rules and contract are served and their acceptance
 * recorded. Credit transfer (account/v1.0/transfer...): each user's WELFARE balances; the lookup names the user
 * whose mobile and national code match, and the transfer (with the OTP sent to the sender's own mobile) moves an
 * amount up to the balance's value to the recipient and leaves its transaction for the invoice.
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

/** One WELFARE balance (credit that may be transferred), in the fields of the app's WalletBalancesRemoteResponse. */
internal class WelfareBalance(val balanceId: String, val title: String, var value: Long) {
    fun fields() = mapOf("id" to balanceId, "balanceId" to balanceId, "balanceType" to "WELFARE", "status" to "ACTIVE",
        "main" to false, "credit" to true, "value" to value, "priority" to 1, "tags" to "WELFARE", "title" to title)
}

@Suppress("UNCHECKED_CAST")
internal fun BackendStandIn.welfareOf(mobile: String): MutableList<WelfareBalance> =
    (state.getOrPut("welfare") { ConcurrentHashMap<String, MutableList<WelfareBalance>>() } as ConcurrentHashMap<String, MutableList<WelfareBalance>>)
        .getOrPut(mobile) { java.util.concurrent.CopyOnWriteArrayList() }

@Suppress("UNCHECKED_CAST")
internal fun BackendStandIn.creditOf(mobile: String): Credit =
    (state.getOrPut("credit") { ConcurrentHashMap<String, Credit>() } as ConcurrentHashMap<String, Credit>)
        .getOrPut(mobile) { Credit() }

internal fun BackendStandIn.creditRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? {
    directDebitContractRoutes(request, path, segments)?.let { return it }
    if (request.method == "GET" && path == "account/hampa/v1.0/card") return authorized(request) { success(CARD_STYLES) }
    if (request.method == "GET" && path == "account/hampa/v1.0/card/issuance/fee")
        return authorized(request) { success(mapOf("issuance" to CARD_ISSUANCE_FEE, "delivery" to CARD_DELIVERY_FEE, "total" to CARD_ISSUANCE_FEE + CARD_DELIVERY_FEE)) }
    if (request.method == "POST" && path == "account/hampa/v1.0/card/issuance/fee/perform") return authorized(request) { cardIssuancePurchase(it, request) }
    if (path == "account/v1.0/transfer/info" || path == "account/v1.0/transfer") return authorized(request) { transfer(it, request, path) }
    if (!path.startsWith("account/credit/v1.0")) return null
    return authorized(request) { session ->
        val credit = creditOf(session.mobile)
        val rest = segments.drop(3).joinToString("/")
        when {
            rest == "" && request.method == "GET" -> success(mapOf(
                "status" to credit.status, "amount" to credit.amount, "remain" to credit.amount,
                "buttonStatus" to credit.status, "simStatus" to "ACTIVE",
                // The credit's own page, served here as a web service's page (HomeRoutes, web/credit?id=token).
                "pageUrl" to request.requestUrl!!.newBuilder().encodedPath("/web/credit").query(null).build().toString()
            ))
            // Activation: only an available credit can be asked for; it then waits for the lender's answer.
            rest == "" && request.method == "POST" -> if (credit.status != "AVAILABLE") {
                failure(400, Refusal.CREDIT_NOT_AVAILABLE)
            } else {
                credit.status = "PENDING"
                credit.trackingCode = (100000..999999).random().toString()
                success(mapOf("requestCode" to "CR-${credit.trackingCode}", "trackingCode" to credit.trackingCode))
            }
            rest == "user/registration" && request.method == "POST" -> {
                val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
                val fields = listOf("nationalCode", "birthDate", "ssn").associateWith { body.get(it)?.asString.orEmpty() }
                if (!fields.getValue("nationalCode").matches(Regex("\\d{10}"))) failure(400, Refusal.INVALID_NATIONAL_CODE)
                else if (fields.getValue("birthDate").isEmpty()) failure(400, "birth date missing")
                else { credit.registration = fields; success(null) }
            }
            rest.startsWith("terms/") && request.method == "GET" -> success(mapOf("text" to "<body style='padding:0; margin: 0;overflow-x: hidden;'><p>Credit rules</p></body>"))
            rest.startsWith("contract/") && rest != "contract/verify" && request.method == "GET" ->
                success(mapOf("text" to "<body style='padding:0; margin: 0;overflow-x: hidden;'><p>Credit contract</p></body>"))
            rest == "terms/verify" && request.method == "POST" -> { credit.rulesAccepted = true; success(null) }
            rest == "contract/verify" && request.method == "POST" -> { credit.contractAccepted = true; success(null) }
            else -> failure(404, "no such endpoint: ${request.method} $path")
        }
    }
}

/** "9121234567" and "09121234567" name the same mobile. */
private fun mobileOf(number: String) = if (number.matches(Regex("9\\d{9}"))) "0$number" else number

/** The user with [msisdn] whose national code (profile attribute) is [nationalCode], or null. */
private fun BackendStandIn.recipient(msisdn: String, nationalCode: String): com.google.gson.JsonObject? =
    profileOf(mobileOf(msisdn)).takeIf { it.getAsJsonObject("attributes")?.get("nationalCode")?.asString == nationalCode && nationalCode.isNotEmpty() }

private fun BackendStandIn.transfer(session: BackendStandIn.Session, request: RecordedRequest, path: String): MockResponse {
    if (path == "account/v1.0/transfer/info") {
        val person = recipient(request.getHeader("msisdn").orEmpty(), request.getHeader("nationalCode").orEmpty())
            ?: return failure(400, Refusal.NO_RECIPIENT)
        return success(mapOf("firstName" to person.get("firstname")?.asString.orEmpty(), "lastName" to person.get("lastname")?.asString.orEmpty()))
    }
    val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
    // From the main wallet: a wallet-to-wallet transfer (CardsRoutes.kt).
    if (body.get("balanceId")?.asString == "main-${session.mobile}") return walletToWallet(session, body)
    val msisdn = body.get("msisdn")?.asString.orEmpty()
    val value = body.get("value")?.asLong ?: 0L
    val balance = welfareOf(session.mobile).firstOrNull { it.balanceId == body.get("balanceId")?.asString }
    val person = recipient(msisdn, body.get("nationalCode")?.asString.orEmpty())
    return when {
        request.getHeader("otp").isNullOrEmpty() || request.getHeader("otp") != lastOtp(session.mobile) -> failure(400, Refusal.WRONG_OTP)
        balance == null -> failure(400, "no such balance")
        person == null -> failure(400, Refusal.NO_RECIPIENT)
        value <= 0 || value > balance.value -> failure(400, Refusal.AMOUNT_EXCEEDS_BALANCE)
        else -> {
            balance.value -= value
            welfareOf(mobileOf(msisdn)).add(WelfareBalance("welfare-${System.nanoTime()}", balance.title, value))
            // The transfer is a transaction of its own, completed: the invoice screen reads it back (PayRoutes' transaction endpoint).
            val transfer = PayOrder(java.util.UUID.randomUUID().toString(), session.mobile, "WELFARE_TRANSFER", value, "${balance.title} transfer",
                mapOf("from" to balance.title, "to" to mobileOf(msisdn),
                    "recipient" to listOf("firstname", "lastname").mapNotNull { person.get(it)?.asString }.joinToString(" ").ifBlank { null })).also { it.status = "COMPLETED" }
            orders[transfer.id] = transfer
            success(mapOf("msisdn" to msisdn, "id" to transfer.id))
        }
    }
}

// ── Direct debit contracts, the credit card's styles and fees ──

/** The credit card's issuance and delivery fees (account/hampa/v1.0/card/issuance/fee; the total is their sum). */
const val CARD_ISSUANCE_FEE = 1_500_000L
const val CARD_DELIVERY_FEE = 500_000L

/** The credit card's styles on offer (account/hampa/v1.0/card), in the fields of the app's CardStyleRemoteResponse. */
internal val CARD_STYLES = listOf(mapOf("id" to 1, "image" to "", "title" to "Blue"), mapOf("id" to 2, "image" to "", "title" to "Gold"),
    mapOf("id" to 3, "image" to "", "title" to "Black"))

/** The bank's error code for a contract the user cancelled on its page. */
const val DIRECT_DEBIT_CANCELLED = "51"

/** A direct debit contract that the user asked for and has not signed on the bank's page yet. */
internal class PendingDirectDebit(val mobile: String, val bankCode: String, val maxDailyAmount: Long, val expiry: Int, val returnLink: String,
    val replaces: String? = null)

@Suppress("UNCHECKED_CAST")
internal fun BackendStandIn.pendingDirectDebits(): ConcurrentHashMap<String, PendingDirectDebit> =
    state.getOrPut("pendingDirectDebits") { ConcurrentHashMap<String, PendingDirectDebit>() } as ConcurrentHashMap<String, PendingDirectDebit>

/** The user's direct debit contracts as the profile carries them (attributes.directDebits). */
private fun BackendStandIn.directDebitsOf(mobile: String): com.google.gson.JsonArray {
    val attributes = profileOf(mobile).getAsJsonObject("attributes")
    return attributes.getAsJsonArray("directDebits") ?: com.google.gson.JsonArray().also { attributes.add("directDebits", it) }
}

/**
 * Direct debit contracts (payment/vellarel/v1.0/contract...): a new contract names one of the served config's banks
 * (coreServices.vellarel.data) with one of its amounts and durations; it waits for the user to sign it on the bank's
 * page (this server's web/vellarel/<id>), which puts it on the user's profile, ACTIVE, and sends the user back to the
 * app's return link (the request's redirectUrl after its "prefix:", the app's signed token in its path) with the bank's
 * activationStatus and errorCode only: the app reads the contract from its own token. A contract on the profile may be
 * changed (PATCH: amount and duration, signed on the bank's page the same way), switched ACTIVE/INACTIVE and deleted.
 */
internal fun BackendStandIn.directDebitContractRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? {
    if (request.method == "GET" && segments.size == 3 && path.startsWith("web/vellarel/"))
        return bankPage(segments[2], request.requestUrl?.queryParameter("cancel") == "true")
    if (!path.startsWith("payment/vellarel/v1.0/contract")) return null
    return authorized(request) { session ->
        val id = segments.getOrNull(4)
        val contract = id?.let { directDebitsOf(session.mobile).firstOrNull { it.asJsonObject.get("id").asString == id }?.asJsonObject }
        when {
            (request.method == "POST" && id == null) || (request.method == "PATCH" && contract != null && segments.size == 5) -> {
                val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
                // A change keeps the contract's bank.
                val bankCode = contract?.get("bankCode")?.asString ?: body.get("bankCode")?.asString.orEmpty()
                val amount = body.get("maxDailyAmount")?.asLong ?: 0L
                val expiry = body.get("expiry")?.asInt ?: 0
                val offer = JsonParser.parseString(document("ewano-config")).asJsonObject.getAsJsonObject("configuration")
                    .getAsJsonObject("coreServices").getAsJsonObject("vellarel").getAsJsonArray("data")
                    .map { it.asJsonObject }.firstOrNull { it.get("bankCode").asString == bankCode }
                when {
                    offer == null -> failure(400, "no direct debit with bank $bankCode")
                    offer.getAsJsonArray("amounts").none { it.asString.toLongOrNull() == amount } -> failure(400, "amount not offered")
                    offer.getAsJsonArray("expiryDates").none { it.asJsonObject.get("days").asInt == expiry } -> failure(400, "duration not offered")
                    else -> {
                        val newId = "dd-${System.nanoTime() % 1_000_000}"
                        pendingDirectDebits()[newId] = PendingDirectDebit(session.mobile, bankCode, amount, expiry, body.get("redirectUrl")?.asString.orEmpty(), id)
                        success(mapOf("id" to newId, "redirectUrl" to request.requestUrl!!.newBuilder().encodedPath("/web/vellarel/$newId").query(null).build().toString()))
                    }
                }
            }
            contract == null -> failure(404, "no such direct debit contract")
            request.method == "PUT" && segments.getOrNull(5) == "status" -> {
                val status = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject.get("status")?.asString
                if (status != "ACTIVE" && status != "INACTIVE") failure(400, "invalid status")
                else { contract.addProperty("status", status); success(null) }
            }
            request.method == "DELETE" && segments.size == 5 -> {
                directDebitsOf(session.mobile).remove(contract)
                cards.contracts.remove(id)
                success(null)
            }
            else -> failure(404, "no such endpoint: ${request.method} $path")
        }
    }
}

/**
 * The bank's page of a pending contract: signing it there makes it the user's, ACTIVE, and sends the user back to the app;
 * cancelling it there ([cancelled]) sends the user back with activationStatus false and the bank's error code.
 */
private fun BackendStandIn.bankPage(id: String, cancelled: Boolean): MockResponse {
    val pending = pendingDirectDebits().remove(id) ?: return MockResponse().setResponseCode(404)
    if (cancelled) return MockResponse().setResponseCode(302).setHeader("Location", pending.returnLink.removePrefix("prefix:") + "?" +
        okhttp3.HttpUrl.Builder().scheme("http").host("return").addQueryParameter("activationStatus", "false")
            .addQueryParameter("errorCode", DIRECT_DEBIT_CANCELLED).build().encodedQuery)
    val now = java.time.LocalDateTime.now().withNano(0)
    // A signed change replaces the contract it changes, under that contract's id.
    val contractId = pending.replaces ?: id
    directDebitsOf(pending.mobile).removeAll { it.asJsonObject.get("id").asString == contractId }
    directDebitsOf(pending.mobile).add(com.google.gson.Gson().toJsonTree(mapOf("id" to contractId, "bankCode" to pending.bankCode,
        "startDate" to now.toString(), "expiry" to now.plusDays(pending.expiry.toLong()).toString(), "expiryDuration" to pending.expiry,
        "maxAmount" to pending.maxDailyAmount * pending.expiry, "maxDailyAmount" to pending.maxDailyAmount, "dailyTransactionsCount" to 10,
        "monthlyTransactionsCount" to 100, "status" to "ACTIVE")))
    cards.contracts[contractId] = DirectDebitContract(contractId, pending.mobile, pending.maxDailyAmount)
    val back = okhttp3.HttpUrl.Builder().scheme("http").host("return").build().newBuilder()
        .addQueryParameter("activationStatus", "true").addQueryParameter("errorCode", "0").build().encodedQuery
    return MockResponse().setResponseCode(302).setHeader("Location", pending.returnLink.removePrefix("prefix:") + "?" + back)
}

// ── The credit card's issuance paid ──

/** The id of each user's paid credit card issuance (account/hampa/v1.0/card/issuance/fee/perform). */
@Suppress("UNCHECKED_CAST")
internal fun BackendStandIn.cardIssuances(): ConcurrentHashMap<String, String> =
    state.getOrPut("cardIssuances") { ConcurrentHashMap<String, String>() } as ConcurrentHashMap<String, String>

/**
 * Pays the card's issuance and delivery fees from the balances the payment screen chose (body "balances": they must
 * include the user's main wallet, which must hold the total): the wallet is debited and the issuance's id answered.
 * A card already paid for, or a wallet that holds less, is refused.
 */
private fun BackendStandIn.cardIssuancePurchase(session: BackendStandIn.Session, request: RecordedRequest): MockResponse {
    val balances = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject.getAsJsonArray("balances")?.map { it.asString }.orEmpty()
    val total = CARD_ISSUANCE_FEE + CARD_DELIVERY_FEE
    val held = wallets.getOrPut(session.mobile) { 0L }
    return when {
        cardIssuances().containsKey(session.mobile) -> failure(400, Refusal.CARD_ISSUANCE_PAID)
        "main-${session.mobile}" !in balances -> failure(400, Refusal.NO_BALANCE_TO_PAY_FROM)
        held < total -> failure(400, Refusal.INSUFFICIENT_WALLET)
        else -> {
            wallets[session.mobile] = held - total
            val id = java.util.UUID.randomUUID().toString()
            cardIssuances()[session.mobile] = id
            success(mapOf("id" to id))
        }
    }
}
