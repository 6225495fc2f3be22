/*
 * A progress dialog that uses a transparent theme and a card layout, placed by horizontal centre
 * gravity. After onCreate, the back key and touches outside do not cancel it. Only the key
 * listener can cancel it, and only when isHardDialog is false.
 */
package com.sky.apps.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.telnorio.ewano.R;
import com.google.android.material.card.MaterialCardView;

public class CustomProgressDialog extends Dialog {
  private static final String TAG = CustomProgressDialog.class.getName();
  private MaterialCardView cardView;
  private final boolean isHardDialog;

  public CustomProgressDialog(Context context, boolean isHardDialog) {
    super(context, R.style.TransparentProgressDialog);
    Log.d(TAG, "CustomProgressDialog: ");
    this.isHardDialog = isHardDialog;
  }

  /**
   * The third argument is ignored, so this behaves the same as the two-argument constructor.
   */
  public CustomProgressDialog(Context context, boolean isHardDialog, boolean unusedFlag) {
    super(context, R.style.TransparentProgressDialog);
    Log.d(TAG, "CustomProgressDialog: ");
    this.isHardDialog = isHardDialog;
  }

  /**
   * A soft dialog is cancelled by any key event, down or up. Returning false passes the key on to
   * default handling, which does not close the dialog because setCancelable(false) is set.
   */
  public boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (!isHardDialog) dialog.cancel();
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.custom_progress_dialog_layout);

    Log.d(TAG, "onCreate: ");

    cardView = findViewById(R.id.progress_bar_cv);

    WindowManager.LayoutParams params = getWindow().getAttributes();

    params.gravity = Gravity.CENTER_HORIZONTAL;
    getWindow().setAttributes(params);

    setTitle(null);
    setCancelable(false);
    // Clears any cancel listener, so a cancel from handleKeyEvent triggers no callback.
    setOnCancelListener(null);
    setOnKeyListener(this::handleKeyEvent);
  }

}
