/*
 * Declares the per-type serialize, merge, compare, hash, validate and freeze operations, each
 * taking the message as an argument.
 */
package serial.message;

public interface MessageSchema<T> {
	void writeTo(T message, WireWriter wireWriter) throws WireOutput.InvalidWireException;

	void mergeFrom(T message,T other);

	int getSerializedSize(T message);

	boolean equals(T message, T other);

	int hashCode(T message);

	boolean isInitialized(T message);

	void makeImmutable(T message);
}
