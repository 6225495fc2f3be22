/*
 * Stores the paused state of OtpTimerHandlingUseCaseImpl.clearFromCash. When the work it awaited
 * finishes, the coroutine runtime calls invokeSuspend, which re-enters clearFromCash with this
 * same object so the function picks up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package otp.timer.coroutines

import com.telnorio.ewano.data.usecase.otp_timer_handling.OtpTimerHandlingUseCaseImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ClearFromCashContinuation(val useCase: OtpTimerHandlingUseCaseImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion){
        var timerUseCase: OtpTimerHandlingUseCaseImpl? = null
        var items: ArrayList<*>? = null
        var result: Any? = null
        var label: Int = 0
        public override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            // The sign bit tells the suspend function to resume with this continuation
            label = label or Int.MIN_VALUE
            // The unchecked cast lets the reference be called with null for both value parameters.
            // Whatever clearFromCash returns, a result or a suspension marker, goes straight back
            // to the runtime.
            @Suppress("UNCHECKED_CAST")
            return (OtpTimerHandlingUseCaseImpl::clearFromCash as (OtpTimerHandlingUseCaseImpl, Any?, Any?, Continuation<Any?>) -> Any?)
                .invoke(useCase, null, null, this)
        }
}
