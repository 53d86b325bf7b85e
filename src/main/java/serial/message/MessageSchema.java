package serial.message;

import com.google.protobuf.Writer;

import java.io.IOException;

/**
 * Operations on messages of type T, each taking the message as an argument.
 */
public interface MessageSchema<T> {
	void writeTo(T message, Writer wireWriter) throws IOException;

	void mergeFrom(T message,T other);

	int getSerializedSize(T message);

	boolean equals(T message, T other);

	int hashCode(T message);

	boolean isInitialized(T message);

	void makeImmutable(T message);
}
