/*
 * The car services' endpoints (CarWebService, ShayradWebService): the owner's OTP for a plate, the plates, their traffic
 * fines (last inquiry, details, image, paying one, all of a plate's at once), their road tolls (inquiry, submit, confirm)
 * and the document inquiries (driving licence, negative score, passport, active plates: submit, inquiry, confirm) and the
 * car price (the brand, model, year, type, colour and body part lists; submit, confirm, inquiry). Every answer is
 * computed from the request and what the server keeps per plate and per document: the fines and tolls of a plate follow
 * from its number, a payment takes its amount from the payer's wallet.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

internal class CarState {
    /** The OTP last sent to an owner's mobile for a plate, and which session asked for it. */
    val otps = ConcurrentHashMap<String, Pair<String, String>>()
    val plates = ConcurrentHashMap<String, JsonObject>()
    /** Paid fines and tolls: fine id -> reference, plate id -> reference. */
    val paidFines = ConcurrentHashMap<String, String>()
    val paidTolls = ConcurrentHashMap<String, String>()
    val tollSubmits = ConcurrentHashMap<String, String>()
    /** Document inquiries by id: their request body and, once confirmed, "confirmed". */
    val documents = ConcurrentHashMap<String, JsonObject>()
    /** Car price inquiries by id: the submitted car and, once paid, "confirmed" (the payment's reference). */
    val carPrices = ConcurrentHashMap<String, JsonObject>()
}

internal val BackendStandIn.car: CarState get() = state.getOrPut("car") { CarState() } as CarState

/** The OTP that the server sent for a plate to [mobile] (an SMS gateway is not rebuilt). */
fun BackendStandIn.plateOtp(mobile: String): String? = car.otps[mobile]?.first

/** The wallet balance of [mobile], after setting it to [balance] when one is given (a run funds a user before they pay). */
fun BackendStandIn.wallet(mobile: String, balance: Long? = null): Long {
    balance?.let { wallets[mobile] = it }
    return wallets[mobile] ?: 0L
}

private val carRandom = SecureRandom()

private val DOCUMENT_TYPES = setOf("DRIVING_LICENSE", "PLATE", "PASSPORT", "DRIVING_NEGATIVE_SCORE")

/** "9121234567" and "09121234567" name the same mobile. */
private fun mobile(number: String) = if (number.matches(Regex("9\\d{9}"))) "0$number" else number

private fun RecordedRequest.json(): JsonObject =
    runCatching { JsonParser.parseString(body.clone().readUtf8()).asJsonObject }.getOrElse { JsonObject() }

internal fun BackendStandIn.carRoutes(request: RecordedRequest, path: String, segments: List<String>): MockResponse? {
    val method = request.method
    return when {
        // The plate OTP goes to the owner's number; the login's OTP request is the one that names its client.
        method == "POST" && path == "auth/v1.0/otp" && request.getHeader("clientId") == null ->
            authorized(request) { plateOtpRequest(it, request) }
        method == "GET" && path == "auth/v1.0/otp/verify" ->
            request.requestUrl?.queryParameter("code")?.let { code ->
                // Good only for the signed-in user who asked for it (the plate's submit then takes it).
                car.otps.values.firstOrNull { it.first == code }?.let { otp ->
                    authorized(request) { if (otp.second == it.mobile) success(null) else failure(400, Refusal.WRONG_OTP) }
                }
            }
        path.startsWith("payment/car/") ->
            authorized(request) { session -> carPayment(session, request, path, segments) ?: failure(404, "no such endpoint: $method $path") }
        path == "ebinquiries/v1.0/doc" && method == "GET" && request.requestUrl?.queryParameter("type") == "CAR_PRICE" ->
            authorized(request) { carPriceList(request) }
        path.startsWith("ebinquiries/v1.0/doc") && (segments.getOrNull(3)?.let(car.carPrices::containsKey)
            ?: (method == "POST" && request.json().get("type")?.asString == "CAR_PRICE")) ->
            authorized(request) { session -> carPrice(session, request, segments) }
        path.startsWith("ebinquiries/v1.0/doc") && (segments.getOrNull(3)?.let(car.documents::containsKey)
            ?: (request.json().get("type")?.asString in DOCUMENT_TYPES)) ->
            authorized(request) { session -> document(session, request, segments) }
        else -> null
    }
}

