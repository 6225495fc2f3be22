/*
 * Merges the credit bill flow and the mid bill flow into one list and writes the resulting state
 * into the view model. With combine, the lambda first runs once both flows have emitted, and then
 * again on every later emission, using the latest value from each flow. Each run sets Loading,
 * then sets Success or Error from the credit bills, and may set Success again if a mid bill is
 * present. The final state is then handed to a ResponseStateCollector.
 */
package app.credit.billstatus

import app.credit.billdetail.ResponseStateCollector
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.BillStatus
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditMidBillEntity
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import java.util.Objects

suspend fun CreditBillFlowLoader(
    creditFlow: Flow<ResponseState<List<CreditBillEntity>>>,
    midFlow: Flow<ResponseState<CreditMidBillEntity>>,
    viewModel: CreditBillStatusViewModel
) {
    try {

        val flow = creditFlow.combine(midFlow) { credits, midBill ->

            viewModel.mutableState.value = ResponseState.Loading

            // The list is rebuilt on every emission, so entries never pile up across runs.
            val bills = ArrayList<CreditBillEntity>()

            if (credits.data != null) {
                Objects.toString(credits.data)
                bills.addAll(credits.data?.toList() ?: emptyList())
                viewModel.mutableState.value = ResponseState.Success(bills)
            } else {
                Objects.toString(credits.localException)
                credits.localException?.localizedMessage
                // This Error can be overwritten below. For example, if the credits fail but the
                // mid bill has amount 5, the state ends as Success holding one expired entry with
                // amount 5.
                viewModel.mutableState.value =
                    ResponseState.Error(credits.localException ?: LocalException())
            }

            // the mid bill is appended as an extra expired entry
            if (midBill.data != null) {
                // A missing amount or totalAmount becomes 0.
                bills.add(
                    CreditBillEntity(
                        amount = midBill.data?.amount?.toLong() ?: 0L,
                        status = BillStatus.EXPIRED.toString(),
                        totalAmount = midBill.data?.totalAmount ?: 0L
                    )
                )
                viewModel.mutableState.value = ResponseState.Success(bills)
            } else {
                Objects.toString(midBill.localException)
            }

            // The lambda returns whatever state was set last, and that becomes the combined flow's
            // emission.
            viewModel.mutableState.value
        }

        // The catch operator swallows exceptions from upstream and ends the flow without changing
        // state. The outer try catches exceptions thrown elsewhere, such as by the collector.
        flow
            .catch { }
            .collect(ResponseStateCollector(viewModel, 3))

    } catch (e: Exception) {
        e.localizedMessage
    }
}
