package app.balance

import com.telnorio.ewano.databinding.FragmentServiceBillBinding
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment

/** The bill screens' list adapters and header image, as the offset listener names them. */
val OperatorBillFragment.adapter get() = events
val ServiceBillFragment.adapter get() = billAdapter
/** The card balance screen has no list: its offset listener's guard is the binding, set while the view exists. */
val CardBalanceFragment.adapter get() = binding
val FragmentServiceBillBinding.ivBill get() = headerLayout.ivBill

/** The card balance screen's steps under the names of its split-out callback (CardBalanceCallback). */
fun CardBalanceFragment.confirmBalance() = onConfirmClick()
fun CardBalanceFragment.continueWithPassword() = onConfirmClick()
fun CardBalanceFragment.continueWithCardInfo() = showCardSelectionSheet()
fun CardBalanceFragment.focusCardNumberInput() = binding!!.bankCardLayout.requestFocus()
fun CardBalanceFragment.resetCard() {
    viewModel.selectedCard.value = null
}

/** The screen's binding as the callback reads it (the nullable field, valid while the view exists). */
val com.telnorio.ewano.databinding.FragmentCardBalanceBinding?.containerBinding get() = this!!.containerBinding
