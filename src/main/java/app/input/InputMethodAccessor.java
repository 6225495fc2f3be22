/*
 * Declares three lookups on an InputMethodManager for subclasses to implement: a boolean, a View
 * and an untyped object.
 */
package app.input;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class InputMethodAccessor {
    public abstract boolean isActive(InputMethodManager imm);

    public abstract View getCurrentView(InputMethodManager imm);

    public abstract Object getClipboardContent(InputMethodManager imm);
}
