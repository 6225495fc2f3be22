package f9

/** f9 is kotlinx.coroutines.flow under its recovered name (f9.i = Flow); q0_2 is a mutable state flow of any value. */
typealias q0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
