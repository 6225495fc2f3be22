/*
 * Bridges a flow of credit bill status responses to the bill details fragment.
 */
package app.credit.billstatus

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillStatusEntity
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.BillDetailsFragments
import kotlinx.coroutines.flow.FlowCollector

// Opens the invoice with the bill's reference id once the status request succeeded or failed.
class CreditBillStatusCollector(
    val fragment: BillDetailsFragments,
) : FlowCollector<ResponseState<CreditBillStatusEntity?>> {
    /**
     * Loading and any other state are ignored. For Success and Error alike, a null data or a null
     * referenceId falls back to an empty string, so openInvoice is still called.
     */
    override suspend fun emit(value: ResponseState<CreditBillStatusEntity?>) {
        if (value is ResponseState.Success) {
            fragment.openInvoice(value.data?.referenceId ?: "")
        } else if (value is ResponseState.Error) {
            fragment.openInvoice(value.data?.referenceId ?: "")
        }
    }
}
