package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder

/** The action menu view's menu builder callback (package-private in the library). */
val ActionMenuView.v: MenuBuilder.Callback? get() = mMenuBuilderCallback

/** The action menu view's item click listener (package-private; a toolbar's menu sets its own). */
val ActionMenuView.A: ActionMenuView.OnMenuItemClickListener? get() = mOnMenuItemClickListener
