/*
 * Mutable record of bankId, status and title, where isActive reads status.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class QrProvider(
    var bankId: String = "",
    var status: String = "",
    var title: String = ""
){
    fun isActive(): Boolean {
        // Exact, case-sensitive match, so the blank default status counts as inactive.
        return status == "ACTIVE"
    }
}
