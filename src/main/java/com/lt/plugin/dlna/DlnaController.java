/*
 * Controls DLNA renderers over UPnP through Cling's Android service. search must be called before
 * the control methods. It binds AndroidUpnpServiceImpl, or reuses it if already bound, and
 * registers a registry listener. That listener keeps devices limited to those exposing AVTransport
 * and pushes the full list to the search callback on each change. Every control method resolves
 * the target by UDN through findDevice and reports deviceNotFound when it is absent. Otherwise it
 * executes the matching AVTransport action, with failures routed through reportActionError.
 * setMediaResource first builds DIDL-Lite metadata with buildDidlXml before sending
 * SetAVTransportURI.
 */
package com.lt.plugin.dlna;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Xml;

import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDeviceIdentity;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.avtransport.callback.GetMediaInfo;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.Seek;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.AudioItem;
import org.fourthline.cling.support.model.item.ImageItem;
import org.fourthline.cling.support.model.item.VideoItem;
import org.seamless.util.MimeType;
import org.xmlpull.v1.XmlSerializer;

import param.DeviceInfo;
import param.DeviceParam;
import param.ImageResource;
import param.MediaResource;
import param.SearchParam;
import param.SeekParam;
import param.VideoResource;

import resource.Strings;

/**
 * DLNA控制器
 * 负责管理DLNA设备的搜索、连接和播放控制
 * 基于UPnP协议实现DLNA功能
 */
public class DlnaController {

    /** AVTransport服务类型 */
    private static final ServiceType AV_TRANSPORT_TYPE = new UDAServiceType("AVTransport");

    /** 设备列表 - 存储发现的DLNA设备 */
    private final List<Device> devices;

    /** 应用上下文 */
    private final Context context;
    
    /** UPnP服务实例 */
    private AndroidUpnpService upnpService = null;

    /** 设备注册监听器 */
    private DefaultRegistryListener registryListener = null;

    /**
     * 构造方法
     * 初始化DLNA控制器
     * 
     * @param context 上下文
     */
    public DlnaController(Context context) {
        // Keeping the application context lets the controller outlive the Activity it was created
        // from without holding that Activity.
        this.context = context.getApplicationContext();
        // Registry threads change the list while the app's thread reads it.
        this.devices = new CopyOnWriteArrayList<>();
    }

    /**
     * DLNA操作回调抽象类
     * 定义DLNA操作的回调接口
     */
    public static abstract class DlnaCallback {
        /**
         * 操作完成回调
         */
        abstract public void onComplete();

        /**
         * 操作成功回调
         * 
         * @param result 操作结果
         */
        abstract public void onSuccess(Object result);

        /**
         * 操作错误回调
         * 
         * @param msg 错误信息
         */
        abstract public void onError(String msg);
    }

