/*
 * Groups a WebView with nested header and footer bindings, each final and stored once from the
 * matching constructor argument.
 */
package app.ui.binding;

import android.webkit.WebView;

public final class WebContentBinding {
    public final ContainerBinding footerBinding;
    public final HeaderBinding headerBinding;
    public final WebView webView;

    public WebContentBinding(HeaderBinding headerBinding, ContainerBinding footerBinding, WebView webView) {
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.webView = webView;
    }

}
