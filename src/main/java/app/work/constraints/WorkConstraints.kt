package app.work.constraints

/** A work constraints state; DispatchingCollector (case 27) passes only values of this type on. */
abstract class WorkConstraints

/** Log tag of the network request constraint (WorkManager keeps its own private). */
object ConstraintLogging {
    @JvmField
    val tag: String = androidx.work.Logger.tagWithPrefix("NetworkRequestConstraintController")
}
