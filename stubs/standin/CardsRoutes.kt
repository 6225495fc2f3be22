/*
 * The backend stand-in's card, wallet and transaction endpoints (BankCardWebService, HubWebService,
 * PaymentTransferCardWebService, ConfirmWebService's card confirm, PaymentWalletIncreaseWebService,
 * RefundWebService, AccountWalletWebService's transactions, DirectDebitPaymentWebService): each user's saved cards
 * (origin cards the user types in, transfer cards verified through the card hub), card OTPs and AES keys, card-to-card
 * transfers with their confirmation, IBANs, card balances, a transaction list per mobile, and wallet increases paid by
 * a direct debit contract (its commission and remaining daily amount with the wallet's balance, the payment), and
 * wallet-to-wallet transfers from the main wallet.
 * Card numbers and expiry dates travel encrypted under the session's agreed key (crypto.NavControllerHelper's
 * cipher: AES/ECB/PKCS5 under the first 16 bytes of SHA-256 of the operation key followed by the shared key).
 * Banks and the card network are not rebuilt: a card's balance starts at [CARD_OPENING_BALANCE], a card's
 * holder is the stand-in user who saved it (else the network's plain "holder of card ...1234"), and the
 * card hub's page is not served: the card the hub verifies is the user's first origin card not yet verified.
 * An expiry date is kept as its digits (yymm), whether the app sends it with its slash or without.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

internal class Card(val id: String, val pan: String, var expiry: String, var alias: String, var starred: Boolean) {
    var verified = false
    var balance = CARD_OPENING_BALANCE
    var aesKey = ""
}

internal class CardPayment(val id: String, val mobile: String, val card: Card, val amount: Long, val destination: String, val kind: String)

internal class CardsState {
    val cards = ConcurrentHashMap<String, MutableList<Card>>()
    val otps = ConcurrentHashMap<String, String>()
    val payments = ConcurrentHashMap<String, CardPayment>()
    val transactions = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    val contracts = ConcurrentHashMap<String, DirectDebitContract>()
    /** Cards a user typed for a card payment (MPG) or a balance inquiry and did not save: known by number for their OTP, by id for the payment. */
    val typed = ConcurrentHashMap<String, MutableList<Card>>()
}

/** The card [mobile] typed and did not save, by its number: the one the OTP or add-card made, or a new one. */
internal fun CardsState.typedCard(mobile: String, pan: String): Card {
    val list = typed.getOrPut(mobile) { java.util.Collections.synchronizedList(mutableListOf()) }
    return synchronized(list) { list.firstOrNull { it.pan == pan } ?: Card(UUID.randomUUID().toString(), pan, "", "", false).also { list += it } }
}

/** A card of [mobile] by id: a saved one, or one typed for a payment. */
internal fun CardsState.cardOf(mobile: String, id: String): Card? =
    cards[mobile]?.firstOrNull { it.id == id } ?: typed[mobile]?.firstOrNull { it.id == id }

const val CARD_OPENING_BALANCE = 50_000_000L
const val REFUND_COMMISSION_PER_MILLE = 5L

private val cardsStates = ConcurrentHashMap<BackendStandIn, CardsState>()
internal val BackendStandIn.cards get() = cardsStates.getOrPut(this) { CardsState() }

/** The last card OTP sent for [cardId] (an SMS gateway is not rebuilt). */
fun BackendStandIn.lastCardOtp(cardId: String): String? = cards.otps[cardId]

