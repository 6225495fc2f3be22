/*
 * Holds the nine views of the shop search screen, including its keyword history, title and result
 * list, as public final fields. The constructor fills each field once, in the order its parameters
 * are listed.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.telnorio.ewano.ui.view.ShopSearchInputView;

/**
 * Binds the shop search screen with its keyword history, title and result list
 * (ShopSearchBindingFunction).
 */
public final class FragmentShopSearchBinding {
    public final ImageView clearTextImageView;
    public final FlexboxLayout flexFallowKeyWord;
    /**
     * A nested HeaderBinding, not a view; its own fields give the header's views.
     */
    public final HeaderBinding headerInclude;
    public final LinearLayout linearResultList;
    public final LinearLayout linearSearchHistory;
    public final LinearLayout linearSearchTitle;
    public final RecyclerView recyclerViewResult;
    /**
     * A custom input view from the app's view package, not a platform EditText.
     */
    public final ShopSearchInputView searchInput;
    public final TextView titleSearch;

    /**
     * Arguments are stored as they are, with no null check, so every view must already be found.
     */
    public FragmentShopSearchBinding(ImageView clearTextImageView, FlexboxLayout flexFallowKeyWord,
            HeaderBinding headerInclude, LinearLayout linearResultList, LinearLayout linearSearchHistory,
            LinearLayout linearSearchTitle, RecyclerView recyclerViewResult, ShopSearchInputView searchInput,
            TextView titleSearch) {
        this.clearTextImageView = clearTextImageView;
        this.flexFallowKeyWord = flexFallowKeyWord;
        this.headerInclude = headerInclude;
        this.linearResultList = linearResultList;
        this.linearSearchHistory = linearSearchHistory;
        this.linearSearchTitle = linearSearchTitle;
        this.recyclerViewResult = recyclerViewResult;
        this.searchInput = searchInput;
        this.titleSearch = titleSearch;
    }
}
