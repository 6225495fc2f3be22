/*
 * Implements one-argument callbacks for many screens in a single class, with an integer case index
 * choosing which fragment handler runs when the callback is invoked. The companion maps each index
 * to an owner class, a method name and a JVM method descriptor, and these are passed to
 * FunctionReferenceImpl so the object describes itself as a reference to that fragment method.
 * invoke casts the bound receiver and the argument to the types its case expects, then navigates,
 * shows a sheet or dialog, forwards a selection or starts view-model work. Cases 0, 1 and 15
 * return an Int view type and every other case returns Unit. Case 8 creates further instances for
 * cases 9 and 10, so one instance can spawn others bound to the same fragment.
 */
package app.navigation.actions

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.ui.campaign.collectBannerBalance
import card.management.BooleanResultHandler
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.core.data.source.entity.config.BannerType
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopsEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopBranchesEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopsEntity
import com.telnorio.ewano.core.data.source.entity.credit.BillStatus
import com.telnorio.ewano.core.data.source.entity.credit.CreditDetailType
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CardStyleEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceId
import com.telnorio.ewano.ui.bottom_sheet.CreditBillStatusBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.LorbeRelBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.InstallmentDetailsBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.PasswordServicesBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.SoldaRoPDPOptionsBSH
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragmentVM
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPDPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPLPFragment
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerVM
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragmentViewModel
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusFragment
import com.telnorio.ewano.ui.fragments.credit.credit_support.CreditSupportFragment
import com.telnorio.ewano.ui.fragments.credit.credit_support.credit_faq.CreditFaqFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import app.credit.ui.ToCreditTransactionAction
import app.credit.ui.ToStatusBillDetailAction
import app.credit.detail.ActionToCreditTransaction
import app.credit.detail.DetailBooleanCallback
import app.credit.detail.InstallmentDetailAction
import app.credit.detail.SimStatusCoroutine
import app.feedback.CreditSupportAction
import ui.credit.CreditLambda
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import shop.order.details.ActionToStoreOrderDetails
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPLPFragmentDirections
import cylavan.nav.FragmentActionFunction
import app.bill2.CancelListener
import app.ui.dialog.DateUtils
import app.ui.dialog.DialogHelper
import app.ui.dialog.PersianDateUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects

// Each case index stands for one callable reference bound to a fragment receiver.
class ReceiverDispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<out Any>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<Any?, Any?> {

    /**
     * Convenience constructor for a one-argument reference with flags 0, where the reflection
     * metadata comes from the companion lookups for caseIndex.
     */
    constructor(receiver: Any?, caseIndex: Int) : this(
        1,
        receiver,
        ownerOf(caseIndex),
        nameOf(caseIndex),
        signatureOf(caseIndex),
        0,
        caseIndex
    )

