/*
 * Logs an error naming the archive URL when downloading an image archive fails. It takes the
 * collector, the throwable and a continuation, the same shape as a flow catch action. It ignores
 * the first two, emits nothing and only writes the log line.
 */
package app.images;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import app.maps2.AppContainer;

import com.allevan.core.images.recipe.ImagesArchive;

import kotlin.Unit;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.allevan.core.images.manager.ConcreteImageManager$downloadAndApply$2", f = "ConcreteImageManager.kt", l = {}, m = "invokeSuspend")
public final class ImageArchiveErrorLogger extends SuspendLambda implements Function3<FlowCollector<? super File>, Throwable, Continuation<? super Unit>, Object> {
    // The archive whose URL goes into the log message; invoke passes it to every new instance.
    public final ImagesArchive archive;

    public ImageArchiveErrorLogger(ImagesArchive imagesArchive, Continuation<? super ImageArchiveErrorLogger> continuation) {
        super(3, (Continuation) continuation);
        this.archive = imagesArchive;
    }

    @Override
    public final Object invoke(FlowCollector<? super File> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        // Each call runs on a new instance bound to the caller's continuation, so one handler
        // object can be invoked more than once. The body never suspends, so it has finished by the
        // time Unit is returned.
        ImageArchiveErrorLogger imageArchiveErrorLogger = new ImageArchiveErrorLogger(this.archive, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        imageArchiveErrorLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the continuation resumed with a failure; any other incoming value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        AppContainer.logError(AppContainer.getContainer().getLogger(), Intrinsics.stringPlus("Couldn't download image archive with url: ", this.archive.getUrl()));
        return Unit.INSTANCE;
    }
}
