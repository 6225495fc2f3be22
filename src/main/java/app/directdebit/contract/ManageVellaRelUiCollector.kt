/*
 * Renders one view-model flow onto the manage direct debit screen, chosen by kind. The collectors
 * shown here use 0 for information dialogs, 1 for toggle states and 2 for expiry text. Kinds 3 and
 * 4 handle bank name text and a bank logo URL, and any other value handles a Boolean status. Each
 * emitted value is cast to the type its kind expects, so a mismatched value throws
 * ClassCastException. Views come from fragment.binding, except the status switch, which is found
 * by id in the fragment's view and asserted non-null.
 */
package app.directdebit.contract

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.profile.VellaRelStatus
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.flow.FlowCollector

class ManageVellaRelUiCollector(
    private val fragment: ManageVellaRelFragment,
    // Selects which view-model flow this collector renders.
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val entity = value as InformationDialogEntity
                val binding = fragment.binding
                binding.toolbar.endIcon.run {
                    val title = entity.title
                    // A null or empty title hides the icon with INVISIBLE, which keeps its space
                    // in the layout, unlike GONE.
                    if (title != null && title.isNotEmpty()) {
                        visibility = View.VISIBLE
                        val drawable: Drawable? =
                            fragment.requireContext().getDrawable(R.drawable.ic_information_circle)
                        setImageDrawable(drawable)
                        setDebouncedClickListener { fragment.showInformationDialog(entity) }
                    } else {
                        visibility = View.INVISIBLE
                    }
                }
            }
            1 -> {
                val toggleState = value as ToggleState
                // ToggleOn and ToggleOff set both the switch and the card color. ToggleStatus sets
                // only the switch and instead reveals the action views while hiding the pending
                // layout.
                when (toggleState) {
                    is ToggleOn -> {
                        fragment.requireView().findViewById<SwitchMaterial>(R.id.switchWidget)!!.isChecked =
                            true
                        fragment.binding.statusCard.setCardBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.on_primary_color)
                        )
                    }
                    is ToggleOff -> {
                        fragment.requireView().findViewById<SwitchMaterial>(R.id.switchWidget)!!.isChecked =
                            false
                        fragment.binding.statusCard.setCardBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.surface_gray4)
                        )
                    }
                    is ToggleStatus -> {
                        // The switch is checked only when the nav-args model exists and its status
                        // is ACTIVE. A null directDebitModel gives null, which is not ACTIVE, so
                        // the switch ends unchecked.
                        fragment.requireView().findViewById<SwitchMaterial>(R.id.switchWidget)!!.isChecked =
                            fragment.navArgs.directDebitModel?.status == VellaRelStatus.ACTIVE
                        fragment.binding.actionIconIv.visibility = View.VISIBLE
                        fragment.binding.actionsLayout.visibility = View.VISIBLE
                        fragment.binding.pendingLayout.visibility = View.GONE
                    }
                }
            }
            2 -> {
                val selectedDateLabel = value as String
                // An empty label is skipped and the date already shown stays, such as the one
                // ProfileStateCollector wrote from the contract's expiry.
                if (selectedDateLabel.isNotEmpty()) {
                    fragment.binding.expiryDateTv.text = selectedDateLabel
                }
            }
            3 -> {
                val buttonText = value as String
                // Unlike kind 2, an empty string is written as is and clears the bank name.
                fragment.binding.bankNameTv.text = buttonText
            }
            4 -> {
                val bgUrl = value as String
                val binding = fragment.binding
                fragment.imageUtil.loadUrl(binding.bankLogoIv, bgUrl)
            }
            else -> {
                // True has the same effect as ToggleOn and false the same as ToggleOff: the switch
                // state plus the matching card background color.
                val statusValue = value as Boolean
                if (statusValue) {
                    fragment.requireView().findViewById<SwitchMaterial>(R.id.switchWidget)!!.isChecked =
                        true
                    fragment.binding.statusCard.setCardBackgroundColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.on_primary_color)
                    )
                } else {
                    fragment.requireView().findViewById<SwitchMaterial>(R.id.switchWidget)!!.isChecked =
                        false
                    fragment.binding.statusCard.setCardBackgroundColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.surface_gray4)
                    )
                }
            }
        }
    }
}
