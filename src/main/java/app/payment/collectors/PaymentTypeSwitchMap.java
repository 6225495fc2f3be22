/*
 * Builds, once at class load, a table from PaymentType ordinal to a case number from 1 to 22, so a
 * switch over a PaymentType can branch on plain ints. The static block fills a fresh array sized
 * to the enum, sets one slot per listed constant, and assigns it to the final field only after
 * every slot has been set. Any constant not named here keeps 0, which matches none of the numbered
 * cases and so lands in a switch's default branch.
 */
package app.payment.collectors;

import com.telnorio.ewano.core.data.source.entity.payments.PaymentType;

public abstract class PaymentTypeSwitchMap {
    /**
     * Read as map[type.ordinal()]; the array is public and mutable, so any code holding it can
     * overwrite a slot.
     */
    public static final int[] $SwitchMap$com$telnorio$ewano$core$data$source$entity$payments$PaymentType;

    static {
        // Sizing by values().length keeps every ordinal in range, so the lookups need no bounds
        // checks.
        int[] map = new int[PaymentType.values().length];
        // Each lookup is guarded on its own, so a constant missing at run time leaves its slot 0
        // and the rest still fill. Example: if privoTo has ordinal 3, map[3] becomes 4.
        try {
            map[PaymentType.webViewServices.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.CREDIT_WEB_VIEW_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.prilera.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.privoTo.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.THIRD_PARTY_QR.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.charity.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.serviceBill.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.operatorBill.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.CREDIT.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.ewanoCardManagement.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.ewanoCardIssuance.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.drivingLicense.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.passport.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.cylaVan.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.drivingNegativeScore.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.carPrice.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.qrScanner.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        // topup and CHARGE are distinct constants and get separate numbers, 18 and 19.
        try {
            map[PaymentType.topup.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.CHARGE.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.packages.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        // PACKAGE and packages are separate constants, so PACKAGE gets 21 while packages got 20.
        try {
            map[PaymentType.PACKAGE.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[PaymentType.draviRex.ordinal()] = 22;
        } catch (NoSuchFieldError unused) {
        }
        // Published last, so a reader of the field never sees a partly filled table.
        $SwitchMap$com$telnorio$ewano$core$data$source$entity$payments$PaymentType = map;
    }
}
