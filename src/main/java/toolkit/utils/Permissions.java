/*
 * Holds permission groups for runtime requests; STORAGE asks only for read access to external
 * storage.
 */
package toolkit.utils;

import android.Manifest;

public final class Permissions {
    /** 存储权限 */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
}
