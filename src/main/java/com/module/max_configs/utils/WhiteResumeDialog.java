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
}
