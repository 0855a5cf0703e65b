/*
 * An audio item; its uid, title, creator and URL all come from MediaResource.
 */
package param;

public class AudioResource extends MediaResource {
}
