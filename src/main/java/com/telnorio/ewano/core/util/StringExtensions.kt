/*
 * Helpers for strings that hold phone numbers, money amounts, card numbers, dates and Persian
 * text. Most convert between Latin and Persian digits or strip separators such as the Latin comma,
 * the Arabic comma and the Arabic thousands separator. Many catch every exception and return the
 * input or a default instead of throwing. The date helpers parse a timestamp and leave the Persian
 * rendering to PersianCalendar.
 */
package com.telnorio.ewano.core.util

import com.telnorio.ewano.core.util.calendar.PersianCalendar

import java.text.DecimalFormat
import java.text.Normalizer
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Always yields a leading zero, so an empty string becomes "0".
 */
fun String.addZeroForPhoneNumber(): String {
    if (startsWith("0")) {
        return this
    }
    return "0$this"
}

/**
 * Like addZeroForPhoneNumber, but an empty string stays empty.
 */
fun String.concatZeroIfNeeded(): String {
    if (!startsWith("0") && this.isNotEmpty()) {
        return "0$this"
    }
    return this
}

/**
 * Top-level form for callers that cannot use the extension. The JvmName keeps it apart from the
 * extension, which would otherwise compile to the same static name and parameter type.
 */
@JvmName("concatZeroIfNeededOf")
fun concatZeroIfNeeded(phoneNumber: String) = phoneNumber.concatZeroIfNeeded()

/**
 * Maps only the Persian digits ۰ to ۹. Every other character, Arabic-Indic digits included, is
 * copied unchanged.
 */
fun String.castPersianNumbersToEnglishNumbers(): String {
    val persianDigits = mapOf(
        '۰' to '0',
        '۱' to '1',
        '۲' to '2',
        '۳' to '3',
        '۴' to '4',
        '۵' to '5',
        '۶' to '6',
        '۷' to '7',
        '۸' to '8',
        '۹' to '9',
    )
    val sb = StringBuilder(length)
    for (c in this) {
        sb.append(persianDigits[c] ?: c)
    }
    return sb.toString()
}

/**
 * Reads the first two characters directly. "0912..." loses its zero, any other string starting
 * with 0 or 9 is kept, and the rest get a zero in front, so "21..." becomes "021...".
 */
fun String.getCorrectPhoneNumber(): String {
    if (this[0].toString() == "0" && this[1].toString() == "9") {
        return this.substring(1)
    }
    if (startsWith("0") || startsWith("9")) {
        return this
    }
    return "0$this"
}

/**
 * Drops Latin commas, periods, Arabic commas and Arabic thousands separators, so a decimal point
 * disappears too: "12.50" becomes "1250".
 */
fun String.removeMoneyFormat(): String = try {
    this
        .replace(",", "")
        .replace(".", "")
        .replace("،", "")
        .replace("٬", "")
} catch (e: java.lang.Exception) {
    e.toString()
    e.printStackTrace()
    this
}

fun String.removeZeroIfNeeded(): String {
    if (startsWith("0")) {
        return this.substring(1)
    }
    return this
}

/**
 * Collects Latin, Persian and Arabic-Indic digits in order and drops everything else, then parses
 * them while keeping any leading zeros.
 */
fun String.getEnNumberAndRemoveColon(): String {
    val en = NumberFormat.getInstance(Locale.ENGLISH)
    var result = ""
    var prefix = ""

    try {
        val mConstant = "[0-9]|[۰-۹]|[٠-٩]"
        val pattern = Pattern.compile(mConstant, Pattern.MULTILINE)
        val p = pattern.matcher(this)
        while (p.find()) {
            result += p.group(0)
        }
        // The count of leading zeros is the length lost when the digits round-trip through Long.
        // "0912" parses to 912, so one zero is counted and put back afterwards. A string with no
        // digits makes toLong throw and goes to the fallback.
        prefix = ((result.length) - (result.toLong()).toString().length).toString()
        result = en.parse(result).toString()
        for (i in 0 until prefix.toInt()) {
            result = "0$result"
        }
    } catch (e: java.lang.Exception) {
        e.toString()
        e.printStackTrace()
        // The fallback parses the whole input after removing the three comma kinds. If that also
        // fails, the input is returned unchanged.
        try {
            result =
                if (this.contains(",") || this.contains("،") || this.contains("٬")) en.parse(
                    this
                        .replace(",", "")
                        .replace("٬", "")
                        .replace("،", "")
                ).toString() else en.parse(this).toString()
        } catch (ex: ParseException) {
            ex.toString()
            ex.printStackTrace()
            result = this
        }
    }
    return result
}

