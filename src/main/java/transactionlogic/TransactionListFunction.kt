package transactionlogic

/** The inspector's stream functions (kind 8 the list intent filter, kind 7 list intents to actions). */
typealias TransactionListFunction = app.transform.SwitchFunctions
