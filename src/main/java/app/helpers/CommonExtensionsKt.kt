/*
 * Extension helpers used across screens: number and digit formatting for Persian and Latin text,
 * Navigation saved-state passing, status bar and soft keyboard control, list filtering, clickable
 * text spans and API level checks. Most string helpers catch every exception and fall back to the
 * input, 0 or an empty string. The saved-state helpers work as a pair across the back stack:
 * setSavedStateValue writes into the previous entry, and once that screen is current again
 * getSavedStateLiveData reads the key and clearSavedStateHandle removes it.
 */
package app.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.calendar.PersianCalendar
import app.login.otp.LinkClickSpan
import app.ui.dialog.DateUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern
import kotlin.reflect.KClass

/**
 * Periods are removed as well as commas and the Arabic separators, so "1,234.5" becomes "12345",
 * not a decimal.
 */
fun String.removeGroupSeparators(): String {
    return try {
        this
            .replace(",", "")
            .replace(".", "")
            .replace("،", "")
            .replace("٬", "")
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}




/**
 * After popping back, the current entry is the one setSavedStateValue wrote into, so removing the
 * key stops the value from being delivered again.
 */
fun Fragment.clearSavedStateHandle(key: String) {
    findNavController().currentBackStackEntry?.destination?.displayName

    // Remove the value from the current entry's SavedStateHandle
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}

/**
 * Writes into the previous entry, which is the screen shown once this one is popped.
 */
fun Fragment.setSavedStateValue(value: Any?, key: String) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

@Suppress("DEPRECATION")
fun AppCompatActivity.setStatusBarColor(color: Int) {
    // color may be a resource id or an already resolved color int; getColor throws when the value
    // is not a resource id, and the value is then used as it is.
    val finalColor = try {
        ContextCompat.getColor(this, color)
    } catch (e: Exception) {
        color
    }

    // On API 35 and later, a spacer view sized to the status bar inset is also painted with the
    // color behind the status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        val window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = finalColor
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // setLightStatusBar inverts its flag, so true here requests light icons.
        this.setLightStatusBar(true)

        // Add a spacer view
        val spacer = View(this)
        // The height starts at 0 and is set by the insets listener, e.g. a top inset of 63 px
        // makes the spacer 63 px tall.
        spacer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0 // Initially 0, will be resized by insets
        )

        spacer.setBackgroundColor(finalColor)
        spacer.alpha = 1f
        spacer.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Add to the content view
        val decorView = this.window.decorView.findViewById<ViewGroup>(android.R.id.content) as ViewGroup
        // The spacer is appended as the last child of the content view, so it draws over the top
        // of the content; each call adds another spacer.
        decorView.addView(spacer)

        // Update spacer height based on WindowInsets
        val listener = OnApplyWindowInsetsListener { v, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.layoutParams = v.layoutParams.apply { height = statusBarHeight.top }
            v.requestLayout()
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(spacer, listener)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = finalColor
    }
}

fun Context.showKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    view.requestFocus()
    imm.showSoftInput(view, 0)

}
fun Fragment.showKeyboardInFragmentActivity() {
    activity?.let {
        val view = it.window.decorView.rootView
        it.showKeyboard(view)
    }
}
val KClass<*>.classNameDecapitalized: String get() {
    Objects.toString(this)
    // Takes the text after the last dot of KClass.toString() and lowercases the first occurrence
    // of its first character, e.g. ".LoginFragment" yields "loginFragment".
    val name = this.toString().split(".").last()
    return name
        .replaceFirst(name.substring(0, 1), name.substring(0, 1).lowercase(Locale.getDefault()))
}
/** The same key in its call forms: X::class.classNameDecapitalized() and classNameDecapitalized(X::class). */
fun KClass<*>.classNameDecapitalized(): String = classNameDecapitalized
@JvmName("classNameDecapitalizedOf")
fun classNameDecapitalized(kClass: KClass<*>): String = kClass.classNameDecapitalized
@Suppress("DEPRECATION")
fun AppCompatActivity.setLightStatusBar(isLight: Boolean) {
    with(this.window) {
        WindowInsetsControllerCompat(this, this.decorView).apply {
            // The flag is inverted: true switches off the light-bar appearance, which gives light
            // icons.
            isAppearanceLightStatusBars = !isLight
        }
    }
}
fun String.formatWithThousandsSeparators(): String {
    return try {

            val decimalFormat = DecimalFormat()
            val symbols = DecimalFormatSymbols()
            symbols.groupingSeparator = ','
            decimalFormat.decimalFormatSymbols = symbols
        // Empty input formats as "0". Decimals, letters or values beyond the Long range throw and
        // return the input unchanged. With ',' forced as the separator, "1234567" gives
        // "1,234,567" in a locale that groups by three.
        val number =   if (this.isNotEmpty()) {
            this.toLong()
        } else {
            "0".toLong()
        }
            decimalFormat.format(number)

    } catch (e: Exception) {
        this
    }
}

