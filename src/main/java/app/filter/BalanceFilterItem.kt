package app.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A parcelable filter entry with a mutable checked flag; withChecked returns a changed copy and
 * leaves this entry as it is.
 */
@Parcelize
data class BalanceFilterItem(
    val id: String,
    val title: String,
    val amount: String,
    var isChecked: Boolean
) : Parcelable {
    fun withChecked(isChecked: Boolean): BalanceFilterItem = copy(isChecked = isChecked)
}
