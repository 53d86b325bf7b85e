/*
 * Wraps the ConcreteContentArchiveOpener constructor as a one-argument function reference that
 * turns an Unzipper into an opener.
 */
package injection;

import app.zip.Unzipper;
import archive.ConcreteContentArchiveOpener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ZipClientFactory extends FunctionReferenceImpl implements Function1 {
    public static final ZipClientFactory INSTANCE = new ZipClientFactory();

    public ZipClientFactory() {
        // The arity of 1, the owner class, and the constructor name and signature describe this
        // reference for Kotlin reflection.
        super(1, ConcreteContentArchiveOpener.class, "<init>", "<init>(Lcom/allevan/toolkit/zip/ZipClient;)V", 0);
    }

    /**
     * Rejects null, then casts the argument and builds a new opener on every call.
     */
    @Override
    public final Object invoke(Object p0) {
        Unzipper p1 = (Unzipper) p0;
        Intrinsics.checkNotNullParameter(p1, "p0");
        return new ConcreteContentArchiveOpener(p1);
    }
}
