/*
 * Coroutine lambda that logs a list of available OTA contents at verbose priority through the
 * container's logger, then completes with Unit. It takes two arguments, the list and a
 * continuation. Both create and invoke build a fresh instance and store the list in contents
 * before invokeSuspend reads it, so contents holds per-call state and is not shared between calls.
 */
package ota;

import kotlin.ResultKt;

import app.maps2.AppContainer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.logging.LogPriority;
import app.logging.Logger2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

@DebugMetadata(c = "com.allevan.core.content.ota.ConcreteOTAManager$availableOTAContents$2", f = "ConcreteOTAManager.kt", l = {}, m = "invokeSuspend")
public final class AvailableOtaContentsLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object contents;

    public AvailableOtaContentsLogger(Continuation<? super AvailableOtaContentsLogger> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before anything is logged.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.contents;
        Logger2 logger2 = AppContainer.getContainer().getLogger();
        String message = Intrinsics.stringPlus("Available OTA Contents: ", list);
        Object[] args = new Object[0];
        // The argument array is empty, so the message is logged with no extra arguments.
        logger2.log(LogPriority.VERBOSE, message, null, null, Arrays.copyOf(args, 0));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AvailableOtaContentsLogger logger = new AvailableOtaContentsLogger((Continuation) continuation);
        logger.contents = obj;
        return (Continuation<Unit>) ((Continuation) logger);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        List list = (List) o;
        Continuation continuation = (Continuation) o2;
        AvailableOtaContentsLogger logger = new AvailableOtaContentsLogger(continuation);
        logger.contents = list;
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly on the new instance and returns Unit without going through
        // create.
        logger.invokeSuspend(unit);
        return unit;
    }
}
