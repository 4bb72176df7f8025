package cn.syretra.reqpermission;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * Does Unity's part, and no more, with Robolectric as the Android host. It sets an
 * activity as UnityPlayer.currentActivity, calls the bridge as the game's scripts do and prints
 * what happens. It asserts nothing. Run it with
 * mvn -q test -Dtest=UnityHostExample -Dpermissions=NAME,NAME,...
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        String[] names = System.getProperty("permissions", "android.permission.CAMERA").split(",");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        printGranted(names);
        RequestPermissionBridge.RequestPermission(names[0]);
        printRequest(activity, "RequestPermission");
        RequestPermissionBridge.RequestPermissions(names);
        printRequest(activity, "RequestPermissions");

        // The user taps "Allow" for the names asked for.
        shadowOf(activity.getApplication()).grantPermissions(names);
        System.out.println("after Allow:");
        printGranted(names);
    }

    private static void printGranted(String[] names) {
        for (String name : names) {
            System.out.println("isPermissionGranted(" + name + ") = "
                    + RequestPermissionBridge.isPermissionGranted(name));
        }
    }

    private static void printRequest(Activity activity, String call) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println(call + " reached the activity: " + Arrays.toString(request.requestedPermissions)
                + ", request code " + request.requestCode);
    }
}
