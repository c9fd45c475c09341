// Stand-in for the video engine's playback parameters (com.ss.ttm.player, not served).
package com.ss.ttm.player;

public class PlaybackParams {
    private float mSpeed = 1.0f;

    public PlaybackParams setSpeed(float speed) {
        mSpeed = speed;
        return this;
    }

    public float getSpeed() {
        return mSpeed;
    }
}
