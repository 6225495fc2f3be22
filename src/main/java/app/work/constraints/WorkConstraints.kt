package app.work.constraints

/** A work constraints state; DispatchingCollector (case 27) passes only values of this type on. */
abstract class WorkConstraints

/** WorkManager's constraints tracker, under the name trackConstraints extends. */
typealias WorkConstraintsSource = androidx.work.impl.constraints.WorkConstraintsTracker

/** WorkManager's listener of a spec's constraint state, under the name trackConstraints reports to. */
typealias AppComponent = androidx.work.impl.constraints.OnConstraintsStateChangedListener
