/*
 * Creates OkHttpModelLoader instances bound to one OkHttpClient. That client is either passed in
 * or a process-wide client created on first use of the no-argument constructor.
 */
package app.network.okhttp;

import app.network.model.CancelListener;
import app.network.model.CreditManagementNavigation;
import app.network.model.LogLevel;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements CreditManagementNavigation {

    /**
     * The volatile field and the second null check inside the lock let concurrent first callers
     * create exactly one client and see it fully built.
     */
    public volatile static OkHttpClient sharedClient;
    public final OkHttpClient client;

    private static OkHttpClient getSharedClient() {
        if (sharedClient == null) {
            synchronized (OkHttpClientFactory.class) {
                if (sharedClient == null) {
                    sharedClient = new OkHttpClient();
                }
            }
        }
        return sharedClient;
    }

    public OkHttpClientFactory() {
        this(getSharedClient());
    }

    public OkHttpClientFactory(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public CancelListener build(LogLevel logLevel) {
        return new OkHttpModelLoader(client);
    }
}
