/*
 * Pairs a WebView with a ContainerBinding held under the name progress; both are stored as passed,
 * with no lookup.
 */
package app.ui.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;

public final class WebViewBinding2 {

    @NonNull
    public final ContainerBinding progress;

    @NonNull
    public final WebView privacyWebview;

    public WebViewBinding2(@NonNull ContainerBinding progress,
                          @NonNull WebView privacyWebview) {
        this.progress = progress;
        this.privacyWebview = privacyWebview;
    }
}
