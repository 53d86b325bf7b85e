/*
 * Declares loading a drawable as a flow and resolving an image URL. A static helper fills in flag
 * values chosen by a bit mask and then delegates to the interface method.
 */
package app.images2;

import android.graphics.drawable.Drawable;

import kotlinx.coroutines.flow.Flow;

import app.images.ImageManagerException;

public interface DrawableImageLoader {

    public static final class DrawableImageLoaderDefaults {
        public static Flow downloadDrawableImage(DrawableImageLoader drawableImageLoader, String str, boolean primaryFlag, boolean secondaryFlag, int mask, Object marker) {
            // Bit value 2 forces primaryFlag to true and bit value 4 forces secondaryFlag to
            // false; for example, mask 6 always calls downloadDrawableImage(str, true, false).
            if ((mask & 2) != 0) {
                primaryFlag = true;
            }
            if ((mask & 4) != 0) {
                secondaryFlag = false;
            }
            return drawableImageLoader.downloadDrawableImage(str, primaryFlag, secondaryFlag);
        }
    }

    Flow<Drawable> downloadDrawableImage(String str, boolean primaryFlag, boolean secondaryFlag);

    String resolveImageUrl(String str) throws ImageManagerException.MissingConfigurationException;
}