internal fun BackendStandIn.cardsRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? {
    if (!path.startsWith("payment/card/v1.0")) return walletIncreaseRoutes(request, path)
    val method = request.method
    val rest = segments.drop(3)
    var mine = true
    val answer = authorized(request) { session ->
        val state = cards
        val own = state.cards.getOrPut(session.mobile) { java.util.Collections.synchronizedList(mutableListOf()) }
        val key = session.sharedKey
        // A saved card's number comes back masked (first six and last four digits), as the app's screens take it; the card then goes by its id.
        val show = { card: Card ->
            mapOf("id" to card.id, "starred" to card.starred, "pan" to seal(key, "", card.pan.take(6) + "******" + card.pan.takeLast(4)), "expiry" to seal(key, "", card.expiry), "alias" to card.alias)
        }
        val card = { id: String -> own.firstOrNull { it.id == id } }
        when {
            method == "GET" && rest == listOf("cards") -> when (request.requestUrl?.queryParameter("target")) {
                "TRANSFER" -> success(own.filter { it.verified }.map(show))
                else -> success(own.map(show))
            }
            method == "POST" && rest.isEmpty() -> {
                val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
                when {
                    body.has("callbackUrl") -> {
                        // The card hub: the bank's page that verifies a card is not served; it verifies the first saved card not verified yet.
                        val next = own.firstOrNull { !it.verified } ?: return@authorized failure(404, Refusal.NO_CARD_TO_VERIFY)
                        success(mapOf("id" to next.id, "url" to body.get("callbackUrl").asString + "?id=" + next.id))
                    }
                    body.has("id") -> {
                        val found = card(body.get("id").asString) ?: return@authorized failure(404, Refusal.NO_SUCH_CARD)
                        found.alias = body.get("alias")?.asString ?: found.alias
                        found.starred = body.get("starred")?.asBoolean ?: found.starred
                        open(key, "", body.get("expiry")?.asString)?.let { found.expiry = it.filter(Char::isDigit) }
                        if (found.starred) own.filter { it !== found }.forEach { it.starred = false }
                        success(show(found))
                    }
                    else -> {
                        val pan = open(key, "", body.get("pan")?.asString)?.filter { it.isDigit() }
                        if (pan == null || !luhn(pan)) return@authorized failure(400, Refusal.INVALID_CARD)
                        if (own.any { it.pan == pan }) return@authorized failure(409, Refusal.CARD_ALREADY_SAVED)
                        // A card typed for a payment (MPG) keeps the id its OTP was sent under; unsaved, it stays a typed card.
                        val added = state.typedCard(session.mobile, pan).apply {
                            expiry = open(key, "", body.get("expiry")?.asString).orEmpty()
                            alias = body.get("alias")?.asString.orEmpty()
                            starred = body.get("starred")?.asBoolean == true || own.isEmpty()
                        }
                        if (added.starred) own.forEach { it.starred = false }
                        if (body.get("store")?.asBoolean != false) {
                            state.typed[session.mobile]?.remove(added)
                            own += added
                        }
                        success(show(added))
                    }
                }
            }
            method == "PATCH" && rest.size == 1 -> {
                val found = card(rest[0]) ?: return@authorized failure(404, Refusal.NO_SUCH_CARD)
                val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
                found.alias = body.get("alias")?.asString ?: found.alias
                open(key, "", body.get("expiry")?.asString)?.takeIf { it.isNotEmpty() }?.let { found.expiry = it.filter(Char::isDigit) }
                if (body.get("starred")?.asBoolean == true) { own.forEach { it.starred = false }; found.starred = true }
                success(show(found))
            }
            method == "DELETE" && rest.size == 1 ->
                if (own.removeIf { it.id == rest[0] }) success(null) else failure(404, Refusal.NO_SUCH_CARD)
            // The hub card's details once the hub has verified it (the deep link back names its id).
            method == "GET" && rest.size == 1 && rest[0] != "iban" -> {
                val found = card(rest[0]) ?: return@authorized failure(404, Refusal.NO_SUCH_CARD)
                found.verified = true
                success(mapOf("pan" to seal(key, "", found.pan), "expiry" to seal(key, "", found.expiry), "alias" to found.alias))
            }
            method == "GET" && rest.size == 3 && rest[1] == "info" -> {
                card(rest[0]) ?: return@authorized failure(404, Refusal.NO_SUCH_CARD)
                val destination = rest[2].filter { it.isDigit() }
                if (!luhn(destination)) return@authorized failure(400, Refusal.INVALID_DESTINATION_CARD)
                success(mapOf("fullname" to holderOf(destination)))
            }
            method == "GET" && rest.size == 2 && rest[0] == "key" -> {
                val found = state.cardOf(session.mobile, rest[1]) ?: return@authorized failure(404, Refusal.NO_SUCH_CARD)
                found.aesKey = UUID.randomUUID().toString().replace("-", "")
                success(mapOf("key" to found.aesKey))
            }
            method == "POST" && (rest == listOf("otp") || rest == listOf("otp", "pan")) -> {
                val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
                // The card by its id, or by its number under the session key (the balance screen names it under an empty key);
                // a valid number the user has not saved is a card typed for a payment (MPG) or a balance inquiry.
                val named = listOf("id", "pan", "").firstNotNullOfOrNull { body.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString }.orEmpty()
                val typedPan = open(key, "", named)?.filter { it.isDigit() }
                val found = card(named) ?: typedPan?.let { pan -> own.firstOrNull { it.pan == pan } }
                    ?: typedPan?.takeIf { luhn(it) }?.let { state.typedCard(session.mobile, it) }
                    ?: return@authorized failure(404, Refusal.NO_SUCH_CARD)
                val code = (1..5).joinToString("") { (0..9).random().toString() }
                state.otps[found.id] = code
                println("BackendStandIn: card OTP for ${found.pan.takeLast(4)} is $code")
                success(null)
            }
            // A card's balance: cvv2 and the card OTP come in headers under the card's AES key; the path's amount is the inquiry's wage.
            method == "GET" && rest.size == 3 && rest[1] == "balance" -> {
                val found = card(rest[0]) ?: return@authorized failure(404, Refusal.NO_SUCH_CARD)
                val pin = open(key, found.aesKey, request.getHeader("pin"))
                val cvv2 = open(key, found.aesKey, request.getHeader("cvv2")).orEmpty()
                if (pin == null || pin != state.otps[found.id]) return@authorized failure(400, Refusal.WRONG_DYNAMIC_PASSWORD)
                if (!cvv2.matches(Regex("\\d{3,4}"))) return@authorized failure(400, Refusal.WRONG_CVV2)
                val wage = rest[2].toLongOrNull() ?: 0L
                if (found.balance < wage) return@authorized failure(400, Refusal.INSUFFICIENT_CARD_BALANCE)
                state.otps.remove(found.id)
                found.balance -= wage
                // The inquiry is a transaction of its own: the invoice screen reads it back (PayRoutes' transaction endpoint).
                val inquiry = PayOrder(UUID.randomUUID().toString(), session.mobile, "CARD_BALANCE", wage, "Card balance",
                    mapOf("card" to found.pan.take(6) + "******" + found.pan.takeLast(4), "balance" to found.balance.toString())).also { it.status = "COMPLETED" }
                orders[inquiry.id] = inquiry
                success(mapOf("balance" to found.balance.toString(), "id" to inquiry.id))
            }
            // The IBAN of a card (by number, plain or under the session key, or by saved card id): bank code from the
            // card's prefix, account from its number, ISO 13616 check digits.
            method == "GET" && rest == listOf("iban") -> {
                val query = request.requestUrl!!
                val pan = query.queryParameter("pan")?.let { open(key, "", it) ?: it }?.filter { it.isDigit() }
                    ?: query.queryParameter("id")?.let(card)?.pan
                    ?: return@authorized failure(404, Refusal.NO_SUCH_CARD)
                if (!luhn(pan)) return@authorized failure(400, Refusal.INVALID_CARD)
                val account = pan.substring(6, 15)
                val bban = "0" + pan.substring(0, 6).takeLast(2) + "0" + "0".repeat(9) + account
                val check = 98 - java.math.BigInteger(bban + "1827" + "00").mod(java.math.BigInteger.valueOf(97)).toInt()
                success(mapOf("iban" to "IR" + "%02d".format(check) + bban, "fullName" to holderOf(pan), "accountId" to account,
                    "ts" to java.time.Instant.now().toString()))
            }
            // The refund's commission: a fixed per-mille of the amount (the bank's fee table is not rebuilt).
            method == "GET" && rest.size == 3 && rest[0] == "refund" && rest[1] == "commission" ->
                success(mapOf("commission" to (rest[2].toLongOrNull() ?: 0L) * REFUND_COMMISSION_PER_MILLE / 1000))
            method == "POST" && rest == listOf("submit") && request.body.clone().readUtf8().contains("\"REFUND\"") -> {
                // A refund from the wallet to a saved card (by id) or to a typed card number.
                val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
                val amount = body.get("amount")?.asLong ?: 0L
                val target = body.get("id")?.asString?.let(card)
                    ?: body.get("destination")?.asString?.filter { it.isDigit() }?.takeIf(::luhn)?.let { Card("", it, "", "", false) }
                    ?: return@authorized failure(404, Refusal.NO_SUCH_CARD)
                if (amount <= 0) return@authorized failure(400, Refusal.INVALID_AMOUNT)
                if ((wallets[session.mobile] ?: 0L) < amount) return@authorized failure(402, Refusal.WALLET_SHORT)
                val payment = CardPayment(UUID.randomUUID().toString(), session.mobile, target, amount, target.pan, "REFUND")
                state.payments[payment.id] = payment
                success(mapOf("id" to payment.id, "fullname" to holderOf(target.pan), "hasSmsCode" to false))
            }
            method == "PUT" && rest.size == 2 && rest[1] == "confirm" && state.payments[rest[0]]?.kind == "REFUND" -> {
                val payment = state.payments.remove(rest[0])!!.takeIf { it.mobile == session.mobile } ?: return@authorized failure(404, "no such payment")
                var paid = false
                wallets.compute(session.mobile) { _, value -> val balance = value ?: 0L; if (balance >= payment.amount) { paid = true; balance - payment.amount } else balance }
                if (!paid) return@authorized failure(402, Refusal.WALLET_SHORT)
                (cardHolder(payment.destination) ?: payment.card).balance += payment.amount
                val reference = (100000000000L..999999999999L).random().toString()
                record(session.mobile, "CARD_REFUND", -payment.amount, reference, "wallet", payment.destination)
                success(mapOf("referenceId" to reference))
            }
            method == "POST" && rest == listOf("submit") -> {
                val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
                val found = card(body.get("id")?.asString.orEmpty()) ?: return@authorized failure(404, Refusal.NO_SUCH_CARD)
                val amount = body.get("amount")?.asLong ?: 0L
                // The destination travels under the card's AES key (GET key/{cardId}) and the session key.
                val destination = open(key, found.aesKey, body.get("destination")?.asString).orEmpty()
                if (!luhn(destination)) return@authorized failure(400, Refusal.INVALID_DESTINATION_CARD)
                if (amount <= 0) return@authorized failure(400, Refusal.INVALID_AMOUNT)
                val payment = CardPayment(UUID.randomUUID().toString(), session.mobile, found, amount, destination, "TRANSFER")
                state.payments[payment.id] = payment
                success(mapOf("id" to payment.id, "fullname" to holderOf(destination), "hasSmsCode" to false))
            }
            method == "PUT" && rest.size == 2 && rest[1] == "confirm" -> {
                val payment = state.payments[rest[0]]?.takeIf { it.mobile == session.mobile } ?: return@authorized failure(404, "no such payment")
                val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
                chargeCard(key, payment, body)?.let { return@authorized it }
                state.payments.remove(payment.id)
                cardHolder(payment.destination)?.let { it.balance += payment.amount }
                val reference = (100000000000L..999999999999L).random().toString()
                record(session.mobile, "CARD_TRANSFER", -payment.amount, reference, payment.card.pan, payment.destination)
                success(mapOf("referenceId" to reference))
            }
            else -> {
                mine = false
                failure(404, "no such endpoint: $method $path")
            }
        }
    }
    return answer.takeIf { mine }
}

