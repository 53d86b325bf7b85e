package app.logging;

public interface Logger2 {
    void log(LogPriority logPriority, String str, String str2, Throwable throwable3, Object... objArr3);

    static final class LoggerDefaults {
        // Bit 4 of the mask drops the second string and bit 8 the throwable (their defaults, null)
        public static void log(Logger2 logger2, LogPriority logPriority2, String str3, String str4, Throwable throwable5, Object[] objArr6, int i7, Object object8) {
            if ((i7 & 4) != 0) {
                str4 = null;
            }
            // Example: with mask 4, the call with (p, "tag", "msg", e, args) forwards (p, "tag",
            // null, e, args).
            logger2.log(logPriority2, str3, str4, (i7 & 8) != 0 ? null : throwable5, objArr6);
        }
    }
}
