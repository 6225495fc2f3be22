package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

/**
 * The contract configuration screen's collector under the names the ConfigPanelFlowCollector bodies use;
 * [ContractConfigurationCollector] holds the branches (2 bank error hint, 3 amount, 4 selected price,
 * 6 information dialog).
 */
typealias ConfigStateCollector = ContractConfigurationCollector

/** Bank error messages go to branch 2 (the hint under the bank field). */
fun BankErrorCollector(fragment: ContractConfigurationFragment) = ContractConfigurationCollector(fragment, 2)

/** Amount messages go to branch 3. */
fun AmountErrorCollector(fragment: ContractConfigurationFragment) = ContractConfigurationCollector(fragment, 3)
