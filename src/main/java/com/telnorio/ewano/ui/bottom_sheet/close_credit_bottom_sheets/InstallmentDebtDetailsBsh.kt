/*
 * Fills a bottom sheet with the details of one installment debt: its title, due date, a breakdown
 * of the amount, and either the paid total with its payment time or the total still payable. The
 * DebtEntity passed to the constructor is the only input. onCreateView inflates the binding, then
 * onViewCreated reads the entity once and writes every field. The breakdown rows are read from
 * paymentInfo when it exists and from amounts otherwise, and each row is shown only when its value
 * is positive. Whether paymentInfo.ts is empty decides if the sheet shows a paid or a payable
 * total.
 */
package com.telnorio.ewano.ui.bottom_sheet.close_credit_bottom_sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import com.telnorio.ewano.databinding.BshInstallmentDebtDetailsBinding
import com.telnorio.ewano.core.util.calendar.convertGregorianDateTimeToPersianDate as convertGregorianToPersianDate
import com.telnorio.ewano.core.util.calendar.convertGregorianDateTimeToPersianDateAndTime as convertIsoDateToPersianDateAndTime
import app.helpers.formatWithThousandsSeparators
import java.util.Objects

class InstallmentDebtDetailsBsh(private val data: DebtEntity) : BaseBottomSheet() {

    /**
     * Set in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException, so all view setup must stay in onViewCreated, which
     * the fragment lifecycle calls only after onCreateView returns.
     */
    private lateinit var _binding: BshInstallmentDebtDetailsBinding
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        _binding = BshInstallmentDebtDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Objects.toString(data)

        // toman is appended to every amount below, while tooman is used only as the prefix of the
        // title.
        val toman = getString(R.string.toman)
        val tooman = context?.getString(R.string.tooman)
        binding.txtBillTitle.text = tooman + " " + data.title

        // The container is only ever made visible here and never hidden, so with an empty dueDate
        // it keeps the visibility set in the layout.
        if (data.dueDate.isNotEmpty()) {
            binding.apply {
                dateAndTimeContainer.visibility = View.VISIBLE
                // the instance itself is not used
                PersianDatePickerDialog(binding.root.context)
                // The time is always the fixed suffix 23:59 after the converted date, so the
                // deadline reads as the end of that day.
                txtBillDeadline.text =
                    convertGregorianToPersianDate(data.dueDate) + " - 23:59"
            }
        }

        // Both branches fill the same five rows with the same rules and differ only in which
        // object supplies the values.
        if (data.paymentInfo != null) {
            binding.apply {
                // A null value counts as 0. A debt that is null or 0 hides the row, and a debt of
                // 250 shows it. The text is still assigned even when the row is hidden.
                orgAmountContainer.visibility = if ((data.paymentInfo?.debt ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                txtBillPriceAmount.text =
                    "${data.paymentInfo?.debt.toString().formatWithThousandsSeparators()} $toman"
                wageDebtContainer.visibility = if ((data.paymentInfo?.wage ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                txtBillServiceAmount.text =
                    "${data.paymentInfo?.wage.toString().formatWithThousandsSeparators()} $toman"
                interestDebtContainer.visibility = if ((data.paymentInfo?.interest ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                txtBillInterestAmount.text =
                    "${data.paymentInfo?.interest.toString().formatWithThousandsSeparators()} $toman"
                fineDebtContainer.visibility = if ((data.paymentInfo?.fine ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                txtBillFineAmount.text =
                    "${data.paymentInfo?.fine.toString().formatWithThousandsSeparators()} $toman"
                discountAmountContainer.visibility = if ((data.paymentInfo?.discount ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                txtBillDiscountAmount.text =
                    "${data.paymentInfo?.discount.toString().formatWithThousandsSeparators()} $toman"
            }
        } else {
            binding.apply {
                // When amounts is also null, every comparison falls back to 0, so all five rows
                // are hidden.
                orgAmountContainer.visibility = if ((data.amounts?.debt ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                txtBillPriceAmount.text =
                    "${data.amounts?.debt.toString().formatWithThousandsSeparators()} $toman"
                wageDebtContainer.visibility = if ((data.amounts?.wage ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                txtBillServiceAmount.text =
                    "${data.amounts?.wage.toString().formatWithThousandsSeparators()} $toman"
                interestDebtContainer.visibility = if ((data.amounts?.interest ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                txtBillInterestAmount.text =
                    "${data.amounts?.interest.toString().formatWithThousandsSeparators()} $toman"
                fineDebtContainer.visibility = if ((data.amounts?.fine ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                txtBillFineAmount.text =
                    "${data.amounts?.fine.toString().formatWithThousandsSeparators()} $toman"
                discountAmountContainer.visibility = if ((data.amounts?.discount ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                txtBillDiscountAmount.text =
                    "${data.amounts?.discount.toString().formatWithThousandsSeparators()} $toman"
            }
        }

        // A non-empty ts marks the debt as paid. A null paymentInfo or a null ts counts as unpaid
        // and takes the else branch.
        if (!data.paymentInfo?.ts.isNullOrEmpty()) {
            binding.apply {
                // the instance itself is not used
                PersianDatePickerDialog(requireContext())
                // The first and second values of the returned pair are joined with " - " into
                // txtTraceNumber.
                val bankReferenceInfo =
                    convertIsoDateToPersianDateAndTime(data.paymentInfo?.ts)
                payDateContainer.visibility = View.VISIBLE
                txtTraceNumber.text = "${bankReferenceInfo.first} - ${bankReferenceInfo.second}"
                paidAmountContainer.visibility = View.VISIBLE
                txtTotalPrice.text =
                    "${data.paymentInfo?.total.toString().formatWithThousandsSeparators()} $toman"
            }
        } else {
            binding.apply {
                payableAmountContainer.visibility = View.VISIBLE
                val totalAmount =
                    data.paymentInfo?.total ?: data.amounts!!.total
                txtTotalPricePayable.text =
                    "${totalAmount.toString().formatWithThousandsSeparators()} $toman"
            }
        }
    }
}
