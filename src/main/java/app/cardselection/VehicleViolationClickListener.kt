/*
 * Click listener for the vehicle violation sheet. Its mode picks which InquiryType is passed to
 * the sheet's callBack, and then the sheet is dismissed.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.VehicleViolationBottomSheet

class VehicleViolationClickListener(private val sheet: VehicleViolationBottomSheet, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                sheet.callBack.invoke(InquiryType.VIOLATION_DETAILS)
                sheet.dismiss()
            }
            1 -> {
                sheet.callBack.invoke(InquiryType.ALL_INQUIRY)
                sheet.dismiss()
            }
            2 -> {
                sheet.callBack.invoke(InquiryType.PAY_BILL)
                sheet.dismiss()
            }
            else -> {
                // Any mode other than 0, 1 or 2 falls here and reports LATEST_INQUIRY.
                sheet.callBack.invoke(InquiryType.LATEST_INQUIRY)
                sheet.dismiss()
            }
        }
    }
}
