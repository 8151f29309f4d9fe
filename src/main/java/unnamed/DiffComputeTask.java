/*
 * Computes the differences between two lists on whatever thread runs it, then delivers them. run
 * splits the index ranges with a middle-snake search in the style of Myers' diff and collects the
 * matched runs as Diagonal objects. It sorts them and posts a DiffResult to the target's holder
 * executor. Item equality comes only from the callback's areItemsTheSame(oldIndex, newIndex), and
 * the forward and backward arrays are scratch space shared by every sub-range and handed on inside
 * the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each instance describes one computation: run reads oldItems and newItems throughout and ends by
 * scheduling a DiffResultTask, so the lists should stay unchanged while it runs.
 */
public final class DiffComputeTask implements Runnable {

    // The target for which the diff is being calculated
    public final ListenerRegistry diffTarget;
    
    // Original item list before modifications
    public final List oldItems;
    
    // Updated item list after modifications
    public final List newItems;
    
    public final int maxDepth;

    public DiffComputeTask(ListenerRegistry diffTarget, List oldItems, List newItems, int maxDepth) {
        this.diffTarget = diffTarget;
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.maxDepth = maxDepth;
    }

    @Override
    public final void run() {
        // Create a callback to compare old and new items
        SettingsStore callback = new SettingsStore(this, 10);

        int oldSize = oldItems.size();
        int newSize = newItems.size();
        ArrayList delta = new ArrayList();
        ArrayList search = new ArrayList();
        // The whole problem starts as one range over both lists; search is used as a stack, so the
        // most recently pushed range is handled next.
        DiffRange currentRange = new DiffRange();
        currentRange.oldStart = 0;
        currentRange.oldEnd = oldSize;
        currentRange.newStart = 0;
        currentRange.newEnd = newSize;
        search.add(currentRange);
        // Sizes the furthest-reach arrays so every index middle+k±1 fits. For 3 old and 4 new
        // items, max is 8/2*2+1 = 9 and middle is 4, and since d never exceeds 3 the indices stay
        // within 0..8. Sub-ranges are smaller, so the arrays never need to grow.
        int max = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[max];
        int middle = max / 2; // Offset for indexing forward and backward
        int[] backward = new int[max];
        // Ranges that produce no snake are kept here and reused as the left sub-range of later
        // splits instead of allocating new ones.
        ArrayList rangePool = new ArrayList();
        while (!search.isEmpty()) {
            DiffRange range = (DiffRange) search.remove(search.size() - 1);
            DiffSnake snakeFound = null;
            // A range with an empty side needs no search; it ends up in the pool and adds nothing
            // to delta.
            if (range.oldSize() >= 1 && range.newSize() >= 1) {
                // Half the edit budget suffices because the two passes meet in the middle: 3 old
                // and 4 new items give (7+1)/2 = 4 rounds.
                int forwardIterations = (range.newSize() + range.oldSize() + 1) / 2;
                // Seeding diagonal 1 makes the d = 0 step on diagonal 0 take the else branch and
                // start exactly at oldStart (forward) or oldEnd (backward).
                forward[middle + 1] = range.oldStart;
                backward[middle + 1] = range.oldEnd;
                for (int d = 0; d < forwardIterations; d++) {
                    // Forward pass
                    boolean checkForSnake = Math.abs(range.oldSize() - range.newSize()) % 2 == 1;
                    // c is the sum of a forward diagonal and the backward diagonal through the
                    // same point, so forward diagonal k lines up with backward diagonal c - k.
                    int c = range.oldSize() - range.newSize();
                    for (int k = -d; k <= d; k += 2) {
                        int startX;
                        int x;
                        // At the left edge the path must come down from diagonal k+1 (x unchanged,
                        // y grows). Otherwise it extends the k-1 path one step in x when that path
                        // reaches at least as far, and else takes the k+1 path.
                        if (k != -d && (k == d || forward[middle + k + 1] <= forward[middle + k - 1])) {
                            startX = forward[middle + k - 1];
                            x = startX + 1;
                        } else {
                            startX = forward[middle + k + 1];
                            x = startX;
                        }
                        // Recovers y from the forward diagonal k = (x - oldStart) - (y -
                        // newStart); with both starts 0, x = 2 and k = 1, this gives y = 1.
                        int y = x - range.oldStart + range.newStart - k;
                        // The snake starts before the last non-diagonal step: one row up after a
                        // vertical step, while after a horizontal step the start is already
                        // (startX, y).
                        int startY = d != 0 && x == startX ? y - 1 : y;
                        // Move diagonally to find as many common items as possible
                        while (true) {
                            boolean similar = x < range.oldEnd;
                            boolean similar2 = y < range.newEnd;
                            if (!similar || !similar2) {
                                break;
                            }
                            boolean similarItem = callback.areItemsTheSame(x, y);
                            if (!similarItem) {
                                break;
                            }
                            x++;
                            y++;
                        }
                        forward[middle + k] = x;
                        if (checkForSnake) {
                            final int backwardK = c - k;
                            // During the forward pass the backward array still holds round d-1,
                            // whose diagonals run only from -(d-1) to d-1.
                            if (backwardK >= -d + 1 && backwardK <= d - 1) {
                                // The backward path on the matching diagonal has already come back
                                // to x or earlier, so the paths overlap and this forward snake
                                // splits the range.
                                if (backward[backwardK + middle] <= x) { // A snake found
                                    DiffSnake snake = new DiffSnake();
                                    snake.startX = startX;
                                    snake.startY = startY;
                                    snake.endX = x;
                                    snake.endY = y;
                                    snake.reverse = false;
                                    snakeFound = snake;
                                    break;
                                }
                            }
                        }
                    }
                    if (snakeFound != null) {
                        break;
                    }
                    // Backward pass
                    checkForSnake = Math.abs(range.oldSize() - range.newSize()) % 2 == 0;
                    c = range.oldSize() - range.newSize();
                    for (int k = -d; k <= d; k += 2) {
                        int startX;
                        int x;
                        // Mirrors the forward choice with x decreasing: the k-1 path is extended
                        // one step down in x when it has come back at least as far, else the k+1
                        // path is taken as is.
                        if (k != -d && (k == d || backward[middle + k + 1] >= backward[middle + k - 1])) {
                            startX = backward[middle + k - 1];
                            x = startX - 1;
                        } else {
                            startX = backward[middle + k + 1];
                            x = startX;
                        }
                        // Backward diagonals are measured from the range end, k = (oldEnd - x) -
                        // (newEnd - y); e.g. oldEnd = 3, newEnd = 4, x = 2, k = 0 gives y = 3.
                        int y = range.newEnd - (range.oldEnd - x - k);
                        int startY = d != 0 && x == startX ? y + 1 : y;
                        // Move diagonally to find as many common items as possible
                        while (true) {
                            boolean similarD = x > range.oldStart;
                            boolean similar2D = y > range.newStart;
                            if (!similarD || !similar2D) {
                                break;
                            }
                            // Compares the items just before (x, y) because the backward path
                            // walks towards the range start.
                            boolean similarItem2 = callback.areItemsTheSame(x - 1, y - 1);
                            if (!similarItem2) {
                                break;
                            }
                            x--;
                            y--;
                        }
                        backward[middle + k] = x;
                        if (checkForSnake) {
                            int index = c - k;
                            // Both arrays now hold round d, so the full forward range -d..d is
                            // checked.
                            if (index >= -d && index <= d) {
                                // Overlap with the forward path
                                if (forward[index + middle] >= x) {
                                    // The backward path ran from (startX, startY) down to (x, y),
                                    // so the snake is stored with its ends swapped and marked
                                    // reverse.
                                    DiffSnake snake = new DiffSnake();
                                    snake.startX = x;
                                    snake.startY = y;
                                    snake.endX = startX;
                                    snake.endY = startY;
                                    snake.reverse = true;
                                    snakeFound = snake;
                                    break;
                                }
                            }
                        }
                    }
                    if (snakeFound != null) {
                        break;
                    }
                }
            }
            if (snakeFound != null) {
                // Record the diagonal part of the snake
                if (snakeFound.diagonalSize() > 0) {
                    final int previousDiff = snakeFound.endY - snakeFound.startY;
                    final int diff = snakeFound.endX - snakeFound.startX;
                    // Unequal width and height mean one non-diagonal step. A forward snake has
                    // that step at its start, so the diagonal begins one past startY (vertical
                    // step) or one past startX (horizontal step). A reverse snake has the step at
                    // its end, so the diagonal begins at the start.
                    if (previousDiff != diff) {
                        delta.add(
                                !snakeFound.reverse
                                        ? previousDiff > diff ? new Diagonal(snakeFound.startX, snakeFound.startY + 1, snakeFound.diagonalSize())
                                        : new Diagonal(snakeFound.startX + 1, snakeFound.startY, snakeFound.diagonalSize())
                                        : new Diagonal(snakeFound.startX, snakeFound.startY, snakeFound.diagonalSize())
                        );
                    } else {
                        delta.add(new Diagonal(snakeFound.startX, snakeFound.startY, diff));
                    }
                }

                // Add the range before the snake to the stack, reusing a pooled range if possible
                DiffRange nextRange = rangePool.isEmpty() ? new DiffRange()
                        : (DiffRange) rangePool.remove(rangePool.size() - 1);
                // The left part ends where the snake starts, so it never overlaps the recorded
                // diagonal.
                nextRange.oldStart = range.oldStart;
                nextRange.newStart = range.newStart;
                nextRange.oldEnd = snakeFound.startX;
                nextRange.newEnd = snakeFound.startY;
                search.add(nextRange);

                // Add the range after the snake to the stack
                range.oldEnd = range.oldEnd;
                range.newEnd = range.newEnd;
                // The popped range object itself becomes the right part, starting where the snake
                // ends.
                range.oldStart = snakeFound.endX;
                range.newStart = snakeFound.endY;
                // Pushed after the left part, so the right part is searched first.
                search.add(range);
            } else {
                // Ranges with an empty side finish here and are recycled.
                rangePool.add(range);
            }
        }
        // Diagonals arrive in stack order rather than list order, so they are sorted with
        // CollectionUtils.DIAGONAL_ORDER before the result is built.
        Collections.sort(delta, CollectionUtils.DIAGONAL_ORDER);
        // The callback and both scratch arrays are passed on with the sorted diagonals.
        DiffResult result = new DiffResult(callback, delta, forward, backward);
        // Hand the result to the target's executor
        diffTarget.holder.execute(new DiffResultTask(this, result, 3, false));
    }
}
