// Stand-in for the AdTrace SDK's event (an ad attribution service, which is not rebuilt here):
// holds the event token that AdTrace.trackEvent writes to the log.
package io.adtrace.sdk;

public final class AdTraceEvent {
  private final String eventToken;

  public AdTraceEvent(String eventToken) {
    this.eventToken = eventToken;
  }

  public String getEventToken() {
    return eventToken;
  }
}
