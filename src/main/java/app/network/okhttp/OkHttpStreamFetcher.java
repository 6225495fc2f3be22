/*
 * Fetches a UrlModel over HTTP as an InputStream for Glide's DataFetcher. loadData builds a
 * request from the URL and the model's headers, stores the callback and enqueues the call with
 * this object as the OkHttp callback. The result then arrives asynchronously through onResponse or
 * onFailure. A successful body is wrapped in a ContentStream with its declared length and handed
 * to the callback. cleanup closes that stream and the body and drops the callback, and cancel
 * stops the current call if one exists.
 */
package app.network.okhttp;

import app.network.ContentStream;
import app.network.Preconditions;
import app.network.load.DataOrigin;
import app.network.model.UrlModel;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {

    public DataCallback<? super InputStream> callback;
    public final OkHttpClient client;
    /**
     * The field is volatile because cancel can run on a different thread from loadData. cancel
     * copies it to a local, so the null check and the cancel use the same reference.
     */
    public volatile Call call;
    public ContentStream responseStream;
    public ResponseBody responseBody;
    public final UrlModel model;

    public OkHttpStreamFetcher(OkHttpClient client, UrlModel model) {
        this.client = client;
        this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        Request.Builder builder = new Request.Builder().url(model.getUrl());
        for (Map.Entry<String, String> entry : model.headers.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        final Request request = builder.build();
        // The callback must be stored before enqueueing, because onResponse or onFailure may run
        // as soon as the call is queued.
        this.callback = callback;
        call = client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void cleanup() {
        try {
            if (responseStream != null) {
                responseStream.close();
            }
        } catch (IOException ignored) { }

        if (responseBody != null) {
            responseBody.close();
        }

        callback = null;
    }

    @Override
    public void cancel() {
        final Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataOrigin getDataSource() {
        return DataOrigin.REMOTE;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is kept even for an unsuccessful response, so cleanup can close it in both
        // branches.
        responseBody = response.body();
        if (response.isSuccessful()) {
            ResponseBody body = responseBody;
            Preconditions.checkNotNull(body, "Argument must not be null");
            final long contentLength = body.contentLength();
            responseStream = new ContentStream(responseBody.byteStream(), contentLength);
            callback.onDataReady(responseStream);
        } else {
            // The HTTP status message and code are carried in the HttpException passed to the
            // callback.
            callback.onLoadFailed(new HttpException(response.message(), response.code(), null));
        }
    }
}
