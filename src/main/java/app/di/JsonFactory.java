/*
 * Provider function that builds a Json instance from Json.Default with unknown keys ignored.
 * Before building, it checks the default configuration against the same rules the builder applies
 * and throws IllegalArgumentException on a mismatch.
 */
package app.di;

import app.container.Container;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;
import kotlin.Unit;
import app.registry.FeatureParams;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class JsonFactory extends Lambda implements Function2 {

    public static final app.di.JsonFactory Instance = new app.di.JsonFactory();

    public JsonFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        Container it = (Container) p;
        FeatureParams args = (FeatureParams) p2;
        Intrinsics.checkNotNullParameter(it, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(args, "it");
        // The config and module read below come from this shared default instance; none of them is
        // changed here.
        Objects.requireNonNull(Json.Default);
        Json json = Json.Default;
        Intrinsics.checkNotNullParameter(json, "from");
        Intrinsics.checkNotNullParameter(json, "json");
        JsonConfiguration configuration = json.getConfiguration();
        boolean prettyPrint = configuration.getPrettyPrint();
        String indent = configuration.getPrettyPrintIndent();
        boolean arrayPolymorphism = configuration.getUseArrayPolymorphism();
        String classDiscriminator = configuration.getClassDiscriminator();
        SerializersModule module = json.getSerializersModule();
        // Copies the default configuration, checks its print and polymorphism settings and forces the second flag on
        if (arrayPolymorphism && !Intrinsics.areEqual(classDiscriminator, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified");
        }
        // Four spaces is the default indent, used to tell whether an indent was set.
        boolean defaultIndent = Intrinsics.areEqual(indent, "    ");
        // Without pretty printing a non-default indent throws; with pretty printing a custom
        // indent must pass the character check below.
        if (!prettyPrint) {
            if (!defaultIndent) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!defaultIndent) {
            boolean onlyWhitespace = true;
            // Example: indent "\t\t" passes, while "ab" stops at 'a' and throws with the indent in
            // the message.
            for (int index = 0; index < indent.length(); index++) {
                char ch = indent.charAt(index);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    onlyWhitespace = false;
                    break;
                }
            }
            if (!onlyWhitespace) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ",
                        indent));
            }
        }
        // The new instance keeps every other setting of the default one and turns only
        // ignoreUnknownKeys on.
        return JsonKt.Json(json, builder -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
    }

}
