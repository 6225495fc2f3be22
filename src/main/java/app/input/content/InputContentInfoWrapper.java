/*
 * Adapts the platform InputContentInfo to ContentInfoSource, and each getter and requestPermission
 * forwards to the wrapped object. It can wrap an existing instance or build a new one from a
 * content URI, a description and a link URI. getInfo returns the underlying platform object.
 */
package app.input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfoSource {
    public final InputContentInfo contentInfo;

    public InputContentInfoWrapper(Object obj) {
        // This constructor casts, so any argument that is not an InputContentInfo throws
        // ClassCastException here.
        this.contentInfo = (InputContentInfo) obj;
    }

    @Override
    public final Uri getContentUri() {
        return this.contentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        // Asks the platform for temporary read access to the content URI.
        this.contentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.contentInfo.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.contentInfo.getDescription();
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final Object getInfo() {
        return this.contentInfo;
    }
}