    /**
     * 构建DIDL-Lite XML格式的媒体元数据
     *
     * @param metadata 原始元数据对象，包含媒体信息
     * @return 构建好的DIDL-Lite XML字符串
     */
    private String buildDidlXml(DIDLObject metadata) {
        // Any exception during serialization is caught here and turned into a null return, so
        // setMediaResource then sends SetAVTransportURI with null metadata.
        try {
            // 创建XML字符输出流
            Writer stringWriter = new StringWriter();
            // Android's pull-parser serializer writes to the StringWriter; nothing is produced
            // until endDocument and flush run below.
            XmlSerializer writer = Xml.newSerializer();
            writer.setOutput(stringWriter);
            
            // 开始XML文档
            writer.startDocument(null, Boolean.TRUE);
            
            // 开始根元素DIDL-Lite
            writer.startTag(null, "DIDL-Lite");
            
            // 设置命名空间
            writer.attribute(null, "xmlns", "urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/");
            // The namespaces are written as ordinary attributes, and tags are started with a null
            // namespace. Prefixed names such as dc:title and upnp:class are therefore emitted
            // literally rather than resolved by the serializer.
            writer.attribute(null, "xmlns:dc", "http://purl.org/dc/elements/1.1/");
            writer.attribute(null, "xmlns:upnp", "urn:schemas-upnp-org:metadata-1-0/upnp/");
            writer.attribute(null, "xmlns:dlna", "urn:schemas-dlna-org:metadata-1-0/");

            // 开始item元素，包含媒体基本属性
            writer.startTag(null, "item");
            // In setMediaResource these come from the item constructor as "id" and "0", so every
            // pushed item carries the same identifiers.
            writer.attribute(null, "id", metadata.getId());            // 媒体ID
            writer.attribute(null, "parentID", metadata.getParentID());      // 父容器ID
            // The boolean restricted flag is written as the digit 1 or 0 rather than true or
            // false.
            writer.attribute(null, "restricted", metadata.isRestricted() ? "1" : "0");  // 是否受限

            // 设置媒体标题
            writer.startTag(null, "dc:title");
            // The title and creator written here are never null when called from setMediaResource,
            // which substitutes empty strings.
            writer.text(metadata.getTitle());
            writer.endTag(null, "dc:title");
            
            // 设置艺术家信息
            writer.startTag(null, "upnp:artist");
            writer.text(metadata.getCreator());
            writer.endTag(null, "upnp:artist");
            
            // 设置媒体类型
            writer.startTag(null, "upnp:class");
            // This is the UPnP class string of the item type chosen in setMediaResource, so it
            // distinguishes video, image and audio items.
            writer.text(metadata.getClazz().getValue());
            writer.endTag(null, "upnp:class");

            // 设置日期
            writer.startTag(null, "dc:date");
            // The date is the current local time in the default time zone, with no zone suffix. It
            // is not a date taken from the media.
            writer.text(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
            writer.endTag(null, "dc:date");

            // 设置资源信息
            Res res = metadata.getFirstResource();
            // Metadata without a resource still yields a valid item with no res element.
            if (res != null) {
                writer.startTag(null, "res");
                
                // 设置协议信息
                ProtocolInfo pi = res.getProtocolInfo();
                if (pi != null) {
                    writer.attribute(null, "protocolInfo", String.format("%s:%s:%s:%s", pi.getProtocol(), pi.getNetwork(), pi.getContentFormat(), pi.getAdditionalInfo()));
                }
                
                // 设置分辨率
                if (res.getResolution() != null && res.getResolution().length() > 0) {
                    // Resolution and duration are written only when non-empty. The Res built in
                    // setMediaResource sets neither, so both are left out there.
                    writer.attribute(null, "resolution", res.getResolution());
                }
                
                // 设置时长
                if (res.getDuration() != null && res.getDuration().length() > 0) {
                    writer.attribute(null, "duration", res.getDuration());
                }

                // 设置资源URI
                writer.text(res.getValue());
                writer.endTag(null, "res");
            }

            // 结束XML文档
            writer.endTag(null, "item");
            writer.endTag(null, "DIDL-Lite");
            writer.endDocument();

            // 刷新输出流
            writer.flush();
            stringWriter.flush();
            
            // 获取结果字符串
            String didlxml = stringWriter.toString();
            stringWriter.close();

            // The returned string contains the XML declaration followed by one DIDL-Lite root
            // holding exactly one item.
            return didlxml;
        } catch (Exception ex) {
            // The trace goes to standard error and the caller gets null; no error reaches the
            // DlnaCallback.
            ex.printStackTrace();
            return null; // 返回空而不是抛出异常
        }
    }

    /**
     * 报告操作错误
     * 将DLNA操作过程中的错误信息通过回调报告给上层
     *
     * @param callback 回调接口
     * @param action 失败的操作
     * @param response 响应数据
     * @param cause 错误原因
     */
    private void reportActionError(DlnaCallback callback, ActionInvocation action, UpnpResponse response, String cause) {
        // With no callback there is nobody to report to, so the message is not even built.
        if (callback == null) return;
        
        // Missing parts leave their label empty. For example, a null response with cause "timeout"
        // gives "action:<invocation>, response:, message:timeout".
        StringBuilder builder = new StringBuilder(1024);
        builder.append("action:");
        if (action != null) {
            builder.append(action.toString());
        }
        builder.append(", response:");
        if (response != null) {
            builder.append(response.toString());
        }
        builder.append(", message:").append(cause);
        
        // 回调错误信息
        callback.onError(builder.toString());
    }

    /**
     * 查找设备
     * 根据请求参数中的UID查找对应的DLNA设备
     * 
     * @param p 设备参数
     * @return 找到的设备对象，未找到则返回null
     */
    private Device findDevice(DeviceParam p) {
        // Returns null for a null parameter, an empty uid, or an empty list. The list stays empty
        // until search has bound the service and devices have been announced.
        if (p == null || TextUtils.isEmpty(p.uid) || devices.size() == 0) return null;

        Device device = null;
        for (Device d : devices) {
            // The uid is compared with the UDN identifier string, the same value listDevices emits
            // as uid, so uids from a device list round-trip. The first match wins.
            if (p.uid.equals(d.getIdentity().getUdn().getIdentifierString())) {
                device = d;
                break;
            }
        }

        return device;
    }

    /**
     * 启动设备搜索
     * 开始搜索网络中的DLNA设备并维护设备列表
     * 
     * @param request 搜索请求参数
     * @param callback 搜索结果回调
     */
    private void startSearch(SearchParam request, DlnaCallback callback) {
        // Dropping the previous listener keeps repeated searches from stacking listeners that
        // would each push lists to older callbacks.
        if (null != registryListener) {
            upnpService.getRegistry().removeListener(registryListener);
        }

        // The listener is the only place devices are added, so the list holds only AVTransport
        // devices seen since the service was bound.
        registryListener = new DefaultRegistryListener() {
            @Override
            public void deviceAdded(Registry registry, Device device) {
                super.deviceAdded(registry, device);
                // 如果设备支持AVTransport服务，则添加到设备列表
                if (null != device.findService(AV_TRANSPORT_TYPE)) {
                    // The whole updated list, not just the new device, is sent to the search
                    // callback after every addition.
                    devices.add(device);
                    listDevices(callback);
                }
            }

            @Override
            public void deviceRemoved(Registry registry, Device device) {
                super.deviceRemoved(registry, device);
                // 从设备列表中移除已下线的设备
                devices.remove(device);
                // The list is pushed after every removal too, so the caller always sees the
                // complete current list.
                listDevices(callback);
            }
        };
        // 注册设备监听器
        upnpService.getRegistry().addListener(registryListener);

        // 发送设备搜索请求
        upnpService.getControlPoint().search(6);
    }

    /**
     * 列出所有发现的设备
     * 将设备列表转换为标准格式并通过回调返回
     * 
     * @param callback 设备列表回调
     */
    public void listDevices(DlnaCallback callback) {
        // Without a callback the list is not built.
        if (callback == null) return;

        List<DeviceInfo> result = new ArrayList<>(devices.size());
        for (Device device : devices) {
            DeviceInfo d = new DeviceInfo();
            // This identifier is what callers must pass back as uid for findDevice to locate the
            // device.
            d.uid = device.getIdentity().getUdn().getIdentifierString();
            d.name = device.getDetails().getFriendlyName();
            URL link = null;
            // Only remote devices carry a descriptor URL; any other identity gets an empty link
            // string.
            if (device.getIdentity() instanceof RemoteDeviceIdentity) {
                link = ((RemoteDeviceIdentity) device.getIdentity()).getDescriptorURL();
            }
            d.link = (link != null ? link.toString() : "");

            result.add(d);
        }

        // The callback receives new DeviceInfo objects, never the Cling Device instances
        // themselves.
        callback.onSuccess(result);
    }

    /**
     * 获取媒体信息
     * 查询当前播放媒体的详细信息
     * 
     * @param p 请求参数
     * @param callback 信息回调
     */
    public void getMediaInfo(DeviceParam p, DlnaCallback callback) {
        // A missing device is reported through onError with the formatted deviceNotFound string.
        // The uid is shown, or an empty string when the parameter itself is null. No action is
        // sent.
        Device device = findDevice(p);
        if (device == null) {
            if (null != callback) {
                callback.onError(context.getString(Strings.deviceNotFound, (p != null ? p.uid : "")));
            }
            return;
        }

        // The lookup cannot miss here, because the listener admits only devices that expose
        // AVTransport.
        Service service = device.findService(AV_TRANSPORT_TYPE);
        // execute hands the action to Cling, which invokes these overrides later from its own
        // threads rather than the caller's.
        upnpService.getControlPoint().execute(new GetMediaInfo(
                service
        ) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                // Cling's failure details are combined into one message by reportActionError.
                reportActionError(callback, invocation, operation, defaultMsg);
            }

            /**
             * 收到媒体信息.
             *
             * @param invocation 回调信息,包含请求参数
             * @param mediaInfo 媒体信息
             */
            @Override
            public void received(ActionInvocation invocation, MediaInfo mediaInfo) {
                if (null != callback) {
                    callback.onSuccess(mediaInfo);
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (null != callback) {
                    callback.onComplete();
                }
            }
        });

    }

