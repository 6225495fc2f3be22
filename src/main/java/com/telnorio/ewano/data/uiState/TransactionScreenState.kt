/*
 * Four screen states for a transaction view: failed, loading, no transaction and success.
 */
package com.telnorio.ewano.data.uiState

sealed class TransactionScreenState {
    data object Failed : TransactionScreenState()
    data object Loading : TransactionScreenState()
    data object NoTransaction : TransactionScreenState()
    data object Success : TransactionScreenState()
}
