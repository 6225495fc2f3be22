/*
 * Shows a bottom sheet where the user narrows a wallet or payment transaction list by type chips,
 * a completed or failed status, and a start and end date picked from a Persian calendar.
 * onViewCreated builds the type list and the failed-status string for the requested transaction
 * type, wires the confirm button, and then restores earlier selections and wires the remaining
 * buttons from the fragment arguments, in that order. Date picks arrive through
 * DateSelectionListener, which writes the ISO texts, parsed dates and range validity straight into
 * the sheet's fields. Confirm and reset both report through FilterConfirmListener and then dismiss
 * the sheet.
 */
package com.sky.apps.ui.bottomSheets.wallet

import android.annotation.SuppressLint
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.telnorio.ewano.R
import com.sky.apps.data.localDataModel.FilterItemModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import com.telnorio.ewano.core.util.calendar.DateTimeUtils
import unnamed.FilterItemAdapter
import unnamed.SheetWalletTransactionFiltersBinding
import unnamed.WalletTransactionType

@AndroidEntryPoint
class WalletTransactionFiltersBottomSheet : Hilt_WalletTransactionFiltersBottomSheet() {
    private lateinit var binding: SheetWalletTransactionFiltersBinding
    private val tag: String = WalletTransactionFiltersBottomSheet::class.java.simpleName
    /**
     * Backing list shared with the adapter; each item's isSelected flag is the only record of
     * which type chips are chosen.
     */
    private val filterItems: ArrayList<FilterItemModel> = ArrayList()
    private var adapter: FilterItemAdapter? = null
    /**
     * Set by the caller; when it is null, confirm and reset still dismiss the sheet but report
     * nothing.
     */
    var listener: FilterConfirmListener? = null
    private lateinit var transactionType: WalletTransactionType

