/*
 * Resumption state for DeviceUseCaseImpl.getRealTime: each resume stores the result, flags label
 * with the sign bit and re-enters getRealTime with this same object.
 */
package app.device

import com.telnorio.ewano.data.usecase.device.DeviceUseCaseImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RealTimeContinuation(
    val useCase: DeviceUseCaseImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // sign bit marks the call as resumed
        label = label or Int.MIN_VALUE
        return useCase.getRealTime(this)
    }
}
