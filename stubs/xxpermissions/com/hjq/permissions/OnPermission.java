/* Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls. */
package com.hjq.permissions;

import java.util.List;

/** Result of a permission request. */
public interface OnPermission {

    /** Some or all permissions are granted; all is true when every asked permission is. */
    void hasPermission(List<String> granted, boolean all);

    /** Some permissions were denied; quick is true when one was denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
