/*
 * Creates the session's message and helper objects, a new instance on every call. createCallback
 * and createBatchHandler stamp the current time through new Date(), while the other date-bearing
 * factories take the caller's date. No state is kept between calls.
 */
package app.session;

import java.util.Date;

import androidx.annotation.StringRes;
import media.ThumbnailImage;

public class ObjectFactory {

    public NamedCallback createCallback(String name) {
        return new NamedCallback(name, new Date());
    }

    public BatchHandler createBatchHandler(String id) {
        return new BatchHandler(id, new Date());
    }

    public PendingItem createPending(String id, String digest, Date date) {
        return new PendingItem(id, digest, date);
    }

    public EmptyMarker createEmpty() {
        return new EmptyMarker();
    }

    public ActionBatch createBatch(Date date, menu.ActionMenu.MenuAction... actions) {
        return new ActionBatch(date, actions);
    }

    public CallbackHolder createCallbackHolder() {
        return new CallbackHolder();
    }

    /**
     * Passes the choices straight to PendingAction, which starts active and accepts a completion
     * until one of the choices is completed.
     */
    public PendingAction createPendingAction(String id, String label, Date date, menu.ChoiceMenu.Choice... actions) {
        return new PendingAction(id, label, date, actions);
    }

    public Label createLabel(String label) {
        return new Label(label);
    }

    public DefaultEntry createDefaultEntry() {
        return new DefaultEntry();
    }

    public StatusCode createStatusCode(@StringRes int code) {
        return new StatusCode(code);
    }

    public TypedRecord createRecord(String type, String id, String title, Date date) {
        return new TypedRecord(type, id, title, date);
    }

    public Message2 createMessage(String id, String text, Date date) {
        return new Message2(id, text, date);
    }

    /**
     * Builds a Record, a chat.feed.Message2 that starts enabled, for a thumbnail image.
     */
    public Record createEvent(String id, ThumbnailImage source, Date date) {
        return new Record(id, source, date);
    }
}
