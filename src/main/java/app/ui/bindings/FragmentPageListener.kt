/*
 * Reacts to pager scroll-state changes for three fragment screens chosen by pageType: 0 for the
 * credit intro, 1 for vehicle inquiry, any other value for card registration. Each branch casts
 * the shared BaseFragment to its own class, so a pageType that does not match the fragment fails
 * with ClassCastException. Only onPageScrollStateChanged changes anything; onPageScrolled and
 * onPageSelected branch on pageType without acting, and the private hooks have empty bodies.
 */
package app.ui.bindings

import android.view.View
import app.viewpager.OnPageChangeListener
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import com.telnorio.ewano.ui.fragments.credit.intro.CreditIntroBaseFragment
import java.util.Objects

class FragmentPageListener(val fragment: BaseFragment, val pageType: Int) : OnPageChangeListener {

    private fun onPageFling(positionOffset: Float, positionOffsetPixels: Int) {
    }

    private fun onPageMove(positionOffset: Float, positionOffsetPixels: Int) {
    }

    private fun onPageDrag(positionOffset: Float, positionOffsetPixels: Int) {
    }

    private fun onPageStart(position: Int) {}

    private fun onPageIdle(position: Int) {
    }

    private fun onPageEnd(position: Int) {
    }
    override fun onPageScrolled(positionOffset: Float, positionOffsetPixels: Int) {
        when (pageType) {
            0 -> {}
            else -> {}
        }
    }

    override fun onPageSelected(position: Int) {
        when (pageType) {
            0 -> {}
            else -> {}
        }
    }

    /**
     * Only state 2 takes the first path in each branch; every other state value restores the
     * default labels.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (pageType) {
            0 -> {
                val fragment = fragment as CreditIntroBaseFragment
                // At state 2 the dismiss text is set to GONE, so it takes no layout space, and the
                // action label switches; the else path restores both.
                if (state == 2) {
                    fragment.binding.dismissTv.visibility = View.GONE
                    fragment.binding.actionTv.text = fragment.requireContext().getText(R.string.general_continue)
                } else {
                    fragment.binding.dismissTv.visibility = View.VISIBLE
                    fragment.binding.actionTv.text = fragment.requireContext().getText(R.string.pro_profile_mobile_number_edit_continue)
                }
            }
            1 -> {
                val fragment = fragment as VehicleInquiryContainerFragment
                val TAG = fragment.TAG
                if (state == 2) {
                    // The lists are cleared before copying, so repeated state-2 events replace
                    // rather than append to the requests and callbacks taken from
                    // partsStatusFragment.
                    fragment.pendingRequests.clear()
                    fragment.pendingCallbacks.clear()
                    fragment.pendingRequests.addAll(fragment.partsStatusFragment.allRequests)
                    fragment.pendingCallbacks.addAll(fragment.partsStatusFragment.allCallbacks)
                    Objects.toString(fragment.pendingRequests)
                    Objects.toString(fragment.pendingCallbacks)

                    // The confirm button title follows the same state: request-creation text at
                    // state 2, brokerage-calculation text otherwise.
                    fragment.binding.confirmBtn.setLbTitle(fragment.requireContext().getString(R.string.vehicle_inquiry_auction_create_requests))
                } else {
                    fragment.binding.confirmBtn.setLbTitle(fragment.requireContext().getString(R.string.auction_details_btn_calculate_brokerage))
                }
            }
            else -> {
                // This branch only casts the fragment and reads TAG, changing nothing on screen.
                val fragment = fragment as CardRegistrationContainerFragment
                val TAG = fragment.TAG
            }
        }
    }
}
