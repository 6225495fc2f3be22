package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

/** Bank error messages go to branch 2 (the hint under the bank field). */
fun BankErrorCollector(fragment: ContractConfigurationFragment) = ContractConfigurationCollector(fragment, 2)

/** Amount messages go to branch 3. */
fun AmountErrorCollector(fragment: ContractConfigurationFragment) = ContractConfigurationCollector(fragment, 3)
