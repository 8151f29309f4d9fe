/*
 * Shows a dialog with an allow button and a deny button. The layout is inflated and then bound
 * through a data-binding mapper, and the result is cast to DataBindingBase. onCreateView stores
 * the binding and returns its root. onViewCreated, which Android calls afterwards, keeps the
 * view's context in a public field and attaches a LocationPermissionClickListener to each button:
 * index 0 for allow and 1 for deny.
 */
package com.cydevex.digital.direction.directionfinder.ui.dialogues;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.cydevex.digital.direction.directionfinder.R;

import unnamed.BinderMapperHolder;
import unnamed.ClickAction;
import unnamed.ClickListenerWrapper;
import unnamed.DataBindingBase;
import unnamed.LocationPermissionClickListener;

public final class LocationPermissionDialogFragment extends DialogFragment {
    public Context context;
    public DataBindingBase binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Calling getClass() on a reference works as a null check here and on later lines: a null
        // value throws NullPointerException at that point.
        layoutInflater.getClass();
        int sdkInt = DataBindingBase.SDK_INT;
        View inflate = layoutInflater.inflate(R.layout.fragment_location_permission_dialog, viewGroup, false);
        // The mapper gets a null component, the inflated view and the layout id. If it returns
        // anything other than a DataBindingBase for this layout, the cast throws
        // ClassCastException.
        DataBindingBase dataBinder = (DataBindingBase) BinderMapperHolder.mapper.getDataBinder(null, inflate, R.layout.fragment_location_permission_dialog);
        this.binding = dataBinder;
        dataBinder.getClass();
        // The view returned is the binding's rootView, not the inflate reference directly.
        View root = dataBinder.rootView;
        root.getClass();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        Context context2 = view.getContext();
        context2.getClass();
        // context is only set once the view exists, so reading the field before onViewCreated
        // gives null.
        this.context = context2;
        DataBindingBase dataBindingBase = this.binding;
        dataBindingBase.getClass();
        View allowButton = dataBindingBase.allowButton;
        allowButton.getClass();
        LocationPermissionClickListener allowAction = new LocationPermissionClickListener(this, 0);
        // Each action goes through ClickAction (kind 15) inside ClickListenerWrapper kind 3.
        // This is the same chain the other dialogs use for their clicks.
        allowButton.setOnClickListener(new ClickListenerWrapper(new ClickAction(allowAction, 15), 3));
        DataBindingBase dataBindingBase2 = this.binding;
        dataBindingBase2.getClass();
        View denyButton = dataBindingBase2.denyButton;
        denyButton.getClass();
        LocationPermissionClickListener denyAction = new LocationPermissionClickListener(this, 1);
        denyButton.setOnClickListener(new ClickListenerWrapper(new ClickAction(denyAction, 15), 3));
    }
}
