// Stand-in for stetho-okhttp3 (a debugging inspector that is not rebuilt here): passes each call on.
package com.facebook.stetho.okhttp3;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class StethoInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
