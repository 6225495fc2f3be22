/*
 * Builds one int table indexed by ordinal that maps BalanceTypeCategory.FIXED_HEADER to 1 and
 * BALANCE to 2 for switch statements. It is filled once at class initialization.
 */
package app.ui.adapter;

import com.telnorio.ewano.core.data.source.entity.payments.BalanceTypeCategory;

// Ordinal lookup table for switches over BalanceTypeCategory.
public abstract class BalanceTypeCategoryMap {
    public static final int[] $SwitchMap$com$telnorio$ewano$core$data$source$entity$payments$BalanceTypeCategory;

    static {
        // Other categories keep 0, as does a listed constant missing at run time, because its
        // NoSuchFieldError is caught.
        int[] iArr = new int[BalanceTypeCategory.values().length];
        try {
            iArr[BalanceTypeCategory.FIXED_HEADER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BalanceTypeCategory.BALANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$telnorio$ewano$core$data$source$entity$payments$BalanceTypeCategory = iArr;
    }
}
