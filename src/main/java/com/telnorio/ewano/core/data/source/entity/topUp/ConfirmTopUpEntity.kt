/*
 * Carries a balance string and a reference id, both empty by default.
 */
package com.telnorio.ewano.core.data.source.entity.topUp

data class ConfirmTopUpEntity(val balance: String = "", var referenceId: String = "")
