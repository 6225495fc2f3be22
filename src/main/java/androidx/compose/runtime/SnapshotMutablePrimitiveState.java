/*
 * Holds one primitive state record in field b and exposes it typed by kind, so double, float, int
 * and long states share one class.
 */
package androidx.compose.runtime;

import X0.u_2;

public abstract class SnapshotMutablePrimitiveState extends u_2 {
    // Selects the value type: 0 double, 1 float, 2 int, otherwise long.
    public final int a;
    public y.h_2 b;

    public SnapshotMutablePrimitiveState(int kind) {
        this.a = kind;
    }

    /**
     * Each cast checks that b matches the kind; a record of another type throws ClassCastException
     * here.
     */
    @Override // X0.u_2
    public final y.h_2 t() {
        switch (this.a) {
            case 0:
                return (DoubleStateRecord) this.b;
            case 1:
                return (FloatStateRecord) this.b;
            case 2:
                return (IntStateRecord) this.b;
            default:
                return (i) this.b;
        }
    }

    @Override
    public final String toString() {
        // Prints the value of the record that y.g_2.a returns for b, then the object's hashCode,
        // e.g. MutableIntState(value=5)@12345.
        switch (this.a) {
            case 0:
                return "MutableDoubleState(value=" + ((DoubleStateRecord) y.g_2.a((DoubleStateRecord) this.b)).c + ")@" + hashCode();
            case 1:
                return "MutableFloatState(value=" + ((FloatStateRecord) y.g_2.a((FloatStateRecord) this.b)).c + ")@" + hashCode();
            case 2:
                return "MutableIntState(value=" + ((IntStateRecord) y.g_2.a((IntStateRecord) this.b)).c + ")@" + hashCode();
            default:
                return "MutableLongState(value=" + ((i) y.g_2.a((i) this.b)).c + ")@" + hashCode();
        }
    }
}
