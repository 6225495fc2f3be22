/*
 * Builds the transaction filter screen for either wallet or card transactions, chosen by the
 * transactionType navigation argument, and writes every choice into the activity-scoped
 * FilterTransactionViewModel so that selections outlive this view. On each view creation it reads
 * filterValues back to refill the date fields, check the status chips and mark the wallet type
 * items. Date entry is indirect. A tap sets the view model's startDateState or endDateState flag,
 * and a collector turns a true flag into a Persian date picker. The picked date then goes through
 * submitDateRange, which either stores the range in filterValues or emits an error that a third
 * collector shows as a toast.
 */
package com.telnorio.ewano.ui.fragments.transactions.filter

import app.transaction.adapter.ChipStatusHandler
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.FilterCategory
import com.telnorio.ewano.core.data.source.entity.config.TransactionFiltersKeyValueEntity
import com.telnorio.ewano.data.enums.DateSelectionOrder
import com.telnorio.ewano.data.enums.DateValidationErrorType
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDate
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentFilterTransactionsBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import ui.transactions.filter.FilterTransactionFragmentArgs
import ui.transactions.filter.FilterFragmentLambda
import java.util.Date
import kotlinx.coroutines.launch
import app.ui.dialog.PersianDateUtils
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class FilterTransactionFragment :
    Hilt_FilterTransactionFragment(R.layout.fragment_filter_transactions) {


    val binding by viewBinding(FragmentFilterTransactionsBinding::bind)
    val args: FilterTransactionFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the filter map, picked dates and picker flags are shared with
     * other fragments of that activity and are kept when this fragment's view is rebuilt.
     */
    val viewModel: FilterTransactionViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Looked up by the validationFlow collector at the end of onViewCreated; an error type with no
     * entry here shows no toast.
     */
    val errorMessages = mapOf(
        DateValidationErrorType.END_BEFORE_START to R.string.validation_error_end_date_before_start,
        DateValidationErrorType.START_AFTER_END to R.string.validation_error_start_date_after_end
    )

    lateinit var dateDialogHelper: PersianDateUtils
    lateinit var typeAdapter: ChipStatusHandler


    // Parses a "yyyy/MM/dd" Persian date string; returns null when it cannot be parsed
    fun parsePersianDate(dateString: String): PersianDate? = try {
        val parts = dateString.split("/")
        // Only exactly three slash-separated parts are accepted, so "12/05" yields null; a
        // non-numeric part makes toInt throw, and the catch below also turns that into null.
        if (parts.size == 3) {
            val (year, month, day) = parts.map { it.toInt() }
            val persianTime = PersianDate().apply {
                setYear(year)
                updateTime(true)
                setMonth(month)
                updateTime(true)
                setDay(day)
                updateTime(true)
            }
            PersianDate(Date(persianTime.time.toLong()))
        } else null
    } catch (e: Exception) {
        null
    }

    /**
     * Callback handed to the wallet type grid adapter; it records the item's value, not its
     * displayed key, under the TYPE category.
     */
    private fun onCheckedItems(item: TransactionFiltersKeyValueEntity, checked: Boolean) {
        viewModel.setFilterChecked(FilterCategory.TYPE, item.value, checked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("FilterTransactionFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any other transactionType leaves the toolbar title as the layout sets it.
        when (args.transactionType) {
            "WALLET" -> binding.filterToolbar.titleText.text = getString(R.string.wallet_transactions)
            "CARD" -> binding.filterToolbar.titleText.text = getString(R.string.uncompleted_transactions)
        }
        dateDialogHelper = PersianDateUtils(requireContext())

        var hasStartDate = false
        // Only the first stored value is used; it is the string submitDateRange wrote, in the form
        // yyyy-MM-ddT00:00:00, and the field shows it as is.
        val startDateString = viewModel.filterValues[FilterCategory.START_DATE]?.getOrNull(0)
        if (!startDateString.isNullOrBlank()) {
            hasStartDate = true
            binding.edStartDate.setText(startDateString)
        }
        // The start icon is shown only when a stored date was restored; the text listener added
        // below keeps it in step after that.
        binding.startDateLayout.isStartIconVisible = hasStartDate

        var hasEndDate = false
        val endDateString = viewModel.filterValues[FilterCategory.END_DATE]?.getOrNull(0)
        if (!endDateString.isNullOrBlank()) {
            hasEndDate = true
            binding.edEndDate.setText(endDateString)
        }
        binding.endDateLayout.isStartIconVisible = hasEndDate


        if (args.transactionType == "CARD") {

            // Inflates one chip per status in reverse list order, then adds it to chipGroup by
            // hand because inflate is told not to attach it; each chip toggles its own value under
            // the STATUS category.
            val buildStatusUI: (
                List<TransactionFiltersKeyValueEntity>,
                List<String>
            ) -> Unit = { filters, selected ->
                filters.reversed().forEach { item ->
                    val chip = (layoutInflater.inflate(
                        R.layout.item_filter_chip,
                        binding.chipGroup,
                        false
                    ) as Chip)
                        .apply {
                            text = item.key
                            // The checked state is restored before the listener is attached, so
                            // restoring does not call setFilterChecked again, which would append
                            // the same value a second time.
                            isChecked = selected.contains(item.value)
                            setOnCheckedChangeListener { _, isChecked ->
                                viewModel.setFilterChecked(
                                    FilterCategory.STATUS,
                                    item.value,
                                    isChecked
                                )
                            }
                        }
                    binding.chipGroup.addView(chip)
                }
            }

            val selectedStatuses = viewModel.filterValues[FilterCategory.STATUS] ?: emptyList()
            // Card statuses come from the in-memory or local config; when the list is null, no
            // chips are built.
            viewModel.configUseCase.getConfigFromMemoryOrLocal().configuration.basic.transactionFiltersEntity.cardTransfer.statuses?.let {
                buildStatusUI(it, selectedStatuses)
            }

        } else if (args.transactionType == "WALLET") {

            // Same chip building as the card branch; only the source of the statuses differs.
            val buildStatusUI: (
                List<TransactionFiltersKeyValueEntity>,
                List<String>
            ) -> Unit = { filters, selected ->
                filters.reversed().forEach { item ->
                    val chip = (layoutInflater.inflate(
                        R.layout.item_filter_chip,
                        binding.chipGroup,
                        false
                    ) as Chip)
                        .apply {
                            text = item.key
                            isChecked = selected.contains(item.value)
                            setOnCheckedChangeListener { _, isChecked ->
                                viewModel.setFilterChecked(
                                    FilterCategory.STATUS,
                                    item.value,
                                    isChecked
                                )
                            }
                        }
                    binding.chipGroup.addView(chip)
                }
            }

            val selectedStatuses = viewModel.filterValues[FilterCategory.STATUS] ?: emptyList()
            // Wallet statuses come through walletFilters, which reads the config again on each
            // access.
            viewModel.walletFilters.statuses?.let {
                buildStatusUI(it, selectedStatuses)
            }

        }


        if (args.transactionType == "WALLET") {
            val selectedTypes = viewModel.filterValues[FilterCategory.TYPE] ?: emptyList()
            binding.transactionTypesList.layoutManager = GridLayoutManager(requireContext(), 2)
            typeAdapter = ChipStatusHandler(this::onCheckedItems)
            binding.transactionTypesList.adapter = typeAdapter
            // Each item is copied with isChecked set from the stored TYPE values; when orderTypes
            // is null, the list passed is null.
            typeAdapter.submitList(viewModel.walletFilters.orderTypes?.map {
                it.copy(isChecked = it.value in selectedTypes)
            })
        }


        // The type section belongs to wallet filters only; any other transaction type keeps the
        // layout's own visibility.
        if (args.transactionType == "CARD") {
            binding.transactionTypeTitle.makeGone()
            binding.transactionTypesList.makeGone()
        } else if (args.transactionType == "WALLET") {
            binding.transactionTypeTitle.makeVisible()
            binding.transactionTypesList.makeVisible()
        }


        binding.filterToolbar.closeIcon.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.filterToolbar.resetButton.visibility = View.GONE
        binding.filterToolbar.resetButton.text = getString(R.string.reset_filter)

        // Taps only raise flags; the collectors further down see the true value and open the
        // picker.
        binding.edStartDate.setOnClickListener { viewModel.startDateState.value = true }
        binding.edEndDate.setOnClickListener { viewModel.endDateState.value = true }

        // Clears both picked dates and their filter entries; status and type choices and the text
        // in the date fields are left as they are.
        binding.filterToolbar.resetButton.setOnClickListener {
            viewModel._selectedStartDate.value = null
            viewModel._selectedEndDate.value = null
            viewModel.filterValues.remove(FilterCategory.START_DATE)
            viewModel.filterValues.remove(FilterCategory.END_DATE)
        }

        // Confirming opens the results for the chosen filters (FilterFragmentLambda kind 0); the close icon goes back.
        binding.sortView.setClickListener {
            FilterFragmentLambda(this, 0)()
        }

        // The end flag is cleared first, so only the start picker is requested.
        binding.startDateLayout.setStartIconOnClickListener {
            viewModel.endDateState.value = false
            viewModel.startDateState.value = true
        }

        binding.endDateLayout.setStartIconOnClickListener {
            viewModel.startDateState.value = false
            viewModel.endDateState.value = true
        }

        // Keeps the start icon shown exactly while the field holds text.
        binding.edStartDate.addTextChangedListener(afterTextChanged = {
            binding.startDateLayout.isStartIconVisible = it?.isNotEmpty() == true
        })

        binding.edEndDate.addTextChangedListener(afterTextChanged = {
            binding.endDateLayout.isStartIconVisible = it?.isNotEmpty() == true
        })

        // Collection is tied to the view lifecycle; because a StateFlow hands its current value to
        // each new collector, a flag that is still true when the view is rebuilt opens the picker
        // at once.
        viewLifecycleOwner.lifecycleScope.launch {
            // The flag is a StateFlow, so it goes back to false as soon as the picker opens for a
            // later tap (false to true) to emit again.
            viewModel.startDateState.collect { clicked ->
                if (clicked) viewModel.startDateState.value = false
                // The picker callback resets the flag again, stores the picked date and marks the
                // start side as chosen last, so submitDateRange reports END_BEFORE_START for an
                // inverted range; it then validates and stores the range.
                if (clicked) dateDialogHelper.showPersianDatePicker(childFragmentManager) {
                    viewModel.startDateState.value = false
                    viewModel._selectedStartDate.value = it
                    viewModel.dateOrder = DateSelectionOrder.START_SELECTED
                    viewModel.submitDateRange()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.endDateState.collect { clicked ->
                if (clicked) viewModel.endDateState.value = false
                // Mirrors the start picker; marking END_SELECTED makes an inverted range report
                // START_AFTER_END.
                if (clicked) dateDialogHelper.showPersianDatePicker(childFragmentManager) {
                    viewModel.endDateState.value = false
                    viewModel._selectedEndDate.value = it
                    viewModel.dateOrder = DateSelectionOrder.END_SELECTED
                    viewModel.submitDateRange()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // validationFlow replays its latest error, so a collector started after an error, for
            // example on a rebuilt view, receives that error and shows its toast again.
            viewModel.validationFlow.collect { errorType ->
                errorMessages[errorType]?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            }
        }

    }
}
