package app.ui.binding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.telnorio.ewano.util.view.LoadingButton;

/**
 * Binds the location picker map screen: the address text, the accept button, the card that sets
 * the selected location and the header (MapBindingFunction).
 */
public final class FragmentMapBinding {
    public final TextView txtAddress;
    public final LoadingButton buttonAccept;
    public final MaterialCardView buttonSetSelectedLocation;
    public final HeaderBinding layoutHeader;

    public FragmentMapBinding(TextView txtAddress, LoadingButton buttonAccept,
            MaterialCardView buttonSetSelectedLocation, HeaderBinding layoutHeader) {
        this.txtAddress = txtAddress;
        this.buttonAccept = buttonAccept;
        this.buttonSetSelectedLocation = buttonSetSelectedLocation;
        this.layoutHeader = layoutHeader;
    }
}
