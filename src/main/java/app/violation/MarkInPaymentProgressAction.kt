package app.violation

import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity

/** Marks a violation as being in payment, as the paid violation screen shows each one. */
object MarkInPaymentProgressAction : (ViolationAllDetailsEntity) -> Unit {
    override fun invoke(violation: ViolationAllDetailsEntity) {
        violation.inPaymentProgress = true
    }
}
