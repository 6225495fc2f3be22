/*
 * Helpers for dialog input and views: digit normalization, number extraction, phone cleanup from a
 * picked contact, a postal-code check, view enabling, opening a URL and dp-to-pixel conversion.
 * They share no state, and most catch exceptions, print them and fall back to "", the raw input or
 * a no-op.
 */
package app.ui.dialog

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Only the ten Persian digit characters become ASCII digits; Arabic-Indic digits and every other
 * character pass through unchanged.
 */
fun replacePersianDigits(text: String): String {
    return text.replace("۰", "0")
        .replace("۱", "1")
        .replace("۲", "2")
        .replace("۳", "3")
        .replace("۴", "4")
        .replace("۵", "5")
        .replace("۶", "6")
        .replace("۷", "7")
        .replace("۸", "8")
        .replace("۹", "9")
}
fun extractNumber(s: String): String {
    val nf = NumberFormat.getInstance(Locale.ENGLISH)
    var product = ""
    try {
        // Concatenates every ASCII, Persian or Arabic-Indic digit in order, then the English
        // NumberFormat parses the run, so "Tel: 0912-34" gives "091234" and then "91234". With no
        // digits, parsing "" throws and "" is returned.
        val pattern = Pattern.compile("[0-9]|[۰-۹]|[٠-٩]", Pattern.MULTILINE)
        val matcher = pattern.matcher(s)
        while (matcher.find()) {
            product += matcher.group(0)
        }
        return nf.parse(product).toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

fun readPhoneFromContact(context: FragmentActivity, data: Intent?): String {
    var number = ""
    if (data != null) {
        var c: Cursor? = null
        try {
            val uri = data.data
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
            // A null data URI or a failed query is caught here, leaving the result empty; the
            // cursor is closed in finally either way.
            c = context.contentResolver.query(uri!!, projection, null, null, null)
            if (c != null && c.moveToFirst()) {
                number = c.getString(c.getColumnIndex(projection[0]))
                try {
                    // Spaces are removed and each "+98" becomes "0", then "0" is prepended if
                    // still missing: "+98 912 345 6789" becomes "09123456789". An empty value
                    // throws at trimmed[0] and keeps the raw column value.
                    val trimmed = number.replace(" ", "").replace("+98", "0")
                    number = if (trimmed[0] == '0') {
                        trimmed
                    } else {
                        "0$trimmed"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            c?.close()
        }
    }
    return number
}

fun stripCountryCode(mobileNumber: String): String {
    return try {
        val shortNumber = mobileNumber.replace(" ", "").replace("+98", "")
        // Here "+98" is removed outright and an 11-character result loses its first character, so
        // "09123456789" and "+98 9123456789" both give "9123456789".
        if (shortNumber.length == 11) shortNumber.substring(1, shortNumber.length) else shortNumber
    } catch (e: Exception) {
        e.printStackTrace()
        mobileNumber
    }
}

fun isValidPostalCode(postalCode: String): Boolean {
    // Passing needs ten characters and no '0' or '2' in the first five. It also needs index 4 not
    // '5', index 5 not '0', the last four all digits and not "0000", and not one repeated
    // character; "1345678901" passes.
    if (postalCode.length != 10) return false
    val firstFiveDigits = postalCode.substring(0, 5)
    if (firstFiveDigits.contains("0") ||
        firstFiveDigits.contains("2") ||
        postalCode[4].toString() == "5" ||
        postalCode[5].toString() == "0"
    ) return false

    val endingSet =postalCode.substring(6)
    for (i in endingSet.indices) {
        if (!Character.isDigit(endingSet[i])) {
            return false
        }
    }
    if (endingSet == "0000") return false
    for (i in postalCode.indices) {
        if (postalCode[i] != postalCode[0]) return true
    }
    return false
}


fun setViewsEnabled(isDisable: Boolean, vararg views: View) {
    for (view in views) {
        val isEnable = !isDisable
        view.isEnabled = isEnable
        view.isClickable = isEnable
        view.isFocusable = isEnable
    }
}

fun openUrlInBrowser(pageUrl: String, activity: FragmentActivity) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(pageUrl)
        activity.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun dpToPx(context: Context, dp: Float): Int {
    val density = context.resources.displayMetrics.density
    return (dp * density).toInt()
}

/**
 * The helpers above under the names that their callers use.
 */
object AppDownloader {
    fun download(url: String, activity: FragmentActivity) = openUrlInBrowser(url, activity)
    /**
     * The package-qualified name is needed because a bare dpToPx inside this object would resolve
     * to this member and call itself.
     */
    fun dpToPx(context: Context, dp: Float): Int = app.ui.dialog.dpToPx(context, dp)
    fun readContact(activity: FragmentActivity, data: Intent?): String = readPhoneFromContact(activity, data)
    fun getPickedContact(activity: FragmentActivity, data: Intent?): String = readPhoneFromContact(activity, data)
    fun getPhoneNumber(mobileNumber: String): String = stripCountryCode(mobileNumber)
    fun isValid(postalCode: String): Boolean = isValidPostalCode(postalCode)
    fun normalizeDigits(text: String): String = replacePersianDigits(text)
    fun normalizeExpirationDate(date: String): String = replacePersianDigits(date)
    fun setInputsEnabled(isDisable: Boolean, vararg views: View) = setViewsEnabled(isDisable, *views)
}
