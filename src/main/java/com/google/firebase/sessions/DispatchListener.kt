/*
 * Routes callbacks from several unrelated interfaces into one object whose fixed kind number and
 * target decide what each call does. Each callback casts target to the type its branch expects,
 * such as an edit text, a fragment, a constructor, a class or a consumer, and then works on that
 * object. The paths are: committed keyboard content becomes received content, session events
 * become UTF-8 JSON bytes, picked contacts fill phone fields after checks, tabs get titles,
 * instances are built by reflection or allocation, task results are forwarded, and checked chips
 * filter lists. The only state is the two fields, set once in the constructor, so kind and target
 * must be paired correctly before the listener is registered.
 */
package com.google.firebase.sessions

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.TargetAndKind
import app.helpers.filterByPredicates
import app.ui.dialog.AppDownloader
import app.ui.lambda.DispatchLambda
import app.wallet.UpdatePhoneNumber
import app.balance.CardBalanceConsumer
import callback.ResultCallback
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.profile.PhoneNumbersHistoryEntity
import com.telnorio.ewano.core.util.concatZeroIfNeeded
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPLPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.caldeNia.CaldeNiaFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.CreditBillFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.container.TransactionsFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import contentinfo.BasicPayloadBuilder
import contentinfo.PayloadBuilder
import contentinfo.ReceiveContentHelper
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * This is a generic class for dispatching to lambda/functor/method types. [kind] selects what the
 * callbacks do with [target].
 */
