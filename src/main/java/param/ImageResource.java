/*
 * An image item; its fields come from MediaResource and DeviceParam.
 */
package param;

public class ImageResource extends MediaResource {
}
