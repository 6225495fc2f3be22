package app.ui.dialog

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R

/**
 * Shared view helpers: a fragment's view binding that lives as long as its view, list scrolling,
 * the location manager and listener of the running network location request, and an amount in
 * words with its currency unit.
 */
object RecyclerViewUtils {
    var locationManager: LocationManager? = null
    var locationListener: LocationListener? = null

    fun <T : Any> viewBinding(fragment: Fragment, bind: (View) -> T): Lazy<T> = fragment.viewBinding(bind)

    fun <T : Any> bindFragment(fragment: Fragment, bind: (View) -> T): Lazy<T> = viewBinding(fragment, bind)

    fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }

    fun scrollTo(recyclerView: RecyclerView, position: Int) = scrollToPosition(recyclerView, position)
    private val ONES = arrayOf("", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه", "ده",
        "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده")
    private val TENS = arrayOf("", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود")
    private val HUNDREDS = arrayOf("", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد")
    private val SCALES = arrayOf("", "هزار", "میلیون", "میلیارد", "هزار میلیارد", "میلیون میلیارد", "میلیارد میلیارد")

    private fun below1000(n: Int): String = listOf(HUNDREDS[n / 100], if (n % 100 < 20) ONES[n % 100]
        else listOf(TENS[n % 100 / 10], ONES[n % 10]).filter { it.isNotEmpty() }.joinToString(" و "))
        .filter { it.isNotEmpty() }.joinToString(" و ")

    /** The amount in words, then the currency unit: 1200 gives "یک هزار و دویست" and the unit. */
    fun formatAmount(context: Context, amount: Long): String {
        if (amount == 0L) return "صفر " + context.getString(R.string.toman)
        val groups = ArrayList<String>()
        var rest = amount
        var scale = 0
        while (rest > 0) {
            val group = (rest % 1000).toInt()
            if (group != 0) groups.add(0, (below1000(group) + " " + SCALES[scale]).trim())
            rest /= 1000
            scale++
        }
        return groups.joinToString(" و ") + " " + context.getString(R.string.toman)
    }

    fun convertDigits(context: Context, amount: Long): String = formatAmount(context, amount)

    fun amountText(context: Context, amount: Long): String = formatAmount(context, amount)
}
