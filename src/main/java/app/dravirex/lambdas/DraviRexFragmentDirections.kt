/*
 * Each companion factory wraps its arguments, unchanged and in the same order, in one action
 * class, so callers reach these routes without building those classes themselves.
 */
package app.dravirex.lambdas

import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel

/** Navigation from the violation (plates) screen: add a plate, pay a bill, the last inquiry. */
class DraviRexFragmentDirections private constructor() {
    companion object {
        fun actionToAddPlateFragment(editMode: Boolean, plate: PlateItem?): NavDirections =
            ActionToAddPlateFragment(editMode, plate)

        /**
         * The payment model defaults to null, so callers may open the bill screen with no
         * argument.
         */
        fun actionToBelviNiaBillFragment(paymentModel: IpgCallBackModel? = null): NavDirections =
            ActionToBelviNiaBillFragment(paymentModel)

        fun toLastInquiryArgs(plateItem: PlateItem?, paymentModel: IpgCallBackModel?): NavDirections =
            ToLastInquiryArgs(plateItem, paymentModel)
    }
}
