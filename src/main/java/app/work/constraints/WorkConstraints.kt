package app.work.constraints

/** A work constraints state; DispatchingCollector (case 27) passes only values of this type on. */
abstract class WorkConstraints

/** WorkManager's constraints tracker, under the name trackConstraints extends. */
typealias WorkConstraintsSource = androidx.work.impl.constraints.WorkConstraintsTracker

/** WorkManager's listener of a spec's constraint state, under the name trackConstraints reports to. */
typealias AppComponent = androidx.work.impl.constraints.OnConstraintsStateChangedListener

/** WorkManager's network state (connected, validated, metered, not roaming). */
typealias NetworkCapabilities2 = androidx.work.impl.constraints.NetworkState

/** The constraints-met state a network request callback sends when capabilities change. */
typealias NetworkInfo2 = androidx.work.impl.constraints.ConstraintsState.ConstraintsMet

/** The constraints-not-met state with its stop reason (7 = connectivity) sent when the network is lost. */
typealias NetworkStateEvent = androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet

/** Log tag of the network request constraint (WorkManager keeps its own private). */
object ConstraintLogging {
    @JvmField
    val tag: String = androidx.work.Logger.tagWithPrefix("NetworkRequestConstraintController")
}
