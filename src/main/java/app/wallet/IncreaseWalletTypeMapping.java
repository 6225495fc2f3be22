/*
 * Builds, once at class load, a table indexed by IncreaseWalletType ordinals. IPG maps to 1,
 * DIRECT_DEBIT to 2 and MPG to 3, and any other constant keeps the default 0.
 */
package app.wallet;

import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType;

// Ordinal lookup table used when switching over IncreaseWalletType.
public abstract class IncreaseWalletTypeMapping {
    public static final int[] $SwitchMap$com$telnorio$ewano$core$data$source$entity$direct_debit$IncreaseWalletType;

    static {
        int[] map = new int[IncreaseWalletType.values().length];
        // Each store is caught on its own, so if one constant is missing, its slot stays 0 and
        // loading the class does not fail.
        try {
            map[IncreaseWalletType.IPG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[IncreaseWalletType.DIRECT_DEBIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[IncreaseWalletType.MPG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telnorio$ewano$core$data$source$entity$direct_debit$IncreaseWalletType = map;
    }
}
