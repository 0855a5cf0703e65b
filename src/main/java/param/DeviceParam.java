/*
 * Arguments naming a target device by uid; the media and seek parameters extend it.
 */
package param;

public class DeviceParam {
    public String uid;
}
