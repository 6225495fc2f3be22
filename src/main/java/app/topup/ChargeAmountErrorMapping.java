/*
 * Builds a table that maps ChargeAmountErrorMessageEnum ordinals to switch case numbers: MAX maps
 * to 1, MiN to 2 and STEP to 3. Any other constant keeps the default of 0.
 */
package app.topup;

import com.telnorio.ewano.data.enums.ChargeAmountErrorMessageEnum;

public abstract class ChargeAmountErrorMapping {
    public static final int[] $SwitchMap$com$telnorio$ewano$data$enums$ChargeAmountErrorMessageEnum;

    static {
        int[] mapping = new int[ChargeAmountErrorMessageEnum.values().length];
        // Each entry is guarded by NoSuchFieldError, so a constant that is missing at run time
        // leaves its slot at 0 instead of failing class loading.
        try {
            mapping[ChargeAmountErrorMessageEnum.MAX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChargeAmountErrorMessageEnum.MiN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChargeAmountErrorMessageEnum.STEP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telnorio$ewano$data$enums$ChargeAmountErrorMessageEnum = mapping;
    }
}
