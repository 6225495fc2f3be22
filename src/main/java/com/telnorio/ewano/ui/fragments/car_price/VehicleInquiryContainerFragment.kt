/*
 * Runs the car price inquiry as a three-page pager: vehicle info, parts status and confirmation.
 * The pager cannot be swiped, so the confirm button and the back actions move between pages. Every
 * page change is written to viewModel.pageIndex, which shows or hides the toolbar and tells the
 * parts and confirm pages to fill themselves from carModelInfo. On the last page the confirm
 * button hands off to VehicleInquiryLambda. When the screen is reached again with a payment model
 * in its navigation arguments, it goes once to an invoice screen. Two fragment result listeners
 * handle the return from payment.
 */
package com.telnorio.ewano.ui.fragments.car_price

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.carprice.InvoiceFragmentAction
import app.carprice.PaymentResultLambda
import cylavan.nav.UiActionLambda
import app.carprice.VehicleInquiryArgs
import app.carprice.VehicleInvoiceAction
import app.carprice.VehicleInquiryLambda
import app.helpers.makeGone as gone
import app.helpers.makeInvisible as invisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import app.helpers.makeVisible as visible
import app.ui.adapter3.PageFragmentAdapter
import com.telnorio.ewano.databinding.FragmentVehicleInquiryContainerBinding as VehicleInquiryContainerBinding
import androidx.viewpager.widget.ViewPager
import app.ui.dialog.BackPressHandler
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.car_price.CarModelInfoEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceEntityPaymentObject
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.view.NoSwipeViewPager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Objects

@AndroidEntryPoint
class VehicleInquiryContainerFragment : Hilt_VehicleInquiryContainerFragment(R.layout.fragment_vehicle_inquiry_container) {
    private val logTag = "VehicleInquiryContainerFragment"
    val binding by viewBinding(VehicleInquiryContainerBinding::bind)
    val viewModel: VehicleInquiryContainerViewModel by viewModels()
    /**
     * Navigation arguments rather than a view model; paymentModel is only set when coming back
     * from payment.
     */
    private val sharedViewModel: VehicleInquiryArgs by navArgs()
    lateinit var viewpager: NoSwipeViewPager
    private lateinit var adapter: PageFragmentAdapter
    /**
     * The order of this list sets the page indexes (0 info, 1 parts, 2 confirm), and
     * onPageSelected and the pageIndex collector both depend on it.
     */
    private val pageFragments = ArrayList<Fragment>()
    /** The pager's pages, as VehicleInquiryLambda reads them. */
    val pages: List<Fragment> get() = pageFragments
    /**
     * Stays null until something assigns it; while null, the parts page gets an empty car code and
     * the confirm page an empty list.
     */
    var carModelInfo: CarModelInfoEntity? = null

    /**
     * The page fragments are built once with the container, so the same instances come back
     * whenever the view is recreated.
     */
    private val vehicleInfoFragment = VehicleInfoFragment().apply { arguments = Bundle() }

    val partsStatusFragment = VehiclePartsStatusFragment().apply { arguments = Bundle() }
    private val infoConfirmFragment = VehicleInfoConfirmFragment().apply { arguments = Bundle() }
    private val primaryItems = ArrayList<Any>()
    /** The parts checked on the parts-status page, under the names the split-out bodies read. */
    val primaryBodies get() = partsStatusFragment.selectedParts
    val secondaryBodies get() = partsStatusFragment.otherParts
    val bodyItems get() = primaryBodies
    val exchangeItems get() = secondaryBodies
    private val secondaryItems = ArrayList<Any>()
    /** The container's own copies of the parts page's lists (FragmentPageListener kind 1 refills them). */
    val pendingRequests get() = primaryItems
    val pendingCallbacks get() = secondaryItems

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pageFragments.apply {
            // onViewCreated runs again after the view is recreated, and without clear() the three
            // pages would be added a second time.
            clear()
            add(vehicleInfoFragment)

            add(partsStatusFragment)
            add(infoConfirmFragment)
        }

        vehicleInfoFragment.setCallBack(UiActionLambda(this, 11))

        viewpager = binding.viewPager
        // The pages are children of this fragment, so childFragmentManager owns them.
        adapter = PageFragmentAdapter(childFragmentManager, pageFragments, 0)

