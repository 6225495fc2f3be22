package android.support.v4.media.session

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressFragmentDirections
import home.navigation.ActionHomeHostFragmentToInvoiceFragment

/**
 * App helpers that the shrinker moved into this package: fragment results and the home screen's
 * action to the invoice.
 */
object FragmentResults {

    /** The home screen's action to the invoice of the given transactions. */
    @JvmStatic
    fun homeToInvoice(transActionId: Array<String>, invoiceType: String, invoiceTypeName: String): NavDirections =
        ActionHomeHostFragmentToInvoiceFragment(invoiceType, transActionId, invoiceTypeName)

    /** The service bill screen's action to the invoice of the given transactions. */
    @JvmStatic
    fun serviceBillToInvoice(transActionId: Array<String>, invoiceType: String, invoiceTypeName: String): NavDirections =
        app.bill2.ActionToInvoiceFragment(transActionId, invoiceType, invoiceTypeName)

    /**
     * The credit card screens' action to edit the delivery [address] (as CardAddressFragment's own
     * edit callback does); [flags] is not read.
     */
    @JvmStatic
    fun toEditAddress(address: AddressDetailsEntity, flags: Int): NavDirections =
        CardAddressFragmentDirections.actionGlobalAddEditAddressFragment(address, true)

    /** Sets the fragment result under key. */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, key: String) = fragment.setFragmentResult(key, result)

    /** Listens for the fragment result under key. */
    @JvmStatic
    fun setResultListener(fragment: Fragment, key: String, listener: (String, Bundle) -> Unit) =
        fragment.setFragmentResultListener(key, listener)

    /** Drops the screen's payment result listener once its result was handled (SessionHelper.clearResultListener). */
    @JvmStatic
    fun clearResultListener(fragment: Fragment) = SessionHelper.clearResultListener(fragment)
}
