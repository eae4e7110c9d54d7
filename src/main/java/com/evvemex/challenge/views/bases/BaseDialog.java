package com.evvemex.challenge.views.bases;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.max_configs.utils.FBTracking;

/**
 * A dialog over the data binding of getLayoutDialog(). The binding is made in the constructor, so
 * callers may fill it before show(); initViews() and onClickViews() run when the dialog is created.
 */
public abstract class BaseDialog<T extends ViewDataBinding> extends Dialog {
    public T mBinding;

    public BaseDialog(Context context) {
        super(context);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutDialog(), null, false);
        setContentView(mBinding.getRoot());
    }

    protected abstract int getLayoutDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        onClickViews();
    }

    protected void initViews() {
    }

    protected void onClickViews() {
    }

    protected void logEvents(String name) {
        FBTracking.funcTracking(getContext(), name, name);
    }

    public void setDialogCenter() {
        if (getWindow() == null) return;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }
}
