/*
 * Checkbox states: idle, unchecked and checked, the last two each with a disabled variant.
 */
package app.ui.callbacks;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckBoxState {
    IDLE,
    UNCHECKED,
    UNCHECKED_DISABLE,
    CHECKED,
    CHECKED_DISABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
