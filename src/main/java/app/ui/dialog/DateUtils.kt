package app.ui.dialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.telnorio.ewano.core.data.source.entity.config.BrowserServicesEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.data.enums.ServiceType

/**
 * The app's shared helpers for digits, card numbers, service lookups in the configuration and a
 * few system actions (clipboard, dialer, browser, toast).
 */
object DateUtils {
    /** A Persian date picker in [activity] under [title] (the card issuance's birth date), shown at once. */
    fun createDatePicker(title: String, activity: Activity) =
        com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog(activity).apply { show(); dialog.setTitle(title) }

    /** Now, in the date-time form the requests carry (app.utils.currentDate). */
    fun currentDate(): String = app.utils.currentDate()

    /** A server timestamp as its Persian date, with " - HH:mm" when withTime is set (app.ui.dialog.formatDate). */
    fun formatDate(date: String?, withTime: Boolean = false): String = app.ui.dialog.formatDate(date, withTime)
    /** The same, under the name the invoice rows use for their timestamp values. */
    fun formatTimestamp(timestamp: String, withTime: Boolean): String = formatDate(timestamp, withTime)

    private const val PERSIAN_ZERO = '\u06f0'
    private const val ARABIC_ZERO = '\u0660'

    /** Persian and Arabic-Indic digits become ASCII digits; other characters stay. */
    fun normalizeDigits(text: String): String = buildString(text.length) {
        for (c in text) {
            append(
                when (c) {
                    in PERSIAN_ZERO..PERSIAN_ZERO + 9 -> '0' + (c - PERSIAN_ZERO)
                    in ARABIC_ZERO..ARABIC_ZERO + 9 -> '0' + (c - ARABIC_ZERO)
                    else -> c
                }
            )
        }
    }

    fun normalizeDigitsDefault(text: String): String = normalizeDigits(text)

    fun normalize(text: String): String = normalizeDigits(text)

    /** A formatted date with ASCII digits, as the date parsers expect (a device locale may write Persian ones). */
    fun normalizeDate(date: String): String = normalizeDigits(date)

    /** Text typed in an input, its digits in ASCII (a card number as the card field publishes it). */
    fun convert(text: String): String = normalizeDigits(text)

    /** A mobile number as the requests send it: its digits in ASCII. */
    fun formatMobileNumber(number: String): String = normalizeDigits(number)

    /** ASCII digits become Persian digits; other characters stay. */
    fun toPersianDigits(text: String): String = buildString(text.length) {
        for (c in text) append(if (c in '0'..'9') PERSIAN_ZERO + (c - '0') else c)
    }

    fun formatAmount(text: String): String = toPersianDigits(text)

    /** Only the digits of a card number, in ASCII. */
    fun cleanCardNumber(cardNumber: String): String = normalizeDigits(cardNumber).filter { it in '0'..'9' }

    fun normalizeCardNumber(cardNumber: String): String = cleanCardNumber(cardNumber)

    fun orDefault(value: Boolean?, default: Boolean): Boolean = value ?: default

    /**
     * A code is NATIVE when the core services hold a block of that name, otherwise WEBVIEW or
     * BROWSER when one of those lists holds it; "GROUP" is a group of services.
     */
    fun getServiceType(code: String, configuration: NewConfigurationEntity): ServiceType = when {
        code == "GROUP" -> ServiceType.GROUP
        hasService(configuration.coreServices, code) -> ServiceType.NATIVE
        findWebViewService(code, configuration.webViewServices) != null -> ServiceType.WEBVIEW
        findBrowserService(code, configuration.browserServices) != null -> ServiceType.BROWSER
        else -> ServiceType.NONE
    }

    /**
     * The codes of a services page that the app can open (NATIVE, WEBVIEW or BROWSER), in page
     * order, each with its service's status (which the tile's image and its click read); the same
     * test prepareServicesAndFilter counts by. A null list stays null.
     */
    fun filterServiceCodes(services: List<ServiceCodeEntity>?, configuration: NewConfigurationEntity): List<ServiceCodeEntity>? =
        services?.filter {
            getServiceType(it.code.orEmpty(), configuration) in setOf(ServiceType.NATIVE, ServiceType.WEBVIEW, ServiceType.BROWSER)
        }?.onEach { it.status = serviceStatus(it.code.orEmpty(), configuration) }

    /** The status of the service a code names: its core service block's, else its web view or browser service's. */
    private fun serviceStatus(code: String, configuration: NewConfigurationEntity): String? =
        getProperty(getProperty(configuration.coreServices, code), "status") as? String
            ?: findWebViewService(code, configuration.webViewServices)?.status
            ?: findBrowserService(code, configuration.browserServices)?.status

    /** This build's version name, the one the soft-update list is checked for. */
    private const val CURRENT_VERSION_NAME = "3.9.4"

    /**
     * Whether versionName (for example a config's minVersion) is above this build's version. With
     * inDecimal the names are compared as decimal codes ("3.9.4" -> 30904, two digits for minor and
     * patch), otherwise part by part. An empty name is never newer.
     */
    fun isNewerThanCurrentVersion(versionName: String, inDecimal: Boolean): Boolean {
        if (versionName.isBlank()) return false
        val parts = { name: String -> name.split(".").map { it.trim().toIntOrNull() ?: 0 } }
        if (inDecimal) {
            val code = { name: String -> parts(name).let { (it.getOrElse(0) { 0 } * 100 + it.getOrElse(1) { 0 }) * 100 + it.getOrElse(2) { 0 } } }
            return code(versionName) > code(CURRENT_VERSION_NAME)
        }
        val given = parts(versionName)
        val current = parts(CURRENT_VERSION_NAME)
        for (i in 0 until maxOf(given.size, current.size)) {
            val a = given.getOrElse(i) { 0 }
            val b = current.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return false
    }

    fun findBrowserService(code: String, services: List<BrowserServicesEntity>): BrowserServicesEntity? =
        services.firstOrNull { it.code == code }

    fun getBrowserService(code: String, services: List<BrowserServicesEntity>): BrowserServicesEntity? =
        findBrowserService(code, services)

    fun findWebViewService(code: String, services: List<WebViewServicesEntity>): WebViewServicesEntity? =
        services.firstOrNull { it.code == code }

    fun getWebViewService(code: String, services: List<WebViewServicesEntity>): WebViewServicesEntity? =
        findWebViewService(code, services)

    /** The value of the field [name] of [target], or null when it has none or it is null. */
    fun getProperty(target: Any?, name: String): Any? {
        if (target == null || name.isEmpty()) return null
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val field = type.declaredFields.firstOrNull { it.name == name }
            if (field != null) {
                field.isAccessible = true
                return field.get(target)
            }
            type = type.superclass
        }
        return null
    }

    fun getPropertyValue(target: Any?, name: String): Any? = getProperty(target, name)

    fun hasProperty(target: Any?, name: String): Boolean = getProperty(target, name) != null

    fun hasService(coreServices: Any?, code: String): Boolean = hasProperty(coreServices, code)

    fun copyToClipboard(text: String, activity: Activity) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /** Copies text to the clipboard from any context (the card screen's copy of its card number). */
    fun showDialogWithText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    fun dial(phoneNumber: String, activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    fun openUrl(url: String, activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
