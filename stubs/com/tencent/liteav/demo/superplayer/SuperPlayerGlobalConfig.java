/*
 * Stand-in for the Tencent player kit's global settings (a renderer: the kit is not served here).
 */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig instance = new SuperPlayerGlobalConfig();
    /** Whether the player may shrink into a floating window. */
    public boolean enableFloatWindow = true;

    public static SuperPlayerGlobalConfig getInstance() {
        return instance;
    }
}