        // A limit of 3 with only 3 pages keeps every page attached, so what was entered on one
        // page survives moving to another.
        viewpager.offscreenPageLimit = 3
        viewpager.adapter = adapter
        viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                 // showNextPage and showPreviousPage also write this value; MutableStateFlow
                 // ignores a value equal to the current one, so collectors see each page once.
                 viewModel.pageIndex.value = position
                // The parts page lists the chosen car's body parts, the confirm page what was entered.
                when (position) {
                    1 -> partsStatusFragment.showParts(carModelInfo?.carCode.orEmpty())
                    2 -> infoConfirmFragment.showInfo(carModelInfo?.list.orEmpty())
                }
            }
        })

        binding.captionHeader.infoIcon.isVisible = false
        binding.captionHeader.title.text = getString(R.string.vehicle_requested_elements_title)
        binding.captionHeader.backView.setDebouncedClickListener {
            showPreviousPage()
        }
        binding.captionHeader.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_gray_dark))
        // On the first page the toolbar is hidden but keeps its space (invisible, not gone); on
        // pages 1 and 2 it is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pageIndex.collectLatest {
                when (it) {
                    0 -> {
                        binding.cvToolbar.invisible()
                    }

                    1, 2 -> {
                        binding.cvToolbar.visible()
                    }
                }
            }
        }
        // The system back button and the header back arrow both go through showPreviousPage.
        backPressCallback.register(activity, lifecycle) { showPreviousPage() }
        binding.confirmBtn.setLoadingClickCallback {
            showNextPage()
        }

        // The flag is stored in the fragment's arguments, which outlive the view, so coming back
        // to this screen later does not repeat the invoice navigation.
        if (sharedViewModel.paymentModel != null && arguments?.getBoolean("paymentResultHandled") != true) {
            arguments?.putBoolean("paymentResultHandled", true)
            Objects.toString(sharedViewModel.paymentModel)
            // A successful payment rebuilds the submitted request from the JSON in objectModel and
            // opens the invoice with the balances used (an empty array if there are none). A
            // failed payment opens the transaction invoice with paymentId as the only element, or
            // "" when it is null.
            if (sharedViewModel.paymentModel?.paymentStatus!!) {
                val gson = Gson()
                val loadedObject = gson.fromJson(
                    sharedViewModel.paymentModel?.objectModel, SubmitCarPriceEntityPaymentObject::class.java
                ).submitObject

                val balancesArray = sharedViewModel.paymentModel?.usedBalances?.toTypedArray() ?: emptyArray()

                val action = VehicleInvoiceAction(
                    loadedObject,
                    balancesArray, InvoiceNameType.CARPRICE.toString()
                )
                navigateTo(action)
            } else {
                val paymentArray=sharedViewModel.paymentModel?.paymentId?:""
                val action = InvoiceFragmentAction(
                    arrayOf(paymentArray),
                    InvoiceTransactionType.PAYMENT.toString(), InvoiceNameType.CARPRICE
                        .toString()
                )
                navigateTo(action)
            }
        }

        // A confirmed payment submits the car price request; returning without paying only resets
        // the title.
        setFragmentResultListener("PAYMENT_CONFIRMED", PaymentResultLambda(this, 0))
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI", PaymentResultLambda(this, 1))
    }

    /**
     * It is created with the fragment, so it already exists when onViewCreated registers it.
     */
    private val backPressCallback = BackPressHandler()

    /**
     * This stops on the last page without wrapping; with 3 pages, index 2 stays at 2 and the wage sheet opens.
     */
    private fun showNextPage() {
        if (viewpager.currentItem != adapter.count - 1) {
            viewpager.currentItem += 1
            viewModel.pageIndex.value = viewpager.currentItem
        } else {
            // On the last page (the confirmed info) the wage sheet opens, and from it the payment.
            VehicleInquiryLambda(this, 1)()
        }
    }

    /**
     * Public so that other classes can switch the overlay; "gone" removes it from the layout.
     */
    fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.root.visible()
        } else {
            binding.loading.root.gone()
        }
    }

    /**
     * On the first page, going back leaves the whole inquiry through navigateBack. Otherwise it
     * moves one page down, for example from 2 to 1, which shows the parts page again.
     */
    private fun showPreviousPage() {
        if (viewpager.currentItem != 0) {
            val previousItem = viewpager.currentItem - 1
            viewpager.currentItem = previousItem
            viewModel.pageIndex.value = previousItem
        } else {
            navigateBack()
        }

    }
}
