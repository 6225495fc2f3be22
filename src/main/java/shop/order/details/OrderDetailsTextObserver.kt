package shop.order.details

import androidx.lifecycle.Observer
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsFragment

class OrderDetailsTextObserver(private val fragment: StoreOrderDetailsFragment, private val kind: Int) :
    Observer<String?> {
    /**
     * Kind 0 fills the receiver name, any other kind the receiver phone.
     */
    override fun onChanged(t: String?) {
        when (kind) {
            0 -> {
                // The observed value is only used when the shipment's first name is empty or missing
                fragment.binding.receiverNameText.text = if (!fragment.args.orderItem.shipment?.fname.isNullOrEmpty()) {
                    fragment.args.orderItem.shipment?.fname.plus(" ").plus(fragment.args.orderItem.shipment?.lname)
                } else t
            }
            else -> {
                // Same rule: the observed value is used only when the shipment's phone number is
                // empty or missing.
                fragment.binding.receiverPhoneText.text = if (!fragment.args.orderItem.shipment?.phoneNumber.isNullOrEmpty()) {
                    fragment.args.orderItem.shipment?.phoneNumber
                } else t
            }
        }
    }


}
