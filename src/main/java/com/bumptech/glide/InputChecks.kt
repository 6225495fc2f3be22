package com.bumptech.glide

/**
 * The app's input checks that the shrinker moved into this package; each is called under the name
 * it was given there.
 */
object InputChecks {

    /**
     * Whether [fullName] is a full name: not blank, and only letters, spaces and the zero-width
     * non-joiner used in Persian names.
     */
    @JvmStatic
    fun isFullName(fullName: String): Boolean =
        fullName.isNotBlank() && fullName.all { it.isLetter() || it == ' ' || it == '\u200C' }

    /** True for a two-digit card expiry month, 01 to 12. */
    @JvmStatic
    fun isTwoDigitMonth(month: String): Boolean {
        val value = month.takeIf { it.length == 2 && it.all { c -> c.isDigit() } }?.toIntOrNull() ?: return false
        return value in 1..12
    }

    /**
     * Whether [phone] is a landline number with its area code and leading 0, for example
     * 02112345678.
     */
    @JvmStatic
    fun isLandline(phone: String): Boolean = Regex("0[1-8][0-9]{9}").matches(phone)

    /** The digits of [text], in order; empty when it has none. */
    @JvmStatic
    fun digitsOf(text: String): String = text.filter { it.isDigit() }

    /** The charity payment's way to its receipt (CharityPDPStateCollector's navigation). */
    @JvmStatic
    fun charityToInvoice(transActionId: Array<String>, invoiceType: String, invoiceTypeName: String): androidx.navigation.NavDirections =
        app.charity.ActionToInvoiceFromCharity(invoiceType, invoiceTypeName, transActionId)
}
