/*
 * Drives PermissionUtils.INSTANCE through a Robolectric activity. Each requestPermission call is
 * answered in one of three ways: by feeding onRequestPermissionsResult the same request code, by
 * clicking or cancelling the rationale dialog, or by nothing when the permission is already held.
 * The GrantedResult callback writes every answer into granted for the asserts.
 */
package cn.com.alleRo.aoparms.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.renvonix.sdk.ProblemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Boxed, and reset to null before the cases that need it, so an assert of false or true fails
     * when the callback never ran instead of passing on a stale value.
     */
    private Boolean granted;
    private final PermissionUtils.GrantedResult result = new PermissionUtils.GrantedResult() {
        @Override
        public void onResult(boolean g) {
            granted = g;
        }
    };

    @Test
    public void grantsHeldAsksWithRationaleAndReportsTheAnswer() {
        ProblemActivity activity = Robolectric.setupActivity(ProblemActivity.class);
        ShadowActivity shadow = shadowOf(activity);

        // Not held, no rationale due: straight to the system prompt.
        PermissionUtils.INSTANCE.requestPermission(activity, PHONE, 7, "需要电话权限", result);
        assertEquals(7, shadow.getLastRequestedPermission().requestCode);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Results are matched by request code: the same 7 has to reach this call's callback, which
        // then reports false.
        PermissionUtils.INSTANCE.onRequestPermissionsResult(7, PHONE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(false, granted);
        // Two asked, the second denied: a denial.
        String[] two = {PHONE[0], Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionUtils.INSTANCE.requestPermission(activity, two, 11, "需要电话和定位权限", result);
        PermissionUtils.INSTANCE.onRequestPermissionsResult(11, two,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(false, granted);

        // A rationale due: the message dialog first; cancel reports denied, sure asks the system.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE[0], true);
        PermissionUtils.INSTANCE.requestPermission(activity, PHONE, 8, "需要电话权限", result);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        granted = null;
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the click posted before granted is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, granted);
        // Dismissed with back or an outside tap: reported as denied too.
        PermissionUtils.INSTANCE.requestPermission(activity, PHONE, 12, "需要电话权限", result);
        granted = null;
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, granted);

        // A fresh call under code 9: the rationale flag set earlier is still on, so the same
        // dialog is expected again, this time answered with its positive button.
        PermissionUtils.INSTANCE.requestPermission(activity, PHONE, 9, "需要电话权限", result);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system request only appears after the positive click, and it carries this call's
        // code 9.
        assertEquals(9, shadow.getLastRequestedPermission().requestCode);
        PermissionUtils.INSTANCE.onRequestPermissionsResult(9, PHONE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(true, granted);

        // Held: granted at once.
        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        granted = null;
        // No onRequestPermissionsResult follows, so the true checked next has to come straight out
        // of requestPermission.
        PermissionUtils.INSTANCE.requestPermission(activity, PHONE, 10, "需要电话权限", result);
        assertTrue(granted);
    }
}
