package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder

/** The action menu view's menu builder callback (private in the library): item selection and mode change. */
interface MenuBuilderCallback : MenuBuilder.Callback
