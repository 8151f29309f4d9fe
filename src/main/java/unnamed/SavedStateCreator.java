package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.viewpager.widget.ViewPager;

/**
 * Two saved-state types share this creator. Kind 0 yields the shared empty AbsSavedState; any
 * other kind yields a ViewPager.SavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader classLoader) {
        switch (this.kind) {
            case 0: {
                Parcelable superState = source.readParcelable(classLoader);
                // The empty state carries no super state, so a non-null one read back is rejected
                // instead of being dropped.
                if (superState != null) {
                    GenericHelper.throwIllegalStateMessage("superState must be null");
                    return null;
                }
                return AbsSavedState.EMPTY_STATE;
            }
            default: {
                return new ViewPager.SavedState(source, classLoader);
            }
        }
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 0: {
                // With a null loader, Parcel falls back to its default class loader for the super
                // state.
                Parcelable superState = source.readParcelable(null);
                if (superState != null) {
                    GenericHelper.throwIllegalStateMessage("superState must be null");
                    return null;
                }
                return AbsSavedState.EMPTY_STATE;
            }
            default: {
                return new ViewPager.SavedState(source, null);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0: {
                return new AbsSavedState[size];
            }
            default: {
                return new ViewPager.SavedState[size];
            }
        }
    }
}
