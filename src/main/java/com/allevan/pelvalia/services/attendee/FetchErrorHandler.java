package com.allevan.pelvalia.services.attendee;

import he.r_2;

import coroutines.h_2;

import te.q_2;

@ne.e_2(c = "com.allevan.pelvalia.services.attendee.ConcreteAttendeeService$fetchAndDispatchAsync$2", f = "ConcreteAttendeeService.kt", l = {}, m = "invokeSuspend")
public final class FetchErrorHandler extends h_2 implements q_2 {
    public Object throwable;
    public final ConcreteAttendeeService service;

    public FetchErrorHandler(ConcreteAttendeeService concreteAttendeeService, le.d_2<? super FetchErrorHandler> continuation) {
        super(3, (le.d_2) continuation);
        this.service = concreteAttendeeService;
    }

    @Override
    public Object g(Object collector, Object cause, Object completion) {
        mh.e_2 flowCollector = (mh.e_2) collector;
        Throwable th = (Throwable) cause;
        // Each failure gets a fresh instance carrying its throwable, which then runs m.
        FetchErrorHandler fetchErrorHandler = new FetchErrorHandler(this.service, (le.d_2) completion);
        fetchErrorHandler.throwable = th;
        return fetchErrorHandler.m(r_2.a);
    }

    @Override
    public final Object m(Object result) {
        vd.e_2.c_2 clientException;
        Integer num;
        rc.c_2.G(result);
        Throwable th = (Throwable) this.throwable;
        wd.b_2 logger = rc.c_2.r().b();
        rc.c_2.q(logger, "The attendee could not be fetched.", null, th, new Object[0], 2);
        // Only a vd.e_2.c_2 carries a status code. Any other throwable leaves num null, so nothing
        // is cleared.
        if (th instanceof vd.e_2.c_2) {
            clientException = (vd.e_2.c_2) th;
        } else {
            clientException = null;
        }
        if (clientException == null) {
            num = null;
        } else {
            num = new Integer(clientException.g);
        }
        // Rejected as forbidden (403) or unauthorized (401).
        if ((num != null && num.intValue() == 403) || (num != null && num.intValue() == 401)) {
            // Both the d() and e() entries are set to null. Other status codes leave them
            // untouched.
            rc.c_2.w(this.service.tokenStorage.c).d().b(null);
            rc.c_2.w(this.service.tokenStorage.c).e().b(null);
        }
        // The error is not rethrown and the handler completes normally.
        return r_2.a;
    }
}
