package serial.message;

/** Implementation of {@link MessageInfo} backed by an encoded info string and an object table. */
public final class RawMessageInfo implements MessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    /**
     * The flags come from the first char of info, or from a leading run of chars, and are decoded
     * once here.
     */
    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;

        // Flags are packed into the leading chars, 13 bits per char while the char is at or above 0xD800
        int position = 0;
        int value = info.charAt(position++);
        if (value < 0xD800) {
            flags = value;
        } else {
            int result = value & 0x1FFF;
            int shift = 13;
            char c;
            while ((c = info.charAt(position++)) >= 0xD800) {
                result |= (c & 0x1FFF) << shift;
                shift += 13;
            }
            // The char that ends the run is below 0xD800 and supplies the top bits. For example,
            // the chars 0xE001 and 0x0002 give 1 | (2 << 13) = 16385.
            flags = result | (c << shift);
        }
    }

    @Override
    public int getSyntax() {
        // When bit 0 is set the syntax is 1, otherwise it is 2.
        return (flags & 0x1) == 0x1 ? 1 : 2;
    }

    @Override
    public boolean isMessageSetWireFormat() {
        return (flags & 0x2) == 0x2;
    }

    @Override
    public MessageLite getDefaultInstance() {
        return defaultInstance;
    }
}
