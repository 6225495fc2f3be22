package androidx.compose.runtime;

/**
 * Kind 0 or 1 names itself in toString; any other kind reports StructuralEqualityPolicy.
 */
public final class a_2 implements l_2 {
    // Selects which policy this instance stands for.
    public final int a;
    /**
     * Shared instances for kinds 0, 1 and 2.
     */
    public static final a_2 b = new a_2(0);
    public static final a_2 c = new a_2(1);
    public static final a_2 d = new a_2(2);

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final String toString() {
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
