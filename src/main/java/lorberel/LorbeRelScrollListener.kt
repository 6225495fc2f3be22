/*
 * Scroll callback that measures the contract web view's scrollable range and unlocks the
 * acceptance checkbox once the bottom is reached.
 */
package lorberel

import android.view.View
import app.helpers.makeGone
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment

class LorbeRelScrollListener(
    private val fragment: LorbeRelAndContractFragment
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        with(fragment) {
            // Rendered content height in pixels is contentHeight times vertical scale times screen
            // density, for example 1000 × 1 × 2 = 2000.
            val pcContent = binding.webView.contentHeight * binding.webView.scaleY * resources.displayMetrics.density
            val screenHeight = requireView().height
            // Scroll distance needed to reach the bottom: with a 1500 px view, 2000 − 1500 = 500,
            // so scrollY ≥ 499 unlocks the checkbox.
            val wvHeight = pcContent - screenHeight
            val progress = minOf(scrollY / (wvHeight - resources.displayMetrics.density).toInt(), 1)
            // Reaching the end of the contract enables the checkbox
            if (scrollY >= wvHeight - 1) {
                binding.checkboxDisableView.makeGone()
                // When opened from the rules bottom sheet item, the overlay still hides, but the
                // checkbox stays locked and the contract is not marked accepted.
                if (args.fromRulesBottomSheetItem.not()) {
                    binding.checkbox.isClickable = true
                    viewModel.contractAccepted = true
                }
            }
        }
    }
}
