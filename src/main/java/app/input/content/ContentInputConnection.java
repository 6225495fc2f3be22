/*
 * Wraps an InputConnection so that rich content committed by the keyboard goes first to a
 * listener. The wrapped connection's commitContent runs only when the listener returns false.
 * Below API 25 (N_MR1), or when the info is null, the listener gets null in place of a wrapped
 * item.
 */
package app.input.content;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.lifecycle.TargetAndKind;

import com.google.firebase.sessions.a_2;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final a_2 contentListener;

    public ContentInputConnection(InputConnection target, a_2 listener) {
        // Passing false makes the wrapper immutable, so the wrapped target can't be replaced
        // later.
        super(target, false);
        this.contentListener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The info is wrapped in InputContentInfoWrapper and paired with the constant 20 as given.
        TargetAndKind wrappedContent = inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                ? new TargetAndKind(new InputContentInfoWrapper(inputContentInfo), 20)
                : null;
        if (this.contentListener.a(wrappedContent, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
