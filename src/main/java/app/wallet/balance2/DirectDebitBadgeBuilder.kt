/*
 * Maps a DirectDebitState to badge resources and emits exactly one DirectDebitBadgeData per
 * build() call. Inactive, Renew and FirstTimeActivation share one background and white text, and
 * only Renew uses different text. Disable and MoreThanDailyRemain share another background and
 * dark grey text, and both make the badge not clickable. Active and any other state emit the
 * default data unchanged.
 */
package app.wallet.balance2

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitBadgeData
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import kotlinx.coroutines.flow.FlowCollector

class DirectDebitBadgeBuilder(private val state: DirectDebitState) {

    suspend fun build(collector: FlowCollector<DirectDebitBadgeData>){
        // A new result is created on each call, so fields set for one state never carry over into
        // a later build.
        val result = DirectDebitBadgeData()

        when(state){

            is DirectDebitState.Active -> {
            }

            is DirectDebitState.Inactive -> {

                result.badgeBackgroundResourceId = 2131100406
                result.badgeTextColorResourceId = R.color.white
                result.badgeTextResourceId = R.string.direct_debit_first_badge_active_text

            }

            is DirectDebitState.Renew -> {

                result.badgeBackgroundResourceId = 2131100406
                result.badgeTextColorResourceId = R.color.white
                result.badgeTextResourceId = R.string.direct_debit_first_badge_renew_text

            }

            is DirectDebitState.FirstTimeActivation -> {

                result.badgeBackgroundResourceId = 2131100406
                result.badgeTextColorResourceId = R.color.white
                result.badgeTextResourceId = R.string.direct_debit_first_badge_active_text
            }

            is DirectDebitState.Disable -> {

                result.badgeBackgroundResourceId = 2131100428
                result.badgeTextColorResourceId = R.color.darkGrey
                result.badgeTextResourceId = R.string.direct_debit_second_badge_text
                result.isClickable = false
            }

            is DirectDebitState.MoreThanDailyRemain -> {

                result.badgeBackgroundResourceId = 2131100428
                result.badgeTextColorResourceId = R.color.darkGrey
                result.badgeTextResourceId = R.string.direct_debit_third_badge_text
                result.isClickable = false
            }

            else -> {
                //Nothing to do here
            }
        }

        // build suspends until the collector accepts the value. The emit happens even when no
        // branch set a field.
        collector.emit(result)

    }
}
