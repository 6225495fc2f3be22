package bottomsheet

import cylavan.nav.UiActionLambda

import com.telnorio.ewano.ui.bottom_sheet.direct_debit.EditOrDeleteBSH

import java.lang.ref.WeakReference

import app.ui.dialog.DialogHelper

/**
 * kind 0 runs editAction then dismiss, kind 1 only calls dismiss, and any other kind opens the delete
 * confirmation first.
 */
class EditOrDeleteLambda(
    private val sheet: EditOrDeleteBSH,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                sheet.editAction?.invoke()
                sheet.dismiss()
            }

            1 -> sheet.dismiss()
            else -> {
                DialogHelper.dialog
                // The dialog holds the sheet's context through a WeakReference, so it does not
                // keep that object alive; confirm reports false, which deletes.
                DialogHelper.showConfirmDialog(
                    WeakReference(sheet.requireContext()),
                    "حذف پیمان",
                    "آیا از حذف پیمان خود مطمئن هستید؟",
                    sheet.getString(2132018769),
                    sheet.getString(2132018162),
                    false,
                ) { UiActionLambda(sheet, 22)(it) }
                // dismiss runs straight after the dialog is shown, without waiting for confirm or
                // cancel.
                sheet.dismiss()
            }
        }
}
