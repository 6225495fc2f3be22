/*
 * Fills the table once, when the class is loaded. Each slot is indexed by a BillCallbackType
 * ordinal: inquiry maps to 1, edit to 2 and delete to 3, and any other constant keeps the default
 * 0.
 */
package app.bill;

import com.telnorio.ewano.data.enums.BillCallbackType;

// Ordinal lookup table used when switching over BillCallbackType.
public abstract class BillCallbackTypeMapping {
    public static final int[] $SwitchMap$com$telnorio$ewano$data$enums$BillCallbackType;

    static {
        int[] map = new int[BillCallbackType.values().length];
        // Each store is caught on its own, so if one constant is missing from the enum, only its
        // slot stays 0 and loading the class still succeeds.
        try {
            map[BillCallbackType.inquiry.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BillCallbackType.edit.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BillCallbackType.delete.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telnorio$ewano$data$enums$BillCallbackType = map;
    }
}
