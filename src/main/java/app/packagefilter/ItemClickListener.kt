/*
 * Routes a row click to the matching adapter callback by switching on a code fixed at bind time.
 * Each branch casts target and item to the pair its code expects, may update that adapter's
 * selection field, then calls the adapter's callback with the position captured when the listener
 * was built. The listener holds no state of its own, so the order in which a branch reads and
 * writes the adapter's field decides what the callback receives.
 */
package app.packagefilter

import android.view.View
import ui.charity.CharityAmountAdapter
import ui.charity.CharityListAdapter
import ui.charity.SingleTextViewHolder
import app.transaction.adapter.PrileRaDelegate
import app.transaction.adapter.TransferTransactionDelegate
import app.transaction.adapter.WalletTransactionDelegate
import app.ui.adapters.ChargeOperatorAdapter
import app.ui.adapters.ChargeTypeAdapter
import app.wallettransfer.WalletHistoryAdapter
import com.telnorio.ewano.core.data.source.entity.account.TransferTransactionEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionEntity
import com.telnorio.ewano.core.data.source.entity.charity.CharityAmountModel
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaTransactionEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageCategoryEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageOperatorEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageSimTypeEntity
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryModel
import com.telnorio.ewano.core.data.source.entity.profile.PhoneNumbersHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.WalletTransferHistoryEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeOperatorEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeTypeEntity
import phonenumbers.PhoneNumberHistoryAdapter

/**
 * Click listener shared by several list adapters; [type] tells which adapter [target]
 * and which item [item] are.
 */
class ItemClickListener(
    private val target: Any,
    private val position: Int,
    private val item: Any,
    private val type: Int
) : View.OnClickListener {

    /**
     * Swaps item and position in the argument list; Kotlin chooses it by argument types, e.g.
     * (model, adapter, position, 1) from PackageAdapter's category rows.
     */
    constructor(target: Any, item: Any, position: Int, type: Int) : this(target, position, item, type)

    /**
     * Each branch uses plain as casts, so a code paired with the wrong objects throws
     * ClassCastException.
     */
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val adapter = target as OperatorAdapter
                val model = item as PackageOperatorEntity
                val lastPosition = adapter.selectedPosition
                // Tapping the already selected row does nothing; otherwise the old and new rows
                // are redrawn and the operator's mno is reported.
                if (lastPosition != position) {
                    adapter.notifyItemChanged(lastPosition)
                    adapter.notifyItemChanged(position)

                    adapter.selectedPosition = position

                    val simNo = model.mno
                    adapter.onOperatorSelected.invoke(simNo)
                }
            }
            1 -> {
                // Here target is the category model and item the adapter, the reverse of the other
                // branches; a null category type ignores the click.
                val model = target as PackageCategoryEntity
                val adapter = item as PackageAdapter
                val type = model.type
                if (type != null) {
                    val lastPosition = adapter.selectedPosition
                    if (lastPosition != position) {
                        adapter.notifyItemChanged(lastPosition)
                        adapter.notifyItemChanged(position)

                        adapter.itemClick.invoke(
                            position,
                            type
                        )
                        // Stored after itemClick runs, so during the callback the adapter still
                        // reports the old row, e.g. 2 when moving from row 2 to row 5.
                        adapter.selectedPosition = position
                    }
                }
            }
            2 -> {
                val adapter = target as PackageHistoryAdapter
                val model = item as PackageHistoryModel
                // Only the first click sets the selection: from -1 it becomes this position, so
                // the callback's last two arguments match; later clicks pass the stored value
                // unchanged.
                if (adapter.selectedPosition == -1) {
                    adapter.selectedPosition = position
                }
                adapter.onItemClick.invoke(
                    model, position, adapter.selectedPosition
                )
            }
            3 -> {
                val adapter = target as PackageAdapter
                // Same flow as branch 1, with the usual argument order.
                val model = item as PackageSimTypeEntity
                val lastPosition = adapter.selectedPosition
                if (lastPosition != position) {
                    adapter.notifyItemChanged(lastPosition)
                    adapter.notifyItemChanged(position)

                    adapter.itemClick.invoke(
                        position,
                        model.type
                    )
                    adapter.selectedPosition = position
                }
            }
            4 -> {
                val adapter = target as PhoneNumberHistoryAdapter
                val model = item as PhoneNumbersHistoryEntity
                // Same first-click rule as branch 2, applied to selectedIndex.
                if (adapter.selectedIndex == -1) {
                    adapter.selectedIndex = position
                }
                adapter.onItemClick.invoke(
                    model, position, adapter.selectedIndex
                )
            }
            5 -> {
                val adapter = target as ChargeOperatorAdapter
                val model = item as ChargeOperatorEntity
                // Branches 5 and 6 only report the click, passing selectedIndex as it stands.
                adapter.onItemClick.invoke(
                    model, position, adapter.selectedIndex
                )
            }

            6 -> {
                val adapter = target as ChargeTypeAdapter
                val model = item as ChargeTypeEntity
                adapter.onItemClick.invoke(
                    model, position, adapter.selectedIndex
                )
            }

            7 -> {
                val adapter = target as TransferTransactionDelegate
                val model = item as TransferTransactionEntity
                // Branches 7 and 9 pass just the model and position.
                adapter.onItemClick.invoke(
                    model, position
                )
            }

            8 -> {
                val adapter = target as PrileRaDelegate
                val model = item as PrileRaTransactionEntity
                // Clicks on rows without a visible receipt are ignored.
                if (model.visibleReceipt) {
                    adapter.onItemClick.invoke(
                        model,
                        position
                    )
                }
            }

            9 -> {
                val adapter = target as WalletTransactionDelegate
                val model = item as WalletTransactionEntity
                adapter.onItemClick.invoke(
                    model,
                    position
                )
            }

            10 -> {
                val adapter = target as WalletHistoryAdapter
                val model = item as WalletTransferHistoryEntity
                // Same first-click rule as branch 2, on the wallet history adapter.
                if (adapter.selectedPosition == -1) {
                    adapter.selectedPosition = position
                }
                adapter.itemClickListener.invoke(
                    model, position, adapter.selectedPosition
                )
            }

            11 -> {
                val adapter = target as CharityAmountAdapter
                val model = item as CharityAmountModel
                // The callback gets the old selectedIndex before it is overwritten, so moving from
                // 1 to 4 passes (model, 4, 1).
                adapter.itemClick(
                    model, position, adapter.selectedIndex
                )
                adapter.selectedIndex = position
            }

            else -> {
                // Any other code lands here, and item is the row's view holder, not a model.
                val adapter = target as CharityListAdapter
                val holder = item as SingleTextViewHolder
                // Read at click time, so it differs from the captured position if rows moved since
                // binding.
                adapter.selectedIndex = holder.bindingAdapterPosition
                adapter.onItemSelected.invoke(position, adapter.selectedIndex)
            }

        }
    }

}