private fun BackendStandIn.plateOtpRequest(session: BackendStandIn.Session, request: RecordedRequest): MockResponse {
    val owner = mobile(request.json().get("msisdn")?.asString.orEmpty())
    if (!owner.matches(Regex("09\\d{9}"))) return failure(400, Refusal.INVALID_MOBILE)
    // The code starts with a non-zero digit, as the login OTP does.
    val code = (1 + carRandom.nextInt(9)).toString() + (2..BackendStandIn.OTP_DIGITS).joinToString("") { carRandom.nextInt(10).toString() }
    car.otps[owner] = code to session.mobile
    println("BackendStandIn: plate OTP for $owner is $code")
    return success("OTP sent to $owner")
}

private fun BackendStandIn.carPayment(session: BackendStandIn.Session, request: RecordedRequest, path: String, segments: List<String>): MockResponse? {
    val method = request.method
    val plate = { id: String -> car.plates[id]?.takeIf { it.get("user").asString == session.mobile } }
    return when {
        method == "POST" && path == "payment/car/v1.0/plate/submit" -> addPlate(session, request.json())
        path.startsWith("payment/car/v1.0/plate/") -> {
            val found = plate(segments[4]) ?: return failure(404, "no such plate")
            when (method) {
                "PATCH" -> {
                    found.addProperty("title", request.json().get("title")?.asString.orEmpty())
                    profilePlates(session.mobile)
                    success(found.get("title").asString)
                }
                "DELETE" -> {
                    car.plates.remove(segments[4])
                    profilePlates(session.mobile)
                    success(null)
                }
                else -> failure(405, "method not allowed")
            }
        }
        // payment/car/violations/v1.0/plate/{id}[/latest | /image/{violationId}]
        method == "GET" && path.startsWith("payment/car/violations/v1.0/plate/") -> {
            val found = plate(segments[5]) ?: return failure(404, "no such plate")
            when {
                segments.getOrNull(6) == "latest" -> success(mapOf("newCompleted" to true, "newFailed" to false, "data" to fines(found)))
                segments.getOrNull(6) == "image" -> fines(found).firstOrNull { it["id"] == segments.getOrNull(7) }
                    ?.let { MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(placeholderPng())) }
                    ?: failure(404, "no such violation")
                request.getHeader("msisdn").isNullOrEmpty() -> failure(400, "msisdn missing")
                else -> success(fines(found) + aggregateFine(found))
            }
        }
        method == "PUT" && path.startsWith("payment/car/violations/v1.0/") && segments[4].endsWith(AGGREGATE) -> payAggregate(session, segments[4])
        // Paying one fine: PUT payment/car/violations/v1.0/{violationId}?balances=...
        method == "PUT" && path.startsWith("payment/car/violations/v1.0/") -> {
            val fine = car.plates.values.filter { it.get("user").asString == session.mobile }.flatMap { fines(it) }
                .firstOrNull { it["id"] == segments[4] } ?: return failure(404, "no such violation")
            if (fine["status"] == "COMPLETED") return failure(400, Refusal.VIOLATION_PAID)
            val reference = pay(session.mobile, fine["amount"] as Long) ?: return failure(400, Refusal.INSUFFICIENT_WALLET)
            car.paidFines[segments[4]] = reference
            // The paid fine's invoice, under the fine's id that its row opens it with (PayRoutes' transaction endpoint).
            orders[segments[4]] = PayOrder(segments[4], session.mobile, "VIOLATION", fine["amount"] as Long, "Traffic fine ${fine["plateNumber"]}",
                mapOf("violationType" to fine["violationType"], "violationOccurDate" to fine["violationOccurDate"], "reference" to reference)).apply { status = "COMPLETED" }
            success(reference)
        }
        // Road tolls: GET .../toll/v1.0/plate/{id}, POST .../plate/{id}/submit, PUT .../toll/v1.0/{submitId}/confirm
        method == "GET" && path.startsWith("payment/car/toll/v1.0/plate/") -> {
            val found = plate(segments[5]) ?: return failure(404, "no such plate")
            success(mapOf("amount" to toll(found), "isLockedByPolice" to false))
        }
        method == "POST" && segments.getOrNull(6) == "submit" && path.startsWith("payment/car/toll/v1.0/plate/") -> {
            val found = plate(segments[5]) ?: return failure(404, "no such plate")
            if (toll(found) == 0L) return failure(400, Refusal.NO_TOLLS)
            success(mapOf("id" to car.tollSubmits.getOrPut(segments[5]) { UUID.randomUUID().toString() }))
        }
        method == "PUT" && segments.getOrNull(5) == "confirm" && path.startsWith("payment/car/toll/v1.0/") -> {
            // The confirm names the submit's id (EvriNexRepository.confirmEvriNexInquiry(submitId, ...)).
            val plateId = car.tollSubmits.entries.firstOrNull { it.value == segments[4] }?.key ?: return failure(400, "tolls not submitted")
            val found = plate(plateId) ?: return failure(404, "no such plate")
            val amount = toll(found)
            val reference = pay(session.mobile, amount) ?: return failure(400, Refusal.INSUFFICIENT_WALLET)
            car.tollSubmits.remove(plateId)
            car.paidTolls[plateId] = reference
            // The payment's invoice, under the submit's id that the app opens it with (PayRoutes' transaction endpoint).
            orders[segments[4]] = PayOrder(segments[4], session.mobile, "TOLL", amount, "Road tolls ${found.get("plateNumber").asString}",
                mapOf("plateNumber" to found.get("plateNumber").asString, "reference" to reference)).apply { status = "COMPLETED" }
            success(mapOf("referenceId" to reference))
        }
        else -> null
    }
}

