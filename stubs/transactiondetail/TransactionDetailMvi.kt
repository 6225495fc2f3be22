// Stand-in for chuck-mqtt's transaction detail MVI types (the MQTT inspector, not served here): the
// screen's intents for one transaction id (load it, share it), the actions they become, the results
// and the state they reduce to (loading flag and the transaction shown).
package transactiondetail

import models.TransactionModel

/** An intent of the detail screen, for the transaction [id]. */
sealed class ControllerHolder(val id: Long)

class LoadIntent(id: Long) : ControllerHolder(id)

/** The share intent. */
class DestinationCardViewHolder(id: Long) : ControllerHolder(id)

data class LoadAction(val id: Long)

data class DestinationCardAction(val id: Long)

sealed class TransactionDetailResult

data class LoadedResult(val transaction: TransactionModel) : TransactionDetailResult()

object LoadingResult : TransactionDetailResult()

object UnchangedResult : TransactionDetailResult()

data class TransactionDetailState(val isLoading: Boolean, val transaction: TransactionModel)
