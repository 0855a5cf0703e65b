/*
 * Stand-in for part of the Cling UPnP stack that DlnaController uses (Cling is not served here,
 * and there is no DLNA renderer): a DIDL-Lite audio item. Only the members DlnaController calls, and what makes them work.
 */
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

public class AudioItem extends DIDLObject {
    public AudioItem(String id, String parentID, String title, String creator, Res resource) {
        super(id, parentID, title, creator, new DIDLObject.Class("object.item.audioItem"), resource);
    }
}