/** A transaction of [mobile]'s list, newest first, in the shape of the app's transaction models. */
internal fun BackendStandIn.record(mobile: String, type: String, amount: Long, reference: String, source: String, destination: String) {
    val list = cards.transactions.getOrPut(mobile) { java.util.Collections.synchronizedList(mutableListOf()) }
    list.add(0, mapOf(
        "id" to UUID.randomUUID().toString(), "type" to type, "amount" to amount, "referenceId" to reference,
        "source" to source, "destination" to destination, "status" to "COMPLETED", "createdts" to java.time.Instant.now().toString()
    ))
}

/** The saved card with this number, of any stand-in user. */
private fun BackendStandIn.cardHolder(pan: String): Card? = cards.cards.values.flatMap { it.toList() }.firstOrNull { it.pan == pan }

private fun BackendStandIn.holderOf(pan: String): String {
    val mobile = cards.cards.entries.firstOrNull { (_, list) -> list.any { it.pan == pan } }?.key
    val profile = mobile?.let { profileOf(it) }
    val name = listOf("firstName", "lastName").mapNotNull { profile?.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString }.joinToString(" ")
    return name.ifBlank { "holder of card ...${pan.takeLast(4)}" }
}

internal fun luhn(pan: String): Boolean = pan.length == 16 && pan.all { it.isDigit() } &&
    pan.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0

