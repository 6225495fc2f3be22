/*
 * A base Activity that provides its own Lifecycle through a LifecycleRegistry and routes key
 * events through KeyEventDispatcher. onCreate injects a ReportFragment, which dispatches lifecycle
 * events to the registry. onSaveInstanceState lowers the registry to CREATED before saving.
 * superDispatchKeyEvent gives the dispatcher the platform's default key handling.
 */
package app.ui.base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.KeyEventDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment

abstract class BaseActivity : Activity(), LifecycleOwner, KeyEventDispatcher.Component {
  val lifecycleRegistry = LifecycleRegistry(this)

  override val lifecycle: Lifecycle
    get() = lifecycleRegistry

  final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
    return super.dispatchKeyEvent(event)
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    val root = window.decorView

    // Handlers that run before the view hierarchy can consume the event. If one does, dispatch
    // stops here.
    if (KeyEventDispatcher.dispatchBeforeHierarchy(root, event)) {
      return true
    }

    return KeyEventDispatcher.dispatchKeyEvent(this, root, this, event)
  }

  final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
    val root = window.decorView

    if (KeyEventDispatcher.dispatchBeforeHierarchy(root, event)) {
      return true
    }

    return super.dispatchKeyShortcutEvent(event)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must run after super.onCreate so the registry receives lifecycle events from here on.
    ReportFragment.injectIfNeededIn(this)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Lowering the state to CREATED dispatches ON_PAUSE and ON_STOP to observers that are still
    // resumed, so none of them act after the state is saved.
    lifecycleRegistry.currentState = Lifecycle.State.CREATED
    super.onSaveInstanceState(outState)
  }
}
