// Stand-in for XXPermissions' PermissionFragment: a headless fragment that asks Android for the
// permissions on its Activity (through the Activity's result registry, so the answer comes back
// here) and hands the result to the interceptor, then removes itself.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private ArrayList<String> mPermissions;
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private boolean mRequested;
    /**
     * Background location, asked for in a second round after the foreground location (Android
     * refuses both in one request from Android 11 on).
     */
    private boolean mBackgroundPending;

    private final ActivityResultLauncher<String[]> mPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onPermissionResult());
    private final ActivityResultLauncher<Intent> mSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> requestRuntime());

    /**
     * The Activity must be a FragmentActivity (every AppCompatActivity is).
     */
    public static void beginRequest(Activity activity, ArrayList<String> permissions,
                                    IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            Log.e("XXPermissions", "cannot request permissions from " + activity);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRequested) return;
        mRequested = true;
        if (mPermissions == null || mInterceptor == null) {
            detach();
            return;
        }
        for (String permission : mPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(requireActivity(), permission)) {
                // The overlay permission is granted on its settings screen; the rest is asked on return.
                mSettingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireActivity().getPackageName())));
                return;
            }
        }
        requestRuntime();
    }

    /**
     * Asks for the runtime permissions not granted yet, or reports when there are none.
     */
    private void requestRuntime() {
        List<String> runtime = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(requireActivity(), permission)) {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty()) {
            deliver();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && runtime.size() > 1
                && runtime.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            mBackgroundPending = true;
        }
        mPermissionLauncher.launch(runtime.toArray(new String[0]));
    }

    private void onPermissionResult() {
        if (mBackgroundPending) {
            mBackgroundPending = false;
            if (XXPermissions.isGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    || XXPermissions.isGranted(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                mPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
                return;
            }
        }
        deliver();
    }

    /**
     * Sorts the requested permissions by their grant state now and tells the interceptor.
     */
    private void deliver() {
        Activity activity = requireActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            (XXPermissions.isGranted(activity, permission) ? granted : denied).add(permission);
        }
        detach();
        if (denied.isEmpty()) {
            mInterceptor.grantedPermissions(activity, mPermissions, granted, true, mCallback);
            return;
        }
        // "never" when Android would not show its prompt again for some denied permission.
        boolean never = false;
        for (String permission : denied) {
            if (!XXPermissions.isSpecial(permission) && !activity.shouldShowRequestPermissionRationale(permission)) {
                never = true;
                break;
            }
        }
        mInterceptor.deniedPermissions(activity, mPermissions, denied, never, mCallback);
        if (!granted.isEmpty()) {
            mInterceptor.grantedPermissions(activity, mPermissions, granted, false, mCallback);
        }
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
