/*
 * A singleton enum that asks for Android runtime permissions and reports the outcome through a
 * GrantedResult callback posted to the UI thread. requestPermission stores the callback under its
 * request code. It grants at once below API 23 or when every permission is already held, and asks
 * the system directly when no permission needs a rationale. Otherwise it shows a dialog whose
 * confirm button asks and whose cancel button or dismissal reports a denial. The hosting activity
 * must forward its onRequestPermissionsResult here, which finds the callback by request code and
 * sets the flag from the grant results.
 */
package cn.com.alleRo.aoparms.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import cn.com.alleRo.aoparms.R;

public enum PermissionUtils {
    INSTANCE;
    /**
     * Callbacks keyed by request code. Entries are put on each request and never removed, so a
     * later request with the same code replaces the earlier callback.
     */
    private SparseArray<GrantedResult> mPermissions = new SparseArray<>();
    /**
     * Activity from the latest requestPermission call, shared by every later callback and dialog.
     */
    private Activity mActivity;

    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        GrantedResult result = mPermissions.get(requestCode);
        // Codes this object never registered, such as requests made elsewhere in the activity, are
        // ignored.
        if (result == null)
            return;
        // Every entry of grantResults must be granted. An empty array leaves mGranted
        // false, as reset earlier, so the callback reports a denial.
        if (grantResults.length > 0) {
            result.mGranted = true;
            for (int grant : grantResults)
                if (grant != PackageManager.PERMISSION_GRANTED)
                    result.mGranted = false;
        }
        // Needs mActivity, so requestPermission must have run before the activity forwards a
        // result here.
        mActivity.runOnUiThread(result);


    }


    public void requestPermission(Activity activity, final String[] permissionTemp, final int requestCode, String message, GrantedResult result) {
        if (activity == null || permissionTemp == null || permissionTemp.length == 0 || result == null)
            return;
        mActivity = activity;
        // Reset so a reused callback does not report a true left over from an earlier request.
        result.mGranted = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result.mGranted = true;
            mActivity.runOnUiThread(result);
            return;
        }
        // Registered before any dialog or system request, so the result and cancel paths can find
        // it by code.
        mPermissions.put(requestCode, result);
        // Stays true only if every permission is held; with two permissions and one denied it ends
        // false.
        boolean show = true;
        for (String p : permissionTemp) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                show = show && mActivity.checkSelfPermission(p)
                        == PackageManager.PERMISSION_GRANTED;
        }
        if (show) {
            result.mGranted = true;
            mActivity.runOnUiThread(result);
            return;
        }
        // Reused to mean that no permission needs a rationale; one that does sends the flow to the
        // explanatory dialog below.
        show = true;
        for (String p : permissionTemp) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                show = show && !mActivity.shouldShowRequestPermissionRationale(p);
        }
        if (show) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mActivity.requestPermissions(permissionTemp,
                        requestCode);
            }
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setMessage(message)
                .setPositiveButton(R.string.btn_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mActivity.requestPermissions(permissionTemp,
                                    requestCode);
                        }
                    }


                }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                GrantedResult result = mPermissions.get(requestCode);
                if (result == null)
                    return;
                result.mGranted = false;
                mActivity.runOnUiThread(result);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Back or an outside tap reports a denial, as the cancel button does.
                GrantedResult result = mPermissions.get(requestCode);
                if (result == null)
                    return;
                result.mGranted = false;
                mActivity.runOnUiThread(result);
            }
        }).create().show();


    }

    /**
     * mGranted is written by the enclosing enum just before it posts this Runnable, and run passes
     * that value to onResult.
     */
    public static abstract class GrantedResult implements Runnable {private boolean mGranted;
        public abstract void onResult(boolean granted);
        @Override
        public void run() {
            onResult(mGranted);
        }

    }


}
