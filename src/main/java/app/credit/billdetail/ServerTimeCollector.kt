/*
 * Keeps the fragment's serverTimeEntity in step with each successful server time response; every
 * other state leaves it unchanged.
 */
package app.credit.billdetail

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentFragment

class ServerTimeCollector(private val fragment: CreditInstallmentFragment) :
    suspend (ResponseState<*>) -> Unit {
    override suspend fun invoke(it: ResponseState<*>) {
        when (it) {
            is ResponseState.Success<*> -> {
                // A null payload is replaced by an entity built from three empty strings, so this
                // line never sets the field to null.
                fragment.serverTimeEntity = it.data as AllTimeEntity? ?: AllTimeEntity("", "", "")
            }

            else -> {}
        }
    }
}
