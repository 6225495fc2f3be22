/*
 * Contract for a bank entry: draws its icon and gives its title, id and active state.
 */
package com.sky.apps.data.localDataModel

import android.widget.ImageView

interface BankModel {
    fun setBankIcon(token: ImageView)
    fun getBankTitle(): String
    fun getTheBankId(): String
    fun isActive(): Boolean
}
