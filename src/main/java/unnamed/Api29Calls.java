/*
 * Static one-line wrappers around platform APIs added in API level 29: notification delegates,
 * RenderNode creation and properties, font family and fallback builders, inspector property
 * mapping and the force-dark switch. Callers must check the SDK level first, because these classes
 * and methods are absent on older releases.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.View;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public abstract class Api29Calls {
    public static void doNothing() {
    }

    /**
     * Passing null removes any delegate that was allowed to post notifications for this app.
     */
    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    /**
     * Registers an int property named iconPadding for attribute id i and returns the property id
     * the mapper assigns to it.
     */
    public static int mapIconPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("iconPadding", i);
    }

    public static RenderNode createMainOffscreenNode() {
        // The string only labels the node for debugging; createShadowOffscreenNode differs solely
        // in its label.
        return new RenderNode("OffscreenLayer.main");
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * Returns the exception without throwing it, so the caller decides whether to throw.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void doNothingOnce() {
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names the package in the string as the delegate that may post notifications on this
        // app's behalf.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setNodeAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void setNodeSize(RenderNode renderNode, int i, int i2) {
        // Anchors the node at the origin, so i and i2 act as width and height: 100 and 50 give
        // bounds from 0,0 to 100,50.
        renderNode.setPosition(0, 0, i, i2);
    }

    public static void setNodePosition(RenderNode renderNode, int i, int i2, int i3, int i4) {
        renderNode.setPosition(i, i2, i3, i4);
    }

    public static void setCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void applySystemFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, String str) {
        customFallbackBuilder.setSystemFallback(str);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static RenderNode createShadowOffscreenNode() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static FontFamily.Builder newFontFamilyBuilderFor(Font font) {
        return new FontFamily.Builder(font);
    }
}
