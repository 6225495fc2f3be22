/*
 * Provides many sort orders in one Comparator class, and the Int passed to the constructor picks
 * which one applies. Each branch casts both arguments to the type it expects, then compares one or
 * two fields, by value or in reverse. Several kinds produce the same ordering. Kinds with no
 * branch of their own fall through to a string ordering.
 */
package util.pool

import android.hardware.Camera
import android.view.View
import androidx.core.view.ViewCompat
import app.error.ErrorNode
import app.filter.BalanceFilterItem
import app.view.ViewTags
import app.viewpager.RankedItem
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.core.data.source.entity.profile.PhoneNumbersHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.ShopsHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import java.util.Comparator
import java.util.WeakHashMap

/**
 * kind is fixed at construction. Passing an object of the wrong type to a branch throws
 * ClassCastException from the cast.
 */
class EntityComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            // Sorts ascending by order and returns the raw difference. For example, order 3
            // against 7 returns -4.
            0 -> return (o1 as OrderedItem).order - (o2 as OrderedItem).order
            1 -> {
                // Always rejects its arguments.
                if (o1 == null) {
                    o2!!.javaClass
                }
                throw ClassCastException()
            }

            2 -> {
                val view1 = o1 as View
                val view2 = o2 as View
                val tags: WeakHashMap<*, *> = ViewTags.tagMap
                val z1 = ViewCompat.getZ(view1)
                val z2 = ViewCompat.getZ(view2)
                // Higher views come first.
                return if (z1 > z2) -1 else if (z1 < z2) 1 else 0
            }

            // Swapping the arguments puts true before false, so default cards sort first. For a
            // default o1 and a non-default o2, compareValues(false, true) returns -1.
            3 -> return compareValues(
                (o2 as BankCardEntity).isDefault,
                (o1 as BankCardEntity).isDefault
            )

            // Sorts ascending by rank, using the same subtraction as kind 0.
            4 -> return (o1 as RankedItem).rank - (o2 as RankedItem).rank
            5 -> return compareValues(
                (o2 as BankCardEntity).isDefault,
                (o1 as BankCardEntity).isDefault
            )

            // Kinds 6, 8, 10 and 11 all sort packages ascending by priority.
            6 -> return compareValues(
                (o1 as PackagesListItemEntity).priority,
                (o2 as PackagesListItemEntity).priority
            )

            // Kinds 7 and 9 sort ascending by displayAmount, and kinds 12 and 13 sort it
            // descending.
            7 -> return compareValues(
                (o1 as PackagesListItemEntity).displayAmount,
                (o2 as PackagesListItemEntity).displayAmount
            )

            8 -> return compareValues(
                (o1 as PackagesListItemEntity).priority,
                (o2 as PackagesListItemEntity).priority
            )

            9 -> return compareValues(
                (o1 as PackagesListItemEntity).displayAmount,
                (o2 as PackagesListItemEntity).displayAmount
            )

            10 -> return compareValues(
                (o1 as PackagesListItemEntity).priority,
                (o2 as PackagesListItemEntity).priority
            )

            11 -> return compareValues(
                (o1 as PackagesListItemEntity).priority,
                (o2 as PackagesListItemEntity).priority
            )

            12 -> return compareValues(
                (o2 as PackagesListItemEntity).displayAmount,
                (o1 as PackagesListItemEntity).displayAmount
            )

            13 -> return compareValues(
                (o2 as PackagesListItemEntity).displayAmount,
                (o1 as PackagesListItemEntity).displayAmount
            )

            // Sorts sub-balances ascending by priority. Kinds 15 and 16 do the same for wallet
            // balances.
            14 -> return compareValues(
                (o1 as SubBalanceEntity).priority,
                (o2 as SubBalanceEntity).priority
            )

            15 -> return compareValues(
                (o1 as WalletBalancesEntity).priority,
                (o2 as WalletBalancesEntity).priority
            )

            16 -> return compareValues(
                (o1 as WalletBalancesEntity).priority,
                (o2 as WalletBalancesEntity).priority
            )

            // Sorts int arrays ascending by their first element. Each array must have at least one
            // element.
            17 -> return (o1 as IntArray)[0] - (o2 as IntArray)[0]
            // Kinds 18 through 21 swap the arguments so that the newest ts comes first, for
            // phone-number and top-up history.
            18 -> return compareValues(
                (o2 as PhoneNumbersHistoryEntity).ts,
                (o1 as PhoneNumbersHistoryEntity).ts
            )

            19 -> return compareValues(
                (o2 as PhoneNumbersHistoryEntity).ts,
                (o1 as PhoneNumbersHistoryEntity).ts
            )

            20 -> return compareValues((o2 as TopUpHistoryEntity).ts, (o1 as TopUpHistoryEntity).ts)
            21 -> return compareValues((o2 as TopUpHistoryEntity).ts, (o1 as TopUpHistoryEntity).ts)
            // Sorts larger areas first. For example, 1920x1080 = 2073600 comes before 1280x720 =
            // 921600.
            22 -> return Integer.compare(
                (o2 as Camera.Size).width * o2.height,
                (o1 as Camera.Size).width * o1.height
            )

            // Sorts descending by index 1, then descending by index 0 on a tie. For [5, 10]
            // against [8, 10], index 1 ties and compare(8, 5) returns 1, so [8, 10] comes first.
            23 -> {
                val a = o1 as IntArray
                val b = o2 as IntArray
                val sizeCompare = Integer.compare(b[1], a[1])
                if (sizeCompare != 0) {
                    return sizeCompare
                }
                return Integer.compare(b[0], a[0])
            }

            // Kinds 24 and 25 sort states and cities ascending by title.
            24 -> return compareValues(
                (o1 as StateAndCitiesEntity).title,
                (o2 as StateAndCitiesEntity).title
            )

            25 -> return compareValues(
                (o1 as StateAndCitiesEntity).title,
                (o2 as StateAndCitiesEntity).title
            )

            26 -> run {
                val ea = o1 as ErrorNode
                val eb = o2 as ErrorNode
                // Uses label when it is non-null and otherwise name. The comparison ignores case,
                // so "apple" sorts before "Banana".
                val aName = ea.label ?: ea.name
                val bName = eb.label ?: eb.name
                return aName.compareTo(bName, ignoreCase = true)
            }

            // Parses amount as a Long and treats an unparseable value as 0, so "abc" ties with
            // "0". Larger amounts come first.
            27 -> return compareValues(
                (o2 as BalanceFilterItem).amount.toLongOrNull() ?: 0L,
                (o1 as BalanceFilterItem).amount.toLongOrNull() ?: 0L
            )

            // Sorts shops history with the newest createdts first.
            28 -> return compareValues((o2 as ShopsHistoryEntity).createdts, (o1 as ShopsHistoryEntity).createdts)
            else -> {
                val s1 = o1 as String
                val s2 = o2 as String

                // The first four characters are ignored.
                val minLength = Math.min(s1.length, s2.length)
                // Compares character codes from index 4 up to the shorter length. For "abcd12"
                // against "wxyz13", index 4 ties on '1', then '2' < '3' gives -1. If either string
                // has 4 or fewer characters, the loop does not run.
                for (i in 4 until minLength) {
                    val c1 = s1[i]
                    val c2 = s2[i]
                    if (c1 != c2) {
                        return if (c1 < c2) -1 else 1
                    }
                }
                if (s1.length == s2.length) {
                    return 0
                }
                // When the compared part is equal, the shorter string sorts first. For example,
                // "ab" against "abc" returns -1.
                return if (s1.length < s2.length) -1 else 1
            }
        }
    }
}
