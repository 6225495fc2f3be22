package app.ui.dialog

import android.util.SparseArray
import app.dialoglist.DialogListDelegate
import app.ui.delegates.AdapterDelegate
import app.ui.delegates.DelegateAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Shared no-argument actions: [variant] 0 builds the dialog list adapter, the others call [DialogHolder.dismiss].
 */
class DialogActionLambda(
    arity: Int,
    private val variant: Int
) : Lambda<Any>(arity), Function0<Any> {

    override fun invoke(): Any = when (variant) {
        0 -> DelegateAdapter(SparseArray<AdapterDelegate<*>>().apply {
            put(0, DialogListDelegate())
        }, null)
        1 -> DialogHolder.dismiss()
        2 -> DialogHolder.dismiss()
        3 -> DialogHolder.dismiss()
        4 -> DialogHolder.dismiss()
        else -> DialogHolder.dismiss()
    }

    companion object {
        val adapterFactory = DialogActionLambda(0, 0)
        val dismissOne = DialogActionLambda(0, 1)
        val dismissTwo = DialogActionLambda(0, 2)
        val dismissThree = DialogActionLambda(0, 3)
        val dismissFour = DialogActionLambda(0, 4)
    }
}
