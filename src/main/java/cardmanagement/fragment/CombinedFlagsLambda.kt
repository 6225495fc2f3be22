package cardmanagement.fragment

// Set when either of the two flags is set
val anyFlagCombiner: suspend (Boolean, Boolean) -> Boolean = { first, second ->
    first || second
}

// Set only when both flags are set
val allFlagsCombiner: suspend (Boolean, Boolean) -> Boolean = { first, second ->
    first && second
}
