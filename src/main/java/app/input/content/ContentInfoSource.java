/*
 * Describes committed content: its clip description, content and link URIs, the raw info object
 * and a permission request.
 */
package app.input.content;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoSource {
    ClipDescription getDescription();

    Object getInfo();

    Uri getContentUri();

    Uri getLinkUri();

    void requestPermission();
}
