/*
 * Fills one set of nine generic fields from many different item layouts. inflate builds the
 * catalog item layout, finds its required views in a fixed order and hands nine of them to the one
 * constructor whose parameter types they match. Callers must know which constructor made an
 * instance, since a field like price can hold a root layout in one case and a text in another.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.R;
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.DynamicRatioImageView;
import com.telnorio.ewano.ui.view.MultiStateToggleImageView;
import com.telnorio.ewano.ui.view.ToggleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

// Shared by several item layouts; each constructor fills the fields in its own way.
public final class ProductCardBinding {
    @NonNull
    public final View badge;
    @NonNull
    public final View root;
    @NonNull
    public final View card;
    /**
     * image and title are declared TextView, so every constructor must pass a TextView for them;
     * the other view fields accept any View.
     */
    @NonNull
    public final TextView image;
    /**
     * Typed Object because the last constructor stores an IncludedLayoutBinding here while every
     * other one stores a view, so check which kind it holds before casting.
     */
    @NonNull
    public final Object contentLayout;
    @NonNull
    public final View subtitle;
    @NonNull
    public final View secondImage;
    @NonNull
    public final View price;
    @NonNull
    public final TextView title;

    /**
     * Maps the root to badge, the card to root, and the two ImageViews to card and secondImage;
     * productTitle1 goes to image and productPackage to title.
     */
    public ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView image, @NonNull View newPriceContainer, @NonNull ImageView productCode, @NonNull ImageView productTitle, @NonNull TextView productTitle1, @NonNull TextView productPackage, @NonNull TextView oldPriceContainer, @NonNull TextView productPrice) {
        this.badge = rootView;
        this.root = image;
        this.contentLayout = newPriceContainer;
        this.card = productCode;
        this.image = productTitle1;
        this.secondImage = productTitle;
        this.title = productPackage;
        this.subtitle = oldPriceContainer;
        this.price = productPrice;
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // With attachToParent false, the inflated root is not added to parent, so the caller must
        // place it there.
        boolean attachToParent = false;
        int id;
        View rootView = inflater.inflate(R.layout.product_catalog_item_layout, parent, attachToParent);
        missingId:
        {
            id = R.id.badge;
            ConstraintLayout badge = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.badge);
            if (badge != null) {
                id = R.id.content_layout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
                if (contentLayout != null) {
                    id = R.id.content_layout_error;
                    // content_layout_error is a required view and inflate throws without it,
                    // though the result does not hold it.
                    ConstraintLayout contentLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout_error);
                    if (contentLayout1 != null) {
                        id = R.id.container;
                        // container must be a MaterialCardView, which is what lets the call below
                        // match the constructor taking a MaterialCardView fourth.
                        MaterialCardView container = (MaterialCardView)
                                ViewBindings.findChildViewById(rootView, R.id.container);
                        if (container != null) {
                            id = R.id.new_price_container;
                            ImageView newPriceContainer = (ImageView)
                                    ViewBindings.findChildViewById(rootView, R.id.new_price_container);
                            if (newPriceContainer != null) {
                                id = R.id.product_code;
                                ImageView productCode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.product_code);
                                if (productCode != null) {
                                    id = R.id.product_title;
                                    TextView productTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_title);
                                    if (productTitle != null) {
                                        id = R.id.product_title2;
                                        TextView productTitle2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_title2);
                                        if (productTitle2 != null) {
                                            id = R.id.product_price;
                                            TextView productPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_price);
                                            if (productPrice != null) {
                                                // Overload resolution picks the constructor taking
                                                // three ConstraintLayouts, a MaterialCardView, two
                                                // ImageViews and three TextViews. Traced through it:
                                                // the inflated root lands in price, badge in badge,
                                                // content_layout in contentLayout, container in
                                                // root, new_price_container in card, product_code in
                                                // secondImage, product_title in image,
                                                // product_title2 in title and product_price in
                                                // subtitle.
                                                return new ProductCardBinding((ConstraintLayout) rootView,
                                                        badge,
                                                        contentLayout,
                                                        container,
                                                        newPriceContainer,
                                                        productCode,
                                                        productTitle,
                                                        productTitle2,
                                                        productPrice);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's id, for example
        // R.id.product_code if the first five views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This is the constructor inflate reaches; the trace there shows which view ends in which
     * field.
     */
    public ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout itemCornice, @NonNull MaterialCardView validPriceBadge, @NonNull ImageView validPriceTv, @NonNull ImageView priceDiscount, @NonNull TextView productImage, @NonNull TextView constraint, @NonNull TextView previousPrice) {
        this.price = rootView;
        this.badge = constraintLayout;
        this.contentLayout = itemCornice;
        this.root = validPriceBadge;
        this.card = validPriceTv;
        this.secondImage = priceDiscount;
        this.image = productImage;
        this.title = constraint;
        this.subtitle = previousPrice;
    }

    /**
     * Stores the root in subtitle and the DynamicRatioImageView in price, while the two plain View
     * parameters go to root and card.
     */
    public ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull DynamicRatioImageView constraintLayout, @NonNull LinearLayout itemCornice, @NonNull TextView validPriceBadge, @NonNull ImageView validPriceTv, @NonNull ConstraintLayout priceDiscount, @NonNull View productImage, @NonNull View constraint, @NonNull TextView previousPrice) {
        this.subtitle = rootView;
        this.price = constraintLayout;
        this.secondImage = itemCornice;
        this.image = validPriceBadge;
        this.badge = validPriceTv;
        this.contentLayout = priceDiscount;
        this.root = productImage;
        this.card = constraint;
        this.title = previousPrice;
    }

    /**
     * Takes no ConstraintLayout root. The card goes to root and the last text to card, so card
     * holds a TextView with this constructor.
     */
    public ProductCardBinding(@NonNull MaterialCardView itemCornice, @NonNull TextView validPriceBadge, @NonNull ImageView validPriceTv, @NonNull TextView priceDiscount, @NonNull LinearLayout productImage, @NonNull ImageView constraint, @NonNull TextView previousPrice, @NonNull TextView constraintLayout, @NonNull TextView rootView) {
        this.root = itemCornice;
        this.image = validPriceBadge;
        this.badge = validPriceTv;
        this.title = priceDiscount;
        this.secondImage = productImage;
        this.contentLayout = constraint;
        this.subtitle = previousPrice;
        this.price = constraintLayout;
        this.card = rootView;
    }

    /**
     * This constructor places a MultiStateToggleImageView in secondImage, which getToggleView
     * returns; the RecyclerView lands in card.
     */
    public ProductCardBinding(@NonNull MaterialCardView priceDiscountRoot, @NonNull RecyclerView validPriceBadge, @NonNull MaterialCardView validPriceTv, @NonNull TextView previousPrice, @NonNull TextView productImage, @NonNull AppCompatImageView priceDiscount, @NonNull MultiStateToggleImageView constraintLayout, @NonNull TextView rootView, @NonNull TextView productList) {
        this.root = priceDiscountRoot;
        this.card = validPriceBadge;
        this.badge = validPriceTv;
        this.image = previousPrice;
        this.title = productImage;
        this.contentLayout = priceDiscount;
        this.secondImage = constraintLayout;
        this.subtitle = rootView;
        this.price = productList;
    }

    /**
     * Here the ToggleImageView goes to card and an ImageView to secondImage, so getToggleView
     * returns that ImageView, not the toggle.
     */
    public ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView constraintLayout, @NonNull ConstraintLayout itemCornice, @NonNull ConstraintLayout button, @NonNull TextView subtitlePrice, @NonNull ToggleImageView previousPrice, @NonNull ImageView productImage, @NonNull TextView constraint, @NonNull TextView image) {
        this.badge = rootView;
        this.image = constraintLayout;
        this.contentLayout = itemCornice;
        this.root = button;
        this.title = subtitlePrice;
        this.card = previousPrice;
        this.secondImage = productImage;
        this.subtitle = constraint;
        this.price = image;
    }

    /**
     * Shares its first five parameter types with the constructor taking a
     * MultiStateToggleImageView. Only the sixth parameter tells them apart: a TextView reaches
     * this one, an AppCompatImageView reaches the other.
     */
    public ProductCardBinding(@NonNull MaterialCardView priceDiscountRoot, @NonNull RecyclerView validPriceBadge, @NonNull MaterialCardView validPriceTv, @NonNull TextView previousPrice, @NonNull TextView productImage, @NonNull TextView constraint, @NonNull AppCompatImageView priceDiscount, @NonNull AppCompatImageView constraintLayout, @NonNull TextView productList) {
        this.root = priceDiscountRoot;
        this.card = validPriceBadge;
        this.badge = validPriceTv;
        this.image = previousPrice;
        this.title = productImage;
        this.subtitle = constraint;
        this.contentLayout = priceDiscount;
        this.secondImage = constraintLayout;
        this.price = productList;
    }

    /**
     * Takes ten parameters and fills the same nine fields; the MaterialButton goes to badge, the
     * nested IncludedLayoutBinding to contentLayout and the card to root.
     */
    public ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView image, @NonNull MaterialButton title, @NonNull IncludedLayoutBinding topLoader, @NonNull MaterialCardView src, @NonNull RecyclerView button, @NonNull LinearLayout itemCornice, @NonNull TextView validPriceBadge, @NonNull TextView priceDiscount, @NonNull TextView productPrice) {
        this.image = image;
        this.badge = title;
        this.contentLayout = topLoader;
        this.root = src;
        this.card = button;
        this.secondImage = itemCornice;
        this.title = validPriceBadge;
        this.subtitle = priceDiscount;
        this.price = productPrice;
    }

    /** The debt row's selection toggle (its constructor keeps it in secondImage); click kind 19 reads it. */
    public View getToggleView() {
        // Returns the field as stored, so its class depends on the constructor: with the one
        // taking a DynamicRatioImageView it is a LinearLayout, and after inflate it is the
        // product_code ImageView.
        return secondImage;
    }
}
