/*
 * Collects one of two flows for the toll fragment, chosen by kind. Kind 0 takes an
 * InformationDialogEntity and fills the header, and any other kind takes a list and refreshes the
 * plate list UI. The header path sets the title from the fragment arguments and tints the name and
 * avatar with the primary color. The list path toggles the empty and list views and reloads the
 * adapter.
 */
package app.evrinex

import android.view.View
import androidx.core.content.ContextCompat
import app.dispatch.ActionClickListener
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class TollListCollector(
    private val fragment: EvriNexFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val info = value as InformationDialogEntity
                Objects.toString(info)
                val header = fragment.binding.headerBinding
                header.nameText.apply {
                    text = fragment.argsLazy.value.title
                    setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.new_primaryColor))
                }
                val color = ContextCompat.getColor(fragment.requireContext(), R.color.new_primaryColor)
                header.avatarImage.setColorFilter(color)
                // A non-empty info title shows the badge as a clickable resume icon. Otherwise the
                // badge is hidden but still takes up its space, because INVISIBLE is used rather
                // than GONE.
                if (!info.title.isNullOrEmpty()) {
                    header.badgeImage.apply {
                        visibility = View.VISIBLE
                        setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_resume))
                        setOnClickListener(ActionClickListener(16, fragment, info))
                    }
                } else {
                    header.badgeImage.visibility = View.INVISIBLE
                }
            }
            else -> {
                val list = value as List<*>
                updateListUi(list)
            }
        }
    }

    // Shows the empty state or the list, then refreshes the adapter after a short delay
    suspend fun TollListCollector.updateListUi(list: List<*>) {
        list.size
        val binding = fragment.binding
        binding.emptyContainer.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        val emptyPlates = fragment.viewModel.plates.isEmpty()
        fragment.binding.footerText.text = fragment.getString(
            if (emptyPlates) R.string.new_no_toll_message else R.string.new_insert_plate_title
        )
        fragment.binding.list.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        fragment.viewModel.plates.size
        // The adapter gets the view model's plates only after a one-second suspension. The loading
        // indicator is cleared only after that as well.
        delay(1000L)
        val plates = fragment.viewModel.plates
        fragment.adapterLazy.value.items = plates
        fragment.setLoading(false)
    }
}
