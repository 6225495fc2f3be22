/*
 * Static helpers for two platform APIs. Three methods create ShortcutInfo builders with the fixed
 * ids "topup", "packages" and "cardTransfer", each using MainActivity as its context. One call
 * installs a list as the dynamic shortcuts, and another sets the content MIME types an editor
 * accepts.
 */
package app.input.content;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import com.telnorio.ewano.ui.activity.MainActivity;

import java.util.List;

public abstract class ShortcutHelper {
    public static void applyDynamicShortcuts(ShortcutManager shortcutManager, List list) {
        // setDynamicShortcuts replaces every existing dynamic shortcut with the given list.
        shortcutManager.setDynamicShortcuts(list);
    }

    public static ShortcutInfo.Builder createTopUpShortcutBuilder(MainActivity context) {
        // The id string identifies the shortcut, so publishing again with the same id updates that
        // shortcut.
        return new ShortcutInfo.Builder(context, "topup");
    }

    public static ShortcutInfo.Builder createPackagesShortcutBuilder(MainActivity context) {
        return new ShortcutInfo.Builder(context, "packages");
    }

    public static void noOp() {
    }

    public static ShortcutInfo.Builder createCardTransferShortcutBuilder(MainActivity context) {
        return new ShortcutInfo.Builder(context, "cardTransfer");
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] value) {
        editorInfo.contentMimeTypes = value;
    }
}