fun String?.normalizedPersian(): String {
    // Null or blank input gives an empty string.
    if (this.isNullOrBlank()) return ""

    // 1) یونیکد: عربی → فارسی
    val base: String = Normalizer.normalize(this, Normalizer.Form.NFKC)
        .replace('ك', 'ک') // ك → ک
        .replace('ي', 'ی') // ي → ی
        .replace('ئ', 'ی') // ئ → ی
        .replace('ة', 'ه') // ة → ه
        .replace('ؤ', 'و') // ؤ → و
        .replace('إ', 'ا') // إ → ا
        .replace('أ', 'ا') // أ → ا
        .replace('آ', 'ا') // آ → ا
        .replace("\u200C", "") // نیم‌فاصله
        .replace("\u200F", "") // RLM
        .replace('\u00A0', ' ')

    // 2) یکی کردن فاصله‌های سفید پشت سر هم (space, tab, CR/LF و ...)
    val noSpaces = base.replace("\\s+".toRegex(), " ")

    // Trimming runs after the whitespace collapse, so leading or trailing whitespace of any kind
    // leaves no space behind.
    return noSpaces.trim()
}

/**
 * Inputs of ten or more characters lose indices 3 to 5, so "09121234567" becomes "09134567".
 * Shorter inputs come back as they are.
 */
fun String.maskMobileNumber(): String = try {
    if (this.length < 10) {
        this
    } else {
        this.removeRange(3..5)
    }
} catch (e: java.lang.Exception) {
    e.toString()
    this
}

// remove unnecessary zero which user tends to enter!
val String.validMobileNumber: String
    get() = getStandardMobileNumber(this)

/**
 * Removes spaces and "+98", then drops the first character of an 11-character result. "0912 123
 * 4567" becomes "9121234567", while "+98 912 123 4567" is already 10 characters after stripping
 * and stays that way.
 */
fun getStandardMobileNumber(mobileNumber: String): String = try {
    val inputWithoutWhiteSpace = mobileNumber.replace(" ", "")
    val inputWithoutPlus = inputWithoutWhiteSpace.replace("+98", "")
    if (inputWithoutPlus.length == 11) {
        inputWithoutPlus.substring(1)
    } else {
        inputWithoutPlus
    }
} catch (ex: Exception) {
    ex.printStackTrace()
    mobileNumber
}

fun String.joinToSpaceSeparator() = "$this "

/**
 * Only the Arabic comma is removed before parsing. Any failure, including a Latin-comma input such
 * as "1,000", returns 0.
 */
fun String.asInt(): Int = try {
    this
        .replace("،", "")
        .toInt()
} catch (e: java.lang.Exception) {
    e.toString()
    0
}

/**
 * Same rule as asInt, returning 0.0 on failure.
 */
fun String.asDouble(): Double = try {
    this
        .replace("،", "")
        .toDouble()
} catch (e: java.lang.Exception) {
    e.toString()
    0.0
}

/**
 * Same rule as asInt, and both catch branches return 0L.
 */
fun String.asLong(): Long = try {
    this
        .replace("،", "")
        .toLong()
} catch (e: NumberFormatException) {
    e.toString()
    0L
} catch (e: java.lang.Exception) {
    e.toString()
    0L
}

/**
 * Parses with the default locale and time zone. The pattern stops at minutes, and parse ignores
 * any trailing seconds or zone text. Any failure yields an empty string.
 */
fun String.getPersianDate(): String {
    val targetFormat = "yyyy-MM-dd'T'HH:mm"
    val format = SimpleDateFormat(targetFormat)
    val strPersianShortDateTime: String
    try {
        val date = format.parse(this)
        val millis = date!!.time
        val PersianDate = PersianCalendar(millis)
        strPersianShortDateTime = PersianDate.persianShortDate
    } catch (e: java.lang.Exception) {
        e.toString()
        e.printStackTrace()
        return ""
    }
    return strPersianShortDateTime
}

/**
 * Parses the same way as getPersianDate. A result with exactly one space is rejoined as date, " -
 * ", time, and any other shape is returned exactly as PersianCalendar produced it.
 */
