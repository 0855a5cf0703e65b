/*
 * Stand-in for the Tencent player kit's definitions (a renderer: the kit is not served here).
 */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        FLOAT
    }
}
