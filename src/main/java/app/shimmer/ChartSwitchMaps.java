/*
 * Builds four int tables indexed by ordinal, for FormShape, Orientation, VerticalAlignment and
 * HorizontalAlignment. Each maps its listed constants to case numbers from 1 so switch statements
 * can branch on them. All four are filled once during class initialization and are not changed
 * here.
 */
package app.shimmer;

import chartcomponents.FormShape;
import chartcomponents.HorizontalAlignment;
import chartcomponents.Orientation;
import chartcomponents.VerticalAlignment;

// Ordinal lookup tables for switches over the chart component enums.
public abstract class ChartSwitchMaps {
    /**
     * The FormShape table is created in its declaration and the other three inside the static
     * block. Each is sized by values().length, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$chartcomponents$FormShape = new int[FormShape.values().length];
    public static final int[] $SwitchMap$chartcomponents$Orientation;
    public static final int[] $SwitchMap$chartcomponents$VerticalAlignment;
    public static final int[] $SwitchMap$chartcomponents$HorizontalAlignment;

    static {
        // Each assignment sits in its own try, so a constant missing at run time leaves only its
        // slot at 0, matching no case, without stopping the rest.
        try {
            $SwitchMap$chartcomponents$FormShape[FormShape.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$chartcomponents$FormShape[FormShape.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$chartcomponents$FormShape[FormShape.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$chartcomponents$FormShape[FormShape.CIRCLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$chartcomponents$FormShape[FormShape.SQUARE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$chartcomponents$FormShape[FormShape.LINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // Example: Orientation.VERTICAL maps to 2, so a switch that reads this table at that
        // ordinal takes its second case.
        $SwitchMap$chartcomponents$Orientation = new int[Orientation.values().length];
        try {
            $SwitchMap$chartcomponents$Orientation[Orientation.HORIZONTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$chartcomponents$Orientation[Orientation.VERTICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$chartcomponents$VerticalAlignment = new int[VerticalAlignment.values().length];
        try {
            $SwitchMap$chartcomponents$VerticalAlignment[VerticalAlignment.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$chartcomponents$VerticalAlignment[VerticalAlignment.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // CENTER exists in both alignment enums but gets a slot in each table, numbered 3 in
            // both.
            $SwitchMap$chartcomponents$VerticalAlignment[VerticalAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$chartcomponents$HorizontalAlignment = new int[HorizontalAlignment.values().length];
        try {
            $SwitchMap$chartcomponents$HorizontalAlignment[HorizontalAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$chartcomponents$HorizontalAlignment[HorizontalAlignment.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$chartcomponents$HorizontalAlignment[HorizontalAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
