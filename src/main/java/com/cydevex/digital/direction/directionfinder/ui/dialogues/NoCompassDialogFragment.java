/*
 * Shows a dialog whose layout is bound by hand. onCreateView looks up three required children by
 * id and throws if any of them is missing. It keeps only the root ConstraintLayout and the button
 * in a DialogBinding; the two text views are checked for presence and then dropped. onViewCreated
 * then stores the view's context, replaces the dialog window's background with a fixed drawable
 * resource, and makes a tap on the root layout dismiss the dialog.
 */
package com.cydevex.digital.direction.directionfinder.ui.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.cydevex.digital.direction.directionfinder.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ClickListenerWrapper;
import unnamed.DialogBinding;
import kotlin.Unit;

import unnamed.ClickAction;
import unnamed.ValueTransform;
import androidx.viewbinding.ViewBindings;

public final class NoCompassDialogFragment extends DialogFragment {
    public Context context;
    public DialogBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.fragment_no_compass_dialog, viewGroup, false);
        // i always holds the id that is about to be checked, so a failed lookup reports exactly
        // that view. For example, if tvExitDialogTitle is absent, i equals R.id.tvExitDialogTitle
        // when the throw is reached.
        int i = R.id.btnExitDialogExit;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnExitDialogExit);
        if (materialButton != null) {
            i = R.id.tvExitDialogTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExitDialogTitle);
            if (textView != null) {
                i = R.id.tvExitDialogsubTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExitDialogsubTitle);
                if (textView2 != null) {
                    // The cast assumes the layout's root is a ConstraintLayout. Any other root
                    // type throws ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    this.binding = new DialogBinding(constraintLayout, materialButton);
                    constraintLayout.getClass();
                    return constraintLayout;
                }
            }
        }
        // Reached only when one of the three lookups returned null. getResourceName turns the
        // saved id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        Context context2 = view.getContext();
        context2.getClass();
        this.context = context2;
        // The null check on the next line throws if getDialog() returns null, and likewise for the
        // window after it.
        Dialog dialog = getDialog();
        dialog.getClass();
        Window window = dialog.getWindow();
        window.getClass();
        window.setBackgroundDrawableResource(17170445);
        DialogBinding dialogBinding = this.binding;
        dialogBinding.getClass();
        // Kind 13: a click dismisses the dialog.
        ValueTransform clickAction = clicked -> {
            ((View) clicked).getClass();
            dismiss();
            return Unit.INSTANCE;
        };
        // Only the root layout gets a listener in this class; the button held in the binding is
        // given none here.
        dialogBinding.rootLayout.setOnClickListener(new ClickListenerWrapper(new ClickAction(clickAction, 15), 3));
    }
}
