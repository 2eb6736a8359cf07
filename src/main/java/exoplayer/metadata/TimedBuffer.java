/*
 * Extends SizedBuffer with a public, mutable long timeUs field; the size is passed through.
 */
package exoplayer.metadata;

import P.SizedBuffer;

public final class TimedBuffer extends SizedBuffer {
    public long timeUs;

    public TimedBuffer(int size) {
        super(size);
    }
}
