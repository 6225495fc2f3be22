/*
 * Sits between a page-name flow and a downstream collector. It forwards every non-success state
 * unchanged. It forwards a success state only when the page entity's status text equals ACTIVE's
 * and its expiry time is not before the last server time. Otherwise it emits an Error carrying a
 * LocalException with a fixed message.
 */
package pagename

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.pagename.PageNameEntity
import com.telnorio.ewano.core.data.source.entity.pagename.PageStatus
import com.telnorio.ewano.data.usecase.pagename.PageNameUseCaseImpl

import kotlinx.coroutines.flow.FlowCollector

class PageNameValidatingCollector(
    private val useCase: PageNameUseCaseImpl,
    private val downstream: FlowCollector<ResponseState<*>>
) : FlowCollector<ResponseState<*>> {

    override suspend fun emit(value: ResponseState<*>) {
        validateAndEmit(value)
    }

    /**
     * Only Success states are checked; loading or error states pass straight through.
     */
    private suspend fun validateAndEmit(state: ResponseState<*>) {
        if (state !is ResponseState.Success<*>) {
            downstream.emit(state)
            return
        }

        // Any exception while reading the times, or from the cast of data to PageNameEntity,
        // counts as inactive. The downstream emits below sit outside the try, so their failures
        // propagate.
        val isActive = try {
            val lastServerDate =
                useCase.getTimeStamp(useCase.timeUseCase.getLastSTime())

            val expiryDate = useCase.getTimeStamp(
                (state.data as PageNameEntity?)?.expiryTime.orEmpty()
            )

            // A null timestamp counts as 0. For example, with expiry null and server time 900, 0 −
            // 900 = −900 and the page is inactive. With both null, the difference is 0, which
            // passes when the status matches.
            val expiryMillis = expiryDate?.time ?: 0L
            val nowMillis = lastServerDate?.time ?: 0L

            (state.data as PageNameEntity?)?.status.toString() == PageStatus.ACTIVE.toString()
                    && expiryMillis - nowMillis >= 0
        } catch (_: Exception) {
            false
        }

        // Expiry equal to server time still passes, since a difference of 0 meets the >= 0 test.
        if (isActive) {
            downstream.emit(state)
        } else {
            downstream.emit(
                ResponseState.Error<Nothing>(
                    LocalException(errorMessage = "صفحه مورد نظر یافت نشد.")
                )
            )
        }
    }
}
