package com.cydevex.digital.direction.directionfinder.helper.costumeDialog;

import androidx.fragment.app.DialogFragment;

/**
 * The app's plain dialog; the selection screens make one lazily and never show it.
 */
public final class customDialog extends DialogFragment {
}
