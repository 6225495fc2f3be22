/*
 * The three display modes a button can take: normal, loading and timer.
 */
package app.ui.callbacks;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonMode {
    Normal,
    Loading,
    Timer;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
