package app.state.listener

/**
 * Told of each new state of a [app.state.StateHolder] (a tracker of the network or another
 * constraint); app.concurrent.TaskRunnable kind 8 delivers it on the main thread.
 */
interface StateObserver {
    fun onStateChanged(state: Any?)
}
