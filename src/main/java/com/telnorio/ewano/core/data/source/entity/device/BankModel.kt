/*
 * Sets what a bank entry must expose: an id, a title, an active flag and a way to show its icon.
 */
package com.telnorio.ewano.core.data.source.entity.device

import android.widget.ImageView

interface BankModel {
    val theBankId: String
    val bankTitle: String
    val isActive: Boolean
    /**
     * Each implementer puts its own icon into the ImageView it is given.
     */
    fun setBankIcon(bankIcon: ImageView)
}
