/*
 * Java-serializable pair of reference ids; both are mutable and start empty until assigned.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import java.io.Serializable

data class ConfirmQrResponseEntity(
    var referenceId: String = "",
    var submitReferenceId: String = ""
) : Serializable
