/*
 * Looks up the main activity's top bar views by id: the toolbar, a menu button with its Lottie
 * animation, and several action buttons. They are kept in final fields.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;

/**
 * Binding of layout main_toolbar: the main activity's top bar.
 */
public final class MainToolbarBinding extends Binding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.ImageView mainMenuButton;
    public final com.airbnb.lottie.LottieAnimationView menuAnimation;
    public final View selectionButton;
    public final View selectionSecondaryButton;
    public final View locationButton;
    public final View fusedView;
    public final View premiumButton;

    public MainToolbarBinding(View root) {
        super(root, 0, null);
        toolbar = root.findViewById(R.id.toolbar);
        mainMenuButton = root.findViewById(R.id.mainMenuButton);
        menuAnimation = root.findViewById(R.id.menuAnimation);
        selectionButton = root.findViewById(R.id.selectionButton);
        selectionSecondaryButton = root.findViewById(R.id.selectionSecondaryButton);
        locationButton = root.findViewById(R.id.locationButton);
        fusedView = root.findViewById(R.id.fusedView);
        premiumButton = root.findViewById(R.id.premiumButton);
        // Storing the binding under the dataBinding key lets other code recover it from the root
        // view alone. Any id missing from the layout leaves its field null.
        root.setTag(R.id.dataBinding, this);
    }
}
