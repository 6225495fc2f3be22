package defaults

/** Marker for "no value given": the one instance stands in for a value not yet set. */
object DefaultValue
