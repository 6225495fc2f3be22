/*
 * Handles a plate removal result, received as a pair of a response state and the UpdatePlateModel
 * that was sent. On success it drops the matching plate from the view model's list and switches
 * between the empty view and the list. It also updates the footer text and tells the adapter which
 * row was removed. Errors and loading only toggle the loading indicator.
 */
package app.evrinex

import android.view.View
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.UpdatePlateModel
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class PlateRemovalCollector(private val fragment: EvriNexFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val pair = value as Pair<*, *>
        if (pair.first is ResponseState.Success<*>) {
            Objects.toString((pair.first as ResponseState<*>).data)
            fragment.setLoading(false)
            val plates = fragment.viewModel.plates
            val idToRemove = (pair.second as UpdatePlateModel).plateId
            // The plate to drop is found by its plate id, not by the position passed in the model.
            val index = plates.indexOfFirst { it.plate.id == idToRemove }
            plates.removeAt(index)
            val emptyListView = fragment.binding.emptyContainer
            emptyListView.visibility = if (plates.isEmpty()) View.VISIBLE else View.GONE
            val contentView = fragment.binding.list
            contentView.visibility = if (plates.isEmpty()) View.GONE else View.VISIBLE
            val isEmptyPlates = plates.isEmpty()
            fragment.binding.footerText.text = fragment.getString(
                if (isEmptyPlates) R.string.new_no_toll_message else R.string.new_insert_plate_title
            )
            // A negative position skips the adapter notification. The backing list has already
            // been changed above in either case.
            if ((pair.second as UpdatePlateModel).position >= 0) {
                fragment.adapterLazy.value.notifyItemRemoved(
                    (pair.second as UpdatePlateModel).position
                )
            }
        } else if (pair.first is ResponseState.Error<*>) {
            (pair.first as ResponseState<*>).localException
            fragment.setLoading(false)
        } else if (pair.first == ResponseState.Loading) {
            fragment.setLoading(true)
        }
    }
}
