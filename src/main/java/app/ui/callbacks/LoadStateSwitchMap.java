/*
 * Maps each ButtonMode ordinal to a switch case number: Normal 1, Loading 2, Timer 3. A constant
 * missing at run time leaves its slot 0.
 */
package app.ui.callbacks;

public abstract class LoadStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$callbacks$ButtonMode;

    static {
        int[] map = new int[ButtonMode.values().length];
        try {
            map[ButtonMode.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ButtonMode.Loading.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ButtonMode.Timer.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$callbacks$ButtonMode = map;
    }
}
