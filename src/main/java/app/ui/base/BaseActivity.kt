package app.ui.base

import W0.J_2
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.F_2
import androidx.lifecycle.H_2
import androidx.lifecycle.h0
import androidx.lifecycle.j0_2
import androidx.lifecycle.t_2

abstract class BaseActivity : Activity(), F_2, b0.i {
  val lifecycleRegistry = H_2(this)

  final override fun c(event: KeyEvent): Boolean {
    return super.dispatchKeyEvent(event)
  }

  /**
   * The decor view gets first chance at the key event; only if it declines does the default
   * dispatch path run.
   */
  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    val root = window.decorView

    if (J_2.j(root, event)) {
      return true
    }

    return J_2.k(this, root, this, event)
  }

  final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
    val root = window.decorView

    if (J_2.j(root, event)) {
      return true
    }

    return super.dispatchKeyShortcutEvent(event)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    j0_2.b
    h0.b(this)
  }

  /**
   * The lifecycle is moved to CREATED before the state is saved, so observers stop acting as
   * started once state may be written.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    lifecycleRegistry.g(t_2.CREATED)
    super.onSaveInstanceState(outState)
  }
}
