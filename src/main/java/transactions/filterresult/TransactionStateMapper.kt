package transactions.filterresult

import androidx.paging.CombinedLoadStates as u_2
/**
 * Reads the refresh state of the source load states; exposed as two singleton instances.
 */
class TransactionStateMapper(private val kind: Int) : (u_2) -> Any? {
    /**
     * kind is never read, so both mappers return the same field.
     */
    override fun invoke(state: u_2): Any? = state.source.refresh

    companion object {
        @JvmField
        val primaryMapper: TransactionStateMapper = TransactionStateMapper(0)

        @JvmField
        val secondaryMapper: TransactionStateMapper = TransactionStateMapper(1)
    }
}
