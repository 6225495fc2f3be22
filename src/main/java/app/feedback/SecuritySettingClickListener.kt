package app.feedback

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.password.SecuritySettingPasswordBSH

class SecuritySettingClickListener(val sheet:SecuritySettingPasswordBSH, val mode:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            // Mode 0 reports the entered password and other modes report an empty string; dismiss runs
            // even when callbacks is null.
            0 -> {
                sheet.callbacks?.showMessage(sheet.password)
                sheet.dismiss()
            }
            else -> {
                sheet.callbacks?.showMessage("")
                sheet.dismiss()
            }
        }
    }
}
