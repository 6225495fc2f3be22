package actionmode

import android.content.Context
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper

/**
 * AppCompat's framework-side wrapper of an action mode, keeping the wrapped mode readable, so the
 * callback wrapper can find the wrapper it built for a mode (AppCompat keeps that field package-private).
 */
class ActionModeWrapper(context: Context, val wrappedMode: ActionMode) :
    SupportActionModeWrapper(context, wrappedMode)
