/*
 * Maps HelpTab ordinals to switch case numbers: SUPPORT to 1, TERMS to 2 and RULES to 3. With
 * ordinals 0, 1 and 2 the array is {2, 3, 1}. Each entry is guarded by NoSuchFieldError, so a
 * missing constant leaves its slot at 0.
 */
package prilera;

public abstract class HelpTabSwitchMap {
    public static final int[] $SwitchMap$prilera$HelpTab;

    static {
        int[] mapping = new int[HelpTab.values().length];
        try {
            mapping[HelpTab.SUPPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HelpTab.TERMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HelpTab.RULES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$prilera$HelpTab = mapping;
    }
}
