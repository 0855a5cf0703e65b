package com.lt.plugin.dlna;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.CallbackHelper;
import com.lt.plugin.JsonUtil;

import org.json.JSONObject;

import api.JsCallback;
import api.Plugin;

import param.AudioResource;
import param.DeviceParam;
import param.ImageResource;
import param.SearchParam;
import param.SeekParam;
import param.VideoResource;

/**
 * DLNA插件实现类
 * 提供DLNA设备发现、媒体投屏、播放控制等功能的调用接口
 * 支持设备搜索、媒体信息获取、播放控制和资源投送等功能
 */
public class Dlna implements Plugin {

    /** DLNA控制器实例 */
    private DlnaController controller = null;

    /**
     * 播放控制方法
     * 向DLNA设备发送播放指令
     * 
     * @param params JSON参数，包含播放控制相关信息
     * @param activity 当前Activity实例
     * @param callback 插件回调接口，用于返回播放控制结果
     */
    public void play(JSONObject params, ActivityBase activity, JsCallback callback) {
        // Created lazily by whichever method runs first, then reused, so devices found by search
        // stay available to later commands on this plugin instance.
        if (null == controller) {
            controller = new DlnaController(activity);
        }

        ResultForwarder forwarder = new ResultForwarder(callback);
        // Before any search the device list is empty, so commands like this one get a
        // device-not-found error.
        controller.play(
                JsonUtil.fromJson(params.toString(), DeviceParam.class),
                forwarder
        );
    }

    /**
     * 设备查询方法
     * 返回已发现的DLNA设备列表
     * 
     * @param params JSON参数，设备查询相关参数
     * @param activity 当前Activity实例
     * @param callback 插件回调接口，用于返回设备列表信息
     */
    public void devices(JSONObject params, ActivityBase activity, JsCallback callback) {
        if (null == controller) {
            controller = new DlnaController(activity);
        }
        ResultForwarder forwarder = new ResultForwarder(callback);
        // Reports the current list once. The list is empty when no search has run.
        controller.listDevices(forwarder);
    }

    /**
     * 设备搜索方法
     * 搜索DLNA设备
     * 
     * @param params JSON参数，搜索条件和参数
     * @param activity 当前Activity实例
     * @param callback 插件回调接口，用于返回搜索结果
     */
    public void search(JSONObject params, ActivityBase activity, JsCallback callback) {
        if (null == controller) {
            controller = new DlnaController(activity);
        }
        // Search mode, because the full device list is sent again each time a device appears or
        // disappears.
        ResultForwarder forwarder = new ResultForwarder(callback, true);
        // This is the only path that binds the UPnP service; the other commands rely on a search
        // having run first.
        controller.search(
                JsonUtil.fromJson(params.toString(), SearchParam.class),
                forwarder
        );
    }

    /**
     * 播放位置查询方法
     * 获取当前媒体的播放位置信息
     * 
     * @param params JSON参数，设备参数
     * @param activity 当前Activity实例
     * @param callback 插件回调接口，用于返回播放位置信息
     */
    public void positionInfo(JSONObject params, ActivityBase activity, JsCallback callback) {
        if (null == controller) {
            controller = new DlnaController(activity);
        }
        ResultForwarder forwarder = new ResultForwarder(callback);
        controller.getPositionInfo(
                JsonUtil.fromJson(params.toString(), DeviceParam.class),
                forwarder
        );
    }

    /**
     * 媒体信息获取方法
     * 查询当前播放媒体的详细信息
     * 
     * @param params JSON参数，设备参数
     * @param activity 当前Activity实例
     * @param callback 插件回调接口，用于返回媒体信息
     */
    public void mediaInfo(JSONObject params, ActivityBase activity, JsCallback callback) {
        if (null == controller) {
            controller = new DlnaController(activity);
        }
        ResultForwarder forwarder = new ResultForwarder(callback);
        // The JSON is written back to text and parsed into the parameter type. The device is then
        // matched by its uid field.
        DeviceParam p = JsonUtil.fromJson(params.toString(), DeviceParam.class);
        controller.getMediaInfo(p, forwarder);
    }

    /**
     * 媒体资源投送方法
     * 将视频资源投送到指定的DLNA设备
     * 
     * @param params JSON参数，媒体资源投送参数
     * @param activity 当前Activity实例
     * @param callback 插件回调接口，用于返回投送结果
     */
    public void videoResource(JSONObject params, ActivityBase activity, JsCallback callback) {

        if (null == controller) {
            controller = new DlnaController(activity);
        }
        ResultForwarder forwarder = new ResultForwarder(callback);
        // The runtime type passed here decides which metadata class setMediaResource builds.
        controller.setMediaResource(
                JsonUtil.fromJson(params.toString(), VideoResource.class),
                forwarder
        );
    }

