// Stand-in for the live player engine's player interface (com.ss.videoarch.liveplayer, not served).
package com.ss.videoarch.liveplayer;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.videoarch.liveplayer.model.LiveURL;

public interface ILivePlayer {
    void setPlayURLs(LiveURL[] urls);

    void setSurface(Surface surface);

    void setSurfaceHolder(SurfaceHolder holder);

    void play();

    void stop();

    void release();

    boolean isPlaying();

    void setIntOption(int key, int value);

    void setStringOption(int key, String value);

    void setStreamInfo(String streamInfo);
}
