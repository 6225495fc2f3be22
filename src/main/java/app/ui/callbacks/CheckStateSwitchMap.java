/*
 * Maps each CheckBoxState ordinal to a switch case number 1 to 5 in declaration order, from IDLE
 * to CHECKED_DISABLE. A NoSuchFieldError for any constant is swallowed and leaves that slot 0.
 */
package app.ui.callbacks;

public abstract class CheckStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$callbacks$CheckBoxState;

    static {
        int[] map = new int[CheckBoxState.values().length];
        try {
            map[CheckBoxState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckBoxState.UNCHECKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckBoxState.UNCHECKED_DISABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckBoxState.CHECKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckBoxState.CHECKED_DISABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$callbacks$CheckBoxState = map;
    }
}
