/*
 * Static helpers check and request Android runtime permissions on the activity held in
 * UnityPlayer.currentActivity, which must be set before any call.
 */
package cn.syretra.reqpermission;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;

import com.unity3d.player.UnityPlayer;

public class RequestPermissionBridge {
    public RequestPermissionBridge() {
    }

    public static boolean isPermissionGranted(String permission) {
        // True only when the returned code equals PERMISSION_GRANTED.
        return UnityPlayer.currentActivity.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void RequestPermissions(String[] perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RequestPermissionBridge.RequestPermissionsApi23(perms);
        }
    }

    /**
     * requestPermissions exists only from API 23, so RequestPermissions calls this only there; below
     * it, permissions are granted at install.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static void RequestPermissionsApi23(String[] perms) {
        // Every request uses code 0, so the activity's permission callback cannot tell separate
        // requests apart by code.
        UnityPlayer.currentActivity.requestPermissions(perms, 0);
    }

    public static void RequestPermission(String perm) {
        // Wraps the single name in a one-element array so it goes through the same version check.
        RequestPermissions(new String[]{perm});
    }
}
