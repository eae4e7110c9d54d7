package com.evvemex.challenge.views.bases;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.utils.LanguageUtils;
import com.module.max_configs.utils.FBTracking;

/**
 * An activity whose content is the data binding of getLayoutActivity(). The binding exists before
 * initViews() runs, and initViews() runs before onClickViews().
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public T mBinding;

    protected abstract int getLayoutActivity();

    // Every screen is built in the saved language (as the splash is), not only while the
    // configuration LanguageActivity changed lasts.
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.INSTANCE.setLocale(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutActivity());
        initViews();
        onClickViews();
    }

    public T getMBinding() {
        return mBinding;
    }

    protected void initViews() {
    }

    protected void onClickViews() {
    }

    protected void logEventsScreen(String event, String actionClick) {
        FBTracking.funcTracking(this, event, actionClick);
    }
}
