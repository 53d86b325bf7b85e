/*
 * Copies an Attendee's postal code and custom answers into a PelvaliaState, replacing the values
 * it held before.
 */
package com.allevan.pelvalia.services.attendee;

import com.allevan.pelvalia.models.PelvaliaState;

import kotlin.text.StringsKt;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AttendeeStateUpdater {
    public static final void applyAttendee(PelvaliaState pelvaliaState, Attendee attendee) {
        boolean isNullOrBlank;
        int i = 0;
        String str = attendee.postalCode;
        // A null, empty or whitespace-only postal code is stored as null. For example, "  "
        // becomes null, while "12345" is kept as is.
        if (str == null || StringsKt.isBlank(str)) {
            isNullOrBlank = true;
        } else {
            isNullOrBlank = false;
        }

        if (isNullOrBlank) {
            str = null;
        }
        pelvaliaState.getAttendee().setPostalCode(str);
        // LinkedHashMap keeps insertion order, so keys follow the original indexes. For the
        // answers ["a", "", null, "c"] the map is {"0"="a", "3"="c"}: gaps are kept, not
        // renumbered.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Answers are keyed by their position; blank ones are skipped.
        for (Object item : attendee.customAnswers) {
            int i2 = i + 1;
            // i turns negative only if the counter overflows Integer.MAX_VALUE. throwIndexOverflow
            // throws in that case, so the following throw null is never reached.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String answer = (String) item;
            if (answer != null && !StringsKt.isBlank(answer)) {
                linkedHashMap.put(String.valueOf(i), answer);
            }
            i = i2;
        }
        Intrinsics.checkNotNullParameter(linkedHashMap, "<set-?>");
        // The whole answer map is replaced, so answers missing from this attendee do not survive
        // from an earlier state.
        pelvaliaState.setAnswers(linkedHashMap);
    }
}
