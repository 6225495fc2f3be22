/*
 * Shows the latest inquiry's violations in three tabs (failed, completed, not-paid), all built
 * from the same navigation arguments and a view model scoped to this fragment. onViewCreated
 * starts the load first, then sets up the toolbar and builds the pager and its three detail
 * fragments, opening on the not-paid tab. A loop over the view model's command channel shows or
 * hides the loading overlay. Payment results come back as fragment results and update the overlay
 * and the not-paid items.
 */
package com.telnorio.ewano.ui.fragments.car.last_inquiry

import app.ui.adapters2.TitledFragmentPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.databinding.CarViolationLastInquiryContainerBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import app.ui.dialog.viewBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import app.car.violation.InquiryFragmentArgs
import app.car.violation.DraviRexResultListener
import kotlinx.coroutines.launch

class DraviRexLastInquiryContainerFragment : BaseFragment(R.layout.car_violation_last_inquiry_container) {
    private val tag = DraviRexLastInquiryContainerFragment::class.simpleName

    lateinit var viewPagerAdapter: TitledFragmentPagerAdapter

    private val binding: CarViolationLastInquiryContainerBinding by viewBinding(CarViolationLastInquiryContainerBinding::bind)

    val viewModel: DraviRexLastInquiryVM by viewModels()

    private val navArgs: InquiryFragmentArgs by navArgs()

    /**
     * The three tab fragments are null until onViewCreated assigns them; the !! calls in
     * addFragment depend on those assignments running just above them.
     */
    var submittedFragment: LastInquiryViolationDetailsFragment? = null

    var completedFragment: LastInquiryViolationDetailsFragment? = null

    var failedFragment: LastInquiryViolationDetailsFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the load before any view setup.
        viewModel.fetchLatestInquiry()

        binding.toolbar.title.text = getString(R.string.nav_last_inquiry)
        binding.toolbar.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.pink))
        binding.toolbar.backButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.pink))
        binding.toolbar.backButton.setOnClickListener {
            // The back button goes to the plate check screen through an explicit navigation
            // action, not by popping the back stack.
            findNavController().navigate(R.id.action_draviRexLastInquiryContainerFragment_to_carCheckPlateFragment)
        }

        viewPagerAdapter = TitledFragmentPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = viewPagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // A limit of 2 keeps every page of this three-tab pager alive from any current page, so
        // switching tabs does not recreate them.
        binding.viewPager.offscreenPageLimit = 2

        // The three fragments differ only in status; each gets the same plate and payment model.
        submittedFragment =
            LastInquiryViolationDetailsFragment(
                navArgs.plateItem,
                ViolationPaymentStatus.SUBMITTED,
                navArgs.paymentModel,
            )
        failedFragment =
            LastInquiryViolationDetailsFragment(
                navArgs.plateItem,
                ViolationPaymentStatus.FAILED,
                navArgs.paymentModel,
            )
        completedFragment =
            LastInquiryViolationDetailsFragment(
                navArgs.plateItem,
                ViolationPaymentStatus.COMPLETED,
                navArgs.paymentModel,
            )

        // The add order sets the tab indexes, so the 2 passed to setCurrentItem must stay the
        // not-paid tab if this order changes.
        viewPagerAdapter.addFragment(failedFragment!!, getString(R.string.lastinquiry_failed_tab)) // index 0
        viewPagerAdapter.addFragment(completedFragment!!, getString(R.string.lastinquiry_completed_tab)) // index1
        viewPagerAdapter.addFragment(submittedFragment!!, getString(R.string.lastinquiry_not_paid_tab)) // index 2

        // Passing false opens the not-paid tab without a scroll animation.
        binding.viewPager.setCurrentItem(2, false)

        // The loop takes each Boolean as the view model sends it, true showing the overlay and
        // false hiding it, and ends when the view's lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            for (isLoading in viewModel.commandChannel) {
                setProgressVisible(isLoading)
            }
        }

        // Back on this screen (from the payment screen), the pager shows the tabs that it already
        // holds (found by their tags), not the ones made above: the not-paid tab is that one.
        childFragmentManager.fragments.filterIsInstance<LastInquiryViolationDetailsFragment>()
            .firstOrNull { it.violationStatus == ViolationPaymentStatus.SUBMITTED }?.let { submittedFragment = it }

        // A confirmed payment pays the checked not-paid fines with the balances that it used
        // (the payment screen has already closed itself).
        setFragmentResultListener("PAYMENT_CONFIRMED", DraviRexResultListener(this, 0))

        // Returning from payment without confirming only hides the overlay.
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI") { _, _ ->
            setProgressVisible(false)
        }
    }

    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.loadingLayout.root.makeVisible()
        } else {
            binding.loadingLayout.root.makeGone()
        }
    }
}
