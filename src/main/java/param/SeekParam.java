/*
 * Seek arguments: the device uid and a relative time target as text.
 */
package param;

public class SeekParam extends DeviceParam {
    public String relativeTimeTarget;
}
