/*
 * Callback that receives a CaptionState for each reported event.
 */
package app.listeners;

import app.input.CaptionState;

public interface ResultListener {
    void onEvent(CaptionState event);
}
