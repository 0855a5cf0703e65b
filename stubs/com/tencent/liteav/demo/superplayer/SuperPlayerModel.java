/*
 * Stand-in for the Tencent player kit's play model (a renderer: the kit is not served here): what
 * to play, by URL.
 */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url;
}
