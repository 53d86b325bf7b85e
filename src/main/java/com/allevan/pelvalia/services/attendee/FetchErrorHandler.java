/*
 * Handles a failure in the attendee fetch as a three-argument suspend lambda. invoke takes the
 * flow collector, the throwable and a continuation, creates a fresh instance that holds the
 * throwable, and runs invokeSuspend. invokeSuspend always logs the throwable. When it is an
 * HttpStatusException with status 401 or 403, it also clears the stored token and user ID. It
 * returns Unit without rethrowing or emitting.
 */
package com.allevan.pelvalia.services.attendee;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.pelvalia.services.attendee.ConcreteAttendeeService$fetchAndDispatchAsync$2", f = "ConcreteAttendeeService.kt", l = {}, m = "invokeSuspend")
public final class FetchErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object throwable;
    public final ConcreteAttendeeService service;

    public FetchErrorHandler(ConcreteAttendeeService concreteAttendeeService, kotlin.coroutines.Continuation<? super FetchErrorHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.service = concreteAttendeeService;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object completion) {
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) collector;
        Throwable th = (Throwable) cause;
        // A new instance is built for each call, so the throwable field is never shared between
        // failures. The collector argument is cast but not otherwise used.
        FetchErrorHandler fetchErrorHandler = new FetchErrorHandler(this.service, (kotlin.coroutines.Continuation) completion);
        fetchErrorHandler.throwable = th;
        return fetchErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.http.HttpException.HttpStatusException clientException;
        Integer num;
        // throwOnFailure rethrows if the resumed result is a failure. Otherwise the Unit argument
        // has no effect.
        kotlin.ResultKt.throwOnFailure(result);
        Throwable th = (Throwable) this.throwable;
        app.logging.Logger2 logger = app.maps2.AppContainer.getContainer().getLogger();
        app.maps2.AppContainer.logError(logger, "The attendee could not be fetched.", th);
        // Only an HttpStatusException carries a status code. Any other throwable leaves num null, so nothing
        // is cleared.
        if (th instanceof app.http.HttpException.HttpStatusException) {
            clientException = (app.http.HttpException.HttpStatusException) th;
        } else {
            clientException = null;
        }
        if (clientException == null) {
            num = null;
        } else {
            num = new Integer(clientException.getStatusCode());
        }
        // Rejected as forbidden (403) or unauthorized (401).
        if ((num != null && num.intValue() == 403) || (num != null && num.intValue() == 401)) {
            // Both values are set to null through stores looked up from the token storage's
            // preferences. Any other status code, for example 500, is only logged.
            app.maps2.AppContainer.getStateStores(this.service.getTokenStorage().getPreferences()).token().set(null);
            app.maps2.AppContainer.getStateStores(this.service.getTokenStorage().getPreferences()).userID().set(null);
        }
        return Unit.INSTANCE;
    }
}
