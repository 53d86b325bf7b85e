package app.support;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

/**
 * Stage shown in the header of a schedule detail (ScheduleDetailBinding.setStage): whether the
 * header is visible, the photo resource, and a callback giving the foreground drawable.
 */
public final class StageItem {
    public final boolean headerVisible;
    public final int imageRes;
    public final Function0<Drawable> drawableCallback;

    public StageItem(boolean headerVisible, int imageRes, Function0<Drawable> drawableCallback) {
        this.headerVisible = headerVisible;
        this.imageRes = imageRes;
        this.drawableCallback = drawableCallback;
    }
}