private fun BackendStandIn.addPlate(session: BackendStandIn.Session, body: JsonObject): MockResponse {
    val owner = mobile(body.get("msisdn")?.asString.orEmpty())
    val number = body.get("plateNumber")?.asString.orEmpty()
    val nationalCode = body.get("nationalCode")?.asString.orEmpty()
    if (!number.matches(Regex("\\d{2}\\D\\d{5}"))) return failure(400, Refusal.INVALID_PLATE)
    if (!nationalCode.matches(Regex("\\d{10}"))) return failure(400, Refusal.INVALID_NATIONAL_CODE)
    val otp = car.otps[owner]
    if (otp == null || otp.first != body.get("code")?.asString || otp.second != session.mobile) return failure(400, Refusal.WRONG_OTP)
    car.otps.remove(owner)
    if (car.plates.values.any { it.get("user").asString == session.mobile && it.get("plateNumber").asString == number }) {
        return failure(409, Refusal.PLATE_ALREADY_ADDED)
    }
    return success(mapOf("id" to addPlate(session.mobile, number, body.get("title")?.asString.orEmpty(), nationalCode, owner)))
}

/**
 * A plate of the user [mobile] (as one that they added before a run): kept by the server and in their profile's
 * attributes ("plates"), where the app reads the user's plates from. Gives the plate's id.
 */
fun BackendStandIn.addPlate(mobile: String, number: String, title: String, nationalCode: String, owner: String = mobile): String {
    val id = UUID.randomUUID().toString()
    car.plates[id] = JsonObject().apply {
        addProperty("id", id); addProperty("user", mobile); addProperty("plateNumber", number); addProperty("type", "CAR")
        addProperty("title", title); addProperty("nationalCode", nationalCode); addProperty("msisdn", owner)
    }
    profilePlates(mobile)
    return id
}

/** The user's plates as their profile's attributes list them. */
private fun BackendStandIn.profilePlates(mobile: String) {
    val list = com.google.gson.JsonArray()
    car.plates.values.filter { it.get("user").asString == mobile }.forEach { plate -> list.add(plate.deepCopy().apply { remove("user") }) }
    profileOf(mobile).getAsJsonObject("attributes").add("plates", list)
}

/**
 * A plate's fines follow from its number: as many as its last digit modulo 3 plus one, each of 100,000 rials times
 * the digit at its place plus one; a paid one stays in the list as COMPLETED, the others are SUBMITTED (unpaid).
 */
