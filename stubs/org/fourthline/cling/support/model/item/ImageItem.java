/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): a DIDL-Lite image item. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

public class ImageItem extends DIDLObject {
    public ImageItem(String id, String parentID, String title, String creator, Res resource) {
        super(id, parentID, title, creator, new DIDLObject.Class("object.item.imageItem"), resource);
    }
}
