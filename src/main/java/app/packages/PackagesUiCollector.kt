/*
 * Acts as one flow collector shared by the packages screen's state collectors, where the mode
 * fixed at construction picks how an emitted value is cast and applied to the fragment's views or
 * adapters. The collectors here use 0 for information content, 1 for the button flag, 2 for
 * history, 3 for the phone number, 4 for the operator list and 5 for the SIM type list. Any other
 * mode treats the value as the package type list. A value whose type does not match its mode fails
 * the cast and throws.
 */
package app.packages

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.dispatch.ActionClickListener
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class PackagesUiCollector(
    private val fragment: PackagesFragment,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val info = value as InformationDialogEntity
                info.toString()
                val toolbar = fragment.binding.toolbar
                // The title text, back icon and info icon are all tinted with the same color
                // resource.
                toolbar.titleView.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), 2131100455)
                )
                val backView = toolbar.backView
                backView.setColorFilter(
                    ContextCompat.getColor(fragment.requireContext(), 2131100455)
                )
                val title = info.title
                val infoView = toolbar.infoView
                // The info button shows only when the entity has a non-empty title; otherwise
                // INVISIBLE keeps its layout space, so the toolbar does not shift.
                if (!title.isNullOrEmpty()) {
                    infoView.visibility = View.VISIBLE
                    infoView.setColorFilter(
                        ContextCompat.getColor(fragment.requireContext(), 2131100455),
                        PorterDuff.Mode.MULTIPLY
                    )
                    infoView.setImageDrawable(
                        fragment.requireContext().getDrawable(2131231159)
                    )
                    // The click passes the whole entity to ActionClickListener with code 29.
                    infoView.setOnClickListener(ActionClickListener(29, fragment, info))
                    // Back presses run PackagesFragmentLambda code 0, which navigates back.
                    backView.setDebouncedClickListener(PackagesFragmentLambda(fragment, 0))
                } else {
                    infoView.visibility = View.INVISIBLE
                }
            }
            1 -> {
                // A null flag is treated as disabled, because only an explicit true enables the
                // button.
                val isEnabled = value as Boolean?
                fragment.binding.submitButton.setLbIsEnable(isEnabled == true)
            }
            2 -> {
                val bshHistory = value as List<*>
                Objects.toString(bshHistory)
            }
            3 -> {
                val currentNumber = value as String
                fragment.binding.numberInput.setText(currentNumber)
                // These lists are read straight from the current state rather than from the
                // emitted value, so after a number change all three adapters reflect the latest
                // state.
                fragment.packageOperatorAdapter.submitList(
                    fragment.viewModel.uiState.value.operatorList
                )
                fragment.packageSimTypeAdapter.submitList(
                    fragment.viewModel.uiState.value.simTypeList
                )
                fragment.packageTypeAdapter.submitList(
                    fragment.viewModel.uiState.value.packageTypeList
                )
            }
            4 -> {
                val operatorList = value as List<Nothing>
                Objects.toString(operatorList)
                // The list is submitted as emitted, and any diffing is left to the adapter.
                fragment.packageOperatorAdapter.submitList(operatorList)
            }
            5 -> {
                val simTypeList = value as List<Nothing>
                fragment.packageSimTypeAdapter.submitList(simTypeList)
            }
            else -> {
                // Any mode outside 0 to 5 lands here and expects the package type list.
                val packageTypeList = value as List<Nothing>
                fragment.packageTypeAdapter.submitList(packageTypeList)
            }
        }
    }
}
