package app.feedback

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSH

class BottomSheetClickListener(val sheet:PasswordSettingRenewBSH, val mode:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Mode 0 passes the current password to the callback before calling dismiss; other modes only
        // call dismiss.
        when(mode) {
            0 -> {
                val current = sheet.viewModel.passwordState.value
                sheet.callback.invoke(current)
                sheet.dismiss()
            }
            else -> {
                sheet.dismiss()
            }
        }
    }
}
