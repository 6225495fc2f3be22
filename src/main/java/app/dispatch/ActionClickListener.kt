/*
 * Turns a click into one of 29 numbered actions or a default one, chosen by [type]. onClick
 * switches on the code and casts owner and payload to the pair of types that branch expects. The
 * branch then does one of three things: it forwards the payload to a callback field on the owner,
 * it updates single-selection flags inside an adapter and refreshes its rows, or it opens a
 * bullet-list dialog built from an InformationDialogEntity. The casts are checked only when the
 * click happens, so a code, owner and payload that do not match one branch make the click throw
 * ClassCastException. No state is kept between clicks except what the branches write back into
 * adapters and items.
 */
package app.dispatch

import android.view.View
import app.adapter.ShopMultiTypeAdapter
import app.gift.list.BarcodeDelegate
import app.gift.list.BarcodeViewHolder
import app.gift.list.GiftCategoryDelegate
import app.gift.list.GiftProductDelegate
import app.shop.ui.OnlineShopsAdapter
import app.shop.ui.OrderDelegateAdapter
import app.shop.ui.ShopAdapter
import app.shop.ui.ShopBranchAdapter
import app.shop.ui.ShopsAdapter
import app.ui.adapter.MultiItemAdapter
import app.ui.dialog.DialogHelper
import banner.CashTypeDelegate
import shop.home.CategoryViewHolder
import shop.home.FaqViewHolder
import shop.home.ImageCardViewHolder
import ui.adapters.MultiTypeAdapter
import ui.charity.CharityListAdapter
import ui.session.SessionAdapter
import com.telnorio.ewano.core.data.source.entity.auth.SessionItemEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopUIElementsEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopsEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopBranchesEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftCategoryEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceCashTypeEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopUi
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopWithTags
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import com.telnorio.ewano.ui.fragments.charity.CharityFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import java.lang.ref.WeakReference
import java.util.Objects