private fun BackendStandIn.fines(plate: JsonObject): List<Map<String, Any?>> {
    val number = plate.get("plateNumber").asString
    val digits = number.filter(Char::isDigit).map { it - '0' }
    return (0..digits.last() % 3).map { i ->
        val id = "${plate.get("id").asString}-$i"
        val day = 1 + (digits[i] + i) % 28
        mapOf(
            "id" to id, "amount" to 100_000L * (digits[i] + 1), "billId" to "${number.filter(Char::isDigit)}$i",
            "billPaymentId" to "${digits.sum() * 1000 + i}", "billType" to "VIOLATION", "clientId" to "car",
            "createdts" to "2026-11-%02dT10:00:00Z".format(day), "detail" to true, "hasImage" to (i == 0), "msisdn" to plate.get("msisdn").asString,
            "nationalCode" to plate.get("nationalCode").asString, "orderType" to "VIOLATION", "paymentType" to "WALLET",
            "plateNumber" to number, "serialCode" to "S$i${digits.sum()}", "status" to if (car.paidFines.containsKey(id)) "COMPLETED" else "SUBMITTED",
            "trackId" to id, "updatedts" to "2026-11-%02dT10:00:00Z".format(day), "updater" to "police", "urefId" to (car.paidFines[id] ?: ""),
            "userId" to plate.get("user").asString, "violationAddress" to "Road ${digits[i] + 1}", "violationCode" to "${2000 + digits[i]}",
            "violationDeliveryType" to "CAMERA", "violationOccurDate" to "1405/08/%02d".format(day),
            "violationOccurTime" to "%02d:%02d".format(8 + i, digits[i] * 6), "violationType" to if (digits[i] % 2 == 0) "SPEEDING" else "PARKING"
        )
    }
}

/** A plate's unpaid tolls: 15,000 rials times the sum of its digits, none once paid. */
private fun BackendStandIn.toll(plate: JsonObject): Long =
    if (car.paidTolls.containsKey(plate.get("id").asString)) 0L else 15_000L * plate.get("plateNumber").asString.filter(Char::isDigit).sumOf { it - '0' }

/** Takes [amount] from the payer's wallet and gives the payment's reference, or null when the wallet holds less. */
private fun BackendStandIn.pay(mobile: String, amount: Long): String? {
    val balance = wallets.getOrPut(mobile) { 0L }
    if (balance < amount) return null
    wallets[mobile] = balance - amount
    return (100_000_000L + carRandom.nextInt(900_000_000)).toString()
}

/** A 1x1 grey PNG, as the violation's photo. */
private fun placeholderPng(): ByteArray {
    val image = java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 0x808080) }
    return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
}

/**
 * ebinquiries/v1.0/doc: POST submits an inquiry (its body names the type), GET .../{id}?type=... answers it once paid
 * and PUT .../{id}/confirm pays its commission and answers it. What a document says follows from the national code.
 */
private fun BackendStandIn.document(session: BackendStandIn.Session, request: RecordedRequest, segments: List<String>): MockResponse {
    val id = segments.getOrNull(3)
    return when {
        request.method == "POST" && id == null -> {
            val body = request.json()
            val type = body.get("type")?.asString.orEmpty()
            if (body.get("nationalCode")?.asString?.matches(Regex("\\d{10}")) != true) return failure(400, Refusal.INVALID_NATIONAL_CODE)
            if (type == "DRIVING_NEGATIVE_SCORE" && body.get("drivingLicenseCode")?.asString.isNullOrEmpty()) return failure(400, "driving licence code missing")
            val docId = UUID.randomUUID().toString()
            car.documents[docId] = body.deepCopy().apply { addProperty("user", session.mobile) }
            success(mapOf("id" to docId))
        }
        else -> {
            val doc = car.documents[id]?.takeIf { it.get("user").asString == session.mobile } ?: return failure(404, "no such inquiry")
            when {
                request.method == "GET" -> if (doc.has("confirmed")) success(documentAnswer(id!!, doc)) else failure(402, "inquiry not paid")
                request.method == "PUT" && segments.getOrNull(4) == "confirm" -> {
                    if (doc.has("confirmed")) return success(documentAnswer(id!!, doc))
                    doc.addProperty("confirmed", pay(session.mobile, commission(doc)) ?: return failure(400, Refusal.INSUFFICIENT_WALLET))
                    success(documentAnswer(id!!, doc))
                }
                else -> failure(405, "method not allowed")
            }
        }
    }
}

