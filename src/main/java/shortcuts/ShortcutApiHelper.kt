package shortcuts

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import androidx.annotation.RequiresApi

/** Builders of the main activity's app shortcuts (API 25+), each under the id of its shortcut code. */
@RequiresApi(25)
object ShortcutApiHelper {
    /** Called before each builder; the builders need no set-up on this platform. */
    fun prepare() = Unit
    fun cardTransferBuilder(context: Context) = ShortcutInfo.Builder(context, "cardTransfer")
    fun topUpBuilder(context: Context) = ShortcutInfo.Builder(context, "topup")
    fun packagesBuilder(context: Context) = ShortcutInfo.Builder(context, "packages")
    fun setDynamicShortcuts(manager: ShortcutManager, shortcuts: List<ShortcutInfo>) =
        manager.setDynamicShortcuts(shortcuts)
}
