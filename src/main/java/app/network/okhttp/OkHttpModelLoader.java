/*
 * Turns a UrlModel into a load request whose data comes from a new OkHttpStreamFetcher that shares
 * this loader's client.
 */
package app.network.okhttp;

import app.network.load.LoadOptions;
import app.network.model.CancelListener;
import app.network.model.LoadRequest;
import app.network.model.UrlModel;

import okhttp3.OkHttpClient;

public final class OkHttpModelLoader implements CancelListener {

    public final OkHttpClient client;

    public OkHttpModelLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options) {
        UrlModel urlModel = (UrlModel) model;
        return new LoadRequest(urlModel, new OkHttpStreamFetcher(client, urlModel));
    }

    @Override
    public boolean handles(Object model) {
        // fails fast on models that are not a UrlModel
        UrlModel urlModel = (UrlModel) model;
        return true;
    }
}