private fun cardCipher(mode: Int, key: String, shared: String) = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
    init(mode, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest((key + shared).toByteArray()).copyOf(16), "AES"))
}

internal fun seal(shared: String, key: String, text: String): String =
    Base64.getEncoder().encodeToString(cardCipher(Cipher.ENCRYPT_MODE, key, shared).doFinal(text.toByteArray()))

/** The plain text of a value the app encrypted, or null when it is none of this key's. */
internal fun open(shared: String, key: String, sealed: String?): String? = runCatching {
    String(cardCipher(Cipher.DECRYPT_MODE, key, shared).doFinal(Base64.getDecoder().decode(sealed!!)))
}.getOrNull()

/**
 * The card's side of a confirm: the dynamic password (the card's last OTP) as the pin, with the cvv2, under the card's
 * AES key and the session's [key]; then the amount taken from the card. The refusal, or null once the card has paid.
 */
internal fun BackendStandIn.chargeCard(key: String, payment: CardPayment, body: JsonObject): MockResponse? {
    val pin = open(key, payment.card.aesKey, body.get("pin")?.asString)
    val cvv2 = open(key, payment.card.aesKey, body.get("cvv2")?.asString).orEmpty()
    if (pin == null || pin != cards.otps[payment.card.id]) return failure(400, Refusal.WRONG_DYNAMIC_PASSWORD)
    if (!cvv2.matches(Regex("\\d{3,4}"))) return failure(400, Refusal.WRONG_CVV2)
    if (payment.card.balance < payment.amount) return failure(400, Refusal.INSUFFICIENT_CARD_BALANCE)
    cards.otps.remove(payment.card.id)
    payment.card.balance -= payment.amount
    return null
}

