/*
 * Three help tabs in declared order TERMS, RULES, SUPPORT, with Kotlin's EnumEntries list built
 * from values().
 */
package prilera;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HelpTab {
    TERMS,
    RULES,
    SUPPORT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
