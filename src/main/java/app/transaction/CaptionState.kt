package app.transaction

/**
 * The detail result that asks to share the shown transaction.
 */
class CaptionState : UpdateResult
