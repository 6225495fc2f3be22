/*
 * Reacts to the result of a per-plate request. It removes that plate from the view model's shared
 * list, then refreshes the empty state and the adapter. Collection runs inside repeatOnLifecycle,
 * so it restarts each time the fragment reaches STARTED and is cancelled when the fragment drops
 * below that state. startCollecting suspends until the lifecycle is destroyed.
 */
package app.dravirex.lambdas

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import ui.platesign.PlateListAdapter

class LifecycleStartLauncher(private val fragment: DraviRexFragment) {

    suspend fun startCollecting() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.amountStateFlow
                .collect { res ->
                    val response = res.first
                    // Each emission pairs a ResponseState with a second value that carries the
                    // plate's plateId and its adapter position.
                    when (response) {
                        is ResponseState.Success<*> -> {
                            fragment.showLoading(false)
                            val temp = fragment.viewModel.items
                                .firstOrNull { it.plate.id == res.second.plateId }
                            // The matching item is removed before the visibility checks below, so
                            // they see the list size after removal. For example, removing the only
                            // plate switches to the empty container and the noPlate message.
                            fragment.viewModel.items.remove(temp)

                            fragment.binding.emptyContainer.visibility =
                                if (fragment.viewModel.items.isEmpty()) View.VISIBLE else View.GONE
                            fragment.binding.list.visibility =
                                if (fragment.viewModel.items.isEmpty()) View.GONE else View.VISIBLE
                            fragment.binding.emptyMessage.text = fragment.getString(
                                if (fragment.viewModel.items.isEmpty()) {
                                    R.string.noPlate
                                } else {
                                    R.string.myPlate
                                }
                            )

                            // A negative position skips the adapter notification. Otherwise
                            // exactly one row is reported removed; for example, position 2 removes
                            // the third row.
                            if (res.second.position >= 0) {
                                (fragment.adapter as PlateListAdapter).apply {
                                    notifyItemRangeRemoved(res.second.position, 1)
                                }
                            }
                        }
                        is ResponseState.Error<*> -> {
                            fragment.showLoading(false)
                            fragment.showLocalException(response.localException)
                        }
                        ResponseState.Loading -> {
                            fragment.showLoading(true)
                        }
                    }
                }
        }
    }
}
