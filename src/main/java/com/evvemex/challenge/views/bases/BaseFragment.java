/*
 * Ties a fragment's view to a data-binding layout and sets it up in a fixed order. onCreateView
 * inflates mBinding, then onViewCreated calls initViews before onClickViews, so listeners can rely
 * on views that initViews prepared.
 */
package com.evvemex.challenge.views.bases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.module.max_configs.utils.FBTracking;

/** A fragment over the data binding of getLayoutFragment(); views are set up once created. */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public T mBinding;

    protected abstract int getLayoutFragment();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutFragment(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        onClickViews();
    }

    protected void initViews() {
    }

    protected void onClickViews() {
    }

    protected void logEventsScreen(String event, String actionClick) {
        // requireContext throws when the fragment is not attached, so this works only while it is.
        FBTracking.funcTracking(requireContext(), event, actionClick);
    }

    /** Pops the back stack entry that replaceFragment2 added under this tag. */
    protected void backStack2(String tag) {
        // POP_BACK_STACK_INCLUSIVE pops the tagged entry itself along with every entry above it.
        requireActivity().getSupportFragmentManager()
                .popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