private fun commission(doc: JsonObject) = 5_000L * (1 + doc.get("nationalCode").asString.last().digitToInt() % 3)

private fun documentAnswer(id: String, doc: JsonObject): Map<String, Any?> {
    val nationalCode = doc.get("nationalCode").asString
    val digits = nationalCode.map { it - '0' }
    val commission = commission(doc)
    return when (doc.get("type").asString) {
        "DRIVING_LICENSE" -> mapOf("id" to id, "commissionAmount" to commission, "licenses" to (0..digits.last() % 2).map { i ->
            mapOf("owner" to nationalCode, "title" to if (i == 0) "Grade 2" else "Motorcycle", "licenseNumber" to "${nationalCode.take(6)}$i",
                "licenseIssueDate" to "14%02d/0%d/1%d".format(digits[1] * 2, 1 + digits[2] % 9, digits[3]),
                "licenseValidity" to if (digits[i] % 2 == 0) "VALID" else "EXPIRED")
        })
        "DRIVING_NEGATIVE_SCORE" -> mapOf("id" to id, "commissionAmount" to commission.toDouble(),
            "licenseNumber" to doc.get("drivingLicenseCode").asString, "negativePoint" to digits.sum().rem(30).toString(),
            "isDrivingAllowed" to (digits.sum() % 30 < 25).toString())
        "PASSPORT" -> mapOf("id" to id, "commissionAmount" to commission.toString(),
            "passportExistance" to (digits.last() % 2 == 0).toString(), "passportRequest" to (digits[0] % 2 == 0).toString(),
            "requestStatus" to if (digits[0] % 2 == 0) "ISSUED" else null, "requestDate" to if (digits[0] % 2 == 0) "1404/0${1 + digits[1] % 9}/10" else null,
            "lastStatus" to if (digits.last() % 2 == 0) "VALID" else "NO_PASSPORT")
        else -> mapOf("id" to id, "createdts" to "2026-12-01T10:00:00Z", "commissionAmount" to commission, "nationalCode" to nationalCode,
            "plates" to (0..digits.last() % 3).map { i ->
                mapOf("serial" to "${nationalCode.takeLast(4)}$i", "plateNumber" to "%02dB%03d%02d".format(10 + digits[i] * 9, 100 + digits.sum() * (i + 1), 10 + i * 11),
                    "description" to if (i == 0) "ACTIVE" else "INACTIVE")
            })
    }
}

/** The car price's catalogue: brands, and per brand the model lines; the rest follows from the codes. */
private val CAR_BRANDS = linkedMapOf("ARY" to "Arya", "SIM" to "Simorgh", "TUS" to "Tus")
private val CAR_MODEL_LINES = listOf("Sedan", "Hatchback", "Pickup")
private val CAR_TYPES = listOf("Manual", "Automatic")
private val CAR_COLORS = listOf(Triple("WHT", "White", "#FFFFFF"), Triple("BLK", "Black", "#000000"), Triple("SLV", "Silver", "#C0C0C0"))
private val CAR_BODY_PARTS = listOf("HOOD" to "Hood", "ROOF" to "Roof", "FLD" to "Front left door", "FRD" to "Front right door", "TRNK" to "Trunk")
private const val CAR_PRICE_LAST_YEAR = 1404

