/*
 * Acts as a three-argument callback whose kind picks the selection it handles: 0 for price amounts
 * on a ContractConfigurationFragment, 1 for banks on a BankBSH, 2 for expiry durations on a
 * ContractDurationBSH. In these modes first is the chosen value, second the previous index (-1 for
 * none) and third the new index. Each mode stores the choice, unmarks the old row, marks and
 * refreshes the new one, and records newIdx on the adapter. Any other kind returns a
 * DispatchLambda built from target as a Mutex and second, while the selection modes return Unit.
 */
package app.directdebit.contract

import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.PriceItemEntity
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.BankBSH
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.ContractDurationBSH
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment
import app.ui.lambda.DispatchLambda
import kotlinx.coroutines.sync.Mutex

class ContractSelectionCallback(
	val target: Any,
	val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

	override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
		when (kind) {
			0 -> {
				val amount = first as String
				val oldIdx = second as Int
				val newIdx = third as Int
				val fragment = target as ContractConfigurationFragment

				fragment.viewModel.setAmount(amount)

				// clear every item before marking the new selection
				val balanceManually = fragment.priceAdapter
				(balanceManually.items as List<PriceItemEntity>).onEach { it.isSelected = false }
				balanceManually.notifyDataSetChanged()
				if (oldIdx != -1) {
					(balanceManually.items as List<PriceItemEntity>)[oldIdx].isSelected = false
					balanceManually.notifyItemChanged(oldIdx)
				}
				(balanceManually.items as List<PriceItemEntity>)[newIdx].isSelected = true
				balanceManually.notifyItemChanged(newIdx)

				balanceManually.selectedPosition = newIdx
			}

			1 -> {
				val bankCode = first as String
				val oldIdx = second as Int
				val newIdx = third as Int
				val sheet = target as BankBSH

				// The banks list is replaced by a new list of copied items, so observers of banks
				// receive a new value. An oldIdx of -1 matches no index and leaves those items as
				// they were.
				sheet.viewModel.banks.value =
					sheet.viewModel.banks.value!!.mapIndexed { idx, item ->
						when (idx) {
							oldIdx -> item.copy(isSelected = false)
							newIdx -> item.copy(isSelected = true)
							else -> item
						}
					}

				sheet.bankName = bankCode

				val adapter = sheet.bankAdapter
				val itms = adapter.list
				if (oldIdx != -1) {
					itms[oldIdx].isSelected = false
					adapter.notifyItemChanged(oldIdx)
				}
				itms[newIdx].isSelected = true
				adapter.notifyItemChanged(newIdx)

				adapter.selectedIndex = newIdx

				// mark the new selection once more in the view model's list
				sheet.viewModel.banks.value =
					sheet.viewModel.banks.value!!.mapIndexed { idx, item ->
						when (idx) {
							newIdx -> item.copy(isSelected = true)
							else -> item
						}
					}
			}

			2 -> {
				val expiry = first as ExpiryDateEntity
				val oldIdx = second as Int
				val newIdx = third as Int
				val sheet = target as ContractDurationBSH

				sheet.selectedExpiry = expiry
				// The action button is enabled as soon as any expiry is chosen. binding must be
				// non-null at this point, or !! throws.
				sheet.binding!!.actionButton.isEnabled = true

				val adapter = sheet.expAdapter
				val itms = adapter.items as List<ExpiryDateEntity>
				if (oldIdx != -1) {
					itms[oldIdx].isSelected = false
					adapter.notifyItemChanged(oldIdx)
				}
				itms[newIdx].isSelected = true
				adapter.notifyItemChanged(newIdx)

				adapter.selectedPosition = newIdx
			}

			else -> return DispatchLambda(14, target as Mutex, second)
		}
		return Unit
	}
}
