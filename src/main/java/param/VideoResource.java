/*
 * A video item with MediaResource's uid, title, creator and URL.
 */
package param;

public class VideoResource extends MediaResource {
}
