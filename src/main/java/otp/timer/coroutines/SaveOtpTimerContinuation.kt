/*
 * Stores the paused state of OtpTimerHandlingUseCaseImpl.saveOtpTimer, with slots for the use
 * case, an OtpServicesType, a list, the last result and the label. On resume, invokeSuspend
 * re-enters saveOtpTimer with this same object so it continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package otp.timer.coroutines

import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import com.telnorio.ewano.data.usecase.otp_timer_handling.OtpTimerHandlingUseCaseImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveOtpTimerContinuation(val useCase: OtpTimerHandlingUseCaseImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion){
        var timerUseCase: OtpTimerHandlingUseCaseImpl? = null
        var services: OtpServicesType? = null
        var list: List<*>? = null
        var result: Any? = null
        var label: Int = 0
        public override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            // The sign bit tells the suspend function to resume with this continuation
            label = label or Int.MIN_VALUE
            // The unchecked cast allows calling the reference with null for both value parameters,
            // and saveOtpTimer's return value is handed back to the coroutine runtime as is.
            @Suppress("UNCHECKED_CAST")
            return (OtpTimerHandlingUseCaseImpl::saveOtpTimer as (OtpTimerHandlingUseCaseImpl, Any?, Any?, Continuation<Any?>) -> Any?)
                .invoke(useCase, null, null, this)
        }
}
