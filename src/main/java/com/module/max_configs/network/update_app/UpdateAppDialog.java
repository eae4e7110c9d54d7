package com.module.max_configs.network.update_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.pm.PackageInfoCompat;

import com.bumptech.glide.Glide;
import com.module.max_configs.R;
import com.module.max_configs.query.FirebaseQuery;

/**
 * Asks the user to update when remote config names a newer version of the app.
 */
public class UpdateAppDialog {
    public static final String COUNT_SHOW_UPDATE = "count_show_update_";

    /**
     * The remote value is taken as it comes: nothing here decodes it.
     */
    public static String decode(String value) {
        return value;
    }

    /**
     * Shows the first entry that is on (status 1) and newer than the installed version. A normal
     * entry is shown at most numberShow times for its version; a forced one is shown every time
     * and cannot be dismissed. OK opens the entry's url.
     */
    public static void showDialogUpdate(Activity activity) {
        try {
            long installed = PackageInfoCompat.getLongVersionCode(
                    activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
            SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            for (UpdateObj update : FirebaseQuery.getConfigController().mListUpdateApp) {
                String key = COUNT_SHOW_UPDATE + update.getVersionCode();
                int shown = pref.getInt(key, 0);
                if (update.getStatus() != 1 || update.getVersionCode() <= installed
                        || (!update.isForce() && shown >= update.getNumberShow())) {
                    continue;
                }
                pref.edit().putInt(key, shown + 1).apply();
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update_app);
                dialog.setCancelable(!update.isForce());
                ((TextView) dialog.findViewById(R.id.tv_version_update)).setText(update.getVersionName());
                ((TextView) dialog.findViewById(R.id.tv_content_new_version)).setText(update.getDes());
                Glide.with(activity).load(update.getLinkBanner()).into((ImageView) dialog.findViewById(R.id.img_banner_update));
                dialog.findViewById(R.id.tv_ok_update).setOnClickListener(v -> {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl())));
                    if (!update.isForce()) dialog.dismiss();
                });
                dialog.show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
