/*
 * Reports each add, remove, move and change as finished at once and returns false from every
 * animate method. RecyclerView therefore never gets work for runPendingAnimations, and isRunning
 * can always answer false.
 */
package colorpalette;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

// Finishes every item animation at once without animating.
public abstract class InstantItemAnimator extends SimpleItemAnimator {

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // When a change uses two holders, the old one is finished with the old-item flag true
        // before the new one. A single reused holder is reported only once, as the new item.
        if (oldHolder != newHolder) {
            dispatchChangeFinished(oldHolder, true);
        }
        dispatchChangeFinished(newHolder, false);
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
        return false;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // Nothing to do
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Nothing to do
    }

    @Override
    public void endAnimations() {
        // Nothing to do
    }
}
