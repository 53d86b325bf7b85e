// Stand-in for com.budiyev.android.codescanner.CodeScannerView (com.budiyev.android:code-scanner),
// which no registry here serves: the view the camera preview is drawn in. The camera is the
// device's part, so this view draws nothing of its own.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CodeScannerView extends FrameLayout {
  public CodeScannerView(Context context) {
    super(context);
  }

  public CodeScannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
