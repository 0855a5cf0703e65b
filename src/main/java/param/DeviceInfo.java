/*
 * Describes a device by its uid, name and link.
 */
package param;

public class DeviceInfo {
    public String uid;
    public String name;
    public String link;
}
