// Stand-in for the live player engine's settings bundle (com.ss.videoarch.liveplayer, not served).
package com.ss.videoarch.liveplayer;

public interface ILiveSettingBundle {
}