    /**
     * 暂停播放
     * 向DLNA设备发送暂停播放指令
     * 
     * @param p 设备参数
     * @param callback 暂停结果回调
     */
    public void pause(DeviceParam p, DlnaCallback callback) {
        // Uses the same lookup and not-found reporting as getMediaInfo before sending Pause.
        Device device = findDevice(p);
        if (device == null) {
            if (null != callback) {
                callback.onError(context.getString(Strings.deviceNotFound, (p != null ? p.uid : "")));
            }
            return;
        }

        Service service = device.findService(AV_TRANSPORT_TYPE);
        upnpService.getControlPoint().execute(new Pause(
                service
        ) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                reportActionError(callback, invocation, operation, defaultMsg);
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (null != callback) {
                    // Completion carries no result; the forwarder in Dlna answers it with an empty
                    // success string.
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 开始播放
     * 向DLNA设备发送播放指令
     * 
     * @param p 设备参数
     * @param callback 播放结果回调
     */
    public void play(DeviceParam p, DlnaCallback callback) {
        // A play request for an unknown uid fails immediately through onError without contacting
        // any device.
        Device device = findDevice(p);
        if (device == null) {
            if (null != callback) {
                callback.onError(context.getString(Strings.deviceNotFound, (p != null ? p.uid : "")));
            }
            return;
        }

        // Play is sent to the same AVTransport service that SetAVTransportURI loaded through
        // setMediaResource.
        Service service = device.findService(AV_TRANSPORT_TYPE);
        upnpService.getControlPoint().execute(new Play(
                service
        ) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                reportActionError(callback, invocation, operation, defaultMsg);
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (null != callback) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 停止播放
     * 向DLNA设备发送停止播放指令
     * 
     * @param p 设备参数
     * @param callback 停止结果回调
     */
    public void stop(DeviceParam p, DlnaCallback callback) {
        // Stop follows the same lookup-then-execute pattern; only the Cling action class differs.
        Device device = findDevice(p);
        if (device == null) {
            if (null != callback) {
                callback.onError(context.getString(Strings.deviceNotFound, (p != null ? p.uid : "")));
            }
            return;
        }

        Service service = device.findService(AV_TRANSPORT_TYPE);
        upnpService.getControlPoint().execute(new Stop(
                service
        ) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                reportActionError(callback, invocation, operation, defaultMsg);
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (null != callback) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 获取播放位置信息
     * 查询当前媒体播放的位置信息
     * 
     * @param p 设备参数
     * @param callback 位置信息回调
     */
    public void getPositionInfo(DeviceParam p, DlnaCallback callback) {
        // Unknown devices are reported exactly as in the other control methods.
        Device device = findDevice(p);
        if (device == null) {
            if (null != callback) {
                callback.onError(context.getString(Strings.deviceNotFound, (p != null ? p.uid : "")));
            }
            return;
        }

        Service service = device.findService(AV_TRANSPORT_TYPE);
        // The position query is executed against the AVTransport service like the other actions.
        upnpService.getControlPoint().execute(new GetPositionInfo(
                service
        ) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                reportActionError(callback, invocation, operation, defaultMsg);
            }

            /**
             * 收到播放位置信息.
             *
             * @param invocation 回调信息,包含请求参数
             * @param positionInfo 播放位置
             */
            @Override
            public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                if (null != callback) {
                    callback.onSuccess(positionInfo);
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (null != callback) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 设置媒体资源
     * 向DLNA设备发送媒体资源信息
     * 
     * @param p 媒体资源参数
     * @param callback 设置结果回调
     */
    public void setMediaResource(MediaResource p, DlnaCallback callback) {
        // MediaResource is accepted by findDevice as a DeviceParam, so its uid selects the target
        // device in the same way.
        Device device = findDevice(p);
        if (device == null) {
            if (null != callback) {
                callback.onError(context.getString(Strings.deviceNotFound, (p != null ? p.uid : "")));
            }
            return;
        }

        // 确保标题和创建者不为null
        String title = p.title != null ? p.title : "";
        // Empty strings replace missing title and creator, so the metadata always has text for
        // dc:title and upnp:artist.
        String creator = p.creator != null ? p.creator : "";
        
        // 构建资源对象
        Res resource = new Res(
                new MimeType("*", "*"),
                0L,  // 大小
                p.url
        );

        // 根据资源类型创建对应的媒体元数据
        DIDLObject metadata;
        // VideoResource yields a VideoItem and ImageResource an ImageItem. Any other
        // MediaResource, including AudioResource, falls through to an AudioItem.
        if (p instanceof VideoResource) {
            // 视频资源
            metadata = new VideoItem(
                    "id",           // 媒体ID
                    "0",           // 父容器ID
                    title,          // 标题
                    creator,        // 创建者
                    resource        // 资源信息
            );
        } else if (p instanceof ImageResource) {
            // 图片资源
            metadata = new ImageItem(
                    "id",           // 媒体ID
                    "0",           // 父容器ID
                    title,          // 标题
                    creator,        // 创建者
                    resource        // 资源信息
            );
        } else {
            // 其他类型资源
            metadata = new AudioItem(
                    "id",           // 媒体ID
                    "0",           // 父容器ID
                    title,          // 标题
                    creator,        // 创建者
                    resource        // 资源信息
            );
        }

        // 构建DIDL-Lite XML
        String xml = buildDidlXml(metadata);

        // 获取AVTransport服务
        Service service = device.findService(AV_TRANSPORT_TYPE);
        
        // 发送设置媒体资源指令
        upnpService.getControlPoint().execute(new SetAVTransportURI(
                service,
                p.url,
                xml
        ) {
            // Errors from the device are reported the same way as for the other actions.
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                reportActionError(callback, invocation, operation, defaultMsg);
            }

            @Override
            public void success(ActionInvocation invocation) {
                // Success means the device accepted the URI; playback still needs a separate play
                // call.
                if (null != callback) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Dlna搜索.
     *
     * @param p 搜索参数
     * @param callback 回调接口
     */
    public void search(SearchParam p, DlnaCallback callback) {
        // When already bound, only the listener is replaced and a new search sent. Previously
        // found devices stay in the list.
        if (null != upnpService) {
            startSearch(p, callback);
        } else {
            // Binding completes asynchronously, so the search is started from onServiceConnected
            // rather than right after bindService.
            ServiceConnection serviceConnection = new ServiceConnection() {

                public void onServiceConnected(ComponentName className, IBinder service) {
                    // The binder is cast straight to AndroidUpnpService, the interface Cling's
                    // service exposes to bound clients.
                    upnpService = ((AndroidUpnpService) service);
                    startSearch(p, callback);
                }

                public void onServiceDisconnected(ComponentName className) {
                    // Clearing the service and the list together makes findDevice report not found
                    // once the service is gone, instead of reaching the null service.
                    upnpService = null;
                    devices.clear();
                }
            };

            // The list is emptied before binding so it holds only devices found through the new
            // service.
            devices.clear();
            // BIND_AUTO_CREATE starts the Cling service if it is not running, and it stays bound
            // to the application context.
            context.bindService(
                    new Intent(context, AndroidUpnpServiceImpl.class),
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
            );
        }
    }

    /**
     * 视频播放定位.
     *
     * @param p 播放定位参数
     * @param callback 回调接口
     */
    public void seek(SeekParam p, DlnaCallback callback) {
        // A seek for an unknown uid fails through onError before any action is built.
        Device device = findDevice(p);
        if (device == null) {
            if (null != callback) {
                callback.onError(context.getString(Strings.deviceNotFound, (p != null ? p.uid : "")));
            }
            return;
        }

        Service service = device.findService(AV_TRANSPORT_TYPE);
        // This Seek constructor uses the relative-time seek mode, so the target is expected as a
        // time string such as 00:01:30.
        upnpService.getControlPoint().execute(new Seek(
                service,
                p.relativeTimeTarget
        ) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                reportActionError(callback, invocation, operation, defaultMsg);
            }

            @Override
            public void success(ActionInvocation invocation) {
                // The seek position is not confirmed here; getPositionInfo can be used to query it
                // afterwards.
                if (null != callback) {
                    callback.onComplete();
                }
            }
        });
    }
}
