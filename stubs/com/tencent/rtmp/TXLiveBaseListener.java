/*
 * Stand-in for the LiteAV SDK's listener (a renderer: the SDK is not served here).
 */
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    /** The licence check's answer: result 0 is valid. */
    public void onLicenceLoaded(int result, String reason) {
    }
}
