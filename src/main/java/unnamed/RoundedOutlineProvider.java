package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class RoundedOutlineProvider extends ViewOutlineProvider
{
    public final int mode;
    public final ImageFilterView imageView;
    
    public RoundedOutlineProvider(final ImageFilterView imageView, final int mode) {
        super();
        this.mode = mode;
        this.imageView = imageView;
    }
    
    @Override
    public final void getOutline(final View view, final Outline outline) {
        final ImageFilterView imageFilterView = this.imageView;
        switch (this.mode) {
            case 0: {
                final int width = imageFilterView.getWidth();
                final int height = imageFilterView.getHeight();
                // The radius is the round percent times half the shorter side. A 200x100 view with
                // 0.5 gives 100 * 0.5 / 2 = 25.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) * imageFilterView.getRoundPercent() / 2.0f);
                return;
            }
            // Other modes use the round radius directly as the corner radius. Size comes from the image view, not
            // the view argument.
            default:
                outline.setRoundRect(0, 0, imageFilterView.getWidth(), imageFilterView.getHeight(), imageFilterView.getRound());
                return;
        }
    }
}
