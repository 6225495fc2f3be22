package app.state

/**
 * A tracker that keeps the current state it reports to its [app.state.listener.StateObserver]s
 * (app.concurrent.TaskRunnable kind 8 hands them [mCurrentState]).
 */
interface StateHolder {
    val mCurrentState: Any?
}
