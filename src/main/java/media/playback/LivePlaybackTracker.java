package media.playback;

/**
 * Holds the live offset target and the playback speed bounds. Every long field uses Long.MIN_VALUE
 * + 1 to mean unset.
 */
public final class LivePlaybackTracker {

    public final long targetOffset;
    public final long minOffset;
    public long targetOffsetOverride;
    public long nextTargetOffset;
    public long minOffsetOverride;
    public long maxOffsetOverride;
    public float minSpeed;
    public float maxSpeed;
    public float currentSpeed;
    public long speedStartTime;
    public long currentTargetOffset;
    public long correctedOffset;
    public long lastAdjustTime;
    public long lastTargetTime;

    public LivePlaybackTracker(long targetOffset, long minOffset) {
        this.targetOffset = targetOffset;
        this.minOffset = minOffset;

        this.targetOffsetOverride = -9223372036854775807L;
        this.nextTargetOffset = -9223372036854775807L;
        this.minOffsetOverride = -9223372036854775807L;
        this.maxOffsetOverride = -9223372036854775807L;
        // The default speed range is 3% either side of normal speed.
        this.minSpeed = 0.97f;
        this.maxSpeed = 1.03f;
        this.currentSpeed = 1.0f;
        this.speedStartTime = -9223372036854775807L;
        this.currentTargetOffset = -9223372036854775807L;
        this.correctedOffset = -9223372036854775807L;
        this.lastAdjustTime = -9223372036854775807L;
        this.lastTargetTime = -9223372036854775807L;
    }

    // Clamps the requested offset between the overrides and resets tracking when it changes.
    public final void updateTargetOffset() {
        long offset = this.targetOffsetOverride;
        if (offset != -9223372036854775807L) {
            long next = this.nextTargetOffset;
            // A next offset replaces the override value, but it is ignored entirely while no
            // override is set.
            if (next != -9223372036854775807L) {
                offset = next;
            }
            long min = this.minOffsetOverride;
            // Min is applied before max, so crossed bounds resolve to max. For example, offset
            // 1000 with min 5000 and max 3000 gives 3000.
            if (min != -9223372036854775807L && offset < min) {
                offset = min;
            }
            long max = this.maxOffsetOverride;
            if (max != -9223372036854775807L && offset > max) {
                offset = max;
            }
        } else {
            offset = -9223372036854775807L;
        }
        // An unchanged target leaves the ongoing correction and timing state alone.
        if (this.currentTargetOffset == offset) {
            return;
        }
        this.currentTargetOffset = offset;
        this.correctedOffset = offset;
        this.lastAdjustTime = -9223372036854775807L;
        this.lastTargetTime = -9223372036854775807L;
        this.speedStartTime = -9223372036854775807L;
    }
}
