/*
 * A card background strategy that keeps a value and two flags on a RoundRectBackground and derives
 * the card's shadow padding from them. setRadius updates the background and then always calls
 * updatePadding, which reads the background's padding and radius back.
 */
package unnamed;

public final class CardViewRoundRectImpl implements CardViewOperations {

    public final void setRadius(CardViewHost host, float f) {
        CardViewHostImpl hostImpl = (CardViewHostImpl) host;
        RoundRectBackground background = (RoundRectBackground) hostImpl.background;
        boolean useCompatPadding = ((CompatCardView) hostImpl.cardView).getUseCompatPadding();
        boolean preventCornerOverlap = ((CompatCardView) ((CardViewHostImpl) host).cardView).getPreventCornerOverlap();
        // Bounds are recomputed and the drawable is invalidated only when the value or one of the
        // two flags has actually changed.
        if (f != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = f;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        updatePadding(host);
    }

    public final void updatePadding(CardViewHost host) {
        // Without compat padding the card gets no shadow padding on any side.
        if (!((CompatCardView) ((CardViewHostImpl) host).cardView).getUseCompatPadding()) {
            ((CardViewHostImpl) host).setShadowPadding(0, 0, 0, 0);
            return;
        }
        CardViewHostImpl hostImpl = (CardViewHostImpl) host;
        RoundRectBackground background = (RoundRectBackground) hostImpl.background;
        float f = background.padding;
        float f2 = background.radius;
        CompatCardView cardView = (CompatCardView) hostImpl.cardView;
        float horizontalPadding;
        if (cardView.getPreventCornerOverlap()) {
            horizontalPadding = (float) ((1.0 - ShadowRoundRect.CORNER_COSINE) * f2 + f);
        } else {
            int shadowOffset = ShadowRoundRect.SHADOW_OFFSET;
            horizontalPadding = f;
        }
        // The horizontal value is the padding, plus (1 - CORNER_COSINE) times the radius when
        // corner overlap is prevented. The vertical value uses 1.5 times the padding plus the same
        // corner term. Both are rounded up: a padding of 4 without overlap prevention gives 4 and
        // 6, so the call is setShadowPadding(4, 6, 4, 6).
        int ceil = (int) Math.ceil(horizontalPadding);
        int ceil2 = (int) Math.ceil(cardView.getPreventCornerOverlap() ? (float) ((1.0 - ShadowRoundRect.CORNER_COSINE) * f2 + f * 1.5F) : f * 1.5F);
        hostImpl.setShadowPadding(ceil, ceil2, ceil, ceil2);
    }
}
