/*
 * Groups fixed int attribute identifier arrays as public static fields, each listing its values in
 * ascending order.
 */
package attrs;

public abstract class AttrIds {

    public static final int[] widgetAttrs = {16843173, 16843551, 16844359, 2130968635, 2130969345};
    public static final int[] contentAttrs = {2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969201};
    public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969192, 2130969202,
            2130969203, 2130969204, 2130970152};
    public static final int[] colorAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Its first value, 16843173, is also the first entry of widgetAttrs.
     */
    public static final int[] dimenAttrs = {16843173, 16844052};
}
