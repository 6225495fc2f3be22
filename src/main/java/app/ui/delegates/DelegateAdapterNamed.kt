package app.ui.delegates

/** A delegate as the list builders name it, by the binding and item types of its rows. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias DelegateAdapterNamed<B, T> = DelegateAdapterDelegate<*, *>
