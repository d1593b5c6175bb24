/*
 * A timestamped batch of menu actions whose dispatch forwards a chosen action, together with the
 * batch itself, to an optional Handler2; with no handler set, dispatch does nothing. The handler
 * can be set or replaced at any time. The constructor stores the action array as passed without
 * copying it, so later changes to that array show through getActions.
 */
package app.session;

import java.util.Date;

import chat.feed.Timestamped;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionBatch implements Timestamped {

    public final Date date;
    public final menu.ActionMenu.MenuAction[] actions;
    public @Nullable Handler2 handler;

    public ActionBatch(Date date, menu.ActionMenu.MenuAction... actions) {
        this.date = date;
        this.actions = actions;
    }

    public void dispatch(@NonNull menu.ActionMenu.MenuAction action) {
        if (handler != null)
            handler.handle(this, action);
    }

    @Override
    public Date getTimestamp() {
        return date;
    }

    public menu.ActionMenu.MenuAction[] getActions() {
        return actions;
    }

    public void setHandler(@Nullable Handler2 handler) {
        this.handler = handler;
    }

    public interface Handler2 {
        void handle(ActionBatch message, @NonNull menu.ActionMenu.MenuAction action);
    }
}
