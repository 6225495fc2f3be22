/*
 * A single View.OnClickListener serves many screens: the integer id picks a branch, and that
 * branch casts owner and argument to the types it expects before acting on them. Ids 0 and 2
 * through 7 open the same bullet-list dialog from an InformationDialogEntity. Id 1 advances an
 * intro pager, ids 8 to 11 forward to adapters, the shop search screen and a loading button, and
 * any other id reports a price selection from a button row. The casts are not checked at
 * construction, so an owner or argument that does not fit the id fails only when the view is
 * clicked.
 */
package privoto

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import ui.charity.CharityCampaignAdapter
import ui.charity.CharityListAdapter
import ui.platesign.PlateSignAdapter
import app.ui.dialog.DialogHelper
import app.ui.selection.ButtonViewHolder
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.PlateSign
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.PriceItemEntity
import com.telnorio.ewano.core.data.source.entity.profile.ShopsHistoryEntity
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragment
import com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroParentFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment
import com.telnorio.ewano.util.view.LoadingButton
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * id stays fixed for the listener's lifetime and selects the branch; owner and argument are cast
 * anew on each click, and the clicked view p0 is never read.
 */
class ClickDispatcher(val id: Int, val owner: Any, val argument: Any?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (id) {
            0 -> {
                // title and subTitle are asserted non-null, so an entity missing either throws on
                // click; footer passes through as is, body goes through BaseFragment.toDialogList
                // with true, and requireContext throws if the fragment is no longer attached.
                DialogHelper.showBulletListDialog(
                    WeakReference((owner as PrivoToFragment).requireContext()),
                    (argument as InformationDialogEntity).title!!,
                    argument.subTitle!!,
                    argument.footer,
                    BaseFragment.toDialogList(argument.body, true),
                    null
                )
            }

            1 -> {
                with(owner as PrileRaIntroParentFragment) {
                    val items = argument as List<*>
                    val curItem = binding.viewPager.currentItem
                    // argument is the intro page list and only its size is used: with 3 items
                    // lastIndex is 2, so clicks on pages 0 and 1 step forward and a click on page
                    // 2 navigates to the calculation screen; an empty list has lastIndex -1, which
                    // no pager position equals, so it always steps forward.
                    if (curItem == items.lastIndex) {
                        navigateTo(ActionOnlyNavDirections(R.id.action_navigate_prileRaIntroParentFragment_to_prileRaCalculationFragment))
                    } else {
                        binding.viewPager.currentItem = curItem + 1
                    }
                    // Unit makes the with block produce no value on both paths.
                    Unit
                }
            }

            // Ids 2 through 7 repeat id 0's dialog; only the fragment type that supplies the
            // context differs, so the owner has to match the id.
            2 -> {
                DialogHelper.showBulletListDialog(
                    WeakReference((owner as CardBalanceFragment).requireContext()),
                    (argument as InformationDialogEntity).title!!,
                    argument.subTitle!!,
                    argument.footer,
                    BaseFragment.toDialogList(argument.body, true),
                    null
                )
            }

            3 -> {
                DialogHelper.showBulletListDialog(
                    WeakReference((owner as OperatorBillFragment).requireContext()),
                    (argument as InformationDialogEntity).title!!,
                    argument.subTitle!!,
                    argument.footer,
                    BaseFragment.toDialogList(argument.body, true),
                    null
                )
            }

            4 -> {
                DialogHelper.showBulletListDialog(
                    WeakReference((owner as CardRefundFragment).requireContext()),
                    (argument as InformationDialogEntity).title!!,
                    argument.subTitle!!,
                    argument.footer,
                    BaseFragment.toDialogList(argument.body, true),
                    null
                )
            }

            5 -> {
                DialogHelper.showBulletListDialog(
                    WeakReference((owner as WalletIncreaseFragment).requireContext()),
                    (argument as InformationDialogEntity).title!!,
                    argument.subTitle!!,
                    argument.footer,
                    BaseFragment.toDialogList(argument.body, true),
                    null
                )
            }

            6 -> {
                DialogHelper.showBulletListDialog(
                    WeakReference((owner as WalletToWalletFragment).requireContext()),
                    (argument as InformationDialogEntity).title!!,
                    argument.subTitle!!,
                    argument.footer,
                    BaseFragment.toDialogList(argument.body, true),
                    null
                )
            }

            7 -> {
                DialogHelper.showBulletListDialog(
                    WeakReference((owner as ServiceBillFragment).requireContext()),
                    (argument as InformationDialogEntity).title!!,
                    argument.subTitle!!,
                    argument.footer,
                    BaseFragment.toDialogList(argument.body, true),
                    null
                )
            }

            8 -> {
                with(owner as PlateSignAdapter) {
                    Objects.toString(argument as PlateSign)
                    // The adapter's callback receives only the plate sign's letter.
                    callback(argument.letter)
                }
            }

            9 -> {
                // The clicked charity entity goes to the adapter's item-click handler.
                with(owner as CharityCampaignAdapter) { onItemClick(argument as AllCharitiesEntity) }
            }

            10 -> {
                with(owner as ShopSearchFragment) {
                    // The box is filled first and the search then runs on the same keyword, so the
                    // shown text and the results agree; setText below turns a null into an empty
                    // string.
                    binding.searchInput.apply { setText((argument as ShopsHistoryEntity).keyword) }
                    viewModel.search((argument as ShopsHistoryEntity).keyword)
                }
            }

            11 -> {
                (owner as LoadingButton).apply {
                    // The action runs only while canClick is true, and a null argument leaves
                    // nothing to run.
                    if (this.canClick) {
                        with(argument as (() -> Unit)?) { this?.invoke() }
                    }
                }
            }

            else -> {
                // Fallback for every other id: owner is the row holder and argument its adapter.
                // onClick gets the value of the PriceItemEntity at the holder's position, the
                // adapter's selectionKind and that position; an unbound holder reports NO_POSITION
                // (-1), and indexing the list with it throws.
                val holder = owner as ButtonViewHolder
                val adapter = argument as CharityListAdapter
                val callback = holder.onClick
                val position = holder.bindingAdapterPosition
                callback.invoke(
                    ((adapter.items as List<*>)[position] as PriceItemEntity).value,
                    adapter.selectionKind,
                    holder.bindingAdapterPosition
                )
            }
        }
    }

}

/** The search box's text, written in the setter form the history row uses. */
private fun com.telnorio.ewano.ui.view.ShopSearchInputView.setText(value: String?) {
    // orEmpty keeps the view from receiving null.
    text = value.orEmpty()
}
