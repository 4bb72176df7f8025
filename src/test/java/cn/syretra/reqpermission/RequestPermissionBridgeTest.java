/*
 * Robolectric tests of RequestPermissionBridge's static calls, with a fresh activity set as
 * UnityPlayer.currentActivity before each test. Each test checks the bridge's effect through the
 * activity's shadow: which permissions are granted, which request last reached the activity, and
 * with what request code.
 */
package cn.syretra.reqpermission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RequestPermissionBridgeTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reassigned per test because the field is static and would otherwise still hold the
        // previous test's activity.
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void isPermissionGrantedAnswersWhetherTheAppHoldsIt() {
        // A newly built application holds no runtime permissions until the shadow grants them.
        assertFalse(RequestPermissionBridge.isPermissionGranted(Manifest.permission.CAMERA));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(RequestPermissionBridge.isPermissionGranted(Manifest.permission.CAMERA));
    }

    @Test
    public void requestsReachTheActivityWithRequestCodeZero() {
        RequestPermissionBridge.RequestPermission(Manifest.permission.CAMERA);
        assertRequested(Manifest.permission.CAMERA);
        // getLastRequestedPermission keeps only the latest request, so the next assertion sees
        // just this array call.
        RequestPermissionBridge.RequestPermissions(
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
        assertRequested(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void requestsAreSkippedBelowApi23() {
        // Forces SDK_INT to 22, below the API 23 threshold this test's name points to.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        RequestPermissionBridge.RequestPermission(Manifest.permission.CAMERA);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    /**
     * Array comparison checks both order and exact names; a missing request yields null and fails
     * here.
     */
    private void assertRequested(String... names) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(names, request.requestedPermissions);
        assertEquals(0, request.requestCode);
    }
}
