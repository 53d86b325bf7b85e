/*
 * Continuation that keeps the suspended state of GeoMapLayout.adaptCameraToPins and re-enters that
 * method when resumed. It holds three saved locals, a label and the last result.
 */
package app.geomap;

import le.d_2;

import coroutines.c_2;
import coroutines.e_2;

@e_2(c = "com.allevan.maps.geomap.ui.GeoMapLayout", f = "GeoMapLayout.kt", l = {164}, m = "adaptCameraToPins")
public final class AdaptCameraToPinsContinuation extends c_2 {
    public Object L$0, L$1, L$2;
    public int label;
    public Object result;
    public final GeoMapLayout this$0;

    public AdaptCameraToPinsContinuation(GeoMapLayout geoMapLayout, d_2<? super AdaptCameraToPinsContinuation> continuation) {
        super(continuation);
        this.this$0 = geoMapLayout;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, before handing this same object
        // back to adaptCameraToPins.
        this.label |= Integer.MIN_VALUE;
        return GeoMapLayout.adaptCameraToPins(this$0, this);
    }
}
