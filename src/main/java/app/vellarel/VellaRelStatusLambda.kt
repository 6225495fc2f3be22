/*
 * Chooses one direct debit state to emit from the service switch, the stored entry and the time
 * left before that entry expires. The entry is read on the IO dispatcher first, and a disabled
 * service takes priority over a missing entry, which yields FirstTimeActivation.
 */
package app.vellarel

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.profile.VellaRelStatus
import com.telnorio.ewano.data.usecase.direct_debit.DirectDebitStatusUseCaseImp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class VellaRelStatusLambda(
    private val useCase: DirectDebitStatusUseCaseImp
) {
    suspend operator fun invoke(
        downstream: FlowCollector<DirectDebitState?>
    ) {
        val profile = withContext(Dispatchers.IO) {
            FetchVellaRelLambda(useCase)(this)
        }
        useCase.timeUseCase.getLastSTime()
        when {
            !useCase.checkServiceIsEnableUseCase.isServiceEnable() -> {
                downstream.emit(DirectDebitState.Disable)
            }

            profile == null -> {
                downstream.emit(DirectDebitState.FirstTimeActivation)
            }

            else -> {
                // If the last server time can't be parsed it becomes null and counts as 0, so
                // millisDue is then simply the expiry's epoch millis.
                val inputSdf = try {
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
                    ).parse(useCase.timeUseCase.getLastSTime())
                } catch (e: ParseException) { null }
                // If the expiry can't be parsed, millisDue is null and nothing is emitted.
                val expSdf = try {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(profile.expiry)
                } catch (e: ParseException) { null }
                // Time left until expiry, measured from the last server time
                val millisDue = expSdf?.time?.minus(inputSdf?.time ?: 0L)
                val static = millisDue
                if (static != null) {
                    // An expired entry emits Renew whatever its status; for example, an expiry at
                    // 1000 ms and a last time at 1500 ms give -500.
                    if (static < 0) {
                        downstream.emit(DirectDebitState.Renew(profile))
                        return
                    }
                    // With zero or more time left the state follows the status, and any status
                    // other than ACTIVE or INACTIVE emits nothing.
                    when (profile.status) {
                        VellaRelStatus.ACTIVE -> {
                            downstream.emit(DirectDebitState.Active(profile))
                        }

                        VellaRelStatus.INACTIVE -> {
                            downstream.emit(DirectDebitState.Inactive(profile))
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
