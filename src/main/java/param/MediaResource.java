/*
 * A media item on a device: the uid plus title, creator and URL.
 */
package param;

public class MediaResource extends DeviceParam {
    public String title;
    public String creator;
    public String url;
}
