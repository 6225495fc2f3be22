/*
 * Returns one of four values depending on caseId. Case 0 builds a DelegateAdapter whose only
 * delegate, at key 0, is a GiftCardDelegate. Case 1 runs the fragment's handleAction and gives
 * Unit. Case 2 gives the fragment's arguments, or throws when they are null. Any other id gives
 * the fragment itself.
 */
package app.privoto

import android.os.Bundle
import android.util.SparseArray
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.ui.fragments.privoTo.privoToDetails.PrivoToPDPFragment
import privoto.FragmentCallbackAdapter
import app.gift.list.GiftCardDelegate

internal class PrivoToPdpFragmentAction(private val fragment: PrivoToPDPFragment,
                                      private val caseId: Int) : Function0<Any> {
    override fun invoke(): Any = when (caseId) {
        0 -> {
            val array: SparseArray<Any> = SparseArray<Any>()
            // requireContext throws if the fragment is not attached, so case 0 must run while it
            // is.
            val mContext = fragment.requireContext()
            array.put(0, GiftCardDelegate(mContext, FragmentCallbackAdapter(fragment, 2)))
            DelegateAdapter(array, null)
        }
        1 -> {
            fragment.handleAction()
            Unit
        }
        2 -> {
            val arguments: Bundle = fragment.arguments
                ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            arguments
        }
        else -> {
            fragment
        }
    }
}
