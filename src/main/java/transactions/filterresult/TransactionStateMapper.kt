package transactions.filterresult

import androidx.paging.CombinedLoadStates
/**
 * Reads the refresh state of the source load states; exposed as two singleton instances.
 */
class TransactionStateMapper(private val kind: Int) : (CombinedLoadStates) -> Any? {
    /**
     * kind is never read, so both mappers return the same field.
     */
    override fun invoke(state: CombinedLoadStates): Any? = state.source.refresh

    companion object {
        @JvmField
        val primaryMapper: TransactionStateMapper = TransactionStateMapper(0)

        @JvmField
        val secondaryMapper: TransactionStateMapper = TransactionStateMapper(1)
    }
}
