/*
 * Turns a JSON element into either a lightweight FeatureDescriptor in describe or a full
 * ScheduleItemDetailFeature in create, both keyed by FEATURE_KEY and the decoded item's id. Both
 * decode the element into ScheduleItemDetailData with a JSON decoder fetched from the app
 * container. They differ in failure handling: describe returns null for a null element or any
 * failure, while create throws MissingData for null and InvalidData for any other failure.
 */
package app.schedule.detail;

import app.container.Container;
import app.core.AppServices;
import app.event.feature.ScheduleItemDetailFeature;
import app.feature.FeatureException;
import app.feature.FeatureFactory;
import app.feature.model.FeatureDescriptor;
import app.feature.model.FeatureEntry;
import app.json.JsonDecoder;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import jh.g0_2;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

public final class ScheduleItemDetailFeatureFactory implements FeatureFactory {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared key placed in every descriptor this factory produces.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ScheduleItemDetail", 1);

    @Override
    public FeatureDescriptor describe(JsonElement element) {
        FeatureDescriptor descriptor = null;
        if (element == null) {
            return null;
        }
        try {
            JsonDecoder.Companion decoder = JsonDecoder.Companion;
            Container container = AppServices.getContainer();
            // Resolving the decoder sits inside the outer try, so a failed container lookup is
            // treated like bad data and yields null.
            wh.a_2 json = (wh.a_2) ServiceLocator.resolve(container.get(Reflection.getOrCreateKotlinClass(wh.a_2.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
            Object decoded;
            try {
                decoded = json.c(g0_2.H(json.b, Reflection.typeOf(ScheduleItemDetailData.class)), element);
            } catch (sh.f_2 e) {
                AppServices.logError(AppServices.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(decoder.getClass()) + " went wrong: " + e.getMessage(),
                        null, null, new Object[0], 6);
                throw e;
            }
            ScheduleItemDetailData data = (ScheduleItemDetailData) decoded;
            // The descriptor's second value is the id as text, so an id of 42 gives "42".
            descriptor = new FeatureDescriptor(FEATURE_KEY, String.valueOf(data.id));
        } catch (Throwable e) {
            // Undecodable data yields no descriptor.
        }
        return descriptor;
    }

    @Override
    public FeatureEntry create(JsonElement element) throws FeatureException.MissingData, FeatureException.InvalidData {
        if (element == null) {
            throw new FeatureException.MissingData();
        }
        ScheduleItemDetailData data;
        try {
            JsonDecoder.Companion decoder = JsonDecoder.Companion;
            Container container = AppServices.getContainer();
            wh.a_2 json = (wh.a_2) ServiceLocator.resolve(container.get(Reflection.getOrCreateKotlinClass(wh.a_2.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
            Object decoded;
            try {
                decoded = json.c(g0_2.H(json.b, Reflection.typeOf(ScheduleItemDetailData.class)), element);
            } catch (sh.f_2 e) {
                AppServices.logError(AppServices.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(decoder.getClass()) + " went wrong: " + e.getMessage(),
                        null, null, new Object[0], 6);
                throw e;
            }
            data = (ScheduleItemDetailData) decoded;
        } catch (Throwable e) {
            // Every failure, whether in the decoder lookup, the decoding or the cast to
            // ScheduleItemDetailData, becomes InvalidData carrying the original element.
            throw new FeatureException.InvalidData(element);
        }
        // Built outside the try, so only successfully decoded data reaches here; the descriptor is
        // made the same way as in describe.
        return new ScheduleItemDetailFeature(data, new FeatureDescriptor(FEATURE_KEY, String.valueOf(data.id)));
    }

    /**
     * Has no members; the constant lives on the outer class.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
