/*
 * Empty type that inject casts the fragment's component to.
 */
package com.telnorio.ewano.ui.fragments.webview;

public interface WebViewFragmentComponent {
}
