/*
 * Names one of three equality policies by an int kind; the shared instances b, c and d carry kinds
 * 0, 1 and 2.
 */
package androidx.compose.runtime;

public final class EqualityPolicy implements l_2 {
    // Selects which policy this instance stands for.
    public final int a;
    public static final EqualityPolicy b = new EqualityPolicy(0);
    public static final EqualityPolicy c = new EqualityPolicy(1);
    public static final EqualityPolicy d = new EqualityPolicy(2);

    public EqualityPolicy(int kind) {
        this.a = kind;
    }

    @Override
    public final String toString() {
        // Any kind other than 0 or 1, including negatives, reports the structural name.
        switch (this.a) {
            case 0:
                return "NeverEqualPolicy";
            case 1:
                return "ReferentialEqualityPolicy";
            default:
                return "StructuralEqualityPolicy";
        }
    }
}
