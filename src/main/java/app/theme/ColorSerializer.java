/*
 * Converts a Color to and from a JSON object with a required "light" hex string and an optional
 * "dark" one, going through kotlinx.serialization's JsonObject serializer in both directions.
 * Writing formats each int through toHexString and toHexByte. Reading hands each string to
 * FragmentUtils.parseColor and builds a Color from the results.
 */
package app.theme;

import kotlinx.serialization.json.JsonObjectBuilder;

import app.ui.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.lorroren.color.Color;

import java.util.Arrays;
import java.util.Map;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementBuildersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;


/**
 * KSerializer for Color object.
 *
 * Uses the following structure, "dark" being optional:
 * {
 *   "light": "#000000FF",
 *   "dark": "#EFEFEFFF"
 * }
 *
 * Written hex strings are prefixed with "#" and hold the red, green, blue and alpha channels.
 */
public final class ColorSerializer implements KSerializer {
    public static final ColorSerializer INSTANCE = new ColorSerializer();

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // The value is cast to Color, so a value of any other type throws ClassCastException.
        Intrinsics.checkNotNullParameter(value, "value");
        Color color = (Color) value;
        JsonObjectBuilder pairs = new JsonObjectBuilder();
        ColorSerializer colorSerializer = ColorSerializer.INSTANCE;
        JsonElementBuildersKt.put(pairs, "light", colorSerializer.toHexString(color.getLight()));
        // dark is nullable. When it is absent, the "dark" key is left out rather than written as
        // null.
        Number dark = color.dark;
        if (dark != null) {
            JsonElementBuildersKt.put(pairs, "dark", colorSerializer.toHexString(dark.intValue()));
        }
        JsonObject json = pairs.build();
        // The built object is handed to the JsonObject serializer, which writes it as nested JSON
        // rather than a single string.
        encoder.encodeSerializableValue(JsonObject.Companion.serializer(), json);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The whole value is read as a JsonObject. Keys other than "light" and "dark" are ignored.
        JsonObject json = decoder.decodeSerializableValue(JsonObject.Companion.serializer());
        Integer light;
        JsonElement lightEl = json.get("light");
        if (lightEl != null) {
            String content = JsonElementKt.getJsonPrimitive(lightEl).getContent();
            Integer hexString;
            if (content != null) {
                hexString = FragmentUtils.parseColor(content);
            } else {
                hexString = null;
            }
            light = hexString;
        } else {
            light = null;
        }
        // A missing "light" key, or a null result from parsing it, throws here, so light is
        // mandatory.
        Intrinsics.checkNotNull(light);
        int light_ = light;

        // dark stays null when its key is absent or when its content is null.
        Integer dark = null;
        JsonElement darkEl = json.get("dark");
        if (darkEl != null) {
            String content = JsonElementKt.getJsonPrimitive(darkEl).getContent();
            if (content != null) dark = FragmentUtils.parseColor(content);
        }
        return new Color(light_, dark);
    }

    /**
     * Emits the channels in red, green, blue, alpha order. For example, the ARGB int 0xFF102030
     * becomes "#102030FF".
     */
    public final String toHexString(int color) {
        int r = android.graphics.Color.red(color);
        int g = android.graphics.Color.green(color);
        int b = android.graphics.Color.blue(color);
        int a = android.graphics.Color.alpha(color);
        StringBuilder sb = new StringBuilder().append('#');
        sb.append(toHexByte(r));
        sb.append(toHexByte(g));
        sb.append(toHexByte(b));
        sb.append(toHexByte(a));
        return sb.toString();
    }

    public final String toHexByte(int channel) {
        // Each channel is in the range 0–255, so %02X gives exactly two uppercase digits; for
        // example, 10 becomes "0A".
        String str = String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(channel)}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
        return str;
    }

}
