/*
 * Builds two lookup tables at class load that turn enum ordinals into small case numbers for
 * switch statements. One covers PaymentType: webViewServices reads 1 and privoTo reads 2. The
 * other covers IncreaseWalletType: IPG reads 1, DIRECT_DEBIT 2 and MPG 3. Each table is sized to
 * its enum's value count, so every constant not listed reads 0 and matches no numbered case. Each
 * assignment sits in its own try, so a constant missing at run time leaves only its own slot
 * empty.
 */
package app.payment.collectors;

import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType;
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType;

public abstract class PaymentAndWalletSwitchMaps {
    public static final int[] $SwitchMap$com$telnorio$ewano$core$data$source$entity$direct_debit$IncreaseWalletType;
    /**
     * These numbers are separate from PaymentTypeSwitchMap's: here privoTo maps to 2, there to
     * 4, so a switch must read the map it was built against.
     */
    public static final int[] $SwitchMap$com$telnorio$ewano$core$data$source$entity$payments$PaymentType;

    static {
        int[] paymentMap = new int[PaymentType.values().length];
        try {
            paymentMap[PaymentType.webViewServices.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            paymentMap[PaymentType.privoTo.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$telnorio$ewano$core$data$source$entity$payments$PaymentType = paymentMap;
        // Built after the payment table is published, but the two tables share no data, so their
        // order does not matter.
        int[] walletMap = new int[IncreaseWalletType.values().length];
        try {
            walletMap[IncreaseWalletType.IPG.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            walletMap[IncreaseWalletType.DIRECT_DEBIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            walletMap[IncreaseWalletType.MPG.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$telnorio$ewano$core$data$source$entity$direct_debit$IncreaseWalletType = walletMap;
    }
}
