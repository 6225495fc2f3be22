package app.transaction.adapter

/**
 * The load state footer of the filter result lists (transactions.filterresult.FilterResultLambda
 * kinds 1 and 5), whose retry action is one of that lambda's retry kinds.
 */
fun TransactionLoadStateAdapter(retry: () -> Any?): LoadStateAdapter = LoadStateAdapter { retry() }
