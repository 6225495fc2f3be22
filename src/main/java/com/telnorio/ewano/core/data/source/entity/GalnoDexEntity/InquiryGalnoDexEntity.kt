/*
 * Holds an inquiry status and a reassignable id.
 */
package com.telnorio.ewano.core.data.source.entity.GalnoDexEntity

data class InquiryGalnoDexEntity(

    val status: String,
    var id : String = ""
) {
    /**
     * Only the exact, case-sensitive status COMPLETED counts as done.
     */
    fun isTransactionDone(): Boolean = status == "COMPLETED"
}
