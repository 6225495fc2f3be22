/*
 * Builds two int tables indexed by enum ordinal. They turn HomeBalanceCashTypeEntityType and
 * ActionCode constants into case numbers starting at 1 for switch statements elsewhere. Both
 * tables are filled once when the class initializes.
 */
package app.creditTransfer;

import com.telnorio.ewano.core.data.ActionCode;
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceCashTypeEntity;

// Ordinal lookup tables for switches over HomeBalanceCashTypeEntityType and ActionCode.
public abstract class BalanceCashTypeMap {
    public static final int[] $SwitchMap$com$telnorio$ewano$core$data$source$entity$home$HomeBalanceCashTypeEntity$HomeBalanceCashTypeEntityType;
    public static final int[] $SwitchMap$com$telnorio$ewano$core$data$ActionCode;

    static {
        // Sizing from values().length gives every ordinal a slot; constants not listed keep 0,
        // which matches no case.
        int[] iArr = new int[HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.values().length];
        // If a named constant is missing at run time, NoSuchFieldError is swallowed and that slot
        // stays 0, so class initialization does not fail.
        try {
            iArr[HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Increase_Wallet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Cash_Out.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Issuance_Vee_Card.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Wallet_To_Wallet.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$telnorio$ewano$core$data$source$entity$home$HomeBalanceCashTypeEntity$HomeBalanceCashTypeEntityType = iArr;
        // Example: ActionCode.UNKNOWN always maps to 3 whatever its ordinal, so a switch keeps the
        // same case number if the enum is reordered.
        int[] iArr2 = new int[ActionCode.values().length];
        try {
            iArr2[ActionCode.CC_AUTHORIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[ActionCode.CC_ENTRANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[ActionCode.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$telnorio$ewano$core$data$ActionCode = iArr2;
    }
}