fun String.getPersianDateTime(): String {
    val targetFormat = "yyyy-MM-dd'T'HH:mm"
    val format = SimpleDateFormat(targetFormat)
    val strPersianShortDateTime: String
    try {
        val date = format.parse(this)
        val millis = date!!.time
        val PersianDate = PersianCalendar(millis)
        val persianDateTime = PersianDate.persianShortDateTime
        val split: Array<String> = persianDateTime.split(" ").toTypedArray()
        strPersianShortDateTime =
            if (split.size == 2) split[0] + " - " + (if (split[1].length == 8) split[1].trim() else split[1]) else persianDateTime
    } catch (e: Exception) {
        e.toString()
        e.printStackTrace()
        return ""
    }
    return strPersianShortDateTime
}

/**
 * Replaces each Latin digit with its Persian counterpart, so "120" becomes "۱۲۰". getEnglishNumber
 * reverses it.
 */
fun String.getPersianNumber(): String = try {
    val persianDigits = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    var res = this
    for (i in 0..9) {
        res = res.replace(i.toString(), persianDigits[i])
    }
    res
} catch (e: java.lang.Exception) {
    e.toString()
    e.printStackTrace()
    this
}

fun String.getEnglishNumber(): String = try {
    val persianDigits = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    var res = this
    for (i in 0..9) {
        res = res.replace(persianDigits[i], i.toString())
    }
    res
} catch (e: java.lang.Exception) {
    e.toString()
    e.printStackTrace()
    this
}

/**
 * The counter is the 1-based position plus one, so a dash follows characters 4, 8 and 12 only.
 * "1234567890123456" becomes "1234-5678-9012-3456", and longer input gets no further dashes.
 */
fun String.getCreditCardFormat(): String = try {
    var res = ""
    var i = 1
    for (c in this) {
        i++
        res += c
        if (i in 2..13) {
            if ((i - 1) % 4 == 0) {
                res += "-"
            }
        }
    }
    res
} catch (e: java.lang.Exception) {
    e.toString()
    e.printStackTrace()
    this
}

/**
 * Same positions as getCreditCardFormat, with three spaces in place of each dash.
 */
fun String.getCreditCardFormatWithoutDash(): String = try {
    var res = ""
    var i = 1
    for (c in this) {
        i++
        res += c
        if (i in 2..13) {
            if ((i - 1) % 4 == 0) {
                res += "   "
            }
        }
    }
    res
} catch (e: java.lang.Exception) {
    e.toString()
    e.printStackTrace()
    this
}

/**
 * Strips the three comma kinds, groups with "#,###" and converts the digits to Persian. "1234567"
 * becomes "1,234,567" in Persian digits, with the grouping symbol taken from the default locale.
 */
fun String.getMoneyFormat(): String {
    if (this.isEmpty()) {
        return ""
    }
    var strMoney = this
    var formattedStr = ""
    val format: NumberFormat = DecimalFormat("#,###")
    try {
        if (strMoney.contains(",") || strMoney.contains("٬") || strMoney.contains("،")) {
            strMoney = strMoney
                .replace(",", "")
                .replace("٬", "")
                .replace("،", "")
        }
        formattedStr = format.format(strMoney.toLong())
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        // Non-numeric input returns the separator-stripped string, not the original.
        return strMoney
    }
    try {
        formattedStr = formattedStr.getPersianNumber()
    } catch (ex: java.lang.Exception) {
        ex.printStackTrace()
    }
    return formattedStr
}

/**
 * Only Latin commas are removed, and anything unparseable, including the empty string, gives 0.
 */
fun String.toLongValueOfPrice(): Long {
    return this.replace(",", "").toLongOrNull() ?: 0
}

/**
 * Removes Latin and Persian digits, while Arabic-Indic digits remain.
 */
fun String.removeNumbers(): String = try {
    this
        .replace("0", "")
        .replace("1", "")
        .replace("2", "")
        .replace("3", "")
        .replace("4", "")
        .replace("5", "")
        .replace("6", "")
        .replace("7", "")
        .replace("8", "")
        .replace("9", "")
        .replace("۰", "")
        .replace("۱", "")
        .replace("۲", "")
        .replace("۳", "")
        .replace("۴", "")
        .replace("۵", "")
        .replace("۶", "")
        .replace("۷", "")
        .replace("۸", "")
        .replace("۹", "")
} catch (e: java.lang.Exception) {
    e.toString()
    e.printStackTrace()
    this
}
