// Stand-in for code-scanner's CodeScanner (the camera is a device that is not rebuilt here): it keeps
// the settings the app makes; with no camera, startPreview reports that to the error callback. A camera
// frame handed to decodeFrame while the preview runs is decoded with zxing in the formats set, and a
// code found goes to the decode callback (in SINGLE mode the preview then stops), as the library does.
package com.budiyev.android.codescanner;

import android.content.Context;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class CodeScanner {
  public static final int CAMERA_BACK = -1;
  public static final List<BarcodeFormat> ALL_FORMATS = Arrays.asList(BarcodeFormat.values());

  private int camera = CAMERA_BACK;
  private List<BarcodeFormat> formats = ALL_FORMATS;
  private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
  private ScanMode scanMode = ScanMode.SINGLE;
  private boolean autoFocusEnabled = true;
  private boolean flashEnabled;
  private DecodeCallback decodeCallback;
  private ErrorCallback errorCallback;

  private final CodeScannerView view;
  private boolean active = true;
  private boolean started;

  public CodeScanner(Context context, CodeScannerView view) {
    this.view = view;
  }

  public int getCamera() { return camera; }
  public void setCamera(int camera) { this.camera = camera; }
  public List<BarcodeFormat> getFormats() { return formats; }
  public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }
  public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }
  public void setAutoFocusMode(AutoFocusMode mode) { autoFocusMode = mode; }
  public ScanMode getScanMode() { return scanMode; }
  public void setScanMode(ScanMode mode) { scanMode = mode; }
  public boolean isAutoFocusEnabled() { return autoFocusEnabled; }
  public void setAutoFocusEnabled(boolean enabled) { autoFocusEnabled = enabled; }
  public boolean isFlashEnabled() { return flashEnabled; }
  public void setFlashEnabled(boolean enabled) { flashEnabled = enabled; }
  public DecodeCallback getDecodeCallback() { return decodeCallback; }
  public void setDecodeCallback(DecodeCallback callback) { decodeCallback = callback; }
  public ErrorCallback getErrorCallback() { return errorCallback; }
  public void setErrorCallback(ErrorCallback callback) { errorCallback = callback; }

  public void startPreview() {
    started = true;
    if (errorCallback != null) {
      errorCallback.onError(new IllegalStateException("No camera"));
    }
  }

  public void stopPreview() { started = false; }

  /**
   * A preview frame of [width] x [height] (its luminance plane first, as the camera hands it): while the
   * preview runs and the scanner is active, zxing decodes it in the formats set; a code found goes to the
   * decode callback. Returns whether a code was found.
   */
  public boolean decodeFrame(byte[] frame, int width, int height) {
    if (!started || !active) {
      return false;
    }
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
    MultiFormatReader reader = new MultiFormatReader();
    reader.setHints(hints);
    Result result;
    try {
      PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
      result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
    } catch (NotFoundException e) {
      return false;
    } catch (ReaderException e) {
      return false;
    } finally {
      reader.reset();
    }
    if (scanMode == ScanMode.SINGLE) {
      stopPreview();
    }
    if (decodeCallback != null) {
      decodeCallback.onDecoded(result);
    }
    return true;
  }

  public void releaseResources() {}

  // The names the app's code calls (given by the recovery to the library's obfuscated methods).
  public boolean isStarted() { return started; }
  public CodeScannerView getScannerView() { return view; }
  public boolean getAutoFocusEnabled() { return autoFocusEnabled; }
  public boolean getFlashEnabled() { return flashEnabled; }
  public boolean isActive() { return active; }
  public void setActive(boolean active) { this.active = active; }

  /** Starts the preview when the scanner is active (with no camera, the error callback hears of it). */
  public void startScanning() {
    if (active) {
      startPreview();
    }
  }

  public void stopScanning() { stopPreview(); }

  public void start() { startScanning(); }

  public void stop() { stopScanning(); }

  public void reset() { releaseResources(); }

  /** Hides the view's mask and frame drawn over the preview. */
  public void hideOverlay() {
    if (view != null) {
      view.setMaskVisible(false);
    }
  }
}
