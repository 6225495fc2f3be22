// Stand-in for chuck-mqtt's transaction list MVI types (the MQTT inspector, not served here): the
// screen's intents, the actions they become, the results of those actions and the state they
// reduce to (loading flag and the transactions shown).
package transactionlist

import models.TransactionModel

/** An intent of the list screen. */
sealed class TransactionItem

object LoadListIntent : TransactionItem()

object RefreshListIntent : TransactionItem()

object ClearListIntent : TransactionItem()

object LoadListAction

class RefreshListAction

object ClearListAction

sealed class TransactionListResult

data class ListLoadedResult(val transactions: List<TransactionModel>) : TransactionListResult()

object ListLoadingResult : TransactionListResult()

class RefreshListResult : TransactionListResult()

object ListClearedResult : TransactionListResult()

data class TransactionListState(val isLoading: Boolean, val transactions: List<TransactionModel>)
