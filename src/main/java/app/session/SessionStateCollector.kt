/*
 * Turns each ResponseState emission into UI updates on SessionFragment, with kind choosing one of
 * three handlers. Kind 0 renders a loaded session list, kind 1 handles the result of one request
 * and kind 2 or above handles another; both of those reload sessions on success. Every branch
 * shows the loading view on Loading and hides it on Error or Success, and errors go to
 * showLocalException.
 */
package app.session

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.auth.SessionItemEntity
import com.telnorio.ewano.ui.fragments.setting.SessionFragment
import app.ui.dialog.PersianDateUtils
import kotlinx.coroutines.flow.FlowCollector

class SessionStateCollector(
    private val fragment: SessionFragment,
    private val kind: Int,
) : FlowCollector<ResponseState<*>> {
    override suspend fun emit(state: ResponseState<*>) {
        // kind is fixed per instance, so one collector handles only one kind of request for its
        // whole life.
        when (kind) {
            0 -> {
                with(fragment) {
                    when (state) {
                        is ResponseState.Error -> {
                            showLocalException(state.localException)
                            setLoadingVisible(false)
                        }

                        is ResponseState.Loading -> setLoadingVisible(true)
                        is ResponseState.Success -> {
                            // Current sessions are split from the rest; with three sessions where
                            // one is current, this list holds one item and the other two go to the
                            // adapter.
                            val activeSessions = (state.data as ArrayList<SessionItemEntity>?)
                                ?.filter { it.currentSession }
                                ?.toCollection(ArrayList())

                            // Terminating is allowed only with more than one session: a size of 3
                            // enables it, a size of 1 disables it, and null data counts as 0 and
                            // disables it.
                            binding.terminateButton.isEnabled = ((state.data as ArrayList<SessionItemEntity>?)
                                ?.size ?: 0) > 1

                            // The first current session is stored in the view model; if several
                            // are current, each pass overwrites the texts, so the last one is what
                            // is displayed.
                            activeSessions?.takeIf { it.isNotEmpty() }?.let { items ->
                                viewModel.sessionItem.value = items[0]
                                items.forEach { item ->
                                    binding.deviceText.text = "${item.type} ${item.device}"
                                    binding.dateText.text =
                                        PersianDateUtils.toPersianDateAndTime(item.dateTime).first
                                    // toPersianDateAndTime is called again for the time, giving
                                    // the date from first and the time from second.
                                    binding.timeText.text = PersianDateUtils.toPersianDateAndTime(item.dateTime).second
                                }
                            }
                            (state.data as ArrayList<SessionItemEntity>?)
                                ?.filterNot { it.currentSession }
                                ?.toCollection(ArrayList())
                                ?.let { otherSessions ->
                                    binding.sessionsList.apply {
                                        // A fresh vertical LinearLayoutManager and the fragment's
                                        // sessionAdapter are set on every Success, before the
                                        // items are submitted.
                                        layoutManager = LinearLayoutManager(
                                            this@with.requireContext(),
                                            RecyclerView.VERTICAL,
                                            false
                                        )
                                        adapter = sessionAdapter
                                    }
                                    sessionAdapter.submitItems(otherSessions)
                                }
                            // Loading is hidden only after the texts and the list are updated;
                            // null data skips both and still reaches this line.
                            setLoadingVisible(false)
                        }
                    }
                }
            }

            1 -> {
                with(fragment) {
                    when (state) {
                        is ResponseState.Error -> {
                            showLocalException(state.localException)
                            setLoadingVisible(false)
                        }

                        is ResponseState.Loading -> setLoadingVisible(true)
                        is ResponseState.Success -> {
                            setLoadingVisible(false)
                            // The "xxxx" placeholder in the string resource is replaced with
                            // currentSessionId before the message is shown.
                            showMessage(getString(2132018567).replace("xxxx", currentSessionId))
                            // A successful result triggers loadSessions, so the list is rebuilt
                            // through the kind 0 path if that collector observes it.
                            viewModel.loadSessions()
                        }
                    }
                }
            }

            else -> {
                with(fragment) {
                    when (state) {
                        is ResponseState.Error -> {
                            // The button is turned back on after an error so the action can be
                            // tried again.
                            binding.terminateButton.isEnabled = true
                            showLocalException(state.localException)
                            setLoadingVisible(false)
                        }

                        is ResponseState.Loading -> {
                            // The button stays disabled while the request runs, so it cannot be
                            // pressed twice.
                            binding.terminateButton.isEnabled = false
                            setLoadingVisible(true)
                        }

                        is ResponseState.Success -> {
                            // After success the button stays disabled until the reloaded list sets
                            // it again from the session count.
                            binding.terminateButton.isEnabled = false
                            showMessage(getString(2132018568))
                            setLoadingVisible(false)
                            viewModel.loadSessions()
                        }
                    }
                }
            }
        }
    }
}
