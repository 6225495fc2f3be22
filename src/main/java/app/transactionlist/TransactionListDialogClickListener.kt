/*
 * Sends DismissAction.DISMISS on the fragment's actions whenever any dialog button is clicked,
 * ignoring both the button and the dialog.
 */
package app.transactionlist

import android.content.DialogInterface
import com.gojek.chuckmqtt.internal.presentation.transactionlist.ui.fragment.TransactionListFragment
import state.DismissAction

public class TransactionListDialogClickListener(private val fragment: TransactionListFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.fragment.actions.send(DismissAction.DISMISS)
    }
}
