/*
 * Updates the fragment's installment screen from each ResponseState. On success it clears the
 * loaders and the error view, and stamps each installment with the stored server time. It then
 * flags the first active or pending item, hands the list to the delegate adapter and switches
 * between the empty view and the list. On error it clears the loaders, shows the error view and
 * passes the exception to the fragment. Loading shows the page loader, and any other state is
 * ignored.
 */
package app.credit.billdetail

import android.view.View
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import com.telnorio.ewano.data.consts.InstallmentStatus
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentFragment
import app.ui.delegates.DelegateAdapter
import kotlinx.coroutines.flow.FlowCollector

class InstallmentStateCollector(private val fragment: CreditInstallmentFragment) :
    FlowCollector<ResponseState<*>> {
    override suspend fun emit(value: ResponseState<*>) {
        when (value) {
            is ResponseState.Success<*> -> {
                value.data.toString()
                fragment.setPageLoading(false)
                fragment.setErrorVisible(false)
                fragment.binding.loadMore.setLoading(false)
                (value.data as List<InstallmentBillEntity>?)?.onEach {
                    // The stamped time is whatever ServerTimeCollector last stored on the fragment
                    // when this emission runs.
                    it.currentDate = fragment.serverTimeEntity.localTime
                }
                // only the first active or pending installment gets flagged
                var firstActiveIndex = -1
                (value.data as List<InstallmentBillEntity>?)?.onEachIndexed { index ,data ->
                    if ((data.status == InstallmentStatus.ACTIVE.toString() || data.status == InstallmentStatus.PENDING.toString()) && firstActiveIndex == -1){
                        data.isFirstActiveOrPending = true
                        firstActiveIndex = index
                    }
                }
                (fragment.delegateAdapter.value as DelegateAdapter).setItems(value.data as List<InstallmentBillEntity>?)
                // A null list skips both branches and leaves visibility as it was.
                if ((value.data as List<InstallmentBillEntity>?)?.isEmpty() == true) {
                    fragment.binding.emptyContainer.visibility = View.VISIBLE
                    fragment.binding.installmentRvRv.visibility = View.GONE
                } else if ((value.data as List<InstallmentBillEntity>?)?.isNotEmpty() == true) {
                    fragment.binding.emptyContainer.visibility = View.GONE
                    fragment.binding.installmentRvRv.visibility = View.VISIBLE
                }
            }

            is ResponseState.Error<*> -> {
                value.localException.toString()
                fragment.setErrorVisible(true)
                fragment.binding.loadMore.setLoading(false)
                fragment.setPageLoading(false)
                fragment.showLocalException(value.localException)
            }

            // This branch only turns the page loader on; the Success and Error branches are the
            // ones that turn it off.
            ResponseState.Loading -> {
                fragment.setPageLoading(true)
            }

            else -> {}
        }
    }
}
