package P;

import java.nio.ByteBuffer;

/**
 * A buffer of a size fixed at construction.
 */
public class SizedBuffer {
    public final ByteBuffer data;

    public SizedBuffer(int size) {
        this.data = ByteBuffer.allocate(size);
    }
}
