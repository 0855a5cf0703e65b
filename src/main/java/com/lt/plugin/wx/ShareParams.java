package com.lt.plugin.wx;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

/**
 * What to share to WeChat: the message's title, description and thumbnail, and one media object.
 */
public class ShareParams {
    public boolean toTimeline;
    public String title;
    public String description;
    public Bitmap thumbnail;
    public Object media;

    public static class TextShare {
        public String text;
    }

    public static class WebpageShare {
        public String url;
    }

    public static class ImageShare {
        public String path;
        public byte[] data;
    }

    public static class MusicShare {
        public String url;
        public String dataUrl;
        public String albumUrl;
        public String lyric;
    }

    public static class VideoShare {
        public String url;
    }

    public static class MiniProgramShare {
        public String webpageUrl;
        /** The mini program's type; the page's "type" names the media class. */
        @SerializedName("miniprogramType")
        public int type;
        public String userName;
        public String path;
        public boolean withShareTicket;
    }
}
