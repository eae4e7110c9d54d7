package com.module.max_configs.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.module.max_configs.R;

/**
 * Plain white cover shown while a full-screen ad opens or closes.
 */
public class WhiteResumeDialog extends Dialog {
    public WhiteResumeDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_white);
        setCancelable(false);
    }

    /**
     * Takes the cover down if it is up. Returns null once it is down, so the next show creates a
     * fresh dialog; a dialog whose dismiss threw is logged and handed back.
     */
    public static WhiteResumeDialog dismissCover(WhiteResumeDialog dialog) {
        try {
            if (dialog != null) {
                dialog.dismiss();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }
}
