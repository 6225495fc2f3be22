package settings

import com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragment

/** The password screen's back press: leaves the screen (the kind was chosen by the caller and is not read here). */
class PasswordSettingCallback(
    private val fragment: PasswordSettingFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() = fragment.navigateBack()
}
