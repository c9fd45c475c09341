// Stand-in for the video engine's playback parameters (com.ss.ttm.player, not served). The engine
// stand-in plays nothing (its licence is refused), so the speed is taken and not used.
package com.ss.ttm.player;

public class PlaybackParams {
    public PlaybackParams setSpeed(float speed) {
        return this;
    }
}
