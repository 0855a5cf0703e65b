/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): a DIDL-Lite object and its class. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.support.model;

public abstract class DIDLObject {
    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    private final Class clazz;
    private final Res resource;

    protected DIDLObject(String id, String parentID, String title, String creator, Class clazz, Res resource) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.clazz = clazz;
        this.resource = resource;
    }

    /** Its id. */
    public String getId() {
        return id;
    }

    /** Its parent's id. */
    public String getParentID() {
        return parentID;
    }

    /** Whether it is restricted: items made here always are. */
    public boolean isRestricted() {
        return true;
    }

    /** Its title. */
    public String getTitle() {
        return title;
    }

    /** Its creator. */
    public String getCreator() {
        return creator;
    }

    /** Its class. */
    public Class getClazz() {
        return clazz;
    }

    /** Its first resource, or null. */
    public Res getFirstResource() {
        return resource;
    }

    /** A DIDL-Lite object class. */
    public static class Class {
        private final String value;

        public Class(String value) {
            this.value = value;
        }

        /** The class text, e.g. object.item.videoItem. */
        public String getValue() {
            return value;
        }
    }
}
