/*
 * Holds four collaborators from the caller as public final fields: an item list, a PageCache, a
 * SettingsStore and an Android ContentResolver. The shown code only stores them.
 */
package app.loader;

import settings.SettingsStore;

import android.content.ContentResolver;

import java.util.ArrayList;

public final class CacheLoader {

    public final ArrayList items;
    public final PageCache pageCache;
    public final SettingsStore settingsStore;
    public final ContentResolver contentResolver;

    public CacheLoader(ArrayList arrayList, PageCache pageCache, SettingsStore settingsStore, ContentResolver contentResolver) {
        this.pageCache = pageCache;
        this.settingsStore = settingsStore;
        this.contentResolver = contentResolver;
        this.items = arrayList;
    }

}
