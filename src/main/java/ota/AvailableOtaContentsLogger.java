package ota;

import kotlin.ResultKt;

import app.maps2.AppContainer;
import kotlin.Unit;
import le.d_2;
import app.logging.LogPriority;
import app.logging.Logger2;
import coroutines.e_2;
import coroutines.h_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

/**
 * Two-argument suspending block that logs the list of available OTA contents at verbose level.
 */
@e_2(c = "com.allevan.core.content.ota.ConcreteOTAManager$availableOTAContents$2", f = "ConcreteOTAManager.kt", l = {}, m = "invokeSuspend")
public final class AvailableOtaContentsLogger extends h_2 implements Function2 {
    public Object contents;

    public AvailableOtaContentsLogger(d_2<? super AvailableOtaContentsLogger> continuation) {
        super(2, (d_2) continuation);
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.contents;
        Logger2 logger2 = AppContainer.getLoggerProvider().getLogger();
        String message = Intrinsics.stringPlus("Available OTA Contents: ", list);
        Object[] args = new Object[0];
        // The message has no format arguments, so an empty array is passed.
        logger2.log(LogPriority.VERBOSE, message, null, null, Arrays.copyOf(args, 0));
        return Unit.INSTANCE;
    }

    @Override
    public final d_2<Unit> a(Object obj, d_2<?> continuation) {
        AvailableOtaContentsLogger logger = new AvailableOtaContentsLogger((d_2) continuation);
        logger.contents = obj;
        return (d_2<Unit>) ((d_2) logger);
    }

    @Override
    public Object i(Object o, Object o2) {
        List list = (List) o;
        d_2 continuation = (d_2) o2;
        AvailableOtaContentsLogger logger = new AvailableOtaContentsLogger(continuation);
        logger.contents = list;
        Unit unit = Unit.INSTANCE;
        logger.m(unit);
        return unit;
    }
}