fun EditText.addAfterTextChangedListener(afterTextChanged: (Editable?) -> Unit) {
    this.addTextChangedListener(TextWatcherAdapter(0, afterTextChanged))
}
/** Hands on each new text once: a text set again from inside the callback (the same text) is not handed on again. */
fun EditText.addAfterTextChangedListenerDebounced(afterTextChanged: (String, Int) -> Unit) {
    // last belongs to this one listener and starts null, so the first text always reaches
    // afterTextChanged.
    var last: String? = null
    this.addTextChangedListener(TextWatcherAdapter(1) { text: String, length: Int ->
        if (text != last) {
            last = text
            afterTextChanged(text, length)
        }
    })
}


/**
 * Only the Arabic comma is removed: "1،000" gives 1000, while "1,000", blank text or a value
 * beyond the Int range gives 0.
 */
fun String.parseIntIgnoringCommas(): Int {
    return try {
        replace("،", "").toInt()
    } catch (e: Exception) {
        0
    }
}

fun String.parseLongIgnoringCommas(): Long {
    return try {
        replace("،", "").toLong()
    } catch (e: Exception) {
        0L
    }
}



fun <T> List<T>.filterByPredicates(
    filters: List<(T) -> Boolean>
): ArrayList<T> {
    // An item is kept only if every predicate returns true, and the labelled continue stops at the
    // first false one. An empty filter list keeps every item, in its original order.
    val res = ArrayList<T>()
    loop@ for (item in this) {
        if (filters.isNotEmpty()) {
            for (filter in filters) {
                if (!filter(item)) continue@loop
            }
        }
        res.add(item)
    }
    return res
}
/** The same filter, called with the list first (the form the dispatchers call it in). */
@JvmName("filterListByPredicates")
fun <T> filterByPredicates(list: List<T>, filters: List<(T) -> Any?>): ArrayList<T> =
    list.filterByPredicates(filters.map { filter -> { item: T -> filter(item) as Boolean } })

fun ConstraintLayout.getCenterInWindow(): IntArray {
    val location = intArrayOf(0, 0)
    getLocationInWindow(location)
    // For example, left 100 and width 201 give x = 200, because width / 2 is integer division.
    location[0] = location[0] + width / 2
    location[1] = location[1] + height / 2
    return location
}

fun containsText(target: String, item: String): Boolean {
    return target.contains(item)
}


/**
 * The callback is always enabled and bound to lifecycleOwner, so the dispatcher uses it only while
 * the owner is started.
 */
private fun OnBackPressedDispatcher.addCallback(
    lifecycleOwner: LifecycleOwner,
    onBackPressed: () -> Unit,
) = addCallback(
    lifecycleOwner,
    object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    },
)
fun formatDouble(d:Double):String {
    // If the digits after '.' in d.toString() are all zero, d prints as an integer, otherwise with
    // three decimals: 5.0 gives "5" and 2.5 gives "2.500". An exponent form such as 1.0E10 makes
    // toInt throw.
    val afterDecimal = d.toString().substring(d.toString().indexOf('.')+1, d.toString().length).toInt() == 0
    return  when {
         afterDecimal -> d.toInt().toString()
        !afterDecimal -> String.format("%.3f", d)
        else -> throw NoWhenBranchMatchedException()
    }
}

fun String.insertDashesEvery4():String{
    try {
        if (!contains("-")) {
            var result = ""
            // A dash follows only the 4th, 8th and 12th characters, so "1234567890123456" becomes
            // "1234-5678-9012-3456" and a 12-character input ends with a dash.
            var counter = 1
            for (element in toCharArray()) {
                result += element
                if (counter < 13) {
                    counter++
                    if ((counter - 1) % 4 == 0) {
                        result += "-"
                    }
                }
            }
            return result
        }else{
            return this
        }
    }catch (e:Exception){
        e.printStackTrace()
        return this
    }
}

