/*
 * Holds a first and last name, both mutable and empty by default.
 */
package com.telnorio.ewano.core.data.source.entity.credit_transfer

data class TransferInfoEntity(
    var firstName: String = "",
    var lastName: String = ""
)