class DispatchListener : Transformer<Any, Any>,
                         ObjectConstructor<Any>,
                         ResultCallback<Any>,
                         TabLayoutMediator.TabConfigurationStrategy,
                         OnSuccessListener<Any>,
                         OnCompleteListener<Any>,
                         ChipGroup.OnCheckedStateChangeListener
{
    // Branch selector read by onResult, onConfigureTab, construct and onCheckedChanged;
    // onCommitContent, apply and onSuccess ignore it and use target directly.
    @JvmField
    val kind: Int
    // The object each callback acts on; its runtime type must fit the branch that kind selects, or
    // the cast in that branch throws ClassCastException.
    @JvmField
    val target: Any

    // Nothing checks that kind and target agree here, so a mismatch only shows up as a
    // ClassCastException on the first callback that uses them.
    constructor(target: Any, kind: Int)
    {
        this.kind = kind
        this.target = target
    }

    /**
     * Hands content committed by the input method to the target edit text as received content.
     *
     * @return true if the edit text consumed all of the content.
     */
    fun onCommitContent(inputContentInfo: TargetAndKind, flags: Int, opts: Bundle?): Boolean
    {
        // Starts as the caller's bundle and is replaced by a copy below, so the caller's opts is
        // never modified by the put.
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        // Flag 1 asks for a read permission on the content before it is used.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            // If the permission request throws, the commit is refused with false, and nothing
            // reaches the edit text.
            try {
                (inputContentInfo.b as InputContentInfoCompat).requestPermission()
            } catch (e: Exception) {
                return false
            }
            // The platform content info is stored in the extras so the receiver can reach it
            // later; this only happens on the permission path.
            val parcelable = (inputContentInfo.b as InputContentInfoCompat).getInputContentInfo() as Parcelable
            // A null opts gives a fresh empty bundle, and any other gives a copy, so the put never
            // writes into the caller's bundle.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info = inputContentInfo.b as InputContentInfoCompat
        // The clip carries the content's description and one item holding its content URI; the
        // link URI goes separately onto the payload.
        val clip = ClipData(info.getDescription(), ClipData.Item(info.getContentUri()))
        val builder: PayloadBuilder
        // Both branches give a builder with the same clip and the same source value 2; only the
        // builder class differs by API level.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = TargetAndKind(clip, 2)
        } else {
            val legacyBuilder = BasicPayloadBuilder()
            builder = legacyBuilder
            legacyBuilder.clip = clip
            legacyBuilder.source = 2
        }
        builder.setLinkUri(info.getLinkUri())
        builder.setExtras(extras)
        val payload = builder.build()
        // A non-null remainder from performReceiveContent means part of the payload was not taken,
        // and that is reported as false.
        return ReceiveContentHelper.performReceiveContent(target as AppCompatEditText, payload) == null
    }

    /**
     * Encodes the session event as JSON for the transport.
     *
     * @param input The session event to encode.
     * @return The UTF-8 bytes of the encoded event.
     */
    override fun apply(input: Any): Any? {
        // This cast throws unless target is an EventGDTLogger, so only a listener built around
        // that logger works as a transformer.
        target as EventGDTLogger
        val sessionEvent = input as SessionEvent
        // Input must be a SessionEvent or the cast above throws; the encoder's string is turned
        // into bytes with UTF-8.
        val jsonData = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
        return jsonData.toByteArray(Charsets.UTF_8)
    }

    /**
     * Handles a result for the fragment in [target]: a picked contact's phone number, or a
     * boolean result for kind 8.
     *
     * @param _result The delivered result.
     */
    override fun onResult(_result: Any)
    {
        // Kind 9 writes a picked contact into the operator-bill fragment; any result code other
        // than RESULT_OK is ignored without a message.
        if (this.kind == 9)
        {
            val activityResult = _result as ActivityResult

            var fragment = this.target as OperatorBillFragment
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                val uri = data?.data
                uri.toString()
                // The phone number is read from the contact that the returned intent points to,
                // using the fragment's activity.
                val phone = AppDownloader.getPhoneNumber(
                        AppDownloader.getPickedContact(
                                fragment.requireActivity(),
                                data
                        )
                )
                // Only a 10-character number, or a 14-character one starting with 0098, passes,
                // and a null number fails. For example, 9121234567 passes, while 09121234567 has
                // 11 characters and goes to the error message.
                if (
                        phone != null &&
                        (
                                phone.length == 10 ||
                                        phone.length == 11 ||
                                        phone.length == 14
                                ) &&
                        (
                                (
                                        phone.length == 14 && (
                                                phone.startsWith("0098")
                                                )
                                        ) ||
                                        phone.length == 10
                                )
                ) {
                    // A 14-character number is cut to its last 10 characters, so 00989121234567 is
                    // shown as 9121234567; a 10-character number is shown unchanged.
                    fragment.binding.phoneInput.textInput.setText(
                            if (phone.startsWith("0098"))
                                phone.takeLast(10)
                            else
                                phone
                    )
                } else {
                    val message = fragment.getString(R.string.field_phonenumber_is_not_valid)
                    fragment.showMessage(message)
                }
            }
        }
        else if (this.kind == 8)
        {
            val fragment = this.target as BaseFragment
            val isSuccess = _result as Boolean
            if (isSuccess)
            {
                fragment.logTag
            }
            else
            {
                fragment.logTag
            }
        }

        // Every kind other than 5, 8 and 9 is the wallet-to-wallet contact pick.
        else if (this.kind != 5)
        {
            // This branch casts the result to ActivityResult and target to WalletToWalletFragment,
            // so any other kind reaching it must carry those types.
            val activityResult = _result as ActivityResult
            val fragment = this.target as WalletToWalletFragment
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                val uri = data?.data
                uri.toString()
                val phone = AppDownloader.getPhoneNumber(
                        AppDownloader.getPickedContact(
                                fragment.requireActivity(),
                                data
                        )
                )
                // The view model gets the number before it is checked, so it also receives numbers
                // that the check below rejects.
                fragment.viewModel.onEvent(UpdatePhoneNumber(
                        phone
                ))
                // It accepts the same numbers as the operator-bill check, but a 14-character
                // number keeps its 0098 prefix in the field.
                if (
                        (
                                phone.length == 10 ||
                                        phone.length == 11 ||
                                        phone.length == 14
                                ) &&
                        (
                                (
                                        phone.length == 14 && (
                                                phone.startsWith("0098")
                                                )
                                        ) ||
                                        phone.length == 10
                                )
                ) {
                    fragment.binding.phoneEditText.setText(
                            phone
                    )
                } else {
                    val message = fragment.getString(R.string.field_phonenumber_is_not_valid)
                    fragment.showMessage(message)
                }
            }
        }

        else {
            // Kind 5 fills the top-up screen; on success it also loads operator, charge type and
            // amount data before returning.
            val activityResult = _result as ActivityResult
            val fragment = this.target as TopUpFragment
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data: Intent? = activityResult.data
                val uri = data?.data
                uri.toString()
                val phone = AppDownloader.getPhoneNumber(
                        AppDownloader.getPickedContact(
                                fragment.requireActivity(),
                                data
                        )
                )
                // The regex allows an optional +98, 0 or 0098, then 9 and nine digits. With the
                // length check, the accepted forms are 9XXXXXXXXX (10), 09XXXXXXXXX (11) and
                // 00989XXXXXXXXX (14), while the 13-character +98 form fails on length.
                if (
                        phone != null &&
                        (
                                phone.length == 10 ||
                                        phone.length == 11 ||
                                        phone.length == 14
                                ) &&
                        phone.matches("(\\+98|0|0098)?9\\d{9}".toRegex())
                ) {
                    val viewModel = fragment.viewModel
                    // The cast to String throws if the operator state is null or not a string, and
                    // the prefixes come from the currently chosen operator.
                    val allValidPrefixes = viewModel.prefixProvider.getAllValidPrefixes(
                            viewModel.operatorState.value as String
                    )
                    // The number is only taken when its operator prefix is a valid one.
                    var bln = true
                    // The first three of the last ten characters are compared, so 09121234567 and
                    // 00989121234567 both test 912; bln turns false on any match.
                    for (prefix in allValidPrefixes) {
                        if (prefix == phone.takeLast(10).take(3)) {
                            bln = false
                        }
                    }
                    if (!bln) {
                        fragment.binding.phoneEditText.setText(concatZeroIfNeeded(phone))
                        // The stored number drops a 0098 prefix but keeps a leading 0, so
                        // 09121234567 stays as is and 00989121234567 becomes 9121234567.
                        fragment.viewModel.phoneNumberState.value = if (phone.startsWith("0098"))
                            phone.takeLast(10)
                        else
                            phone
                        fragment.viewModel.isButtonEnabled.value = true

                        // The operator is found from the stored number, so phoneNumberState must
                        // be set first.
                        val operator = fragment.viewModel.detectOperator(
                                fragment.viewModel.phoneNumberState.value.toString()
                        )
                        // The three lists are reloaded before the entity is built, because the
                        // entity takes the first charge type and the first amount; an empty or
                        // null list throws here.
                        fragment.operatorTypes = fragment.loadOperatorTypes()
                        fragment.chargeTypes = fragment.loadChargeTypes()
                        fragment.chargeAmounts = fragment.loadChargeAmounts()
                        // The entity gets null for its first two fields, the stored number, the
                        // found operator, the first charge type and amount, true and an empty
                        // string.
                        val metadata = PhoneNumbersHistoryEntity(
                                null, null,
                                fragment.viewModel.phoneNumberState.value.toString(),
                                operator,
                                fragment.chargeTypes!![0].type,
                                fragment.chargeAmounts!![0].amout.toInt(),
                                true,
                                ""
                        )
                        fragment.applyHistoryEntity(
                                metadata
                        )
                        // Returning here skips the error message below, which is reached when the
                        // regex fails, the length is wrong or no prefix matches.
                        return
                    }
                }
                val message = fragment.getString(R.string.field_phonenumber_is_not_valid)
                fragment.showMessage(message)
            }
        }
    }

    /**
     * Sets the title of a tab from the fragment in [target].
     *
     * @param tab The object representing the tab within the TabLayout
     * @param position The tab's position, which is to be set appropriately.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Kind 6 and kind 13 take titles from their fragment's pager adapter for the given
        // position.
        if (this.kind == 6) {
            val fragment = this.target as TransactionsFragment
            when (fragment) {
                is TransactionsFragment -> {
                    val pagerAdapter = fragment.viewPagerAdapter
                    val title = pagerAdapter.getPageTitle(
                            position
                    )
                    tab.text = title
                }
            }
        }
        else if (this.kind == 13) {
            val fragment = this.target as CreditBillFragment
            when (fragment) {
                is CreditBillFragment -> {
                    val pagerAdapter = fragment.adapter
                    val title = pagerAdapter.getPageTitle(
                            position
                    )
                    tab.text = title
                }
            }
        }
        else {
            // Every other kind is a CaldeNiaFragment with two fixed titles from string resources.
            val fragment = this.target as CaldeNiaFragment
            // Positions other than 0 and 1 leave the tab text as it was.
            when (position)
            {
                0 -> {
                    tab.text = fragment.getString(R.string.Single)
                }
                1 -> {
                    tab.text = fragment.getString(R.string.Monthicaly)
                }
                else  -> {}
            }
        }
    }

    /**
     * Creates an instance either through the no-args constructor in [target] (kind 1) or, for
     * other kinds, through the unsafe allocator for the class in [target].
     *
     * @return The new instance.
     */
    override fun construct(): Any?
    {
        // Kind 1 calls a no-args constructor, and every other kind allocates the class without
        // running any constructor.
        when (this.kind)
        {
            1 ->
            {
                val ctor = this.target as Constructor<*>

                try
                {
                    // Each reflection failure is rethrown as a RuntimeException naming the
                    // constructor, so callers only need to handle one unchecked type.
                    return ctor.newInstance()
                } catch (e: InstantiationException)
                {
                    throw RuntimeException(
                            "Failed to invoke constructor '"
                                    + ReflectionHelper.constructorToString(ctor)
                                    + "' with no args",
                                    e
                                          )
                }
                catch (e: InvocationTargetException)
                {
                    // The cause is passed on in place of the wrapper, so the constructor's own
                    // exception shows up as the cause.
                    throw RuntimeException(
                            "Failed to invoke constructor '"
                                    + ReflectionHelper.constructorToString(ctor)
                                    + "' with no args",
                            e.cause
                    )
                } catch (e: IllegalAccessException)
                {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson "
                                + "2.13.1"
                                + "). Certain ReflectionAccessFilter features require Java >= 9 to work"
                                + " correctly. If you are not using ReflectionAccessFilter, report this"
                                + " to the Gson maintainers.",
                                e
                                        )
                }
            }

            else ->
            {
                val cl = this.target as Class<*>

                try
                {
                    // Fields are left at their default values because no constructor runs; any
                    // failure becomes the RuntimeException below.
                    return UnsafeAllocator.INSTANCE.newInstance(
                            cl
                                              )
                } catch (e: Exception)
                {
                    // The message names the class and suggests registering an InstanceCreator or
                    // TypeAdapter, or adding a no-args constructor.
                    throw RuntimeException(
                            ("Unable to create instance of "
                                    + cl
                                    + ". Registering an InstanceCreator or a TypeAdapter for this type,"
                                    + " or adding a no-args constructor may fix this problem."), e
                                          )
                }
            }

        }
    }

    override fun onComplete(task: Task<Any>)
    {
        val mainActivity = this.target as MainActivity
        if (task.isSuccessful) {
            val message = mainActivity.simpleName2
            val data = task.result as String?
        }
        else
        {
            val message = mainActivity.simpleName2
            task.exception.toString()
        }
    }

    /**
     * Forwards the successful result to the consumer in [target].
     *
     * @param _result The result of the task.
     */
    override fun onSuccess(_result: Any?)
    {
        // The result, which may be null, is passed unchanged to the consumer's invoke.
        val consumer: CardBalanceConsumer = this.target as CardBalanceConsumer
        consumer.invoke(_result)
    }

    /**
     * Collects the texts of the checked chips and shows the items that match them.
     *
     * @param group The chip group whose checked state changed
     * @param checkedIds The ids of the checked chips
     */
    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        // Kind 12 filters service pages, kind 14 filters online shops, and every other kind
        // filters the shop list of SoldaRoPLPFragment.
        when (this.kind) {
            12 -> {
                val tab = this.target as ServicesHostFragment
                // The selection is cleared and rebuilt from checkedIds on each change, so it
                // matches the chips checked now and not earlier events.
                tab.selectedCategoryNames.clear()
                for (id in checkedIds) {
                    // An id that is not found in the group is skipped, and a chip whose isChecked
                    // is false has its text removed.
                    val chip: Chip? = group.findViewById(id)
                    if (chip != null) {
                        if (chip.isChecked) {
                            tab.selectedCategoryNames.add(chip.text.toString())
                        } else {
                            tab.selectedCategoryNames.remove(chip.text.toString())
                        }
                    }
                }
                // The pages are filtered by one DispatchLambda predicate of kind 15, built from
                // the fragment and its selected names.
                val beFiltered = filterByPredicates(
                        tab.servicesPages, listOf(
                        DispatchLambda(
                                15,
                                tab,
                                tab.selectedCategoryNames
                        )
                )
                )
                // An empty filter result shows every service page instead of an empty list.
                if (beFiltered.isNotEmpty())
                    tab.getAdapter().x(
                            beFiltered
                    )
                else
                    tab.getAdapter().x(
                            tab.servicesPages.toList()
                    )
            }
            14 -> {
                val tab = this.target as OnlineShopPLPFragment
                tab.selectedTags.clear()
                for (id in checkedIds) {
                    val chip: Chip? = group.findViewById(id)
                    if (chip != null) {
                        if (chip.isChecked) {
                            tab.selectedTags.add(chip.text.toString())
                        } else {
                            tab.selectedTags.remove(chip.text.toString())
                        }
                    }
                }
                val filterResult = filterByPredicates(
                        tab.shops, listOf(
                        DispatchLambda(
                                16,
                                tab,
                                tab.selectedTags
                        )
                )
                )
                // A non-empty match goes straight to the adapter; an empty one depends on where
                // the screen was opened from.
                if (filterResult.isNotEmpty()) {
                    tab.shopAdapter.value.x(
                            filterResult
                    )
                } else {
                    // Opened from home, an empty match shows an empty list; otherwise the shops
                    // are filtered again with allTags in place of the selected tags.
                    if (tab.isFromHome) {
                        tab.shopAdapter.value.x(
                                listOf()
                        )
                    } else {
                        tab.shopAdapter.value.x(
                                filterByPredicates(
                                        tab.shops, listOf(
                                        DispatchLambda(
                                                16,
                                                tab,
                                                tab.allTags
                                        )
                                )
                                )
                        )
                    }
                }
            }
            else -> {
                // It follows the same steps as kind 14 but uses shopList and a DispatchLambda of
                // kind 17.
                val tab = this.target as SoldaRoPLPFragment
                tab.selectedTags.clear()
                for (id in checkedIds) {
                    val chip: Chip? = group.findViewById(id)
                    if (chip != null) {
                        if (chip.isChecked) {
                            tab.selectedTags.add(chip.text.toString())
                        } else {
                            tab.selectedTags.remove(chip.text.toString())
                        }
                    }
                }
                val filterResult = filterByPredicates(
                        tab.shopList, listOf(
                        DispatchLambda(
                                17,
                                tab,
                                tab.selectedTags
                        )
                )
                )
                if (filterResult.isNotEmpty()) {
                    tab.shopAdapter.value.x(
                            filterResult
                    )
                } else {
                    if (tab.isFromHome) {
                        tab.shopAdapter.value.x(
                                listOf()
                        )
                    } else {
                        tab.shopAdapter.value.x(
                                filterByPredicates(
                                        tab.shopList, listOf(
                                        DispatchLambda(
                                                17,
                                                tab,
                                                tab.allTags
                                        )
                                )
                                )
                        )
                    }
                }
            }
        }
    }
}

/** The platform content info that the compat one wraps. */
private fun InputContentInfoCompat.getInputContentInfo(): Any? = unwrap()

/**
 * Uses the runtime class, so a subclass of BaseFragment gives its own simple name.
 */
private val BaseFragment.logTag: String get() = javaClass.simpleName

/** The wallet screen's phone number field (the text input of its mobile number row). */
private val com.telnorio.ewano.databinding.FragmentWalletToWalletBinding.phoneEditText get() = textInput.textInput

/** The top-up screen's phone number field. */
private val com.telnorio.ewano.databinding.FragmentTopupBinding.phoneEditText get() = phoneNumberInput
