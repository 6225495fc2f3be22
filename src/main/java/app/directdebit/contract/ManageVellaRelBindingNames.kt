package app.directdebit.contract

import com.telnorio.ewano.databinding.FragmentManageDirectDebitBinding

/** The contract's status switch under the name the switch request's ResponseStateCollector reads. */
val FragmentManageDirectDebitBinding.activeSwitch get() = contractStatusSwitch
