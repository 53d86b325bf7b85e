// Stand-in for com.budiyev.android.codescanner.CodeScanner (com.budiyev.android:code-scanner),
// which no registry here serves. Only the members the project calls. The camera is the device's
// part: here the preview is only marked active or not, and a decoded code reaches the app through
// the decode callback, as the library hands it the codes the camera frames give.
package com.budiyev.android.codescanner;

import android.content.Context;

public final class CodeScanner {
  private final CodeScannerView scannerView;
  private DecodeCallback decodeCallback;
  private boolean previewActive;

  public CodeScanner(Context context, CodeScannerView scannerView) {
    this.scannerView = scannerView;
  }

  public DecodeCallback getDecodeCallback() {
    return decodeCallback;
  }

  public void setDecodeCallback(DecodeCallback decodeCallback) {
    this.decodeCallback = decodeCallback;
  }

  public boolean isPreviewActive() {
    return previewActive;
  }

  public void startPreview() {
    previewActive = true;
  }

  public void stopPreview() {
    previewActive = false;
  }

  public void releaseResources() {
    previewActive = false;
  }
}
