/*
 * Groups three IncludedLayoutBinding items and an icon image. The constructor takes the icon
 * third, between the second and third items, not in field order.
 */
package app.ui.binding;

import android.widget.ImageView;

public final class ImageItemsBinding {
    public final IncludedLayoutBinding firstItem;
    public final ImageView iconImage;
    public final IncludedLayoutBinding secondItem;
    public final IncludedLayoutBinding thirdItem;

    public ImageItemsBinding(IncludedLayoutBinding firstItem, IncludedLayoutBinding secondItem, ImageView iconImage, IncludedLayoutBinding thirdItem) {
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.iconImage = iconImage;
        this.thirdItem = thirdItem;
    }

}
