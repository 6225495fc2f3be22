package app.work.constraints

/** A work constraints state; DispatchingCollector (case 27) passes only values of this type on. */
abstract class WorkConstraints
