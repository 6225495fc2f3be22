package app.feedback

import com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSHVM

/** The renew sheet's form validity (StateCollector 23 enables the confirm button by it). */
val PasswordSettingRenewBSHVM.stateFlow get() = isValid
