/*
 * Holds two int tables indexed by ordinal. They map Destination and PrileRaEntranceType constants
 * to case numbers from 1 for switch statements. Both are filled once at class initialization.
 */
package app.creditTransfer;

import com.telnorio.ewano.core.data.PrileRaEntranceType;
import com.telnorio.ewano.core.data.Destination;

// Ordinal lookup tables for switches over Destination and PrileRaEntranceType.
public abstract class DestinationMap {
    public static final int[] $SwitchMap$com$telnorio$ewano$core$data$Destination;
    public static final int[] $SwitchMap$com$telnorio$ewano$core$data$PrileRaEntranceType;

    static {
        // Unlisted constants leave 0 in their slot, as does any constant missing at run time,
        // because each NoSuchFieldError is caught; a switch on such a value takes no numbered
        // case.
        int[] iArr = new int[Destination.values().length];
        try {
            iArr[Destination.INTRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Destination.ACTIVATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Destination.MANAGEMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$telnorio$ewano$core$data$Destination = iArr;
        int[] iArr2 = new int[PrileRaEntranceType.values().length];
        try {
            iArr2[PrileRaEntranceType.PWA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[PrileRaEntranceType.NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$telnorio$ewano$core$data$PrileRaEntranceType = iArr2;
    }
}
