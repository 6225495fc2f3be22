package settings

/** What the password view model's init makes once: the index it is given and its argument. */
class PasswordSettingVmBlock(val index: Int, val argument: Any?)
