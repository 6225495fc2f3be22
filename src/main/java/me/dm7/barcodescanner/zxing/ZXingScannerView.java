/*
 * Decodes barcodes from camera preview frames and hands the first result to the registered handler
 * on the main thread. Each frame arrives in onPreviewFrame and may first be rotated.
 * buildLuminanceSource then crops it to the view finder's framing rect, and the reader tries it
 * as-is and then with inverted luminance. A miss requests one more preview frame; a hit clears
 * resultHandler, stops the preview and calls the handler. The reader must be rebuilt by initReader
 * whenever the format list changes, and setFormats does this.
 */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseScannerView;

public class ZXingScannerView extends BaseScannerView {

    /**
     * Default format list used while formats is null; the static block below fills it once with 17
     * formats.
     */
    public static final List<BarcodeFormat> SUPPORTED_FORMATS;

    private static final String TAG = "ZXingScannerView";

    public MultiFormatReader multiFormatReader;
    public List<BarcodeFormat> formats;
    /**
     * While null, frames are ignored. It is cleared after each delivered result, so it must be set
     * again to receive another one.
     */
    public ResultHandler resultHandler;

    static {
        SUPPORTED_FORMATS = new ArrayList<>();
        SUPPORTED_FORMATS.add(BarcodeFormat.AZTEC);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODABAR);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_39);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_93);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_128);
        SUPPORTED_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_8);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_13);
        SUPPORTED_FORMATS.add(BarcodeFormat.ITF);
        SUPPORTED_FORMATS.add(BarcodeFormat.MAXICODE);
        SUPPORTED_FORMATS.add(BarcodeFormat.PDF_417);
        SUPPORTED_FORMATS.add(BarcodeFormat.QR_CODE);
        SUPPORTED_FORMATS.add(BarcodeFormat.RSS_14);
        SUPPORTED_FORMATS.add(BarcodeFormat.RSS_EXPANDED);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_A);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_E);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_EAN_EXTENSION);
    }

    public ZXingScannerView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        initReader();
    }

    /**
     * Returns null when the view finder has no framing rect, is not laid out yet, or when the crop
     * does not fit the frame.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect;
        // Locks on this because framingRectInPreview is computed once and then reused for every
        // frame.
        synchronized (this) {
            // scale the framing rect of the view finder to the preview size once
            if (framingRectInPreview == null) {
                Rect framingRect = viewFinderView.getFramingRect();
                int viewFinderWidth = viewFinderView.getWidth();
                int viewFinderHeight = viewFinderView.getHeight();
                if (framingRect == null || viewFinderWidth == 0 || viewFinderHeight == 0) {
                    return null;
                }
                Rect scaledRect = new Rect(framingRect);
                // Scales only when the preview is smaller than the view finder, using integer
                // division. For example, left 300 in a 1080-wide finder with a 720-wide preview
                // gives 300*720/1080 = 200. A larger preview keeps the view coordinates unchanged.
                if (width < viewFinderWidth) {
                    scaledRect.left = scaledRect.left * width / viewFinderWidth;
                    scaledRect.right = scaledRect.right * width / viewFinderWidth;
                }
                if (height < viewFinderHeight) {
                    scaledRect.top = scaledRect.top * height / viewFinderHeight;
                    scaledRect.bottom = scaledRect.bottom * height / viewFinderHeight;
                }
                framingRectInPreview = scaledRect;
            }
            rect = framingRectInPreview;
        }
        if (rect == null) {
            return null;
        }
        PlanarYUVLuminanceSource source = null;
        try {
            // PlanarYUVLuminanceSource throws when the crop extends past width or height; the
            // catch below then leaves source null.
            source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
        } catch (Exception e) {
            // the frame can't be cropped to the rect, skip it
        }
        return source;
    }

    /**
     * Replaces the reader with a new one whose POSSIBLE_FORMATS hint is the current list.
     */
    public final void initReader() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    public Collection<BarcodeFormat> getFormats() {
        if (formats == null) {
            return SUPPORTED_FORMATS;
        }
        return formats;
    }

    @Override
    public void onPreviewFrame(byte[] imageData, Camera camera) {
        // Returning here also skips requesting the next one-shot callback, so this method asks for
        // no further frames.
        if (resultHandler == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            int width = size.width;
            int height = size.height;
            // Runs only when this call returns 1. For rotation counts 1 and 3, width and height
            // are swapped so the crop uses the rotated frame's dimensions.
            if (com.yandex.metrica.a.V(getContext()) == 1) {
                int rotationCount = getRotationCount();
                if (rotationCount == 1 || rotationCount == 3) {
                    int tmp = width;
                    width = height;
                    height = tmp;
                }
                Camera.Size size1 = camera.getParameters().getPreviewSize();
                int width1 = size1.width;
                int height1 = size1.height;
                int rotate = getRotationCount();
                // rotate the frame data by the rotation count
                if (rotate == 1 || rotate == 3) {
                    // Each pass rotates the width1 x height1 plane 90 degrees clockwise: pixel (x,
                    // y) moves to row x, column height1-1-y. With width1 4 and height1 2, pixel
                    // (0,0) goes to index 0*2+2-0-1 = 1. Only the first width1*height1 bytes are
                    // written, which is the luminance plane that PlanarYUVLuminanceSource reads;
                    // the rest stays zero.
                    for (int i = 0; i < rotate; i++) {
                        byte[] rotatedData = new byte[imageData.length];
                        for (int y = 0; y < height1; y++) {
                            for (int x = 0; x < width1; x++) {
                                rotatedData[x * height1 + height1 - y - 1] = imageData[x + y * width1];
                            }
                        }
                        int tmp = height1;
                        height1 = width1;
                        width1 = tmp;
                        imageData = rotatedData;
                    }
                }
            }
            Result rawResult = null;
            PlanarYUVLuminanceSource source = buildLuminanceSource(imageData, width, height);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    if (multiFormatReader.b == null) {
                        multiFormatReader.setHints(null);
                    }
                    rawResult = multiFormatReader.c(bitmap);
                } catch (ReaderException re) {
                    // continue
                } catch (NullPointerException npe) {
                    // decoding may fail on some frames, just ignore this frame if there is exception
                } catch (ArrayIndexOutOfBoundsException aoe) {
                } finally {
                    // The reader is reset after each attempt, whether it found a code or threw.
                    multiFormatReader.reset();
                }

                // A second attempt on inverted luminance finds codes printed light on dark.
                if (rawResult == null) {
                    InvertedLuminanceSource invertedSource = new InvertedLuminanceSource(source);
                    BinaryBitmap invertedBitmap = new BinaryBitmap(new HybridBinarizer(invertedSource));
                    try {
                        if (multiFormatReader.b == null) {
                            multiFormatReader.setHints(null);
                        }
                        rawResult = multiFormatReader.c(invertedBitmap);
                    } catch (NotFoundException e) {
                        // continue
                    } finally {
                        multiFormatReader.reset();
                    }
                }
            }

            final Result finalRawResult = rawResult;

            if (finalRawResult != null) {
                // Delivery is posted to the main looper, so stopping the preview and calling the
                // handler both run on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The handler is read and cleared in one step on the main thread, so a
                        // second queued result finds null and is dropped. The preview stops before
                        // the handler runs.
                        ResultHandler tmpResultHandler = resultHandler;
                        resultHandler = null;

                        if (cameraPreview != null) {
                            cameraPreview.stopCameraPreview();
                        }
                        if (tmpResultHandler != null) {
                            tmpResultHandler.handleResult(finalRawResult);
                        }
                    }
                });
            } else {
                // No code was found, so this asks for exactly one more frame, since a one-shot
                // callback fires only once.
                camera.setOneShotPreviewCallback(this);
            }
        } catch (RuntimeException e) {
            // log and drop the frame
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * Null restores SUPPORTED_FORMATS. The reader is rebuilt immediately, so the new list applies
     * from the next frame.
     */
    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        initReader();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public interface ResultHandler {
        public void handleResult(Result rawResult);
    }
}
