/*
 * Runnable that passes a MaterialButton and a Drawable to one of two static MaterialButton
 * methods: mode 0 calls c, and any other mode calls a. All three values are fixed at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

/**
 * Обновление задачи интерфейса для кнопки материала.
 */
public final class MaterialButtonUpdateTask implements Runnable {

    public final MaterialButton buttonRef;

    public final Drawable buttonIcon;

    @Override
    public void run() {
        switch (mode) {
            case 0 -> MaterialButton.c(buttonRef, buttonIcon);
            default -> MaterialButton.a(buttonRef, buttonIcon);
        }
    }

    /**
     * Only 0 is told apart; every other value takes the same branch.
     */
    public final int mode;

    public MaterialButtonUpdateTask(MaterialButton buttonRef, Drawable buttonIcon, int mode) {
        this.mode = mode;
        this.buttonRef = buttonRef;
        this.buttonIcon = buttonIcon;
    }

}