    /**
     * Lookup tables that supply the reflection metadata for each case index; invoke's behaviour
     * does not depend on them.
     */
    companion object {
        // Any index not listed here, including 0, 2, 3, 12 and values outside 0..24, falls back to
        // ShopHostFragment as the reported owner.
        private fun ownerOf(caseIndex: Int): Class<out Any> = when (caseIndex) {
            1 -> ShopFaqFragment::class.java
            4 -> CreditDetailFragment::class.java
            5 -> CreditManagementFragment::class.java
            6 -> CreditInstallmentFragment::class.java
            7 -> OnlineShopPLPFragment::class.java
            8 -> CreditBillStatusFragment::class.java
            9 -> CreditBillStatusFragment::class.java
            10 -> CreditBillStatusFragment::class.java
            11 -> StoreOrderListFragment::class.java
            13 -> SoldaRoPDPFragment::class.java
            14 -> SoldaRoPLPFragment::class.java
            15 -> CreditFaqFragment::class.java
            16 -> CardManageAddressRecordFragment::class.java
            17 -> CardManageAddressRecordFragment::class.java
            18 -> CardManageAddressRecordFragment::class.java
            19 -> CardManageAddressRecordFragment::class.java
            20 -> CreditAddressRecordFragment::class.java
            21 -> CreditAddressRecordFragment::class.java
            22 -> CreditAddressRecordFragment::class.java
            23 -> CreditAddressRecordFragment::class.java
            24 -> CampaignBalanceBannerFragment::class.java
            else -> ShopHostFragment::class.java
        }

        // Unlisted indexes report "itemViewType". The names repeat across cases, for example 4 and
        // 8 are both "onSelectedItem", so the name alone does not identify a case.
        private fun nameOf(caseIndex: Int): String = when (caseIndex) {
            13 -> "onBranchClick"
            14 -> "onShopClick"
            4 -> "onSelectedItem"
            11 -> "onOrderClick"
            5 -> "onItemSelected"
            6 -> "onItemClicked"
            24 -> "onItemWelfareClicked"
            8 -> "onSelectedItem"
            9 -> "onFirstItemClicked"
            10 -> "onSecondItemClicked"
            7 -> "onShopClick"
            16, 18, 20, 22 -> "selectedStateCallBack"
            17, 19, 21, 23 -> "selectedCityCallBack"
            else -> "itemViewType"
        }

        // Descriptors follow JVM notation: "(L<class>;)V" takes one object and returns void, and
        // "(I)I" takes an int and returns an int. Each listed case's descriptor matches the
        // argument type that invoke casts to for that case.
        private fun signatureOf(caseIndex: Int): String = when (caseIndex) {
            13 -> "onBranchClick(Lcom/telnorio/ewano/core/data/source/entity/config/configuration/ShopBranchesEntity;)V"
            14 -> "onShopClick(Lcom/telnorio/ewano/core/data/source/entity/config/configuration/ShopsEntity;)V"
            4 -> "onSelectedItem(Lcom/telnorio/ewano/core/data/source/entity/credit/CreditDetailType;)V"
            11 -> "onOrderClick(Lcom/telnorio/ewano/core/data/source/entity/thirdParty/ResultShopOrderEntity;)V"
            5 -> "onItemSelected(Lcom/telnorio/ewano/core/data/source/entity/credit_managment/InstallmentBillEntity;)V"
            6 -> "onItemClicked(Lcom/telnorio/ewano/core/data/source/entity/credit_managment/InstallmentBillEntity;)V"
            24 -> "onItemWelfareClicked(Lcom/telnorio/ewano/core/data/source/entity/account/WalletBalancesEntity;)V"
            8 -> "onSelectedItem(Lcom/telnorio/ewano/core/data/source/entity/credit_managment/CreditBillEntity;)V"
            9 -> "onFirstItemClicked(Lcom/telnorio/ewano/core/data/source/entity/credit_managment/CreditBillEntity;)V"
            10 -> "onSecondItemClicked(Lcom/telnorio/ewano/core/data/source/entity/credit_managment/CreditBillEntity;)V"
            7 -> "onShopClick(Lcom/telnorio/ewano/core/data/source/entity/config/configuration/OnlineShopsEntity;)V"
            16, 18, 20, 22 -> "selectedStateCallBack(Lcom/telnorio/ewano/core/data/source/entity/credit/credit_card_manage/StateAndCitiesEntity;)V"
            17, 19, 21, 23 -> "selectedCityCallBack(Lcom/telnorio/ewano/core/data/source/entity/credit/credit_card_manage/StateAndCitiesEntity;)V"
            else -> "itemViewType(I)I"
        }
    }

