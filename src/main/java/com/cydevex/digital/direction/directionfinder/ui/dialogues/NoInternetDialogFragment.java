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
import unnamed.DispatchingFunction;
import unnamed.ExceptionThrower;
import unnamed.ViewFinder;

/**
 * Same shape as NoCompassDialogFragment, but the layout must also contain a ShapeableImageView,
 * and the root click runs action kind 14.
 */
public final class NoInternetDialogFragment extends DialogFragment {
    public Context context;
    public DialogBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.fragment_no_internet_dialog, viewGroup, false);
        // i follows the check order: button, image, title, subtitle. The first absent view is the
        // one named in the error.
        int i = R.id.btnExitDialogExit;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(R.id.btnExitDialogExit, inflate);
        if (materialButton != null) {
            i = R.id.shapeableImageView;
            // The image view only has to exist; it is not stored in the binding.
            if (((ShapeableImageView) ViewFinder.findChildViewById(R.id.shapeableImageView, inflate)) != null) {
                i = R.id.tvExitDialogTitle;
                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tvExitDialogTitle, inflate);
                if (textView != null) {
                    i = R.id.tvExitDialogsubTitle;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tvExitDialogsubTitle, inflate);
                    if (textView2 != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new DialogBinding(constraintLayout, materialButton);
                        constraintLayout.getClass();
                        return constraintLayout;
                    }
                }
            }
        }
        // This is reached when any of the four views is missing, and the message names the ID held
        // in i.
        ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        Context context2 = view.getContext();
        context2.getClass();
        this.context = context2;
        Dialog dialog = getDialog();
        dialog.getClass();
        Window window = dialog.getWindow();
        window.getClass();
        // getDialog() and getWindow() must be non-null by now, or the getClass() checks throw. The
        // window background comes from a framework resource ID.
        window.setBackgroundDrawableResource(17170445);
        DialogBinding dialogBinding = this.binding;
        dialogBinding.getClass();
        DispatchingFunction clickAction = new DispatchingFunction(this, 14);
        // The whole root layout, not just the exit button, triggers action kind 14.
        dialogBinding.rootLayout.setOnClickListener(new ClickListenerWrapper(new DispatchingFunction(clickAction, 15), 3));
    }
}