fun String.persianDigitsToLatin(): String {
    return try {

        val persianDigits = arrayOf<String>("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
        var englishString = this
        // Each of the ten Persian digits becomes its ASCII digit; every other character is left
        // unchanged.
        for (i in 0 until 10) {
            englishString = englishString.replace(persianDigits[i], i.toString())
        }

        englishString
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }

}
fun String.formatPersianNumber(): String {
    if (isEmpty()) {
        return ""
    }
    var temp: String = this
    try {
        val format = DecimalFormat("#,###")
        // All three separators are stripped before toLong, then "#,###" regroups by three before
        // the digits are made Persian. On a parse failure the stripped text is returned, not the
        // original.
        if (temp.contains(",") || temp.contains('٬') || temp.contains("،")) {
            temp = temp.replace(",", "")
            temp = temp.replace("٬", "")
            temp = temp.replace("،", "")
        }
        val value = format.format(temp.toLong())
        return try {
            value.latinDigitsToPersian()
        } catch (e: Exception) {
            e.printStackTrace()
            value
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return temp
    }
}
fun <T> Fragment.getSavedStateLiveData(key: String): MutableLiveData<T>? {
    // T is not checked, so a value of the wrong type fails only where it is used.
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)
}




@SuppressLint("SimpleDateFormat")
fun String.toPersianShortDate(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")

    try {
        // parse reads only the prefix that matches the pattern, so trailing seconds are ignored;
        // the Persian short date then loses its first two characters.
        val date = sdf.parse(this)!!
        val longLong = date.time

        val fr = PersianCalendar(longLong).persianShortDate
        return fr.substring(2)


    }catch (e:Exception){
        e.printStackTrace()
    }

    return ""


}



/**
 * Converts English digits to Persian
 */
fun String.latinDigitsToPersian(): String {
    return try {


        val persianDigit = arrayOf<String>("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
        var englishString = this
        for (i in 0 until 10) {
            // The Persian digits are not ASCII, so later passes never replace them again.
            englishString = englishString.replace(i.toString(), persianDigit[i])
        }

        englishString
    }catch (e:Exception){
        e.printStackTrace()
        this
    }

}
fun String.normalizeMobileNumber(): String {
    var num = this
    try {
        // For example, "0912 000 0000" loses its spaces and then its first character, giving
        // "9120000000", before DateUtils.formatMobileNumber formats it.
        var digits = this.replace(" ", "").replace("+98","")
        if (digits.length == 11) {
            digits = digits.substring(1)
        }
        num = digits
    }catch (e:Exception){
        e.printStackTrace()
    }

    return DateUtils.formatMobileNumber(num)
}
internal fun Activity.hideKeyboard() {
    val view = window.decorView.rootView
    hideSoftKeyboard(view)
}

fun Context.hideSoftKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Only the window token is needed, so the decor root view works whether or not any view has
    // focus.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
fun Fragment.hideKeyboardInFragment() {
    activity?.hideKeyboard()
}



fun BottomSheetDialogFragment.showBottomSheetSafely(fm: FragmentManager, tag: String) {
    // Any exception from show is caught and dropped, in which case the sheet is simply not shown.
    runCatching {
        fm.findFragmentByTag(tag)
        show(fm, tag)
    }.exceptionOrNull()?.message
}
fun Context.isDarkMode(): Boolean =
    (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

fun isAndroidOreoOrAbove() = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1
fun isAndroid13OrAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/** Runtime receivers take the flags overload of registerReceiver (API 26). */
fun hasReceiverFlagsApi() = isAndroidOreoOrAbove()

/** Runtime receivers must say whether they are exported (RECEIVER_EXPORTED, API 33). */
fun hasExportFlagRequirement() = isAndroid13OrAbove()







/**
 * Accepts a vararg of pairs where first field represents the substring within the [TextView]s text
 * to be clickable. The second field is the action taken when clicked.
 */
fun TextView.setClickableLinks(
    vararg link: Pair<String, LinkClickSpan.() -> Unit>
) {
    var lastIndex = -1
    val spannableString = SpannableString(text)
    link.forEach {
        val clickableLinkSpan = LinkClickSpan(it, 1)
        // Each search starts after the previous match, so pairs must be given in text order. A
        // missing substring resets lastIndex to -1, and the next search then starts from 0.
        lastIndex = text.toString().indexOf(it.first, lastIndex + 1)

        if (lastIndex != -1) {
            spannableString.setSpan(
                clickableLinkSpan, lastIndex, lastIndex + it.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun NavController.navigateWithDirection(direction: NavDirections) {
    // When the current destination lacks the action, nothing happens instead of navigate throwing,
    // e.g. on a second tap after leaving that destination.
    if (this.currentDestination?.getAction(direction.actionId) != null) this.navigate(
        direction.actionId,
        direction.arguments,
        null,
        null
    )
}

/**
 * viewLifecycleOwner requires the view to exist when this is called, and the callback is dropped
 * when the view is destroyed.
 */
internal fun Fragment.setOnBackPressedCallback(callback: () -> Unit) {
    activity?.let { activity ->
        activity.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(this.viewLifecycleOwner, onBackPressed = { callback.invoke() })
        }
    }
}

/** Hides the keyboard from the activity's focused view, if one has focus. */
fun hideSoftKeyboard(activity: android.app.Activity) = activity.currentFocus?.let { activity.hideSoftKeyboard(it) }
