package unnamed

/** Data binding's inflater (DataBindingUtil) under the made-up name that the older version's screens import. */
typealias DataBindingInflater = androidx.databinding.DataBindingUtil
