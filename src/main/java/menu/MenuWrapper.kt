package menu

/** AppCompat's menu wrappers and the support menu, under the names the action-mode callback wrapper uses. */
typealias MenuWrapper = androidx.appcompat.view.menu.MenuWrapperICS

typealias MenuItemWrapper = androidx.appcompat.view.menu.MenuItemWrapperICS

typealias CompatMenu = androidx.core.internal.view.SupportMenu
