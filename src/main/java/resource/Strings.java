package resource;

import cn.hk288.edu.R;

public final class Strings {
    /** One %s: the device uid. */
    public static final int deviceNotFound = R.string.dlna_device_not_found;
}
