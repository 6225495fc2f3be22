package app.activityresult

import java.io.Serializable

/** Receives a deferred result: its code and its payload (DispatchRunnable kind 0 hands them on). */
interface ResultDispatcher {
    fun dispatch(code: Int, payload: Serializable?)
}
