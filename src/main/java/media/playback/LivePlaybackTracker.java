package media.playback;

import com.google.android.exoplayer2.C;

/**
 * Holds the live offset target and the playback speed bounds. Every long field uses C.TIME_UNSET to
 * mean unset.
 */
public final class LivePlaybackTracker {

    public final long targetOffset;
    public final long minOffset;
    public long configuredTargetOffset;
    public long targetOffsetOverride;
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

        this.configuredTargetOffset = C.TIME_UNSET;
        this.targetOffsetOverride = C.TIME_UNSET;
        this.minOffsetOverride = C.TIME_UNSET;
        this.maxOffsetOverride = C.TIME_UNSET;
        // The default speed range is 3% either side of normal speed.
        this.minSpeed = 0.97f;
        this.maxSpeed = 1.03f;
        this.currentSpeed = 1.0f;
        this.speedStartTime = C.TIME_UNSET;
        this.currentTargetOffset = C.TIME_UNSET;
        this.correctedOffset = C.TIME_UNSET;
        this.lastAdjustTime = C.TIME_UNSET;
        this.lastTargetTime = C.TIME_UNSET;
    }

    // Clamps the requested offset between the overrides and resets tracking when it changes.
    public final void updateTargetOffset() {
        long offset = this.configuredTargetOffset;
        if (offset != C.TIME_UNSET) {
            long override = this.targetOffsetOverride;
            // An override replaces the configured offset, but it is ignored entirely while no
            // offset is configured.
            if (override != C.TIME_UNSET) {
                offset = override;
            }
            long min = this.minOffsetOverride;
            // Min is applied before max, so crossed bounds resolve to max. For example, offset
            // 1000 with min 5000 and max 3000 gives 3000.
            if (min != C.TIME_UNSET && offset < min) {
                offset = min;
            }
            long max = this.maxOffsetOverride;
            if (max != C.TIME_UNSET && offset > max) {
                offset = max;
            }
        } else {
            offset = C.TIME_UNSET;
        }
        // An unchanged target leaves the ongoing correction and timing state alone.
        if (this.currentTargetOffset == offset) {
            return;
        }
        this.currentTargetOffset = offset;
        this.correctedOffset = offset;
        this.lastAdjustTime = C.TIME_UNSET;
        this.lastTargetTime = C.TIME_UNSET;
        this.speedStartTime = C.TIME_UNSET;
    }
}
