/*
 * Shows a credit's bill summary: the remaining, total and paid amounts, a circular progress of the
 * unpaid share, a due-date title and a button that leads to payment options. The credit comes from
 * the navigation argument, which is also saved locally, or else from the local copy that the view
 * model's use case keeps. Three coroutines tied to the view lifecycle read from the view model:
 * one stores the server time in serverTimeEntity, one switches the footer's visibility by the
 * loading flag, and one runs a collector given this fragment. All texts and colors are set once in
 * onViewCreated, from the credit and from whatever server time is set by then.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment

import app.credit.detail.LifecycleFlowCollector
import androidx.navigation.fragment.findNavController
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import com.telnorio.ewano.core.util.joinToSpaceSeparator
import com.telnorio.ewano.data.consts.CreditStatus
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.view.CircularProgressView
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.BillManagementFragmentNewBinding
import app.helpers.formatWithThousandsSeparators
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import java.util.Locale
import app.ui.dialog.PersianDateUtils
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class CreditManagementFragment : Hilt_CreditManagementFragment(R.layout.bill_management_fragment_new) {

    /**
     * Only the creditState collector assigns this, so reads must check isInitialized, since no
     * value exists before the first emission.
     */
    lateinit var serverTimeEntity: AllTimeEntity
    val binding by viewBinding(BillManagementFragmentNewBinding::bind)
    val viewModel by viewModels<CreditManagementViewModel>()
    private val navArgs by navArgs<CreditManagementFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("CreditManagementFragment")
    }
    /**
     * The cast needs the toolbar's imageView to be a CircularProgressView in the layout; the view
     * also gets the toolbar's total and remain text views.
     */
    private fun updateProgress(value: Float) {
        val progressView = binding.toolbar.imageView as CircularProgressView
        progressView.setProgress(value)
        val totalTv = binding.toolbar.totalTv
        val remainTv = binding.toolbar.remainTv
        progressView.setProgressTextViews(totalTv, remainTv)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideBottomNav()
        setStatusBarColor(R.color.primaryLight)
        binding.headerSection.headerTitle.text = getString(R.string.bill_management_title)
        binding.headerSection.sortIcon.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.white),
            PorterDuff.Mode.MULTIPLY
        )
        binding.headerSection.sortIcon.setDebouncedClickListener {
        }
        binding.headerSection.backView.setDebouncedClickListener {
            findNavController().popBackStack()
        }
        binding.toolbar.alertIv.setDebouncedClickListener {
        }
        // Each collector runs until the view lifecycle ends. Because creditState replays its
        // latest time, a recreated view receives that time again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.creditState.collect { serverTimeEntity = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.alertState.collect { setLoadingVisible(this@CreditManagementFragment, it) }
        }
        // The active bill opens its detail screen (app.credit.detail.LifecycleFlowCollector).
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleFlowCollector(this@CreditManagementFragment).collect()
        }
        // Saving the passed credit lets a later visit without an argument show it, because the
        // branch below then reads the local copy.
        if (navArgs.credit != null) {
            viewModel.saveCreditManagementDataToLocal(navArgs.credit ?: CreditEntity());
        }
        // The local copy may be null, which is why every read below is null-safe.
        val creditEntity = when {
            navArgs.credit != null -> navArgs.credit
            else -> viewModel.creditManagementUseCase.getCreditManagementDataFromLocal()
        }

        // Missing values count as zero. For example, amount 1,000,000 and remain 250,000 give paid
        // 750,000.
        val remain = creditEntity?.remain ?: 0L
        val amount = creditEntity?.amount ?: 0L
        val buttonStatus = creditEntity?.buttonStatus ?: false
        val paid = amount - remain
        // A zero or negative remain shows a bare "0" without the rial suffix.
        if (remain > 0) {
            binding.toolbar.detailText.text = remain.toString().formatWithThousandsSeparators() +
                    getString(R.string.rial)
        } else {
            binding.toolbar.detailText.text = "0"
        }
        binding.toolbar.subtitleText.text =  amount.toString().formatWithThousandsSeparators() +
                getString(R.string.rial)

        (binding.toolbar.rootLayout as TextView).text =
            paid.toString().formatWithThousandsSeparators() + getString(R.string.rial)

        // Paid share of the credit; a zero amount yields "Infinity", which counts as nothing paid
        val ratio = "%2.02f".format(Locale.US, paid.toFloat() / amount)
        val percentage = when (ratio) {
            "Infinity" -> "0"
            else -> ratio
        }
        // With paid 750,000 of 1,000,000, ratio is "0.75" and the ring gets 100 - 75 = 25, which
        // is the unpaid share. A zero amount always draws a full ring of 100.
        if (amount > 0L) updateProgress(100f - percentage.toFloat() * 100) else updateProgress(100f)

        // The bill button, divider and badge take the white and primaryLight scheme only for an
        // active status, and the paidInstallmentText and blue_light scheme for any other status.
        if (buttonStatus == CreditStatus.ACTIVE.toString()) {
            binding.toolbar.creditBillTv.setTextColor( ContextCompat.getColor(requireContext(), R.color.white))
                (binding.toolbar.dividerView as ImageView).backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.white);
            (binding.toolbar.badgeView as MaterialCardView).setCardBackgroundColor( ContextCompat.getColor(
                    requireContext(),
                    R.color.primaryLight
                ));
        }else{
            binding.toolbar.creditBillTv.setTextColor( ContextCompat.getColor(requireContext(), R.color.paidInstallmentText))
            (binding.toolbar.dividerView as ImageView).backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.paidInstallmentText);
            (binding.toolbar.badgeView as MaterialCardView).setCardBackgroundColor( ContextCompat.getColor(
                requireContext(),
                R.color.blue_light
            ));
        }
        val tvTitle = binding.toolbar.titleText;
        // Only an empty due date gives the fixed title. A null due date makes this comparison
        // false, so it takes the else branch.
        if (creditEntity?.paymentDueDate?.isEmpty() == true ) {
            tvTitle.text = "صورت\u200cحسابی صادر نشده"
        } else {
            val context = requireContext()
            PersianDatePickerDialog(context)
            // Both title forms append the second part of this pair before the first.
            val monthAndDay = PersianDateUtils.splitDateAndMonth(creditEntity?.to)
            // serverTimeEntity is only assigned once creditState emits; before the server time has
            // loaded, an empty server time is passed, as for a missing one.
            val daysToDue = PersianDateUtils.daysBetween((if (::serverTimeEntity.isInitialized) serverTimeEntity.serverTime else null) ?: "", creditEntity?.to?:"")
            // A zero day count uses a fixed phrase; any other count, including a negative one, is
            // written as a number before the phrase.
            if (daysToDue == 0) {
                tvTitle.text =
                    ("کمتر از ۲۴ ساعت مانده به سررسید قسط".joinToSpaceSeparator() + monthAndDay.second)
                        .joinToSpaceSeparator() + monthAndDay.first
            } else {
                tvTitle.text =
                    daysToDue.toString() + " روز مانده به سررسید قسط " + monthAndDay.second + " " + monthAndDay.first
            }

            // The color bands work like this: 5 days gives warning, 1 day gives error, and 10 days
            // or a negative count gives primary.
            if (daysToDue in 3..7) {
                tvTitle.setTextColor( ContextCompat.getColor(requireContext(), R.color.warning))
            } else if (daysToDue in 0..2) {
                tvTitle.setTextColor( ContextCompat.getColor(requireContext(), R.color.error))
            } else {
                tvTitle.setTextColor( ContextCompat.getColor(requireContext(), R.color.primary))
            }
        }

        // The listener keeps the credit resolved at view creation; when that credit is null, a
        // click does nothing.
        binding.toolbar.creditBillTv.setDebouncedClickListener {
            if (creditEntity != null) {
                navigate(PaymentOptionsFragmentDirections.PaymentOptionsFragmentToPaymentOptionsPaymentFragment(
                    creditEntity
                ))
            }
        }
    }


    companion object {
        /**
         * The footer root acts as the loading indicator. The view model keeps the flag true while
         * the server time is loading.
         */
        fun setLoadingVisible(fragment: CreditManagementFragment, isVisible: Boolean) {
            if (isVisible) {
                fragment.binding.footerSection.root.makeVisible()
            } else {
                fragment.binding.footerSection.root.makeGone()
            }
        }
    }
}
