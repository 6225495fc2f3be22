package app.prilera.activation

import android.widget.CompoundButton
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment

// Passes a checkbox state to the first or second option of the view model
class ResultCheckChangeListener(private val fragment: ResultFragment, private val which: Int) :
    CompoundButton.OnCheckedChangeListener {

    /**
     * Any which other than 0 updates the second option.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (which) {
            0 -> fragment.viewModel.firstOption.setState(isChecked)
            else -> fragment.viewModel.secondOption.setState(isChecked)
        }
    }
}
