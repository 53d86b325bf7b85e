/*
 * Makes a lazily held message act as that message for equality, hashing and printing, and adapts
 * map entries and iterators so callers holding LazyField values see the message itself.
 * LazyEntryIterator passes plain entries through and wraps only entries whose value is a
 * LazyField. The wrapping LazyEntry resolves the message in getValue, and in setValue replaces the
 * message and drops the cached bytes.
 */
package serial.message;

import java.util.Iterator;
import java.util.Map;

/** Holder of a message field whose entries expose the held message for message sets. */
public class LazyField extends LazyFieldBase {
    /**
     * Passes a null default, so a field with no value resolves through LazyFieldBase.getValue to
     * null.
     */
    public MessageLite getMessage() {
        return getValue(null);
    }

    @Override
    public boolean equals(Object obj) {
        // Delegates to the held message, so obj is compared against the message rather than
        // against this wrapper.
        return getMessage().equals(obj);
    }

    @Override
    public int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public String toString() {
        return getMessage().toString();
    }

    /** Map entry exposing a LazyField's message as its value. */
    public static class LazyEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyField> entry;

        public LazyEntry(Map.Entry<K, LazyField> entry) {
            this.entry = entry;
        }

        @Override
        public K getKey() {
            return entry.getKey();
        }

        @Override
        public Object getValue() {
            LazyField field = entry.getValue();
            // A map slot with no field yields null instead of resolving anything.
            if (field == null) {
                return null;
            }
            return field.getMessage();
        }

        @Override
        public Object setValue(Object newValue) {
            // Only messages are accepted; anything else, including null, is rejected before the
            // field is touched.
            if (!(newValue instanceof MessageLite)) {
                throw new IllegalArgumentException(
                        "LazyField now only used for MessageSet, "
                                + "and the value of MessageSet must be an instance of MessageLite");
            }
            LazyField field = entry.getValue();
            MessageLite message = (MessageLite) newValue;
            MessageLite oldValue = field.value;
            // Clearing bytes makes LazyFieldBase.getBytes serialize the new message on its next
            // call instead of returning the old bytes.
            field.bytes = null;
            field.value = message;
            return oldValue;
        }
    }

    /** Iterator wrapping LazyField values in LazyEntry. */
    public static class LazyEntryIterator<K> implements Iterator<Map.Entry<K, Object>> {
        public Iterator<Map.Entry<K, Object>> iterator;

        public LazyEntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Map.Entry<K, Object> next() {
            Map.Entry<K, Object> entry = iterator.next();
            // The raw cast lets a Map.Entry<K, Object> be handed to LazyEntry once its value is
            // known to be a LazyField.
            if (entry.getValue() instanceof LazyField) {
                return new LazyEntry<K>((Map.Entry) entry);
            }
            return entry;
        }

        @Override
        public void remove() {
            iterator.remove();
        }
    }
}
