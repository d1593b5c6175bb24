/*
 * Runs one pre-chat round. FlowBuilder supplies the context, the user data, the store, the
 * activity tracker and an item cache, and the constructor keeps only the displayable user data.
 * launch creates a pending promise, registers this flow with the tracker and starts the activity
 * from the intent that a_2.c builds. The tracker's create and start callbacks then wire the
 * PreChatActivity's n() object into activityHolder. complete resolves the promise, tells session
 * listeners whether the session opened, and resets result and activityHolder so that a later
 * launch starts afresh.
 */
package app.dorveno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.salesforce.android.chat.core.model.ChatUserData;
import com.salesforce.android.chat.core.model.PreChatField;
import com.salesforce.android.chat.ui.internal.prechat.PreChatActivity;
import com.salesforce.android.chat.ui.internal.prechat.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import chat.ui.SessionListener;
import holder.ActivityHolder;
import lazy.cache.ItemCache;
import lifecycle.ActivityTracker;
import promise.DefaultPromise;
import promise.Promise;
import store.ChatStore;
import util.Preconditions;
import validation.Satisfiable;

public class DorveNoFlow implements ActivityTracker.Callbacks, ActivityTracker.Listener {

    public final List<ChatUserData> userData;
    public final Context context;
    public final ChatStore store;
    public final ItemCache eventLogger;
    public ActivityTracker lifecycleTracker;
    public ActivityHolder<a_2> activityHolder;
    /**
     * The set is backed by a ConcurrentHashMap, so listeners can be added or removed while
     * notifyListeners iterates without a ConcurrentModificationException, and adding the same
     * listener twice keeps one entry.
     */
    public Set<SessionListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<SessionListener, Boolean>());
    /**
     * This is non-null only between launch and complete; while it is set, launch returns this same
     * promise instead of starting another activity.
     */
    public DefaultPromise<Boolean> result;

    public DorveNoFlow(FlowBuilder config) {
        userData = filterDisplayable(FlowBuilder.userDataOf(config));
        context = FlowBuilder.contextOf(config);
        store = FlowBuilder.storeOf(config);
        eventLogger = FlowBuilder.eventLoggerOf(config);
        activityHolder = config.activityHolder;
        lifecycleTracker = FlowBuilder.lifecycleTrackerOf(config);
    }

    /**
     * Keeps every [[Satisfiable]] and every [[PreChatField]] that is not hidden; all other items are dropped.
     *
     * @param userData raw user data input
     * @return filtered [[ChatUserData]]
     */
    public final List<ChatUserData> filterDisplayable(List<ChatUserData> userData) {
        // Builds a new list in input order and leaves the caller's list untouched. For example,
        // [hidden PreChatField, visible PreChatField, Satisfiable] yields the last two, and an
        // item that is both Satisfiable and a hidden PreChatField is still kept because the two
        // checks are joined with OR.
        List<ChatUserData> displayable = new ArrayList<>();

        for (ChatUserData item : userData) {
            boolean isVisibleDorveNoField = item instanceof PreChatField && !((PreChatField) item).isHidden();

            if (item instanceof Satisfiable || isVisibleDorveNoField) {
                displayable.add(item);
            }
        }

        return displayable;
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // Callbacks for other activities are ignored. For a PreChatActivity, this flow and
        // eventLogger are passed to its n() object through h and i, and activityHolder is replaced
        // by a new holder around that object.
        if (activity instanceof PreChatActivity) {
            PreChatActivity presentable = (PreChatActivity) activity;
            presentable.n().h(this);
            presentable.n().i(eventLogger);
            activityHolder = new ActivityHolder<>(presentable.n());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof PreChatActivity) {
            PreChatActivity presentable = (PreChatActivity) activity;
            activityHolder.set(presentable.n());
            eventLogger.remove(6);
        }
    }

    public Promise<Boolean> launch() {
        // Calling launch again before complete returns the pending promise, so each round starts
        // only one activity and registers with the tracker only once.
        if (result != null) {
            return result;
        }

        result = new DefaultPromise<>();
        // Registering before the activity is started lets the tracker deliver the create and start
        // callbacks for the PreChatActivity that this launch opens.
        lifecycleTracker.observe(DorveNoFlow.this).register(DorveNoFlow.this);

        final Intent intent = com.salesforce.android.chat.ui.internal.prechat.a_2.c(context, store);

        context.startActivity(intent);

        return result;
    }

    public List<ChatUserData> getUserData() {
        return userData;
    }

    public void complete(Boolean isSuccess) {
        final a_2 presentable = activityHolder.get();
        // The promise is resolved and listeners are notified only when a round is pending and an
        // object is held. isSuccess must be non-null, because unboxing it for notifyListeners
        // would throw a NullPointerException.
        if (result != null && presentable != null) {
            // Passes null to h, undoing the h(this) call made in onActivityCreated.
            presentable.h(null);
            result.succeed(isSuccess);

            notifyListeners(isSuccess);
        }
        // These resets run in every case, so the next launch always creates a new promise.
        activityHolder.clear();
        result = null;
    }

    public void addListener(SessionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    public final void notifyListeners(boolean isOpened) {
        for (SessionListener listener : listeners) {
            if (isOpened) {
                listener.onOpened();
            } else {
                listener.onClosed();
            }
        }
    }

    public static class FlowBuilder {
        public Context context;
        public List<ChatUserData> userData;
        public ChatStore store;
        public ActivityHolder<a_2> activityHolder;
        public ActivityTracker lifecycleTracker;
        public ItemCache eventLogger;

        public FlowBuilder() {
        }

        public static List userDataOf(FlowBuilder config) {
            return config.userData;
        }

        public static Context contextOf(FlowBuilder config) {
            return config.context;
        }

        public static ChatStore storeOf(FlowBuilder config) {
            return config.store;
        }

        public static ItemCache eventLoggerOf(FlowBuilder config) {
            return config.eventLogger;
        }

        public static ActivityTracker lifecycleTrackerOf(FlowBuilder config) {
            return config.lifecycleTracker;
        }

        public FlowBuilder setLifecycleTracker(ActivityTracker tracker) {
            this.lifecycleTracker = tracker;
            return this;
        }

        public FlowBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public FlowBuilder setUserData(List<ChatUserData> userData) {
            this.userData = userData;
            return this;
        }

        public FlowBuilder setStore(ChatStore store) {
            this.store = store;
            return this;
        }

        public FlowBuilder setActivityHolder(ActivityHolder<a_2> activityHolder) {
            this.activityHolder = activityHolder;
            return this;
        }

        public FlowBuilder setEventLogger(ItemCache logger) {
            this.eventLogger = logger;
            return this;
        }

        public DorveNoFlow build() {
            // userData, store, lifecycleTracker and eventLogger go through
            // Preconditions.checkNotNull; context is not checked here, although launch uses it to
            // start the activity.
            Preconditions.checkNotNull(userData);
            Preconditions.checkNotNull(store);
            Preconditions.checkNotNull(lifecycleTracker);
            Preconditions.checkNotNull(eventLogger);
            // A missing holder becomes an empty one, so complete can call get and clear before any
            // activity has been created.
            if (activityHolder == null) {
                activityHolder = new ActivityHolder<>(null);
            }

            return new DorveNoFlow(this);
        }
    }
}
