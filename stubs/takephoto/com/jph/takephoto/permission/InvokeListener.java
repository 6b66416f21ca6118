/* Stand-in for TakePhoto 4.x (com.jph.takephoto): only the members this app calls. */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

/** Asked before each TakePhoto call; WAIT holds the call back until permissions are granted. */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
