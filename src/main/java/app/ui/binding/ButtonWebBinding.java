/*
 * Groups a loading button, a nested HeaderBinding and a WebView, each final and assigned once in
 * the constructor in the order given.
 */
package app.ui.binding;

import android.webkit.WebView;

import com.telnorio.ewano.util.view.LoadingButton;

public final class ButtonWebBinding {
    public final LoadingButton actionButton;
    public final HeaderBinding headerBinding;
    public final WebView webView;

    public ButtonWebBinding(LoadingButton actionButton, HeaderBinding headerBinding, WebView webView) {
        this.actionButton = actionButton;
        this.headerBinding = headerBinding;
        this.webView = webView;
    }

}
