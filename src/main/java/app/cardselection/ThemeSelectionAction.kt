/*
 * Confirms a theme choice. Mode 0 dismisses the sheet, saves the view model's themeCode through
 * setThemeCode with the sheet's context, then reports the same code to callBack. Other modes
 * return the sheet.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.ThemeItemsStatesBSH

internal class ThemeSelectionAction(
    private val mode: Int,
    private val sheet: ThemeItemsStatesBSH,
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                sheet.dismiss()
                val viewModel = sheet.viewModel
                val context = sheet.requireContext()
                viewModel.setThemeCode(context, sheet.viewModel.themeCode)
                sheet.callBack.onThemSelected(sheet.viewModel.themeCode)
                return Unit
            }

            else -> return sheet
        }
    }
}
