package sync.segments

/** Something that loads its content again when asked (CreditSupportAction kind 7 asks after a load ends). */
fun interface Refreshable {
    fun refresh()
}