/** Persian and Arabic digits as ASCII, grouping and other signs dropped ("۱۲,۰۰۰" -> "12000"). */
private fun asciiDigits(text: String) = text.map { c ->
    when (c) { in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0'); in '\u0660'..'\u0669' -> '0' + (c - '\u0660'); else -> c }
}.filter(Char::isDigit).joinToString("")

/**
 * GET ebinquiries/v1.0/doc?type=CAR_PRICE&filter=...: BRAND lists the brands, MODEL a brand's model lines (code
 * "BRAND-n"), YEAR the years a model was made (the newer the line, the later it started), TYPE the types of a code and
 * year (car code "CODE-YEAR-Tn"), COLOR the colours and BODY the body parts. An unknown code is a 404.
 */
private fun BackendStandIn.carPriceList(request: RecordedRequest): MockResponse {
    val url = request.requestUrl!!
    val code = url.queryParameter("code").orEmpty()
    return when (url.queryParameter("filter")) {
        "BRAND" -> success(CAR_BRANDS.map { (code, title) -> mapOf("code" to code, "title" to title) })
        "MODEL" -> CAR_BRANDS[code]?.let { brand ->
            success(CAR_MODEL_LINES.mapIndexed { i, line -> mapOf("code" to "$code-$i", "title" to "$brand $line") })
        } ?: failure(404, "no such brand")
        "YEAR" -> modelLine(code)?.let { line -> success((CAR_PRICE_LAST_YEAR downTo 1395 + 2 * line).map(Int::toString)) }
            ?: failure(404, "no such model")
        "TYPE" -> {
            val year = url.queryParameter("year").orEmpty()
            if (code.isEmpty() || !year.matches(Regex("\\d{4}"))) failure(400, "code and year needed")
            else success(CAR_TYPES.mapIndexed { i, title -> mapOf("code" to "$code-$year-T$i", "typeCode" to "T$i", "typeTitle" to title) })
        }
        "COLOR" -> if (code.isEmpty()) failure(400, "car code needed")
            else success(CAR_COLORS.map { (colorCode, title, color) -> mapOf("code" to colorCode, "title" to title, "color" to color) })
        "BODY" -> success(CAR_BODY_PARTS.map { (partCode, title) -> mapOf("code" to partCode, "title" to title) })
        else -> failure(400, "unknown filter")
    }
}

/** The index of a model's line ("ARY-1" -> 1), or null for a code the catalogue has not. */
private fun modelLine(code: String): Int? =
    code.substringAfterLast('-').toIntOrNull()?.takeIf { code.substringBeforeLast('-') in CAR_BRANDS && it in CAR_MODEL_LINES.indices }

/**
 * ebinquiries/v1.0/doc for the car price: POST submits the car (brand, model, year, car code, colour, kilometres and
 * the painted and replaced parts), PUT .../{id}/confirm takes the service's wage (the served config's carPrice wage)
 * from the wallet and prices the car, GET .../{id}?type=CAR_PRICE gives the price again once paid.
 */
private fun BackendStandIn.carPrice(session: BackendStandIn.Session, request: RecordedRequest, segments: List<String>): MockResponse {
    val id = segments.getOrNull(3)
    if (request.method == "POST" && id == null) {
        val body = request.json()
        val field = { name: String -> body.get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty() }
        if (modelLine(field("carModelCode")) == null) return failure(400, "unknown model")
        if (field("carYear").toIntOrNull()?.takeIf { it in 1395..CAR_PRICE_LAST_YEAR } == null) return failure(400, "invalid year")
        if (field("carCode").isEmpty() || field("carColorCode").isEmpty()) return failure(400, "car type and colour needed")
        if (asciiDigits(field("carKilometer")).isEmpty()) return failure(400, "kilometres needed")
        val inquiryId = UUID.randomUUID().toString()
        car.carPrices[inquiryId] = body.deepCopy().apply { addProperty("user", session.mobile) }
        return success(mapOf("id" to inquiryId))
    }
    val inquiry = car.carPrices[id]?.takeIf { it.get("user").asString == session.mobile } ?: return failure(404, "no such inquiry")
    return when {
        request.method == "GET" -> if (inquiry.has("confirmed")) success(carPriceAnswer(id!!, inquiry)) else failure(402, "inquiry not paid")
        request.method == "PUT" && segments.getOrNull(4) == "confirm" -> {
            if (!inquiry.has("confirmed")) {
                val wage = runCatching {
                    JsonParser.parseString(document("ewano-config")).asJsonObject.getAsJsonObject("configuration")
                        .getAsJsonObject("coreServices").getAsJsonObject("carPrice").getAsJsonObject("config").get("wage").asLong
                }.getOrDefault(0L)
                inquiry.addProperty("confirmed", pay(session.mobile, wage) ?: return failure(400, Refusal.INSUFFICIENT_WALLET))
            }
            success(carPriceAnswer(id!!, inquiry))
        }
        else -> failure(405, "method not allowed")
    }
}

/**
 * The expert price of a submitted car, in rials: the brand and model line set a new car's price; it loses 4% a year of
 * age, 2,000 a kilometre, 3% per painted and 6% per replaced part, and an automatic gains 8%; never under a tenth of
 * the new price. The range is 5% either side; the graph gives the price a year and half a year ago and now.
 */
private fun carPriceAnswer(id: String, inquiry: JsonObject): Map<String, Any?> {
    val modelCode = inquiry.get("carModelCode").asString
    val newPrice = 400_000_000L + 150_000_000L * CAR_BRANDS.keys.indexOf(modelCode.substringBeforeLast('-')) + 100_000_000L * modelLine(modelCode)!!
    val age = CAR_PRICE_LAST_YEAR - inquiry.get("carYear").asString.toInt()
    val bodies = inquiry.getAsJsonObject("carBodies")
    val painted = bodies?.getAsJsonArray("painted")?.size() ?: 0
    val changed = bodies?.getAsJsonArray("changed")?.size() ?: 0
    var price = newPrice * (100 - 4 * age - 3 * painted - 6 * changed) / 100 - 2_000L * asciiDigits(inquiry.get("carKilometer").asString).toLong()
    if (inquiry.get("carTypeCode")?.asString == "T1") price = price * 108 / 100
    price = maxOf(price, newPrice / 10) / 1_000 * 1_000
    return mapOf("id" to id, "expertisePrice" to price, "lowExpertisePrice" to price * 95 / 100, "highExpertisePrice" to price * 105 / 100,
        "pricingGraph" to listOf("1403/07" to 112, "1404/01" to 106, "1404/07" to 100).map { (title, percent) -> mapOf("title" to title, "price" to price * percent / 100) })
}

/** The id suffix of a plate's all-fines entry: "{plateId}-all". */
private const val AGGREGATE = "-all"

/**
 * The all-fines inquiry's entry (detail false, what the all inquiry screen shows) beside a plate's detailed fines: the
 * sum of its unpaid fines, under the id that pays them all at once.
 */
private fun BackendStandIn.aggregateFine(plate: JsonObject): Map<String, Any?> {
    val fines = fines(plate)
    val unpaid = fines.filter { it["status"] == "SUBMITTED" }
    return fines.first() + mapOf("id" to plate.get("id").asString + AGGREGATE, "trackId" to plate.get("id").asString + AGGREGATE,
        "amount" to unpaid.sumOf { it["amount"] as Long }, "detail" to false, "hasImage" to false,
        "status" to if (unpaid.isEmpty()) "COMPLETED" else "SUBMITTED", "urefId" to "")
}

/** Paying a plate's all-fines entry: the sum of its unpaid fines from the wallet, each of them then paid; the payment leaves its invoice. */
private fun BackendStandIn.payAggregate(session: BackendStandIn.Session, id: String): MockResponse {
    val plate = car.plates[id.removeSuffix(AGGREGATE)]?.takeIf { it.get("user").asString == session.mobile } ?: return failure(404, "no such violation")
    val unpaid = fines(plate).filter { it["status"] == "SUBMITTED" }
    if (unpaid.isEmpty()) return failure(400, Refusal.VIOLATION_PAID)
    val reference = pay(session.mobile, unpaid.sumOf { it["amount"] as Long }) ?: return failure(400, Refusal.INSUFFICIENT_WALLET)
    unpaid.forEach { car.paidFines[it["id"] as String] = reference }
    // The payment's invoice, under the entry's id that the app opens it with (PayRoutes' transaction endpoint).
    orders[id] = PayOrder(id, session.mobile, "VIOLATION", unpaid.sumOf { it["amount"] as Long }, "Traffic fines ${plate.get("plateNumber").asString}",
        mapOf("plateNumber" to plate.get("plateNumber").asString, "fines" to unpaid.size, "reference" to reference)).apply { status = "COMPLETED" }
    return success(reference)
}

/** The fines of plate [plateId] paid elsewhere (a run starts from a plate with nothing left to pay). */
fun BackendStandIn.finesPaid(plateId: String) {
    car.plates[plateId]?.let { plate -> fines(plate).forEach { car.paidFines[it["id"] as String] = "paid elsewhere" } }
}
