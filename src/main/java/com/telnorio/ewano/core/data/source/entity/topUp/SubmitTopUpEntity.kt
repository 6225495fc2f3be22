/*
 * Holds only a reference id, which is empty when none is given.
 */
package com.telnorio.ewano.core.data.source.entity.topUp

data class SubmitTopUpEntity(
    val referenceId: String = ""
)
