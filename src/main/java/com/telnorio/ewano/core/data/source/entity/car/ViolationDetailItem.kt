package com.telnorio.ewano.core.data.source.entity.car

/**
 * Every field has a default, so an item can be built from partial data; mode starts as
 * "SELECTED_MODE".
 */
data class ViolationDetailItem(
    val serialNumber: String = "",
    val dateTime: String = "",
    val address: String = "",
    val amount: String = "",
    val billId: String = "",
    val paymentId: String = "",
    val typeId: String = "",
    val deliveryType: String = "",
    val type: String = "",
    val hasImage: Boolean = false,
    var isShow: Boolean = false,
    var isChecked:Boolean = false,
    var mode:String = "SELECTED_MODE",
) {

    // Two items count as equal only when their checked states match
    override fun equals(other: Any?): Boolean {
       return if (other is ViolationDetailItem){
           if (this.isChecked == other.isChecked){
               true
           }else{
               false
           }
        }else{
            false
        }
    }

    /**
     * Uses a hash of the checked state, the same value that equals compares.
     */
    override fun hashCode(): Int {
        return isChecked.hashCode()
    }

}
