/*
 * A function object that flags a violation entity as in payment progress, changing the entity in
 * place.
 */
package app.car.violation

import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity

object PaymentProgressMarker : (ViolationAllDetailsEntity) -> Unit {
    override fun invoke(entity: ViolationAllDetailsEntity) {
        entity.inPaymentProgress = true
    }
}
