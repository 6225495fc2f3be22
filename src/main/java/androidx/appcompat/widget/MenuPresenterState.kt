package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/**
 * The action menu presenter state that app.wrapper.TaggedDispatcher's submenu callback works on: the
 * presenter's own menu [c], its callback [e] and the item id of the opened submenu [y]. (appcompat's
 * ActionMenuPresenter keeps the submenu id package-private.)
 */
open class MenuPresenterState {
    @JvmField
    var c: MenuBuilder? = null

    @JvmField
    var e: MenuPresenter.Callback? = null

    @JvmField
    var y: Int = 0
}
