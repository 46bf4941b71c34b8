// The platform's own permission groups (label, icon from the framework's resources), which a device's package manager knows and Robolectric's lacks; permission dialogs show them.
package com.belderix.sytenia.aep.living.view;

import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.Locale;

/**
 * ApplicationPackageManager is not public SDK API, so the shadow names it by class name and sets
 * isInAndroidSdk to false.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class ShadowPlatformPermissionGroups extends ShadowApplicationPackageManager {
    private static final String PLATFORM_GROUP = "android.permission-group.";

    @Implementation
    @Override
    protected PermissionGroupInfo getPermissionGroupInfo(String name, int flags) throws PackageManager.NameNotFoundException {
        try {
            // Robolectric's own lookup is tried first; the framework fallback runs only when that
            // lookup throws NameNotFoundException.
            return super.getPermissionGroupInfo(name, flags);
        } catch (PackageManager.NameNotFoundException e) {
            // For example, "android.permission-group.MICROPHONE" yields "microphone"; a null name
            // or one without the prefix yields "", which skips the lookup.
            String group = name == null || !name.startsWith(PLATFORM_GROUP) ? "" : name.substring(PLATFORM_GROUP.length()).toLowerCase(Locale.ROOT);
            int label = group.isEmpty() ? 0 : Resources.getSystem().getIdentifier("permgrouplab_" + group, "string", "android");
            // With no permgrouplab_ string in the framework, the original exception is rethrown
            // unchanged.
            if (label == 0) throw e;
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = name;
            info.packageName = "android";
            info.labelRes = label;
            // The icon id is 0 when the framework has no perm_group_ drawable for the group; the
            // label alone decides whether the group is returned.
            info.icon = Resources.getSystem().getIdentifier("perm_group_" + group, "drawable", "android");
            return info;
        }
    }
}
