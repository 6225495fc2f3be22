/*
 * Wraps a small set of no-argument actions as function objects picked by an integer variant, so
 * one of the shared companion instances can be passed wherever a () -> Any is expected; invoking
 * it either builds a delegate adapter or calls DialogHelper.dismissDialog.
 */
package app.ui.dialog

import android.util.SparseArray
import app.dialoglist.DialogListDelegate
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.delegates.DelegateAdapter

/**
 * Shared no-argument actions: [variant] 0 builds the dialog list adapter, the others call [DialogHelper.dismissDialog].
 */
class DialogActionLambda(
    arity: Int,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any = when (variant) {
        // Maps view type 0 to a DialogListDelegate, and passes null as the adapter's second
        // argument.
        0 -> DelegateAdapter(SparseArray<DelegateAdapterDelegate<*, *>>().apply {
            put(0, DialogListDelegate())
        }, null)
        1 -> DialogHelper.dismissDialog()
        2 -> DialogHelper.dismissDialog()
        3 -> DialogHelper.dismissDialog()
        4 -> DialogHelper.dismissDialog()
        else -> DialogHelper.dismissDialog()
    }

    companion object {
        /**
         * Shared instances, one per variant; each invoke on adapterFactory builds a fresh adapter
         * rather than reusing one.
         */
        val adapterFactory = DialogActionLambda(0, 0)
        val dismissOne = DialogActionLambda(0, 1)
        val dismissTwo = DialogActionLambda(0, 2)
        val dismissThree = DialogActionLambda(0, 3)
        val dismissFour = DialogActionLambda(0, 4)
    }
}
