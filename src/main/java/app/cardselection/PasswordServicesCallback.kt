package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.PasswordServicesBottomSheet

/**
 * Kind 0 runs the primary callback; any other kind runs the secondary one, each after dismiss.
 */
class PasswordServicesCallback(
    val sheet: PasswordServicesBottomSheet,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                sheet.dismiss()
                sheet.primaryCallback()
            }
            else -> {
                sheet.dismiss()
                sheet.secondaryCallback()
            }
        }
    }
}
