package android.support.v4.media.session

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import home.navigation.ActionHomeHostFragmentToInvoiceFragment

/**
 * App helpers that the shrinker moved into this package: fragment results and the home screen's
 * action to the invoice.
 */
object a_2 {

    /** The home screen's action to the invoice of the given transactions. */
    @JvmStatic
    fun a(transActionId: Array<String>, invoiceType: String, invoiceTypeName: String): NavDirections =
        ActionHomeHostFragmentToInvoiceFragment(invoiceType, transActionId, invoiceTypeName)

    /** The service bill screen's action to the invoice of the given transactions. */
    @JvmStatic
    fun b(transActionId: Array<String>, invoiceType: String, invoiceTypeName: String): NavDirections =
        app.bill2.ActionToInvoiceFragment(transActionId, invoiceType, invoiceTypeName)

    /** Sets the fragment result under key. */
    @JvmStatic
    fun H(result: Bundle, fragment: Fragment, key: String) = fragment.setFragmentResult(key, result)

    /** Listens for the fragment result under key. */
    @JvmStatic
    fun I(fragment: Fragment, key: String, listener: (String, Bundle) -> Unit) =
        fragment.setFragmentResultListener(key, listener)

    /** Drops the screen's payment result listener once its result was handled (SessionHelper.clearResultListener). */
    @JvmStatic
    fun h(fragment: Fragment) = SessionHelper.clearResultListener(fragment)
}
