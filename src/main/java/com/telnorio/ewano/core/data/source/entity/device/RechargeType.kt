/*
 * Mutable recharge option with Int amounts, starting empty and unselected.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class RechargeType (
 var amounts : ArrayList<Int> = arrayListOf(),
 var code : String = "",
 var title : String = "",
 var description : String = "",
 var isSelected : Boolean = false,
)
