// Stand-in for the vmloft tools library (not served here): runtime permission requests through the
// Android APIs. Permissions already granted answer onComplete at once; the others are requested
// from the activity behind the context (through a headless fragment's permission launcher), after
// an explanation dialog when enabled. onComplete when all end up granted, onReject otherwise.
package com.vmloft.develop.library.tools.permission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VMPermission {
    private static final String FRAGMENT_TAG = "vm_permission_fragment";

    private final Context context;
    private boolean enableDialog = true;
    private final List<VMPermissionBean> permissionList = new ArrayList<>();

    public interface PCallback {
        void onComplete();

        void onReject();
    }

    private VMPermission(Context context) {
        this.context = context;
    }

    public static VMPermission getInstance(Context context) {
        return new VMPermission(context);
    }

    /** Whether an explanation dialog (titles and reasons) is shown before the system request. */
    public VMPermission setEnableDialog(boolean enable) {
        this.enableDialog = enable;
        return this;
    }

    public VMPermission setPermissionList(List<VMPermissionBean> list) {
        permissionList.clear();
        if (list != null) {
            permissionList.addAll(list);
        }
        return this;
    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(final PCallback callback) {
        final List<VMPermissionBean> denied = new ArrayList<>();
        for (VMPermissionBean bean : permissionList) {
            if (!checkPermission(bean.getPermission())) {
                denied.add(bean);
            }
        }
        if (denied.isEmpty()) {
            callback.onComplete();
            return;
        }
        final FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            callback.onReject();
            return;
        }
        if (!enableDialog) {
            launch(activity, denied, callback);
            return;
        }
        StringBuilder message = new StringBuilder();
        for (VMPermissionBean bean : denied) {
            if (message.length() > 0) {
                message.append("\n");
            }
            message.append(bean.getTitle()).append(": ").append(bean.getReason());
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> launch(activity, denied, callback))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onReject())
                .show();
    }

    private static void launch(FragmentActivity activity, List<VMPermissionBean> denied, PCallback callback) {
        String[] permissions = new String[denied.size()];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = denied.get(i).getPermission();
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    @Nullable
    private static FragmentActivity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) {
                return (FragmentActivity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that asks for the permissions once and removes itself with the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PCallback callback;

        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callback == null) {
                // Recreated without its request (e.g. after process death): nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(@NonNull Map<String, Boolean> result) {
            boolean granted = true;
            for (String permission : permissions) {
                Boolean r = result.get(permission);
                if (r == null || !r) {
                    granted = false;
                    break;
                }
            }
            PCallback cb = callback;
            callback = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (granted) {
                cb.onComplete();
            } else {
                cb.onReject();
            }
        }
    }
}
