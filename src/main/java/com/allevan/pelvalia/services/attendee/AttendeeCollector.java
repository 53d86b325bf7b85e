package com.allevan.pelvalia.services.attendee;

import com.allevan.pelvalia.models.PelvaliaState;

import he.r_2;

import java.util.Arrays;

import jh.g0_2;

import storage.config.o_2;

import sh.f_2;
import sh.h_2;

import collection.util.l_2;
import collection.util.y_2;

/**
 * Turns each byte payload into an Attendee and merges it into the stored PelvaliaState.
 */
public final class AttendeeCollector implements mh.e_2<byte[]> {
    public final ConcreteAttendeeService service;

    public AttendeeCollector(ConcreteAttendeeService concreteAttendeeService) {
        this.service = concreteAttendeeService;
    }

    @Override
    public Object k(Object obj, le.d_2 continuation) {
        byte[] bytes = (byte[]) obj;

        try {
            i8.a_2.a_3 companion = i8.a_2.Companion;
            l_2.d(bytes, "$this$decodeToString");
            // The bytes are decoded with the charset held in ih.a_2.a.
            String decodeToString = new String(bytes, ih.a_2.a);

            td.c_2 container = rc.c_2.r();
            Object[] parameters = new Object[0];
            r_2 unit = r_2.a;
            h_2 format = (wh.a_2) ld.a_2.j(container.a(y_2.a(wh.a_2.class), unit, new rd.a_2(Arrays.copyOf(parameters, 0))));

            Attendee attendee;

            try {
                attendee = (Attendee) format.b(g0_2.H(format.a(), y_2.f(Attendee.class)), decodeToString);
            } catch (f_2 e) {
                wd.b_2 logger = rc.c_2.r().b();
                StringBuilder sb = new StringBuilder("String decoding of ");
                sb.append(companion.getClass());
                sb.append(" went wrong: ");
                sb.append(e.getMessage());
                rc.c_2.q(logger, sb.toString(), null, null, new Object[0], 6);
                throw e;
            }

            // The current state is read, changed in place, then written back to both c and d of
            // the holder.
            PelvaliaState pelvaliaState = (PelvaliaState) rc.c_2.w(this.service.tokenStorage.c).g().a();
            AttendeeStateUpdater.applyAttendee(pelvaliaState, attendee);
            o_2 stateHolder = rc.c_2.w(this.service.tokenStorage.c).g();
            stateHolder.c.j(pelvaliaState);
            stateHolder.d.setValue(pelvaliaState);
            // The updated state is also pushed to eventConfigSource under the key "pelvalia".
            w7.b_2.f(this.service.eventConfigSource, "pelvalia", pelvaliaState.toJsonElement(), true);
        } catch (Exception e) {
            rc.c_2.q(rc.c_2.r().b(), "The attendee could not be fetched.", null, e, new Object[0], 2);
        }

        // Always returns r_2.a, whether or not the update succeeded.
        return r_2.a;
    }
}
