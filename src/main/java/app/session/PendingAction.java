/*
 * A feed message offering choices that are answered once: complete marks it inactive, then hands
 * the chosen action to the registered Completion and clears it. A second complete therefore finds
 * no callback unless the item was reactivated and given a new one.
 */
package app.session;

import java.util.Date;

import chat.feed.Message2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PendingAction implements Message2 {

    public @Nullable Completion completion;
    public final String id, label;
    public final Date date;
    public final menu.ChoiceMenu.Choice[] actions;
    public boolean active = true;

    public PendingAction(String id, String label, Date date, menu.ChoiceMenu.Choice... actions) {
        this.id = id;
        this.label = label;
        this.date = date;
        this.actions = actions;
    }

    /**
     * Ignored once inactive, so a completion cannot be attached after the item is completed or
     * deactivated.
     */
    public void setCompletion(@Nullable Completion completion) {
        if (isActive())
            this.completion = completion;
    }

    public void complete(@NonNull menu.ChoiceMenu.Choice action) {
        // Deactivating first means any setCompletion call made from inside onComplete is ignored.
        setActive(false);
        if (completion != null) {
            completion.onComplete(this, action);
            // Cleared after the call so this completion runs at most once.
            completion = null;
        }
    }

    @Override
    public Date getTimestamp() { return date; }

    public String getLabel() { return label; }

    public menu.ChoiceMenu.Choice[] getActions() { return actions; }

    public boolean isActive() { return active; }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public String getId() { return id; }

    public interface Completion {
        void onComplete(PendingAction message, @NonNull menu.ChoiceMenu.Choice action);
    }
}
