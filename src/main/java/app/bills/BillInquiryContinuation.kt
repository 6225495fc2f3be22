/*
 * Runs the bill repository's inquiry for one bill id and type, returning nothing.
 */
package app.bills

import com.telnorio.ewano.data.usecase.bill.BillUseCaseImp

suspend fun provideBillInquiryContinuation(
    useCase: BillUseCaseImp,
    billId: String,
    billType: String
) {
    useCase.billRepositoryImpl.inquiryBillByIdAndType(
        billId,
        billType
    )
}
