package rxcallables

/** Supplies the same value on every call (a stream's seed). */
typealias ValueSupplier = suppliers.ValueSupplier
