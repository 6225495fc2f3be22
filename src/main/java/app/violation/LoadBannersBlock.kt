package app.violation

import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity

/**
 * Marks a violation as being in payment progress.
 */
object LoadBannersBlock : Function1<ViolationAllDetailsEntity, Unit> {
    /**
     * Sets the flag only; it never clears it.
     */
    override fun invoke(item: ViolationAllDetailsEntity) { item.inPaymentProgress = true }
}
