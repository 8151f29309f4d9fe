/*
 * Shows a dialog whose layout is bound by hand. onCreateView checks four required children by id:
 * a button, an image and two text views. It throws if any of them is missing, and keeps only the
 * root ConstraintLayout and the button in a DialogBinding. onViewCreated stores the view's
 * context, replaces the dialog window's background with a fixed drawable resource, and makes a tap
 * on the root layout dismiss the dialog. The steps match the other hand-bound dialog except for
 * the extra image check.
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
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.ClickListenerWrapper;
import unnamed.DialogBinding;
import kotlin.Unit;

import unnamed.ClickAction;
import unnamed.ValueTransform;
import androidx.viewbinding.ViewBindings;

public final class NoInternetDialogFragment extends DialogFragment {
    public Context context;
    public DialogBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.fragment_no_internet_dialog, viewGroup, false);
        // i tracks the id under test, so the exception names the first missing view. For example,
        // if the button is found but the image is not, i was just set to R.id.shapeableImageView
        // and the message ends with that name.
        int i = R.id.btnExitDialogExit;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnExitDialogExit);
        if (materialButton != null) {
            i = R.id.shapeableImageView;
            // The image view must exist, but its reference is discarded. This test only guards the
            // layout's shape.
            if (((ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.shapeableImageView)) != null) {
                i = R.id.tvExitDialogTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExitDialogTitle);
                if (textView != null) {
                    i = R.id.tvExitDialogsubTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExitDialogsubTitle);
                    if (textView2 != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; otherwise
                        // ClassCastException is thrown.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new DialogBinding(constraintLayout, materialButton);
                        constraintLayout.getClass();
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null. getResourceName turns the saved id
        // into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        Context context2 = view.getContext();
        context2.getClass();
        this.context = context2;
        // getDialog() and getWindow() are each null-checked through getClass(), so a missing
        // dialog or window throws NullPointerException before the background is set.
        Dialog dialog = getDialog();
        dialog.getClass();
        Window window = dialog.getWindow();
        window.getClass();
        window.setBackgroundDrawableResource(17170445);
        DialogBinding dialogBinding = this.binding;
        dialogBinding.getClass();
        // Kind 14: a click dismisses the dialog.
        ValueTransform clickAction = clicked -> {
            ((View) clicked).getClass();
            dismiss();
            return Unit.INSTANCE;
        };
        // Only the root layout receives a listener; the bound button gets no handler in this
        // class.
        dialogBinding.rootLayout.setOnClickListener(new ClickListenerWrapper(new ClickAction(clickAction, 15), 3));
    }
}
