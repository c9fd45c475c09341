/*
 * Extends the network client with a POST taking a URL and body.
 */
package com.bytedance.live.sdk.player;

import com.ss.videoarch.liveplayer.INetworkClient;

interface LivePlayerNetworkClient extends INetworkClient {
    Result doPost(String url, String content);
}
