package app.error

/** A named entry that EntityComparator kind 26 sorts by its [label], or its [name] when it has none. */
interface ErrorNode {
    val label: String?
    val name: String
}