    /**
     * The receiver is the object bound at construction. Each branch casts it to a specific
     * fragment type, so pairing an index with another receiver type fails with ClassCastException.
     * The argument is cast the same way.
     */
    override fun invoke(p1: Any?): Any? {
        // Every branch ends in its own return, so no code runs after this when.
        when (caseIndex) {
            // Decides the view type for the item at position in the shop host list.
            0 -> {
                val position = (p1 as Number).toInt()
                (receiver as ShopHostFragment).run {
                    // Returns 1 only when position is in range and that entity's type string
                    // differs from SIMPLE_BANNER's string form. Otherwise it returns 0, for
                    // example position 3 in a list of size 3.
                    return if (position >= 0 && position < viewModel.shopEntities.size &&
                        (viewModel.shopEntities[position] as ShopEntity).type != BannerType.SIMPLE_BANNER.toString()
                    ) 1 else 0
                }
            }
            // Decides a three-way view type for the FAQ list entry at position.
            1 -> {
                val position = (p1 as Number).toInt()
                (receiver as ShopFaqFragment).run {
                    // An out-of-range position skips this block and yields 0, the same value as a
                    // header.
                    if (position >= 0 && position < list.size) {
                        val faq = list[position] as FaqEntity
                        // Mapping: isHeader gives 0, a non-header with isFaqHeader gives 2, any
                        // other entry gives 1. An entry with both flags set gives 0, because
                        // isHeader is checked first.
                        return if (!faq.isHeader) {
                            if (faq.isFaqHeader) 2 else 1
                        } else 0
                    }
                    // Reached only when position is negative or not below list.size.
                    return 0
                }
            }
            // The cast makes any argument that is not a CardStyleEntity fail with
            // ClassCastException before the page changes.
            2 -> {
                p1 as CardStyleEntity
                (receiver as CardRegistrationContainerFragment).run {
                    // Advances the registration flow regardless of which style was chosen.
                    goToNextPage()
                    return Unit
                }
            }
            // Turns a store address into a branch entity so it can reuse the same options sheet as
            // case 13.
            3 -> {
                val shop = p1 as NewShopStoresAddressEntity
                (receiver as ShopDetailsFragment).run {
                    // Argument order is title, address, phone, latitude, longitude, taken from
                    // shopGeo. A null shopGeo would fail at this point.
                    val branch = ShopBranchesEntity(
                        shop.shopTitle,
                        shop.address,
                        shop.shopPhone,
                        shop.shopGeo.lat,
                        shop.shopGeo.lon
                    )
                    Objects.toString(branch)
                    // Shown on the activity's fragment manager under a fixed tag rather than on
                    // this fragment's child manager.
                    SoldaRoPDPOptionsBSH(branch, CancelListener(this, 6))
                        .show(requireActivity().supportFragmentManager, "SoldaRoPDPOptionsBSH")
                    return Unit
                }
            }
            // Handles a tap on one credit detail menu entry.
            4 -> {
                val type = p1 as CreditDetailType
                (receiver as CreditDetailFragment).run {
                    type.name
                    // The screen name is "credit_" followed by the type's string form, and it is
                    // recorded before any branch runs, so every type is tracked, including those
                    // that do nothing.
                    setCurrentScreen("credit_$type", false)
                    // Types without a branch fall to the empty else and only record the screen
                    // name.
                    when (type) {
                        CreditDetailType.BILL_STATUS ->
                            navigateTo(ActionOnlyNavDirections(R.id.action_creditDetailFragment_to_statusBillFragment))

                        // Fetches collateral status on the IO dispatcher with a supervisor job.
                        // Because it runs in viewModelScope, the work is cancelled when the view
                        // model is cleared, not when the fragment view goes away.
                        CreditDetailType.COLLATERAL_STATUS -> {
                            val viewModel = viewModelDelegate.value as CreditDetailFragmentViewModel
                            viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatchersWithSupervisorJob()) {
                                viewModel.SimStatusCoroutine()
                            }
                        }

                        CreditDetailType.TRANSACTION ->
                            navigateTo(ActionToCreditTransaction())

                        CreditDetailType.SUPPORT ->
                            navigateTo(ActionOnlyNavDirections(R.id.action_creditDetailFragment_to_creditSupportFragment))

                        // Both sheet callbacks are bound to this fragment with indexes 16 and 17
                        // and are shown on the child fragment manager.
                        CreditDetailType.RULES ->
                            LorbeRelBottomSheet(
                                FragmentActionFunction(this, 16),
                                FragmentActionFunction(this, 17)
                            ).show(childFragmentManager, "LorbeRelBottomSheet")

                        // Context is read without requireContext, so a detached fragment passes a
                        // null context into the weak reference.
                        CreditDetailType.QUIT -> {
                            val reference = WeakReference(context)
                            val title = getString(2132017560)
                            val message = getString(2132017557)
                            val cancelText = getString(2132018154)
                            val confirmText = getString(2132018777)
                            // The confirm text is passed before the cancel text, the opposite of
                            // the order they were fetched in. The user's choice comes back through
                            // DetailBooleanCallback bound to this fragment.
                            DialogHelper.showConfirmDialog(
                                reference,
                                title,
                                message,
                                confirmText,
                                cancelText,
                                false,
                                DetailBooleanCallback(this, 0)
                            )
                        }

                        else -> {
                        }
                    }
                    return Unit
                }
            }
            // Opens installment details for the tapped bill, passing the whole entity to the
            // navigation action.
            5 -> {
                val item = p1 as InstallmentBillEntity
                (receiver as CreditManagementFragment).run {
                    Objects.toString(item.installmentDetail)
                    // The installment entity is carried by the action itself, so the destination
                    // needs no second lookup.
                    navigateTo(InstallmentDetailAction(item))
                    return Unit
                }
            }
            // Shows installment details in a bottom sheet instead of navigating.
            6 -> {
                val item = p1 as InstallmentBillEntity
                (receiver as CreditInstallmentFragment).run {
                    Objects.toString(item)
                    // The sheet's callback is a CreditLambda with kind 2 that captures both this
                    // fragment and the tapped item. The sheet is shown under an empty tag.
                    InstallmentDetailsBottomSheet(CreditLambda(2, this, item))
                        .show(childFragmentManager, "")
                    return Unit
                }
            }
            // Opens an online shop only if its status is exactly "ACTIVE"; the comparison is
            // case-sensitive.
            7 -> {
                val onlineShop = p1 as OnlineShopsEntity
                (receiver as OnlineShopPLPFragment).run {
                    Objects.toString(onlineShop)
                    if (onlineShop.status == "ACTIVE") {
                        val shopCode = onlineShop.code
                        // The non-null assertion throws NullPointerException if the configuration
                        // has not been loaded when an active shop is tapped.
                        val configuration: NewConfigurationEntity =
                            viewModel.configuration!!
                        // The service key "online_shop" and the shop's code are passed together
                        // with the loaded configuration.
                        this.openService("online_shop", shopCode, configuration)
                    } else showMessage(getString(2132018460))
                    return Unit
                }
            }
            // Shows a status sheet whose two buttons route back into this class as cases 9 and 10,
            // bound to the same fragment.
            8 -> {
                val item = p1 as CreditBillEntity
                (receiver as CreditBillStatusFragment).run {
                    try {
                        // The cast holds at runtime because this class implements Function1 and
                        // generic types are erased. The sheet can then call the instances as
                        // ordinary (CreditBillEntity) -> Unit lambdas.
                        @Suppress("UNCHECKED_CAST")
                        CreditBillStatusBottomSheet(
                            item,
                            ReceiverDispatchFunction(this, 9) as (CreditBillEntity) -> Unit,
                            ReceiverDispatchFunction(this, 10) as (CreditBillEntity) -> Unit
                        ).show(childFragmentManager, "")
                    } catch (e: Exception) {
                    }
                    return Unit
                }
            }
            // First sheet button: what happens depends on the bill's status.
            9 -> {
                val item = p1 as CreditBillEntity
                (receiver as CreditBillStatusFragment).run {
                    // COMPLETED, ACTIVE and DIVIDED open the bill detail screen. EXPIRED shows a
                    // message. Any other status does nothing.
                    when (item.getBillStatus()) {
                        BillStatus.COMPLETED,
                        BillStatus.ACTIVE,
                        BillStatus.DIVIDED -> {
                            navigateTo(ToStatusBillDetailAction(item))
                        }

                        BillStatus.EXPIRED -> {
                            val context: Context = requireContext()
                            PersianDatePickerDialog(context)
                            // The first component of the pair ends up after the second in the
                            // message, as "year monthName".
                            val (monthName, year) = PersianDateUtils.splitDateAndMonth(item.paymentDueDate)
                            // Formats the current time with the default locale and time zone
                            // before normalising it for the day count.
                            val currentDate =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
                            // The due date is extended to midnight, so the count runs from the
                            // current moment to the start of the due day.
                            val dayCount = PersianDateUtils.daysBetween(
                                DateUtils.normalizeDate(currentDate),
                                "${item.paymentDueDate}T00:00:00"
                            )
                            val reference = WeakReference(requireContext())
                            val title = getString(2132017538)
                            // replace swaps every literal "x" and "y" in the resource text. For
                            // example, with dayCount 12, each "x" becomes "12" and each "y"
                            // becomes the year followed by the month name.
                            val message = getString(2132018750)
                                .replace("x", dayCount.toString())
                                .replace("y", "$year $monthName")
                            val cancelText = getString(2132017852)
                            DialogHelper.showMessageDialog(reference, title, message, cancelText, null)
                        }

                        else -> {
                        }
                    }
                    return Unit
                }
            }
            // Second sheet button: opens the transaction list for the bill's from–to range, or
            // explains an expired bill.
            10 -> {
                val item = p1 as CreditBillEntity
                (receiver as CreditBillStatusFragment).run {
                    when (item.getBillStatus()) {
                        // COMPLETED, DIVIDED and ACTIVE all navigate with the same range, and only
                        // the first pair also stringifies the item.
                        BillStatus.COMPLETED, BillStatus.DIVIDED -> {
                            Objects.toString(item)
                            navigateTo(ToCreditTransactionAction(item.from, item.to))
                        }

                        BillStatus.ACTIVE -> {
                            navigateTo(ToCreditTransactionAction(item.from, item.to))
                        }

                        // This message dialog has only a dismiss button and a null callback, so
                        // closing it triggers nothing.
                        BillStatus.EXPIRED -> {
                            DialogHelper.showMessageDialog(
                                WeakReference(requireContext()),
                                getString(2132017535),
                                getString(2132017572),
                                getString(2132017852),
                                null
                            )
                        }

                        else -> {
                        }
                    }
                    return Unit
                }
            }
            // Opens order details, passing the tapped order entity in the navigation action.
            11 -> {
                val item = p1 as ResultShopOrderEntity
                (receiver as StoreOrderListFragment).run {
                    Objects.toString(item)
                    navigateTo(ActionToStoreOrderDetails(item))
                    return Unit
                }
            }
            // The argument is a menu position in the credit support screen, not an entity.
            12 -> {
                val id = (p1 as Number).toInt()
                (receiver as CreditSupportFragment).run {
                    // Position 0 asks for confirmation, with the result handled by
                    // CreditSupportAction kind 9. Position 1 opens the credit FAQ. Any other
                    // position is ignored.
                    when (id) {
                        0 -> DialogHelper.showConfirmDialog(
                            WeakReference(requireContext()),
                            getString(2132017332),
                            getString(2132018141),
                            getString(2132017156),
                            getString(2132017324),
                            false,
                            CreditSupportAction(this, 9)
                        )

                        1 -> navigateTo(ActionOnlyNavDirections(R.id.action_creditSupportFragment_to_creditFaqFragment))
                        else -> {
                        }
                    }
                    return Unit
                }
            }
            // Shows the options sheet for the tapped branch.
            13 -> {
                val branch = p1 as ShopBranchesEntity
                (receiver as SoldaRoPDPFragment).run {
                    Objects.toString(branch)
                    // This case matches case 3 except that the callback uses
                    // CancelListener kind 7 in place of 6.
                    SoldaRoPDPOptionsBSH(branch, CancelListener(this, 7))
                        .show(requireActivity().supportFragmentManager, "SoldaRoPDPOptionsBSH")
                    return Unit
                }
            }
            // Opens the product page for an active shop, identified by its title; other shops get
            // a message.
            14 -> {
                val shop = p1 as ShopsEntity
                (receiver as SoldaRoPLPFragment).run {
                    Objects.toString(shop)
                    // The status check is an exact, case-sensitive match on "ACTIVE", the same as
                    // in case 7, and both cases use the same message resource for inactive shops.
                    if (shop.status == "ACTIVE") {
                        navigateTo(SoldaRoPLPFragmentDirections.toPdpFragment(shop.title))
                    } else
                        showMessage(getString(2132018460))
                    return Unit
                }
            }
            // Two-way view type for the credit FAQ list: 1 for non-header entries, 0 for headers
            // and out-of-range positions.
            15 -> {
                val position = (p1 as Number).toInt()
                (receiver as CreditFaqFragment).run {
                    // toList builds a list from faqs only to read its size; the range check then
                    // guards the indexed read that follows.
                    return if (position >= 0 && position < faqs.toList().size) {
                        if (!(faqs[position] as FaqEntity).isHeader) 1 else 0
                    } else 0
                }
            }
            // Forwards the chosen state to the card address form. Case 18 does exactly the same.
            16 -> {
                val state = p1 as StateAndCitiesEntity
                (receiver as CardManageAddressRecordFragment).onStateSelected(state)
                return Unit
            }
            // Forwards the chosen city to the card address form. Case 19 does exactly the same.
            17 -> {
                val city = p1 as StateAndCitiesEntity
                (receiver as CardManageAddressRecordFragment).onCitySelected(city)
                return Unit
            }
            // Same as case 16; a separate index lets a different call site bind its own instance.
            18 -> {
                val state = p1 as StateAndCitiesEntity
                (receiver as CardManageAddressRecordFragment).onStateSelected(state)
                return Unit
            }
            19 -> {
                val city = p1 as StateAndCitiesEntity
                (receiver as CardManageAddressRecordFragment).onCitySelected(city)
                return Unit
            }
            // Cases 20 to 23 repeat cases 16 to 19 for the credit address form: even indexes
            // forward a state, odd indexes forward a city.
            20 -> {
                val state = p1 as StateAndCitiesEntity
                (receiver as CreditAddressRecordFragment).onStateSelected(state)
                return Unit
            }
            21 -> {
                val city = p1 as StateAndCitiesEntity
                (receiver as CreditAddressRecordFragment).onCitySelected(city)
                return Unit
            }
            22 -> {
                val state = p1 as StateAndCitiesEntity
                (receiver as CreditAddressRecordFragment).onStateSelected(state)
                return Unit
            }
            23 -> {
                val city = p1 as StateAndCitiesEntity
                (receiver as CreditAddressRecordFragment).onCitySelected(city)
                return Unit
            }
            // Loads banner data for the tapped wallet balance.
            24 -> {
                val balance = p1 as WalletBalancesEntity
                (receiver as CampaignBalanceBannerFragment).run {
                    val viewModel: CampaignBalanceBannerVM = this.viewModel
                    // The raw balance id is wrapped in WalletBalanceId before it is handed to the
                    // collector.
                    val walletBalanceId = WalletBalanceId(balance.balanceId)
                    // Runs on the view model's IO dispatcher inside viewModelScope, so the
                    // collection ends when the view model is cleared.
                    viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
                        collectBannerBalance(viewModel, walletBalanceId)
                    }
                    return Unit
                }
            }
            else -> {
                // Every index without its own branch, including negative values and values above
                // 24, lands here. It then requires an EwanoCardManagementFragment receiver and a
                // Number argument.
                val position = (p1 as Number).toInt()
                (receiver as EwanoCardManagementFragment).run {
                    // Position 0 opens password services, position 1 opens the address record
                    // screen, and position 2 asks for confirmation. Other positions are ignored.
                    when (position) {
                        0 -> {
                            // The sheet receives the view model's current service list and two
                            // callbacks bound to this fragment with indexes 18 and 19.
                            PasswordServicesBottomSheet(
                                viewModel.services,
                                FragmentActionFunction(this, 18),
                                FragmentActionFunction(this, 19)
                            ).show(childFragmentManager, "PasswordServicesBottomSheet")
                        }

                        1 -> {
                            navigateTo(ActionOnlyNavDirections(R.id.action_ewanoCardManagementFragment_to_cardManageAddressRecordFragment))
                        }
                        // As in the QUIT case, the confirm text comes before the cancel text. The
                        // choice is delivered to BooleanResultHandler kind 1 bound to this
                        // fragment.
                        2 -> {
                            val reference = WeakReference(requireContext())
                            val title = getString(2132018588)
                            val message = getString(2132018344)
                            val cancelText = getString(2132018154)
                            val confirmText = getString(2132018775)
                            DialogHelper.showConfirmDialog(
                                reference,
                                title,
                                message,
                                confirmText,
                                cancelText,
                                false,
                                BooleanResultHandler(this, 1)
                            )
                        }
                        else -> {
                        }
                    }
                    return Unit
                }
            }
        }
    }
}