    /**
     * The pattern has no zone field, so texts are parsed in the device's default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    private var startTimeText = ""
    private var endTimeText = ""
    /**
     * Starts true and is changed only by the date picker callback or the clear button; confirm
     * sends its value at click time.
     */
    private var isDateRangeValid = true
    private var startDate: Date? = null
    private var endDate: Date? = null

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and is overwritten by each
         * sheet's initTransactionTypesList.
         */
        lateinit var statusFailed: String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView:")
        // The base result is ignored; the sheet's view is always the inflated binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.sheet_wallet_transaction_filters, container, false)
        // Lets data-bound LiveData in the layout follow this sheet's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        super.onViewCreated(view, savedInstanceState)
        logScreen("$viewPrefix$tag")
        // Order matters: the list and adapter, and statusFailed, must exist before backToLastState
        // marks restored items and compares the restored status.
        initTransactionTypesList()
        initView()
        backToLastState()
    }

    private fun initTransactionTypesList() {
        Log.d(tag, "initTransactionTypesList:")

        // With no argument, or a null one, under this key, the sheet falls back to the Wallet type
        // list.
        transactionType = arguments?.getSerializable("KEY_SHOW_WALLET_FILTERS") as WalletTransactionType? ?: WalletTransactionType.Wallet

        // This comma-joined list is sent as the status when the failed chip is chosen, and a
        // restored status must equal it exactly to reselect that chip.
        statusFailed =
            when (transactionType) {
                WalletTransactionType.Wallet -> "CANCELLED,REVERSED,REQUESTED,RESERVED"
                WalletTransactionType.Payment -> "AWAITING_PAYMENT,REQUESTED,SUBMITTED,FAILED,REFUNDED"
            }

        if (transactionType == WalletTransactionType.Wallet) {
            filterItems.add(FilterItemModel("BILL", getString(R.string.payBills)))
            filterItems.add(FilterItemModel("QR", getString(R.string.qrPayment)))
            filterItems.add(FilterItemModel("TOPUP", getString(R.string.buyCardCharge)))
            filterItems.add(FilterItemModel("PACKAGE", getString(R.string.buyPackage)))
            filterItems.add(FilterItemModel("CASHBACK", getString(R.string.cashBack)))
            filterItems.add(FilterItemModel("ORDER", getString(R.string.buyProduct)))
            filterItems.add(FilterItemModel("CARD_REFUND", getString(R.string.transferToBankCard)))
            filterItems.add(FilterItemModel("REFUND", getString(R.string.refund)))
            filterItems.add(FilterItemModel("GIFT", getString(R.string.gift)))
            filterItems.add(FilterItemModel("IPG", getString(R.string.raiseFundsIPG)))
            filterItems.add(FilterItemModel("MPG", getString(R.string.raiseFundsMPG)))
        } else if (transactionType == WalletTransactionType.Payment) {
            filterItems.add(FilterItemModel("TRANSFER", getString(R.string.cardToCard)))
            filterItems.add(FilterItemModel("VELLAREL", getString(R.string.directDebit)))
            filterItems.add(FilterItemModel("WALLET", getString(R.string.raiseFunds)))
            filterItems.add(FilterItemModel("CARD_REFUND", getString(R.string.transferToBankCard)))
        }

        // The adapter gets this same list, so later isSelected changes show after
        // notifyDataSetChanged.
        adapter = FilterItemAdapter(filterItems)

        // ChipsLayoutManager wraps the type chips into rows instead of a single column.
        val layoutManager = ChipsLayoutManager.newBuilder(requireActivity()).build()
        binding.filtersList.layoutManager = layoutManager
        binding.filtersList.adapter = adapter
    }

    private fun initView() {
        Log.d(tag, "initView:")

        binding.btnConfirm.setOnClickListener {
            // Passes the field's value at click time, so a range that failed the check is still
            // sent, flagged false.
            onClickConfirm(isDateRangeValid)
        }

        tintBackground(
            binding.btnDateStart,
            ContextCompat.getColor(requireContext(), R.color.uiKitDialogInfoBackColor)
        )
        tintBackground(
            binding.btnDateEnd,
            ContextCompat.getColor(requireContext(), R.color.uiKitDialogInfoBackColor)
        )
    }

    /**
     * The parameter shadows the field of the same name; callers pass the validity they want
     * reported.
     */
    fun onClickConfirm(isDateRangeValid: Boolean) {
        Log.d(tag, "onClickConfirm:")
        val selectedTransactionTyp = ArrayList<String>()

        // Collects ids in list order, for example "BILL" and "QR" if only those two Wallet chips
        // are on.
        filterItems.forEach { if (it.isSelected) selectedTransactionTyp.add(it.id) }

        // Every type of the list selected: send no type filter
        if ((transactionType == WalletTransactionType.Wallet) && selectedTransactionTyp.size >= 11) {
            // Wallet offers 11 types and Payment offers 4, so these counts mean every chip of that
            // list is on.
            selectedTransactionTyp.clear()
        } else if ((transactionType == WalletTransactionType.Payment) && selectedTransactionTyp.size >= 4) {
            selectedTransactionTyp.clear()
        }

        // Completed is checked first; because updateSelectedStatus lets at most one chip stay on,
        // the result is "COMPLETED", the statusFailed list, or empty.
        val selectedStatus =
            if (binding.completedStatus.getIsSelected()) "COMPLETED" else if (binding.failedStatus.getIsSelected()) statusFailed else ""
        // The time value is fixed, whatever time argument the sheet was opened with.
        val selectedTime = "LAST_YEAR"

        listener?.onConfirm(
            selectedTransactionTyp,
            selectedStatus,
            selectedTime,
            startTimeText,
            endTimeText,
            isDateRangeValid
        )

        dismissBottomSheet()
    }

    private fun backToLastState() {
        Log.d(tag, "backToLastState:")

        // Missing argument keys fall back to an empty list or empty strings, which leaves every
        // chip off and both dates unset.
        val selectedTypes = arguments?.getStringArrayList("KEY_TRANSACTIONS_TYP") ?: ArrayList()
        val selectedStatus = arguments?.getString("KEY_TRANSACTIONS_STATUS") ?: ""
        arguments?.getString("KEY_TRANSACTIONS_TIME")
        startTimeText = arguments?.getString("KEY_TRANSACTIONS_TIME_START") ?: ""
        endTimeText = arguments?.getString("KEY_TRANSACTIONS_TIME_END") ?: ""

        // These parse the restored ISO texts and stay null when no range was passed in
        // arguments.
        startDate = if (startTimeText.isNotEmpty()) dateFormat.parse(startTimeText) else null
        endDate = if (endTimeText.isNotEmpty()) dateFormat.parse(endTimeText) else null

        // Only items whose id appears in the restored list are turned on; the adapter must then be
        // told to redraw.
        filterItems.forEach { if (selectedTypes.contains(it.id)) it.isSelected = true }
        adapter?.notifyDataSetChanged()

        binding.completedStatus.setSvIsSelected(selectedStatus == "COMPLETED")
        // A status string built for the other transaction type matches neither chip, so both stay
        // off.
        binding.failedStatus.setSvIsSelected(selectedStatus == statusFailed)

        binding.tvStartDate.text = DateTimeUtils.formatDisplay(startTimeText)
        binding.tvEndDate.text = DateTimeUtils.formatDisplay(endTimeText)

        binding.btnClear.setOnClickListener {
            filterItems.forEach { it.isSelected = false }
            adapter?.notifyDataSetChanged()

            binding.completedStatus.setSvIsSelected(false)
            binding.failedStatus.setSvIsSelected(false)

            startTimeText = ""
            endTimeText = ""
            startDate = null
            endDate = null
            isDateRangeValid = true
            // Clearing resets the texts, dates and range validity, then opens the start picker
            // straight away.
            showDatePicker(true)
        }

        binding.btnReset.setOnClickListener {
            // Reset sends all-empty filters with validity false and dismisses without clearing
            // this sheet's own fields.
            listener?.onConfirm(arrayListOf(), "", "", "", "", false)
            dismissBottomSheet()
        }

        binding.completedStatus.setOnClickListener {
            updateSelectedStatus(binding.completedStatus)
        }

        binding.failedStatus.setOnClickListener {
            updateSelectedStatus(binding.failedStatus)
        }

        binding.btnDateStart.setOnClickListener {
            showDatePicker(isStartDate = true)
        }

        binding.btnDateEnd.setOnClickListener {
            showDatePicker(isStartDate = false)
        }
    }

    private fun updateSelectedStatus(selectedView: View) {
        Log.d(tag, "updateSelectedStatus:")

        // Toggles the tapped chip; if it ends up on, the other chip is turned off, so at most one
        // is on, and tapping an on chip leaves both off.
        if (selectedView == binding.completedStatus) {
            binding.completedStatus.setSvIsSelected(!binding.completedStatus.getIsSelected())
            if (binding.completedStatus.getIsSelected()) {
                binding.failedStatus.setSvIsSelected(!binding.completedStatus.getIsSelected())
            }
        } else {
            binding.failedStatus.setSvIsSelected(!binding.failedStatus.getIsSelected())
            if (binding.failedStatus.getIsSelected()) {
                binding.completedStatus.setSvIsSelected(!binding.failedStatus.getIsSelected())
            }
        }
    }

    private fun showDatePicker(isStartDate: Boolean) {
        Log.d(tag, "showDatePicker:")
        // Each picker gets its own listener, bound to this sheet and to whether the pick sets the
        // start or the end.
        DateTimeUtils.showPersianDatePicker(
            requireActivity(),
            listener = DateSelectionListener(isStartDate, this),
        )
    }

    /**
     * Changes the view's background drawable in place, so anything else sharing that drawable gets
     * the tint too.
     */
    fun tintBackground(view: View, color: Int) {
        Log.d(tag, "setColor:")

        // API 29 and up take a BlendModeColorFilter; older versions use the PorterDuff overload
        // with the same SRC_ATOP mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            view.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag, true)
    }

    interface FilterConfirmListener {
        fun onConfirm(selectedTypes: ArrayList<String>, selectedStatus: String, selectedTime: String, selectedStartTime: String, selectedEndTime: String, isDateRangeValid: Boolean)
    }

    /**
     * A nested class, so it can write the sheet's private text, date and validity fields directly.
     */
    private class DateSelectionListener(
        private val isStartDate: Boolean,
        private val sheet: WalletTransactionFiltersBottomSheet
    ) : DateTimeUtils.Companion.PickerListener {

        override fun onDateSelected(year: Int, month: Int, day: Int) {
            // The on-screen label joins the raw year, month and day with slashes, without zero
            // padding, while the stored text comes from formatIso.
            val selectedDate = "$year/$month/$day"
            if (isStartDate) {
                // The start side passes true and the end side false to formatIso; the result is
                // parsed back with the sheet's dateFormat, so the two formats must agree.
                sheet.startTimeText = DateTimeUtils.formatIso(year, month, day, true)
                sheet.binding.tvStartDate.text = selectedDate
                sheet.startDate = sheet.dateFormat.parse(sheet.startTimeText)
            } else {
                sheet.endTimeText = DateTimeUtils.formatIso(year, month, day, false)
                sheet.binding.tvEndDate.text = selectedDate
                sheet.endDate = sheet.dateFormat.parse(sheet.endTimeText)
            }

            // The range is checked only once both ends are set, and the check runs again after
            // every later pick.
            if (sheet.startDate != null && sheet.endDate != null) {
                val duration = sheet.endDate!!.time - sheet.startDate!!.time
                // The comparison uses the raw millisecond difference, so only its sign matters: an
                // end earlier than the start is negative.
                val days = duration

                // On a reversed range, both labels and both dates are reset, but the ISO texts
                // keep their values and are still sent on confirm with validity false.
                if (days < 0) {
                    sheet.showMessage(sheet.getString(R.string.select_date_correctly))
                    sheet.binding.tvStartDate.text = sheet.getString(R.string.select_date)
                    sheet.binding.tvEndDate.text = sheet.getString(R.string.select_date)
                    sheet.startDate = null
                    sheet.endDate = null
                    sheet.isDateRangeValid = false
                } else {
                    sheet.isDateRangeValid = true
                }
            }
        }
    }
}
