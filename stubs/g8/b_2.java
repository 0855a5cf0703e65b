/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a DIDL-Lite image item. Only the members DlnaController calls, and what makes them work.
 */
package g8;

public class b_2 extends f8.a_2 {
    public b_2(String id, String parentID, String title, String creator, f8.g_2 resource) {
        super(id, parentID, title, creator, new f8.d_2("object.item.imageItem"), resource);
    }
}