    /**
     * 音频资源投送方法
     * 投送音频
     * 
     * @param params JSON参数，媒体资源投送参数
     * @param activity 当前Activity实例
     * @param callback 插件回调接口，用于返回投送结果
     */
    public void audioResource(JSONObject params, ActivityBase activity, JsCallback callback) {

        if (null == controller) {
            controller = new DlnaController(activity);
        }
        ResultForwarder forwarder = new ResultForwarder(callback);
        // AudioResource has no branch of its own in setMediaResource and takes the last one.
        controller.setMediaResource(
                JsonUtil.fromJson(params.toString(), AudioResource.class),
                forwarder
        );
    }

    /**
     * 图片资源投送方法
     * 投送图片
     * 
     * @param params JSON参数，媒体资源投送参数
     * @param activity 当前Activity实例
     * @param callback 插件回调接口，用于返回投送结果
     */
    public void imageResource(JSONObject params, ActivityBase activity, JsCallback callback) {

        if (null == controller) {
            controller = new DlnaController(activity);
        }
        ResultForwarder forwarder = new ResultForwarder(callback);
        // ImageResource gets its own metadata class in setMediaResource.
        controller.setMediaResource(
                JsonUtil.fromJson(params.toString(), ImageResource.class),
                forwarder
        );
    }

    /**
     * 播放暂停方法
     * 暂停当前DLNA设备的媒体播放
     * 
     * @param params JSON参数，设备参数
     * @param activity 当前Activity实例
     * @param callback 插件回调接口，用于返回暂停操作结果
     */
    public void pause(JSONObject params, ActivityBase activity, JsCallback callback) {
        if (null == controller) {
            controller = new DlnaController(activity);
        }
        ResultForwarder forwarder = new ResultForwarder(callback);
        controller.pause(
                JsonUtil.fromJson(params.toString(), DeviceParam.class),
                forwarder
        );
    }

    /**
     * 播放停止方法
     * 停止当前DLNA设备的媒体播放
     * 
     * @param params JSON参数，设备参数
     * @param activity 当前Activity实例
     * @param callback 插件回调接口，用于返回停止操作结果
     */
    public void stop(JSONObject params, ActivityBase activity, JsCallback callback) {
        if (null == controller) {
            controller = new DlnaController(activity);
        }
        ResultForwarder forwarder = new ResultForwarder(callback);
        controller.stop(
                JsonUtil.fromJson(params.toString(), DeviceParam.class),
                forwarder
        );
    }

    /**
     * 播放定位方法
     * 将DLNA设备的播放位置定位到指定时间点
     * 
     * @param params JSON参数，定位参数（设备UID、目标时间等）
     * @param activity 当前Activity实例
     * @param callback 插件回调接口，用于返回定位结果
     */
    public void seek(JSONObject params, ActivityBase activity, JsCallback callback) {
        if (null == controller) {
            controller = new DlnaController(activity);
        }
        ResultForwarder forwarder = new ResultForwarder(callback);
        // relativeTimeTarget is passed on without any check here.
        controller.seek(
                JsonUtil.fromJson(params.toString(), SeekParam.class),
                forwarder
        );
    }

    /**
     * 结果转发器类
     * 负责将DLNA控制器的回调结果转发给插件回调接口
     */
    private static class ResultForwarder extends DlnaController.DlnaCallback {

        /** 插件回调接口 */
        private final JsCallback callback;

        /** 搜索模式标志，true表示设备搜索模式，false表示普通操作模式 */
        private final boolean searchMode;

        /**
         * 构造方法
         *
         * @param callback 插件回调接口
         */
        ResultForwarder(JsCallback callback) {
            // Plain commands are not in search mode.
            this(callback, false);
        }

        /**
         * 构造方法
         *
         * @param callback 插件回调接口
         * @param searchMode 搜索模式标志
         */
        ResultForwarder(JsCallback callback, boolean searchMode) {
            this.callback = callback;
            this.searchMode = searchMode;
        }

        /**
         * 操作完成回调
         * 当DLNA操作完成时调用
         */
        @Override
        public void onComplete() {
            // Completion carries an empty string as its payload.
            CallbackHelper.callbackOk("", callback);
        }

        /**
         * 操作成功回调
         * 当DLNA操作成功时调用
         * 
         * @param result 操作结果，根据模式不同返回不同类型的结果
         */
        @Override
        public void onSuccess(Object result) {
            if (searchMode) {
                // Search reports the list many times, so each update goes through
                // callbackKeepAlive with code 0 instead of callbackOk.
                CallbackHelper.callbackKeepAlive(0, JsonUtil.toJson(result), callback, true);
            } else {
                // The result is turned into JSON first. For media and position queries, onComplete
                // may follow with its own empty payload.
                CallbackHelper.callbackOk(JsonUtil.toJson(result), callback);
            }
        }

        /**
         * 操作错误回调
         * 当DLNA操作发生错误时调用
         * 
         * @param msg 错误信息
         */
        @Override
        public void onError(String msg) {
            // Errors go out with code 1 and the message text as given.
            CallbackHelper.callback(1, msg, callback);
        }
    }
}
