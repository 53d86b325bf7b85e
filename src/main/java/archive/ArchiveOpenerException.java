/*
 * Describes the ways opening a content archive can fail, each as a subclass of one abstract
 * Throwable that carries the archive involved. Moving, opening and malformed-archive failures keep
 * the underlying cause and print it in their message. Schema and version mismatches carry no cause
 * and report the expected and actual numbers instead. The base extends Throwable directly rather
 * than Exception, so a catch of Exception or RuntimeException does not catch these, and Java
 * treats them as checked.
 */
package archive;

import androidx.activity.c_2;

import com.allevan.core.content.archive.ContentArchive;

import collection.util.Checks;
import collection.util.DefaultConstructorMarker;

public abstract class ArchiveOpenerException extends Throwable {
    /**
     * Both base constructors set this before the subclass constructor body runs, so it holds
     * whatever archive the caller passed.
     */
    public final ContentArchive archive;

    public static final class MoveFailedException extends ArchiveOpenerException {
        @Override
        public String getMessage() {
            // The message is the archive, a colon and newline, then the cause's toString; a
            // missing cause appends the text null, as StringBuilder does.
            StringBuilder builder = c_2.a("[ArchiveOpenerException] Error moving archive ");
            builder.append(this.archive);
            builder.append(": \n ");
            builder.append(getCause());
            return builder.toString();
        }

        public MoveFailedException(ContentArchive archive, Throwable cause) {
            super(archive, cause, null);
            Checks.checkParameterNotNull(archive, "archive");
        }
    }

    public static final class OpenFailedException extends ArchiveOpenerException {
        @Override
        public String getMessage() {
            StringBuilder builder = c_2.a("[ArchiveOpenerException] Error opening archive ");
            builder.append(this.archive);
            builder.append(" : \n ");
            builder.append(getCause());
            return builder.toString();
        }

        public OpenFailedException(ContentArchive archive, Throwable cause) {
            super(archive, cause, null);
            Checks.checkParameterNotNull(archive, "archive");
        }
    }

    public static final class WrongSchemaException extends ArchiveOpenerException {
        public final int actualSchema;
        public final int expectedSchema;

        @Override
        public String getMessage() {
            StringBuilder builder = c_2.a("[ArchiveOpenerException] Wrong schema in ");
            builder.append(this.archive);
            builder.append(", expected was: ");
            builder.append(this.expectedSchema);
            builder.append(", actual was: ");
            builder.append(this.actualSchema);
            return builder.toString();
        }

        /**
         * Arguments come as actual, expected, archive; swapping the first two reverses the numbers
         * in the message, and getCause() stays null.
         */
        public WrongSchemaException(int actual, int expected, ContentArchive archive) {
            super(archive, null, 2);
            Checks.checkParameterNotNull(archive, "archive");
            this.actualSchema = actual;
            this.expectedSchema = expected;
        }
    }

    public static final class WrongVersionException extends ArchiveOpenerException {
        public final int actualVersion;
        public final int expectedVersion;

        @Override
        public String getMessage() {
            StringBuilder builder = c_2.a("[ArchiveOpenerException] Wrong version in ");
            builder.append(this.archive);
            builder.append(", expected was: ");
            builder.append(this.expectedVersion);
            builder.append(", actual was: ");
            builder.append(this.actualVersion);
            return builder.toString();
        }

        /**
         * Same argument order as WrongSchemaException: actual first, then expected.
         */
        public WrongVersionException(int actual, int expected, ContentArchive archive) {
            super(archive, null, 2);
            Checks.checkParameterNotNull(archive, "archive");
            this.actualVersion = actual;
            this.expectedVersion = expected;
        }
    }

    public static final class MalformedArchiveException extends ArchiveOpenerException {
        @Override
        public String getMessage() {
            StringBuilder builder = c_2.a("[ArchiveOpenerException] Malformed archive ");
            builder.append(this.archive);
            builder.append(" : \n ");
            builder.append(getCause());
            return builder.toString();
        }

        public MalformedArchiveException(ContentArchive archive, Throwable cause) {
            super(archive, cause, null);
            Checks.checkParameterNotNull(archive, "archive");
        }
    }

    /**
     * Used by the schema and version mismatches, which pass no cause; getCause() on them returns
     * null.
     */
    public ArchiveOpenerException(ContentArchive archive, Throwable cause, int mask) {
        super((Throwable) null);
        this.archive = archive;
    }

    /**
     * Used by the move, open and malformed failures; the cause given here is what their getMessage
     * appends.
     */
    public ArchiveOpenerException(ContentArchive archive, Throwable cause, DefaultConstructorMarker marker) {
        super(cause);
        this.archive = archive;
    }
}