/** Saves a card for [mobile] as the card hub would have verified it (a run's starting state); gives its id. */
fun BackendStandIn.saveCard(mobile: String, pan: String, expiry: String, verified: Boolean = true): String {
    val card = Card(UUID.randomUUID().toString(), pan, expiry, "", cards.cards[mobile].isNullOrEmpty()).also { it.verified = verified }
    cards.cards.getOrPut(mobile) { java.util.Collections.synchronizedList(mutableListOf()) } += card
    return card.id
}

fun BackendStandIn.cardBalance(cardId: String): Long? = cards.cards.values.flatMap { it.toList() }.firstOrNull { it.id == cardId }?.balance

/** A user who gave their national code before (the profile's attribute). */
fun BackendStandIn.giveNationalCode(mobile: String, code: String) = profileOf(mobile).getAsJsonObject("attributes").addProperty("nationalCode", code)

/** A direct debit contract (vellarel) of a user: the bank pays into the wallet from the user's account, up to a daily amount. */
internal class DirectDebitContract(val id: String, val mobile: String, val maxDailyAmount: Long) {
    var spentToday = 0L
}

const val DIRECT_DEBIT_COMMISSION = 2_000L

/** Gives [mobile] an active direct debit contract (on the profile, as the bank's activation leaves it) paying up to [maxDailyAmount] a day. */
fun BackendStandIn.giveDirectDebit(mobile: String, maxDailyAmount: Long): String {
    val contract = DirectDebitContract(UUID.randomUUID().toString(), mobile, maxDailyAmount)
    cards.contracts[contract.id] = contract
    val now = java.time.LocalDateTime.now().withNano(0)
    // Always with its seconds (LocalDateTime.toString drops ":00"): the app reads the dates as yyyy-MM-dd'T'HH:mm:ss.
    val format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    val attribute = mapOf("id" to contract.id, "bankCode" to "17", "startDate" to now.format(format), "expiry" to now.plusMonths(6).format(format),
        "expiryDuration" to 180, "maxAmount" to maxDailyAmount * 30, "maxDailyAmount" to maxDailyAmount, "dailyTransactionsCount" to 10,
        "monthlyTransactionsCount" to 100, "status" to "ACTIVE")
    profileOf(mobile).getAsJsonObject("attributes").add("directDebits", com.google.gson.Gson().toJsonTree(listOf(attribute)))
    return contract.id
}

