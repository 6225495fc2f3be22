/*
 * Groups a loading button, a CustomizationCardView, a SuggestionCardView and a title text view.
 * The constructor stores each argument in the field of the same name and does no lookup or
 * checking.
 */
package app.ui.binding;

import android.widget.TextView;

import com.telnorio.ewano.util.view.CustomizationCardView;
import com.telnorio.ewano.util.view.LoadingButton;
import com.telnorio.ewano.util.view.SuggestionCardView;

public final class CardsBinding {
    public final LoadingButton actionButton;
    public final CustomizationCardView customizationCard;
    public final SuggestionCardView suggestionCard;
    public final TextView titleText;

    public CardsBinding(LoadingButton actionButton, CustomizationCardView customizationCard, SuggestionCardView suggestionCard, TextView titleText) {
        this.actionButton = actionButton;
        this.customizationCard = customizationCard;
        this.suggestionCard = suggestionCard;
        this.titleText = titleText;
    }

}
