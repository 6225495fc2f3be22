package app.directdebit.contract

import com.telnorio.ewano.databinding.FragmentManageDirectDebitBinding

/** The contract's status switch under the name the switch request's ResponseStateCollector reads. */
val FragmentManageDirectDebitBinding.activeSwitch get() = contractStatusSwitch

/**
 * The direct debit information the manage screen's info action (ManageVellaRelClickHandler case 0) opens: the current
 * app's direct debit intro pages (DirectDebitParentFragment; the older app had a DirectDebitInfoFragment screen).
 */
fun DirectDebitInfoFragment() = androidx.navigation.ActionOnlyNavDirections(com.telnorio.ewano.R.id.directDebitParentFragment)