/** The wallet increase's endpoints: the wallet's balance for a direct debit payment (its commission and the contract's remaining daily amount) and the payment. */
private fun BackendStandIn.walletIncreaseRoutes(request: RecordedRequest, path: String): MockResponse? = when {
    request.method == "GET" && path == "account/wallet/v1.3/balance" && request.requestUrl?.queryParameter("orderType") == "VELLAREL" ->
        authorized(request) { session ->
            val contract = cards.contracts.values.firstOrNull { it.mobile == session.mobile }
            val value = wallets.getOrPut(session.mobile) { 0L }
            val main = mapOf("id" to "main-${session.mobile}", "balanceId" to "main-${session.mobile}", "balanceType" to "CASH", "status" to "ACTIVE",
                "main" to true, "credit" to false, "value" to value, "priority" to 0, "tags" to "CASH", "title" to "Wallet")
            success(mapOf("balance" to value, "balances" to listOf(main), "status" to "ACTIVE", "typeId" to "WALLET",
                "vellarel" to mapOf("commissionAmount" to DIRECT_DEBIT_COMMISSION, "remainingAmount" to (contract?.let { it.maxDailyAmount - it.spentToday } ?: 0L))))
        }
    request.method == "POST" && path == "payment/vellarel/v1.0" -> authorized(request) { session ->
        val body = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
        val contract = cards.contracts[body.get("id")?.asString.orEmpty()]?.takeIf { it.mobile == session.mobile }
            ?: return@authorized failure(404, "no such direct debit contract")
        // The amount paid from the account is the increase and its commission.
        val amount = body.get("amount")?.asLong ?: 0L
        if (amount <= DIRECT_DEBIT_COMMISSION) return@authorized failure(400, Refusal.INVALID_AMOUNT)
        if (contract.spentToday + amount > contract.maxDailyAmount) return@authorized failure(400, Refusal.OVER_DAILY_AMOUNT)
        contract.spentToday += amount
        val increase = amount - DIRECT_DEBIT_COMMISSION
        wallets.merge(session.mobile, increase, Long::plus)
        val order = PayOrder(UUID.randomUUID().toString(), session.mobile, "VELLAREL", increase, "Wallet increase",
            mapOf("commission" to DIRECT_DEBIT_COMMISSION)).also { it.status = "COMPLETED" }
        orders[order.id] = order
        success(mapOf("provider" to "17", "referenceId" to (100000000000L..999999999999L).random().toString(), "transactionId" to order.id))
    }
    else -> null
}

/**
 * A transfer from the user's main wallet to another user's (the wallet-to-wallet screen; it comes to the credit transfer's
 * endpoint naming the main balance): the recipient is the user with the mobile and national code given, and the amount
 * moves from one main wallet to the other; it leaves an invoice order.
 */
internal fun BackendStandIn.walletToWallet(session: BackendStandIn.Session, body: com.google.gson.JsonObject): MockResponse {
    val digits = body.get("msisdn")?.asString.orEmpty().filter { it.isDigit() }
    val to = if (digits.length == 10 && digits.startsWith("9")) "0$digits" else digits
    val value = body.get("value")?.asLong ?: 0L
    val nationalCode = profileOf(to).getAsJsonObject("attributes")?.get("nationalCode")?.asString
    if (to == session.mobile || nationalCode == null || nationalCode != body.get("nationalCode")?.asString)
        return failure(400, Refusal.NO_RECIPIENT)
    if (value <= 0) return failure(400, Refusal.INVALID_AMOUNT)
    var paid = false
    wallets.compute(session.mobile) { _, balance -> val have = balance ?: 0L; if (have >= value) { paid = true; have - value } else have }
    if (!paid) return failure(402, Refusal.WALLET_SHORT)
    wallets.merge(to, value, Long::plus)
    val order = PayOrder(UUID.randomUUID().toString(), session.mobile, "WALLET_TRANSFER", value, "Wallet to wallet", mapOf("to" to to))
        .also { it.status = "COMPLETED" }
    orders[order.id] = order
    return success(mapOf("msisdn" to to, "id" to order.id))
}
