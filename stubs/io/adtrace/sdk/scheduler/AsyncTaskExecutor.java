// Stand-in for the AdTrace SDK's background task base (the SDK is not rebuilt here): the result hook
// that the app's task runner (kind 0) calls on the main thread.
package io.adtrace.sdk.scheduler;

public abstract class AsyncTaskExecutor<Params, Result> {

  /** Called with the background result; subclasses override it. */
  public void onPostExecute(Result result) {}
}
