/*
 * Sends app events to Firebase Analytics using the names that the "firebase" Provider assigns to
 * events and parameters. The constructor takes the shared firebase Provider from Providers and
 * assigns Firebase's standard parameter names (screen_class, screen_name, item_id, item_name,
 * item_category) to five EventParameter objects for it. log asks the event and each parameter for
 * its name under that same provider, shortens and sanitizes the names, and fills a Bundle for
 * logEvent. The FirebaseAnalytics instance is resolved through FirebaseAnalyticsFactory only when
 * the first event is logged.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;

import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventProviders;

import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import app.screens.ParameterNames;

import kotlin.LazyKt;

import kotlin.text.StringsKt;

public final class AnalyticsTracker implements EventLogger {
    /**
     * Lazy, so Firebase is looked up on the first log call rather than when the tracker is
     * constructed.
     */
    public final Lazy analytics = LazyKt.lazy(FirebaseAnalyticsFactory.INSTANCE);
    public final Provider provider;

    public AnalyticsTracker() {
        Provider.ProviderCompanion providerCompanion = Provider.Companion;
        Lazy firebaseProviderLazy = Providers.firebaseProvider;
        Intrinsics.checkNotNullParameter(providerCompanion, "<this>");
        Provider provider2 = (Provider) Providers.firebaseProvider.getValue();
        EventParameter.EventParameterCompanion parameterCompanion = EventParameter.Companion;
        Lazy screenNameLazy = ParameterNames.screenNameParameter;
        Intrinsics.checkNotNullParameter(parameterCompanion, "<this>");
        ((EventParameter) ParameterNames.screenClassParameter.getValue()).setName(provider2, "screen_class");
        ParameterNames.screenName(parameterCompanion).setName(provider2, "screen_name");
        EventProviders.itemId(parameterCompanion).setName(provider2, "item_id");
        EventProviders.itemName(parameterCompanion).setName(provider2, "item_name");
        EventProviders.itemCategory(parameterCompanion).setName(provider2, "item_category");
        this.provider = provider2;
    }

    @Override
    public void log(EventName event, Map<EventParameter, String> map) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(map, "parameters");
        String eventName = event.nameFor(this.provider);
        // An event with no name for this provider is dropped and nothing reaches Firebase.
        if (eventName == null) {
            return;
        }
        String sanitizeName = sanitizeName(eventName);
        Bundle bundle = new Bundle();
        for (Map.Entry<EventParameter, String> entry : map.entrySet()) {
            // Blank values are skipped, and the values that are kept are cut to their first 100
            // characters.
            if (!StringsKt.isBlank(entry.getValue())) {
                String parameterName = entry.getKey().nameFor(this.provider);
                // Parameter names are sanitized the same way as event names, and a parameter with
                // no name for this provider is stored under a null key.
                bundle.putString(parameterName == null ? null : sanitizeName(parameterName), StringsKt.take(entry.getValue(), 100));
            }
        }
        ((FirebaseAnalytics) this.analytics.getValue()).logEvent(sanitizeName, bundle);
    }

    /**
     * Truncates to 40 characters first, then replaces every character other than an ASCII letter,
     * digit or underscore with '_', so the length stays the same; for example "screen view-2"
     * becomes "screen_view_2".
     */
    public final String sanitizeName(String str) {
        String truncated = StringsKt.take(str, 40);
        Pattern compile = Pattern.compile("[^a-zA-Z0-9_]");
        Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(pattern)");
        String replaceAll = compile.matcher(truncated).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        return replaceAll;
    }
}
