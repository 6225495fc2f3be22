package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the shop category screen: the category list under the shared header (ShopCategoryBinder).
 */
public final class ShopCategoryBinding {
    public final RecyclerView categoryList;
    public final HeaderBinding header;

    public ShopCategoryBinding(RecyclerView categoryList, HeaderBinding header) {
        this.categoryList = categoryList;
        this.header = header;
    }
}
