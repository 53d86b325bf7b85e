/*
 * Holds a message lazily, as a parsed value or as its serialized bytes, and fills in the missing
 * form on demand using double-checked locking over two volatile fields. When no value is set,
 * getValue stores the caller's default and empty bytes. getBytes serializes the value when the
 * bytes are missing. equals compares through whichever form both sides have.
 */
package serial.message;

public class LazyFieldBase {
    static {
        // Runs the initializer when this class is first loaded, before any instance exists.
        ProtoInitializer.initialize();
    }

    /**
     * Resolved message; null until getValue or LazyEntry.setValue fills it.
     */
    public volatile MessageLite value;

    /**
     * Serialized form; null means getBytes must rebuild it from value.
     */
    public volatile ByteString bytes;

    public MessageLite getValue(MessageLite defaultInstance) {
        // The volatile read outside the lock skips locking once a value exists; the second check
        // inside stops two threads from both initializing.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    try {
                        if (false) {
                            throw (ParseFailure) null;
                        }
                        value = defaultInstance;
                        bytes = ByteString.EMPTY;
                    } catch (ParseFailure e) {
                        value = defaultInstance;
                        bytes = ByteString.EMPTY;
                    }
                }
            }
        }
        return value;
    }

    public ByteString getBytes() {
        if (bytes != null) {
            return bytes;
        }
        synchronized (this) {
            if (bytes != null) {
                return bytes;
            }
            // A null value yields empty bytes, so an unset field serializes to nothing.
            if (value == null) {
                bytes = ByteString.EMPTY;
            } else {
                bytes = value.toByteString();
            }
            return bytes;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyFieldBase)) {
            return false;
        }
        LazyFieldBase other = (LazyFieldBase) obj;
        Message v1 = value;
        Message v2 = other.value;
        // Two unresolved fields compare by bytes. When only one side is resolved, the other side
        // is resolved with that side's default instance so that both compare as messages.
        if (v1 == null && v2 == null) {
            return getBytes().equals(other.getBytes());
        } else if (v1 != null && v2 != null) {
            return v1.equals(v2);
        } else if (v1 != null) {
            return v1.equals(other.getValue(v1.getDefaultInstanceForType()));
        } else {
            return getValue(v2.getDefaultInstanceForType()).equals(v2);
        }
    }

    @Override
    public int hashCode() {
        // Not a strong hash.
        return 1;
    }

}
