/*
 * Click handler whose behaviour depends on action. Mode 0 toggles the contract checkbox once the
 * contract counts as accepted and otherwise asks the user to accept it. Every other mode only
 * shows that request.
 */
package lorberel

import android.view.View
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment

class LorbeRelClickListener(
    private val fragment: LorbeRelAndContractFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                with(fragment) {
                    // contractAccepted is set by LorbeRelScrollListener once the contract has been
                    // scrolled to its end.
                    if (viewModel.contractAccepted) {
                        binding.checkbox.isChecked = binding.checkbox.isChecked.not()
                    } else showMessage(getString(R.string.accept_contract_to_continue))
                }
            }
            else -> {
                with(fragment) {
                    showMessage(getString(R.string.accept_contract_to_continue))
                }
            }
        }
    }
}
