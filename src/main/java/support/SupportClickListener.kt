/*
 * Routes a support click to call or e-mail handling, fixed at construction by kind, so one class
 * can serve several views.
 */
package support

import android.view.View
import com.telnorio.ewano.core.SupportType
import com.telnorio.ewano.ui.bottom_sheet.support.SupportBSH

// kind 0 starts a call, any other value an e-mail
class SupportClickListener(private val aboutUsBSH: SupportBSH, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> aboutUsBSH.handleSupportType(SupportType.CALL)
            else -> aboutUsBSH.handleSupportType(SupportType.EMAIL)
        }
    }
}
