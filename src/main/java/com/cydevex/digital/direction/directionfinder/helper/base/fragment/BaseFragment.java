/*
 * Base fragment that inflates its data-binding layout once and reuses that root view across view
 * recreations. onCreateView returns cachedView when present, re-reading its binding from the
 * view's tags and detaching it from any old parent; otherwise it inflates layoutId. binding is
 * cleared in onDestroyView, while cachedView and isInitialized live until onDestroy, so initOnce
 * runs once per fragment instance and setupViews runs on every onViewCreated. Context, activity
 * and main activity come from lazies created in the constructor and resolved on first access.
 */
package com.cydevex.digital.direction.directionfinder.helper.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.MergedDataBinderMapper;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.AdFlagsBuilder;
import unnamed.AppContainer;
import unnamed.Binding;
import unnamed.BinderMapperHolder;
import unnamed.LazyProvider;

public abstract class BaseFragment<T extends Binding> extends BaseNavFragment {

    /**
     * Resource id of the layout inflated on the first onCreateView; it must be a data-binding
     * layout known to the mapper.
     */
    public final int layoutId;
    /**
     * Null between onDestroyView and the next onCreateView, so it must not be read then.
     */
    public T binding;
    public View cachedView;
    public boolean isInitialized;

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
        appContext = LazyKt.lazy(new LazyProvider(this, 0));
        activity = LazyKt.lazy(new LazyProvider(this, 1));
        mainActivity = LazyKt.lazy(new LazyProvider(this, 2));
        LazyKt.lazy(new LazyProvider(this, 3));
        pendingActions = new AdFlagsBuilder();
    }

    @Override
    public void onHomePressed() {
        onBackPressed();
    }

    public final Activity getHostActivity() {
        return (Activity) activity.getValue();
    }

    public final Context getAppContext() {
        return (Context) appContext.getValue();
    }

    public final MainActivity getMainActivity() {
        return (MainActivity) mainActivity.getValue();
    }

    // Private, so that Kotlin subclasses reading activity, appContext or mainActivity reach the
    // getters (Fragment.getActivity, getAppContext, getMainActivity), not these lazies.
    private final Lazy appContext;

    private final Lazy activity;

    private final Lazy mainActivity;

    public final AdFlagsBuilder pendingActions;

    public final AppContainer appContainer = new AppContainer();

    public abstract void initOnce();

    public abstract void setupViews();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root means the fragment is still alive but its view was destroyed, e.g. when
        // returning from the back stack.
        if (cachedView != null) {
            DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
            boolean flag = Binding.flag;
            // The binding is stored on the view under R.id.dataBinding; if it is absent, a String
            // tag is mapped to a layout id, and id 0 means the mapper does not know that tag.
            T existing = (T) cachedView.getTag(R.id.dataBinding);
            if (existing == null) {
                Object tag = cachedView.getTag();
                if (tag instanceof String) {
                    String tagText = (String) tag;
                    MergedDataBinderMapper mergedMapper = BinderMapperHolder.mapper;
                    int tagLayoutId = mergedMapper.getLayoutId(tagText);
                    if (tagLayoutId == 0) {
                        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
                    }
                    existing = (T) mergedMapper.getDataBinder(null, cachedView, tagLayoutId);
                } else {
                    throw new IllegalArgumentException("View is not a binding layout");
                }
            }
            binding = existing;
            ViewParent
                    parent = cachedView.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            // A view may have only one parent, so it is detached before the container adds it
            // again.
            if (viewGroup != null) {
                viewGroup.removeView(cachedView);
            }
            return cachedView;
        }
        DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
        int layoutRes = layoutId;
        View inflated = inflater.inflate(layoutRes, container, false);
        binding = (T) BinderMapperHolder.mapper.getDataBinder(null, inflated, layoutRes);
        cachedView = binding.root;
        return binding.root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInitialized = false;
        cachedView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After back navigation isInitialized is still true, so only setupViews runs for the
        // reused view.
        if (!isInitialized) {
            isInitialized = true;
            initOnce();
        }
        setupViews();
    }
}
