/*
 * Shows one of two layouts depending on whether the navigation arguments carry an inquiry result.
 * With no result, it shows the invoice card with the configured wage, formatted two ways, and
 * today's Persian short date, and hides the list. With a result, it loads the plates into a
 * multi-type adapter, passes the national code as its extra and attaches the adapter to the
 * recycler view. The binding is set in onCreateView and is read throughout onViewCreated.
 */
package com.telnorio.ewano.ui.fragments.car.active_plates

import ui.adapters.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.databinding.ActivityShayradResultHistoryBinding
import com.telnorio.ewano.core.util.calendar.PersianCalendar
import com.telnorio.ewano.R
import app.helpers.formatWithThousandsSeparators
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.setDebouncedClickListener
import nav.ActivePlatesReportFragmentArgs
import cylavan.nav.UiActionLambda
import app.ui.dialog.BackPressHandler
import app.ui.dialog.DateUtils
import app.ui.dialog.RecyclerViewUtils

class CylaVanReportFragment :
    Hilt_CylaVanReportFragment(R.layout.activity_shayrad_result_history) {


    /**
     * Assigned in onCreateView, so any access before the view is inflated throws.
     */
    private lateinit var binding: ActivityShayradResultHistoryBinding
    private val onBackPressedHandler = BackPressHandler()
    /**
     * Only set in the branch with a result; the fee-summary path never touches it.
     */
    private lateinit var activePlateInquiryAdapter: MultiTypeAdapter
    private val navArgs by navArgs<ActivePlatesReportFragmentArgs>()
    private val viewModel: CylaVanReportFragmentViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ActivityShayradResultHistoryBinding.inflate(layoutInflater, container, false).also {
        binding = it
    }.root





    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardInFragment()
        binding.contentLayout.titleText.text = getString(R.string.page_title_active_plates)
        hideKeyboardInFragment()

        binding.contentLayout.backView.makeGone()
        binding.contentLayout.infoIcon.makeGone()


        navArgs.result.toString()
        // Without an inquiry result the fee summary is shown instead of the plate list
        if (navArgs.result == null) {

            binding.invoiceParentCardView.visibility = View.VISIBLE
            binding.statusMessageContainer.visibility = View.GONE

            // The wage comes from the in-memory or local config; for example, 150000 is shown with
            // its digits grouped in threes.
            binding.badge.text = viewModel.configSharedUseCase.getConfigFromMemoryOrLocal()
                .configuration.coreServices.cylaVan.config.wage.toString().formatWithThousandsSeparators()
            binding.subtitle.text =
                DateUtils.formatAmount(RecyclerViewUtils.formatAmount(requireContext(),viewModel.configSharedUseCase.getConfigFromMemoryOrLocal()
                    .configuration.coreServices.cylaVan.config.wage))
            // Built from the current time so the card shows today's date.
            val persianCalendar = PersianCalendar(System.currentTimeMillis())
            persianCalendar.persianShortDate
            binding.price.text =
                persianCalendar.persianShortDate
            binding.alertText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            activePlateInquiryAdapter = MultiTypeAdapter(UiActionLambda(this, 0))
            // A missing plate list becomes an empty list, and a missing national code becomes an
            // empty extra, so the adapter still binds.
            val result = navArgs.result?.plates?: ArrayList()
            val nationalCode = navArgs.result?.nationalCode?: ""

            (activePlateInquiryAdapter.items as ArrayList<Any?>).clear()
            (activePlateInquiryAdapter.items as ArrayList<Any?>).addAll(result)
            activePlateInquiryAdapter.extra = nationalCode
            // A full refresh, because the whole list was replaced.
            activePlateInquiryAdapter.notifyDataSetChanged()

            binding.recyclerView.adapter = activePlateInquiryAdapter
        }


        onBackPressedHandler.register(requireActivity(), lifecycle) {
        }

        // Debounced so rapid repeat taps trigger only one back navigation through the activity's
        // dispatcher.
        binding.btnBackToHome2.setDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }


}
