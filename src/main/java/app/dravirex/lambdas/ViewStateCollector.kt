/*
 * Applies emitted state to DraviRexFragment's views, using its binding, view model and adapter
 * directly, so emissions must arrive while the fragment's view exists. The header branch sets the
 * title from the navigation arguments, tints the text and back icon, and wires back navigation. It
 * shows an info badge only when the dialog entity has a title. The list branch switches between
 * the empty container and the plate list and rebinds the adapter.
 */
package app.dravirex.lambdas

import android.view.View
import androidx.core.content.ContextCompat
import app.dispatch.ActionClickListener
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import kotlinx.coroutines.flow.FlowCollector
import ui.platesign.PlateListAdapter

/**
 * Flow collector for DraviRexFragment: kind 0 takes an InformationDialogEntity and sets up the
 * header, any other kind takes a plate list and refreshes the list views.
 */
class ViewStateCollector(private val fragment: DraviRexFragment, private val kind: Int) :
    FlowCollector<kotlin.Any?> {
    override suspend fun emit(value: kotlin.Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a kind 0 collector receives any other
                // type. ListStateCollectorLauncher feeds it from the dialog state flow.
                value as InformationDialogEntity
                fragment.binding.header.nameText.text =
                    fragment.navArgs.title
                fragment.binding.header.nameText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.textColorPrimary
                    )
                )
                fragment.binding.header.backView.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.textColorPrimary
                    )
                )

                // Back presses go through DraviRexAction kind 1, which navigates back.
                fragment.binding.header.backView.setDebouncedClickListener {
                    DraviRexAction(fragment, 1).invoke()
                }

                when {

                    // A null or empty title hides the badge with INVISIBLE rather than GONE, so
                    // the badge keeps its space in the header. Otherwise a click on it runs
                    // ActionClickListener action 18 with the entity.
                    !value.title.isNullOrEmpty() -> {

                        fragment.binding.header.badgeImage.visibility = View.VISIBLE
                        fragment.binding.header.badgeImage.setImageDrawable(
                            fragment.requireContext().getDrawable(
                                R.drawable.info_icon_24
                            )
                        )
                        fragment.binding.header.badgeImage.setOnClickListener(
                            ActionClickListener(
                                18,
                                fragment,
                                value
                            )
                        )
                    }
                    else -> {
                        fragment.binding.header.badgeImage.visibility = View.INVISIBLE
                    }
                }
            }
            else -> {
                // Only whether the emitted list is empty drives the visibility and the message.
                // For example, an empty list shows the empty container with noPlate and hides the
                // list.
                value as List<PlateItem>
                fragment.showLoading(false)
                fragment.binding.emptyContainer.visibility =
                    if (value.isEmpty()) View.VISIBLE else View.GONE
                fragment.binding.list.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
                fragment.binding.emptyMessage.text = fragment.getString(
                    if (value.isEmpty()) {
                        R.string.noPlate
                    } else {
                        R.string.myPlate
                    }
                )
                (fragment.adapter as PlateListAdapter?)!!.let { adapter ->
                    adapter.items = fragment.viewModel.items
                    // The adapter takes the view model's items and notifyDataSetChanged redraws
                    // every row. The preceding !! throws NullPointerException when the fragment's
                    // adapter is null.
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }
}
