/*
 * Maps an integer kind to one of the bottom sheet's four item callbacks, dismissing the sheet
 * before running the chosen one.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.PrileRaDetailBottomSheet

public class PrileRaDetailLambda(
    public val sheet: PrileRaDetailBottomSheet,
    public val kind: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (kind) {
            0 -> {
                sheet.dismiss()
                sheet.onCollateralItemClicked.invoke()
            }

            1 -> {
                sheet.dismiss()
                sheet.onSupportItemClicked.invoke()
            }

            2 -> {
                sheet.dismiss()
                sheet.onRegulationsItemClicked.invoke()
            }

            else -> {
                // Any kind other than 0, 1 or 2, including negatives, falls through to the exit
                // callback.
                sheet.dismiss()
                sheet.onExitItemClicked.invoke()
            }
        }
    }
}