/** Click listener shared by several screens: [type] picks the action, [owner] is the enclosing object and [payload] the clicked item or holder. */
class ActionClickListener(
    val type: Int,
    val owner: Any,
    val payload: Any?
) : View.OnClickListener {
    /**
     * Casts of adapter fields to function types and typed lists cannot be checked at runtime
     * because of generic erasure, so a wrong element or parameter type only fails later, where the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (type) {
            // Single-select toggle over an address list: every item is cleared, then the clicked
            // one takes the opposite of its earlier state. Example: clicking the selected address
            // leaves all unselected and reports null, while clicking another one moves the
            // selection to it and reports it.
            0 -> {
                val adapter = owner as MultiItemAdapter
                val model = payload as AddressDetailsEntity
                // Read before the loop, because the loop may clear this same model's flag if it is
                // one of the adapter's items.
                val wasSelected = model.selected
                for (item in adapter.items as ArrayList<AddressDetailsEntity>) {
                    item.selected = false
                }
                model.selected = !wasSelected
                // A full refresh is used because the previously selected row can be anywhere in
                // the list.
                adapter.notifyDataSetChanged()
                val selected = model.selected
                // selectionCallback is cast to a non-null function type, so a null callback makes
                // the click throw.
                val callback = adapter.selectionCallback as (AddressDetailsEntity?) -> Any?
                if (selected) {
                    callback.invoke(model)
                } else {
                    callback.invoke(null)
                }
            }
            // Shows an information dialog over the fragment, with fallbacks for partial content: a
            // missing title or subtitle becomes an empty string and a missing body becomes an
            // empty list, so this branch does not throw on them.
            1 -> {
                val fragment = owner as CylaVanFragment
                val content = payload as InformationDialogEntity
                Objects.toString(content)
                val dialog = DialogHelper.dialog
                // The dialog holds the fragment's context only weakly, so an open dialog does not
                // keep a destroyed screen reachable.
                val reference = WeakReference(fragment.requireContext())
                val title = content.title ?: ""
                val subTitle = content.subTitle
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle ?: "", content.footer,
                    content.body ?: emptyList()
                )
            }
            // Passes to copyItemCallback the text the row's title view currently shows, read from
            // the view rather than from a model, so the passed text is exactly the displayed text.
            2 -> {
                val delegate = owner as BarcodeDelegate
                val holder = payload as BarcodeViewHolder
                delegate.copyItemCallback.invoke(holder.binding.titleText.text.toString())
            }
            // Each of these delegate branches forwards the clicked item unchanged to the
            // delegate's own callback and keeps no state.
            3 -> {
                val delegate = owner as GiftCategoryDelegate
                val item = payload as GiftCategoryEntity
                delegate.onItemClick.invoke(item)
            }
            4 -> {
                val delegate = owner as GiftProductDelegate
                val item = payload as GiftProductItemsEntity
                delegate.onItemClick.invoke(item)
            }
            5 -> {
                val delegate = owner as CashTypeDelegate
                val item = payload as HomeBalanceCashTypeEntity
                delegate.clickCallback.invoke(item)
            }
            // Single selection among filter items, tracked by adapter position. A position of -1
            // means the holder is not bound to a row, and clicking the row that is already
            // selected does nothing. Example: with row 2 selected, a click on row 5 clears item 2
            // and refreshes it, marks item 5 and refreshes it, stores 5 and passes item 5 to the
            // callback.
            6 -> {
                val adapter = owner as CharityListAdapter
                val holder = payload as app.adapter.ItemViewHolder
                val position = holder.bindingAdapterPosition
                val selectedPosition = adapter.selectedPosition
                if (position != -1 && position != selectedPosition) {
                    // A selectedPosition of -1 means nothing was selected yet, so there is no old
                    // row to clear.
                    if (selectedPosition != -1) {
                        ((adapter.listener as List<*>)[selectedPosition] as GeneralShopFilterItem).isSelected = false
                        adapter.notifyItemChanged(adapter.selectedPosition)
                    }
                    ((adapter.listener as List<*>)[position] as GeneralShopFilterItem).isSelected = true
                    adapter.notifyItemChanged(position)
                    // Stored only after both rows are refreshed; the next click reads it to find
                    // the row to clear.
                    adapter.selectedPosition = position
                    // The item list is read from the adapter's listener field and the callback
                    // from its items field, as the casts here require.
                    val item = (adapter.listener as List<*>)[position]
                    (adapter.items as (Any?) -> Any?).invoke(item)
                }
            }
            // onShopClick may be null, in which case the click is ignored.
            7 -> {
                val adapter = owner as MultiTypeAdapter
                val item = payload as ShopWithTags
                val onShopClick = adapter.onShopClick as ((ShopWithTags) -> Any?)?
                onShopClick?.invoke(item)
            }
            // clickListener is cast to a non-null function type, so it must be set before any
            // click arrives, or the click throws.
            8 -> {
                val adapter = owner as ShopMultiTypeAdapter
                val item = payload as ShopUi
                (adapter.clickListener as (ShopUi) -> Any?).invoke(item)
            }
            // Same dialog handling as the CylaVanFragment branch, with the empty-string and
            // empty-list fallbacks.
            9 -> {
                val fragment = owner as DrivingLicenseFragment
                val content = payload as InformationDialogEntity
                Objects.toString(content)
                val dialog = DialogHelper.dialog
                val reference = WeakReference(fragment.requireContext())
                val title = content.title ?: ""
                val subTitle = content.subTitle
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle ?: "", content.footer,
                    content.body ?: emptyList()
                )
            }
            // Banner click in a carousel: the holder's position is reduced modulo the item count,
            // so positions past the end wrap around. Example: with 3 items, position 7 selects
            // index 1. The empty check prevents a modulo by zero, and a position of -1 means the
            // holder is unbound.
            10 -> {
                val holder = owner as ImageCardViewHolder
                val adapter = payload as MultiItemAdapter
                val position = holder.bindingAdapterPosition
                if (position != -1 && !(adapter.items as Collection<*>).isEmpty()) {
                    val items = adapter.items as List<*>
                    val code = (items[position % items.size] as ShopUIElementsEntity).code
                    // A banner with no code is reported with an empty string rather than null.
                    val bannerCode = code ?: ""
                    (adapter.clickCallback as (String) -> Any?).invoke(bannerCode)
                }
            }
            // Passes the category's id and title, in that order, to the holder's two-argument
            // callback.
            11 -> {
                val holder = owner as CategoryViewHolder
                val item = payload as CategoryEntity
                (holder.onCategoryClicked as (Any?, Any?) -> Any?).invoke(item.id, item.title)
            }
            // The payload is the toggle callback itself; it receives the row's position, and
            // unbound holders (-1) are skipped.
            12 -> {
                val holder = owner as FaqViewHolder
                val onToggle = payload as (Int) -> Any?
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    onToggle.invoke(position)
                }
            }
            // Here owner is the banner element and payload is the callback, the reverse of most
            // branches; a null code is sent as an empty string.
            13 -> {
                val item = owner as ShopUIElementsEntity
                val onBannerClicked = payload as (String) -> Any?
                item.code
                val code = item.code
                onBannerClicked.invoke(code ?: "")
            }
            // Same fallback dialog handling as the CylaVanFragment branch.
            14 -> {
                val fragment = owner as DrivingNegativeScoreFragment
                val content = payload as InformationDialogEntity
                Objects.toString(content)
                val dialog = DialogHelper.dialog
                val reference = WeakReference(fragment.requireContext())
                val title = content.title ?: ""
                val subTitle = content.subTitle
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle ?: "", content.footer,
                    content.body ?: emptyList()
                )
            }
            // Same fallback dialog handling as the CylaVanFragment branch.
            15 -> {
                val fragment = owner as PassportFragment
                val content = payload as InformationDialogEntity
                Objects.toString(content)
                val dialog = DialogHelper.dialog
                val reference = WeakReference(fragment.requireContext())
                val title = content.title ?: ""
                val subTitle = content.subTitle
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle ?: "", content.footer,
                    content.body ?: emptyList()
                )
            }
            // Unlike the fallback branches, title and subtitle are asserted non-null, so content
            // missing either one throws NullPointerException before any dialog is shown.
            16 -> {
                val fragment = owner as EvriNexFragment
                val content = payload as InformationDialogEntity
                val dialog = DialogHelper.dialog
                val reference = WeakReference(fragment.requireContext())
                val title = content.title!!
                val subTitle = content.subTitle!!
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle, content.footer,
                    content.body ?: emptyList()
                )
            }
            // Title and subtitle must be non-null here as well.
            17 -> {
                val fragment = owner as CreditTransferFragment
                val content = payload as InformationDialogEntity
                val dialog = DialogHelper.dialog
                val reference = WeakReference(fragment.requireContext())
                val title = content.title!!
                val subTitle = content.subTitle!!
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle, content.footer,
                    content.body ?: emptyList()
                )
            }
            // Title and subtitle must be non-null here as well.
            18 -> {
                val fragment = owner as DraviRexFragment
                val content = payload as InformationDialogEntity
                val dialog = DialogHelper.dialog
                val reference = WeakReference(fragment.requireContext())
                val title = content.title!!
                val subTitle = content.subTitle!!
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle, content.footer,
                    content.body ?: emptyList()
                )
            }
            // Forwards the clicked session unchanged to the adapter's itemClick callback.
            19 -> {
                val adapter = owner as SessionAdapter
                val model = payload as SessionItemEntity
                val deviceId = adapter.deviceId
                model.deviceId
                adapter.itemClick.invoke(model)
            }
            // Fallback dialog handling: a null title or subtitle becomes an empty string.
            20 -> {
                val fragment = owner as VehiclePriceFragment
                val content = payload as InformationDialogEntity
                Objects.toString(content)
                val dialog = DialogHelper.dialog
                val reference = WeakReference(fragment.requireContext())
                val title = content.title ?: ""
                val subTitle = content.subTitle
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle ?: "", content.footer,
                    content.body ?: emptyList()
                )
            }
            // These four adapter branches each forward the clicked entity unchanged to the
            // adapter's shop, branch or order callback.
            21 -> {
                val adapter = owner as OnlineShopsAdapter
                val item = payload as OnlineShopsEntity
                adapter.onShopClick.invoke(item)
            }
            22 -> {
                val adapter = owner as ShopsAdapter
                val item = payload as ShopsEntity
                adapter.onShopClick.invoke(item)
            }
            23 -> {
                val adapter = owner as ShopBranchAdapter
                val item = payload as ShopBranchesEntity
                adapter.onBranchClick.invoke(item)
            }
            24 -> {
                val adapter = owner as OrderDelegateAdapter
                val item = payload as ResultShopOrderEntity
                adapter.onOrderClick.invoke(item)
            }
            // Only the first element of the shop's items is passed on, so an empty items list
            // throws IndexOutOfBoundsException.
            25 -> {
                val adapter = owner as ShopAdapter
                val item = payload as ShopEntity
                adapter.onItemClick.invoke(item.items[0])
            }
            // Fallback dialog handling, as in the CylaVanFragment branch.
            26 -> {
                val fragment = owner as CardTransferFragment
                val content = payload as InformationDialogEntity
                val dialog = DialogHelper.dialog
                val reference = WeakReference(fragment.requireContext())
                val title = content.title ?: ""
                val subTitle = content.subTitle
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle ?: "", content.footer,
                    content.body ?: emptyList()
                )
            }
            // Title and subtitle must be non-null here, as in the EvriNexFragment branch.
            27 -> {
                val fragment = owner as CardTransferPDPFragment
                val content = payload as InformationDialogEntity
                val dialog = DialogHelper.dialog
                val reference = WeakReference(fragment.requireContext())
                val title = content.title!!
                val subTitle = content.subTitle!!
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle, content.footer,
                    content.body ?: emptyList()
                )
            }
            // Title and subtitle must be non-null here as well.
            28 -> {
                val fragment = owner as CharityFragment
                val content = payload as InformationDialogEntity
                val dialog = DialogHelper.dialog
                val reference = WeakReference(fragment.requireContext())
                val title = content.title!!
                val subTitle = content.subTitle!!
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle, content.footer,
                    content.body ?: emptyList()
                )
            }
            else -> {
                // Default branch: every code outside 0 to 28 lands here and expects a
                // PackagesFragment owner, so an unknown code with another owner throws
                // ClassCastException. Title and subtitle must also be non-null.
                val fragment = owner as PackagesFragment
                val content = payload as InformationDialogEntity
                val dialog = DialogHelper.dialog
                val reference = WeakReference(fragment.requireContext())
                val title = content.title!!
                val subTitle = content.subTitle!!
                DialogHelper.showBulletListDialog(
                    reference, title, subTitle, content.footer,
                    content.body ?: emptyList()
                )
            }
        }
    }
}
