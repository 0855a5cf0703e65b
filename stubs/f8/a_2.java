/*
 * Stand-in for part of the UPnP stack that DlnaController uses (there is no UPnP stack or DLNA
 * renderer here): a DIDL-Lite object. Only the members DlnaController calls, and what makes them work.
 */
package f8;

public abstract class a_2 {
    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    private final d_2 clazz;
    private final g_2 resource;

    protected a_2(String id, String parentID, String title, String creator, d_2 clazz, g_2 resource) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.clazz = clazz;
        this.resource = resource;
    }

    /** Its id. */
    public String ʾ() {
        return id;
    }

    /** Its parent's id. */
    public String ʿ() {
        return parentID;
    }

    /** Whether it is restricted: items made here always are. */
    public boolean ˉ() {
        return true;
    }

    /** Its title. */
    public String ˈ() {
        return title;
    }

    /** Its creator. */
    public String ʼ() {
        return creator;
    }

    /** Its class. */
    public d_2 ʻ() {
        return clazz;
    }

    /** Its first resource, or null. */
    public g_2 ʽ() {
        return resource;
    }
}
