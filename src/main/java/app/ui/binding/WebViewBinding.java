/*
 * Groups a WebView and a submit LoadingButton with nested header and footer bindings. The
 * constructor takes both bindings first, then the button and the web view.
 */
package app.ui.binding;

import android.webkit.WebView;

import com.telnorio.ewano.util.view.LoadingButton;

public final class WebViewBinding {
    public final ContainerBinding footerBinding;
    public final HeaderBinding headerBinding;
    public final LoadingButton submitButton;
    public final WebView webView;

    public WebViewBinding(HeaderBinding headerBinding, ContainerBinding footerBinding, LoadingButton submitButton, WebView webView) {
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.submitButton = submitButton;
        this.webView = webView;
    }

}
