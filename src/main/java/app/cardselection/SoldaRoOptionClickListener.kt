/*
 * Mode 0 passes the branch tel and phoneView's text to the sheet's onClick. Any other mode passes
 * "lat,lng" and addressView's text, so lat 35.7 and lng 51.4 give "35.7,51.4". The sheet is
 * dismissed after each.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.SoldaRoPDPOptionsBSH

internal class SoldaRoOptionClickListener(
    private val mode: Int,
    private val sheet: SoldaRoPDPOptionsBSH,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                sheet.onClick(sheet.branch.tel, sheet.binding.phoneView.text.toString())
                sheet.dismiss()
            }

            else -> {
                sheet.onClick("${sheet.branch.lat},${sheet.branch.lng}", sheet.binding.addressView.text.toString())
                sheet.dismiss()
            }
        }
    }
}
