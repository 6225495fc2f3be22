/*
 * Checked exception carrying a numeric error code alongside its message text.
 */
package com.sky.apps.util.security.tamperCheck;

public class TamperCheckException extends Exception {
  public final int errorCode;
  public TamperCheckException(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }
}
