package ota;

import app.maps2.AppContainer;
import he.r_2;
import le.d_2;
import app.logging.LogPriority;
import app.logging.Logger2;
import coroutines.e_2;
import coroutines.h_2;
import te.p_2;
import collection.util.l_2;

import java.util.Arrays;
import java.util.List;

/**
 * Two-argument suspending block that logs the list of available OTA contents at verbose level.
 */
@e_2(c = "com.allevan.core.content.ota.ConcreteOTAManager$availableOTAContents$2", f = "ConcreteOTAManager.kt", l = {}, m = "invokeSuspend")
public final class AvailableOtaContentsLogger extends h_2 implements p_2 {
    public Object contents;

    public AvailableOtaContentsLogger(d_2<? super AvailableOtaContentsLogger> continuation) {
        super(2, (d_2) continuation);
    }

    @Override
    public final Object m(Object obj) {
        AppContainer.throwOnFailure(obj);
        List list = (List) this.contents;
        Logger2 logger2 = AppContainer.getLoggerProvider().getLogger();
        String message = l_2.h("Available OTA Contents: ", list);
        Object[] args = new Object[0];
        // The message has no format arguments, so an empty array is passed.
        logger2.log(LogPriority.VERBOSE, message, null, null, Arrays.copyOf(args, 0));
        return r_2.a;
    }

    @Override
    public final d_2<r_2> a(Object obj, d_2<?> continuation) {
        AvailableOtaContentsLogger logger = new AvailableOtaContentsLogger((d_2) continuation);
        logger.contents = obj;
        return (d_2<r_2>) ((d_2) logger);
    }

    @Override
    public Object i(Object o, Object o2) {
        List list = (List) o;
        d_2 continuation = (d_2) o2;
        AvailableOtaContentsLogger logger = new AvailableOtaContentsLogger(continuation);
        logger.contents = list;
        r_2 unit = r_2.a;
        logger.m(unit);
        return unit;
    }
}
