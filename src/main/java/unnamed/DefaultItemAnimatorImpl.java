/*
 * Animates RecyclerView item changes by recording moves and changes, then resolving them. a() and
 * animateMove() offset the item views with translation and alpha so they still appear where they
 * were, then queue MoveInfo or ChangeInfo records. d() ends one holder's work across every
 * pending, batched and running list, and e() ends all of it. f() reports whether any list still
 * holds work. Before each new record is queued, resetAnimation clears any earlier work for that
 * holder. The lists are raw ArrayLists whose element type is fixed per list and cast on read.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class DefaultItemAnimatorImpl extends androidx.recyclerview.widget.h {
    /**
     * Shared by every instance and created lazily in resetAnimation from a fresh ValueAnimator's
     * interpolator.
     */
    public static TimeInterpolator sDefaultInterpolator;
    /**
     * The four *Animations lists hold ViewHolders whose view animations are running; cancelAll
     * casts their entries to ViewHolder.
     */
    public ArrayList mAddAnimations;
    /**
     * The *List fields hold batches: each entry is an inner ArrayList of ViewHolders (additions),
     * MoveInfo (moves) or ChangeInfo (changes), and an inner list is removed once it is empty.
     */
    public ArrayList mAdditionsList;
    public ArrayList mChangeAnimations;
    public ArrayList mChangesList;
    public ArrayList mMoveAnimations;
    public ArrayList mMovesList;
    /**
     * The pending lists hold recorded work not yet in a batch: ViewHolders for additions and
     * removals, MoveInfo for moves and ChangeInfo for changes.
     */
    public ArrayList mPendingAdditions;
    public ArrayList mPendingChanges;
    public ArrayList mPendingMoves;
    public ArrayList mPendingRemovals;
    public ArrayList mRemoveAnimations;
    public boolean supportsChangeAnimations;

    /**
     * Cancels the view animator of each holder, walking from the end; entries stay in the list.
     */
    public static void cancelAll(ArrayList list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            ((RecyclerView.ViewHolder) list.get(i)).itemView.animate().cancel();
        }
    }

    /**
     * Queues a change between two holders, starting from preInfo's position and ending at
     * postInfo's, and returns true when a record was queued.
     */
    @Override
    public final boolean a(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, HolderInfo preInfo, HolderInfo postInfo) {
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        int toY;
        int toX;
        // An ignored new holder targets the old position, so the change has zero offset.
        if (newHolder.shouldIgnore()) {
            toX = preInfo.left;
            toY = preInfo.top;
        } else {
            toX = postInfo.left;
            toY = postInfo.top;
        }
        // The same holder on both sides means the content changed in place, so it is handled as a
        // move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // The old view's translation and alpha are read first because resetAnimation ends earlier
        // work and may reset them; writing them back keeps the old view from jumping.
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        resetAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        resetAnimation(newHolder);
        // Example: fromX 0, toX 50 and old translation 10 give -(50 - 0 - 10) = -40, so the new
        // view sits at 10, where the old view appears.
        newHolder.itemView.setTranslationX(-(int) (toX - fromX - translationX));
        newHolder.itemView.setTranslationY(-(int) (toY - fromY - translationY));
        // The new view starts fully transparent.
        newHolder.itemView.setAlpha(0.0f);
        ArrayList arrayList = this.mPendingChanges;
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromX;
        changeInfo.fromY = fromY;
        changeInfo.toX = toX;
        changeInfo.toY = toY;
        arrayList.add(changeInfo);
        return true;
    }

    /**
     * Ends all work for one holder. It cancels the view animator, then walks pending moves,
     * changes, removals and additions, then the batched changes, moves and additions. It drops the
     * holder from the running lists and finally reports completion if nothing is left.
     */
    @Override
    public final void d(RecyclerView.ViewHolder holder) {
        ArrayList additionsList = this.mAdditionsList;
        ArrayList movesList = this.mMovesList;
        ArrayList changesList = this.mChangesList;
        View view = holder.itemView;
        view.animate().cancel();
        ArrayList pendingMoves = this.mPendingMoves;
        // Walking indices from the end keeps the earlier indices valid after a removal.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (((MoveInfo) pendingMoves.get(i)).holder == holder) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(holder);
                pendingMoves.remove(i);
            }
        }
        // Only this holder's slot in each ChangeInfo is cleared; a record stays while its other
        // holder remains.
        removeFromList(this.mPendingChanges, holder);
        // ArrayList.remove(Object) returns true only when the holder was present, so alpha is
        // restored only then.
        if (this.mPendingRemovals.remove(holder)) {
            view.setAlpha(1.0f);
            c(holder);
        }
        if (this.mPendingAdditions.remove(holder)) {
            view.setAlpha(1.0f);
            c(holder);
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList changes = (ArrayList) changesList.get(i);
            removeFromList(changes, holder);
            // Empty batches are removed so that f() can become false.
            if (changes.isEmpty()) {
                changesList.remove(i);
            }
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) movesList.get(i);
            int j = moves.size() - 1;
            while (j >= 0) {
                // Each move batch is searched until its first match for this holder, and then the
                // loop breaks.
                if (((MoveInfo) moves.get(j)).holder != holder) {
                    j--;
                    continue;
                }
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    movesList.remove(i);
                }
                break;
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList additions = (ArrayList) additionsList.get(i);
            if (additions.remove(holder)) {
                view.setAlpha(1.0f);
                c(holder);
                if (additions.isEmpty()) {
                    additionsList.remove(i);
                }
            }
        }
        // The view animator was already cancelled above, so these lists only lose the entry.
        this.mRemoveAnimations.remove(holder);
        this.mAddAnimations.remove(holder);
        this.mChangeAnimations.remove(holder);
        this.mMoveAnimations.remove(holder);
        dispatchFinishedWhenDone();
    }

    /**
     * Ends all work at once. Pending work is ended first, and the method returns early if f() then
     * shows nothing left. Otherwise it ends each batch and then cancels every running animator.
     */
    @Override
    public final void e() {
        ArrayList pendingChanges = this.mPendingChanges;
        ArrayList changesList = this.mChangesList;
        ArrayList additionsList = this.mAdditionsList;
        ArrayList movesList = this.mMovesList;
        ArrayList pendingAdditions = this.mPendingAdditions;
        ArrayList pendingRemovals = this.mPendingRemovals;
        ArrayList pendingMoves = this.mPendingMoves;
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = (MoveInfo) pendingMoves.get(i);
            View view = moveInfo.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            c(moveInfo.holder);
            pendingMoves.remove(i);
        }
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            c((RecyclerView.ViewHolder) pendingRemovals.get(i));
            pendingRemovals.remove(i);
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) pendingAdditions.get(i);
            holder.itemView.setAlpha(1.0f);
            c(holder);
            pendingAdditions.remove(i);
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = (ChangeInfo) pendingChanges.get(i);
            RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
            if (oldHolder != null) {
                endChangeAnimation(changeInfo, oldHolder);
            }
            RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
            if (newHolder != null) {
                endChangeAnimation(changeInfo, newHolder);
            }
        }
        // Pending ChangeInfo records are not removed one by one; the list is cleared after the
        // loop.
        pendingChanges.clear();
        // With nothing left after the pending work, this returns here and skips the batch, cancel
        // and listener steps.
        if (!f()) {
            return;
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = (MoveInfo) moves.get(j);
                View view = moveInfo.holder.itemView;
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(moveInfo.holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    movesList.remove(moves);
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList additions = (ArrayList) additionsList.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) additions.get(j);
                holder.itemView.setAlpha(1.0f);
                c(holder);
                additions.remove(j);
                if (additions.isEmpty()) {
                    additionsList.remove(additions);
                }
            }
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList changes = (ArrayList) changesList.get(i);
            for (int j = changes.size() - 1; j >= 0; j--) {
                ChangeInfo changeInfo = (ChangeInfo) changes.get(j);
                RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                if (oldHolder != null) {
                    endChangeAnimation(changeInfo, oldHolder);
                }
                RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                if (newHolder != null) {
                    endChangeAnimation(changeInfo, newHolder);
                }
                if (changes.isEmpty()) {
                    changesList.remove(changes);
                }
            }
        }
        // Running animators are cancelled last, after every batched holder has been reset.
        cancelAll(this.mRemoveAnimations);
        cancelAll(this.mMoveAnimations);
        cancelAll(this.mAddAnimations);
        cancelAll(this.mChangeAnimations);
        ArrayList listeners = this.b;
        if (listeners.size() <= 0) {
            listeners.clear();
            return;
        }
        AnimatorListeners.notifyAnimationsFinished();
    }

    /**
     * True while any of the eleven lists is non-empty; dispatchFinishedWhenDone and e() use it to
     * tell whether work remains.
     */
    @Override
    public final boolean f() {
        return !this.mPendingAdditions.isEmpty() || !this.mPendingChanges.isEmpty() || !this.mPendingMoves.isEmpty() || !this.mPendingRemovals.isEmpty() || !this.mMoveAnimations.isEmpty() || !this.mRemoveAnimations.isEmpty() || !this.mAddAnimations.isEmpty() || !this.mChangeAnimations.isEmpty() || !this.mMovesList.isEmpty() || !this.mAdditionsList.isEmpty() || !this.mChangesList.isEmpty();
    }

    /**
     * Queues a move and returns true, or returns false when the view is already at its target.
     * Translation is read before resetAnimation, so an interrupted move starts from where the view
     * is drawn. Example: fromX 100 with translation 20 gives translatedX 120. With toX 150, deltaX
     * is 30, so translationX is set to -30 and the view stays drawn at 120.
     */
    public final boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int translatedX = fromX + (int) view.getTranslationX();
        int translatedY = fromY + (int) holder.itemView.getTranslationY();
        resetAnimation(holder);
        int deltaX = toX - translatedX;
        int deltaY = toY - translatedY;
        // With no offset, nothing is queued; the holder is passed to c and false is returned.
        if (deltaX == 0 && deltaY == 0) {
            c(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        ArrayList arrayList = this.mPendingMoves;
        MoveInfo moveInfo = new MoveInfo();
        moveInfo.holder = holder;
        moveInfo.fromX = translatedX;
        moveInfo.fromY = translatedY;
        moveInfo.toX = toX;
        moveInfo.toY = toY;
        arrayList.add(moveInfo);
        return true;
    }

    /**
     * Acts only once f() reports every list empty.
     */
    public final void dispatchFinishedWhenDone() {
        if (!f()) {
            ArrayList listeners = this.b;
            if (listeners.size() <= 0) {
                listeners.clear();
                return;
            }
            AnimatorListeners.notifyAnimationsFinished();
        }
    }

    /**
     * Removes a ChangeInfo only after this holder's slot is cleared and both of its slots are
     * null.
     */
    public final void removeFromList(ArrayList list, RecyclerView.ViewHolder holder) {
        for (int i = list.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = (ChangeInfo) list.get(i);
            if (endChangeAnimation(changeInfo, holder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                list.remove(changeInfo);
            }
        }
    }

    /**
     * Checks newHolder first. A holder matching neither slot returns false and leaves its view
     * untouched. Otherwise the slot is nulled and the view gets alpha 1 and zero translation.
     */
    public final boolean endChangeAnimation(ChangeInfo changeInfo, RecyclerView.ViewHolder holder) {
        if (changeInfo.newHolder == holder) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != holder) {
                return false;
            }
            changeInfo.oldHolder = null;
        }
        holder.itemView.setAlpha(1.0f);
        holder.itemView.setTranslationX(0.0f);
        holder.itemView.setTranslationY(0.0f);
        c(holder);
        return true;
    }

    /**
     * Sets the shared interpolator on the view's animator, then calls d(holder), which ends
     * earlier work for this holder; callers that need the current translation read it before this
     * call.
     */
    public final void resetAnimation(RecyclerView.ViewHolder holder) {
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(sDefaultInterpolator);
        d(holder);
    }
}
