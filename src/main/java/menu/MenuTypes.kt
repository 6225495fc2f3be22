package menu

// appcompat's menu classes (public, library-group) under the names app.wrapper.TaggedDispatcher uses.
typealias MenuHolder = androidx.appcompat.view.menu.MenuBuilder
typealias SubMenuHolder = androidx.appcompat.view.menu.SubMenuBuilder
typealias PresenterCallback = androidx.appcompat.view.menu.MenuPresenter.Callback
typealias MenuCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
