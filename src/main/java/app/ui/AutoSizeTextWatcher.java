/*
 * Text watcher that, on each text change, compares the view's line count with its max-lines limit
 * and shrinks the text or lifts the limit when the text overflows.
 */
package app.ui;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class AutoSizeTextWatcher implements TextWatcher {
    public final TextView textView;
    public final int minTextSize;
    public final int maxTextSize;
    /**
     * Only onTextChanged does any work; the before and after hooks are empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // When the text overflows, shrink it; if it still overflows, let it wrap without a line limit
        if (textView.getLineCount() > textView.getMaxLines()) {
            // setTextSize with a single float uses scaled pixels, which matches the SP unit in the
            // auto-size call below.
            textView.setTextSize(minTextSize);
            if (textView.getLineCount() > textView.getMaxLines()) {
                textView.setMaxLines(Integer.MAX_VALUE);
            } else if (Build.VERSION.SDK_INT >= 26) {
                // step 1, unit 2 (TypedValue.COMPLEX_UNIT_SP)
                textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, 1, 2);
            }
        }
    }

    /**
     * The second argument is the smallest text size and the third the largest, both in SP.
     */
    public AutoSizeTextWatcher(TextView textView, int i2, int i3) {
        super();
        this.textView = textView;
        this.minTextSize = i2;
        this.maxTextSize = i3;
    }

}
