package chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.model.AppEventList;
import com.salesforce.android.chat.ui.model.QueueStyle;

import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.LayoutRes;
import validation.Checks;

/**
 * A ChatUiConfiguration instance is used to configure the Chat UI.
 */
public class ChatUiConfiguration {
    /**
     * Instances come only from a Builder, whose every value the constructor copies. configuration
     * is the one value build() insists on.
     */
    public final ChatConfiguration configuration;
    public final ChatUiListener listener;
    @LayoutRes
    public final int layoutResId;
    @StyleRes
    public final int themeResId;
    /**
     * This field, the next three and appEvents are not final, so they can be reassigned after
     * build(). Their getters return whatever is current.
     */
    @Nullable
    public String visitorName;
    @Nullable
    public MessageFilter messageFilter;
    @Nullable
    public UriInterceptor uriInterceptor;
    @Nullable
    public StringCallback textCallback;
    public AppEventList appEvents;
    public final boolean notificationsEnabled;
    public final boolean offlineMessages;
    public final boolean soundEnabled;
    /**
     * pollInterval and retryLimit are 0 when their builder setters were never called. Explicitly
     * set values are always 1 or more.
     */
    public final int pollInterval;
    public final int retryLimit;
    public final String title;

    public final boolean transcriptEnabled;

    public final QueueStyle queueStyle;

    /**
     * Each builder value is copied once, so later changes to the builder do not reach this
     * instance. Referenced objects such as listeners and filters are shared, not copied.
     */
    public ChatUiConfiguration(Builder builder) {
        configuration = Builder.getConfiguration(builder);
        title = Builder.getTitle(builder);
        transcriptEnabled = Builder.isTranscriptEnabled(builder);
        queueStyle = Builder.getQueueStyle(builder);
        pollInterval = Builder.getPollInterval(builder);
        retryLimit = Builder.getRetryLimit(builder);
        themeResId = Builder.getThemeResId(builder);
        layoutResId = Builder.getLayoutResId(builder);
        offlineMessages = Builder.isOfflineMessages(builder);
        soundEnabled = Builder.isSoundEnabled(builder);
        listener = Builder.getListener(builder);
        visitorName = Builder.getVisitorName(builder);
        messageFilter = Builder.getMessageFilter(builder);
        uriInterceptor = Builder.getUriInterceptor(builder);
        textCallback = Builder.getTextCallback(builder);
        notificationsEnabled = Builder.isNotificationsEnabled(builder);
        appEvents = Builder.getAppEvents(builder);
    }

    /**
     * @return Whether notifications are enabled for this session.
     */
    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    /**
     * Get the additional app events
     *
     * @return The configured app events.
     */
    @Nullable
    public AppEventList getAppEvents() {
        return appEvents;
    }

    /**
     * Returns the text callback
     *
     * @return The configured text callback.
     */
    @Nullable
    public StringCallback getTextCallback() {
        return textCallback;
    }

    /**
     * Gets the layout resId.
     *
     * @return The previously set layoutResId.
     */
    @LayoutRes
    public int getLayoutResId() {
        return layoutResId;
    }

    /**
     * Retrieve the theme resource id used for the Chat UI.
     *
     * @return The previously set theme res Id.
     */
    @StyleRes
    public int getThemeResId() {
        return themeResId;
    }

    /**
     * Returns true if a theme resources id has been set.
     *
     * @return true if a theme resources id has been set.
     */
    public boolean hasThemeResId() {
        // Android never assigns resource id 0, so 0 stands for "no theme set". That is also the
        // builder default.
        return themeResId != 0;
    }

    /**
     * Retrieve the loaded ChatConfiguration instance.
     *
     * @return The loaded ChatConfiguration instance.
     */
    @NonNull
    public ChatConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Retrieve the listener for UI events.
     *
     * @return The configured UI listener.
     */
    public ChatUiListener getListener() {
        return listener;
    }

    /**
     * @return Whether or not Chat transcripts are enabled
     */
    public boolean isTranscriptEnabled() {
        return transcriptEnabled;
    }


    /**
     * Returns how the queue info should be displayed.
     *
     * @return The queue style
     */
    public QueueStyle getQueueStyle() {
        return queueStyle;
    }
    /**
     * Returns whether the queue style is None.
     *
     * @return true if there is no queue style and otherwise false.
     */
    public boolean isQueueStyleNone() {
        // Enum constants are singletons, so identity comparison is exact. A null queueStyle gives
        // false.
        return this.queueStyle == QueueStyle.None;
    }

    /**
     * Returns whether or not we've enabled offline messages.
     *
     * @return Returns true if the offline messages are enabled, false otherwise.
     */
    public boolean isOfflineMessages() {
        return this.offlineMessages;
    }

    /**
     * Returns whether or not we've enabled sounds.
     *
     * @return Returns true if the sounds are enabled, false otherwise.
     */
    public boolean isSoundEnabled() {
        return this.soundEnabled;
    }

    /**
     * Create a ChatUiConfiguration instance with defaults.
     *
     * @param configuration The deployment ChatConfiguration instance.
     * @return A ChatUiConfiguration instance.
     * @see ChatUiConfiguration.Builder
     */
    public static ChatUiConfiguration create(@NonNull ChatConfiguration configuration) {
        // Only the deployment configuration is set. Everything else keeps the Builder defaults:
        // notifications, offline messages and sound on, queue style Position, transcripts off, no
        // theme or layout, and poll interval and retry limit 0.
        return new ChatUiConfiguration.Builder().setConfiguration(configuration).build();
    }

    /**
     * Retrieve the {@link MessageFilter} to use.
     *
     * @return The configured message filter.
     */
    @Nullable
    public MessageFilter getMessageFilter() {
        return messageFilter;
    }

    /**
     * Retrieve the {@link UriInterceptor} to use.
     *
     * @return The configured uri interceptor
     */
    @Nullable
    public UriInterceptor getUriInterceptor() {
        return uriInterceptor;
    }

    /**
     * Retrieve the visitor's name.
     *
     * @return The name of visitor associated with the session
     */
    @Nullable
    public String getVisitorName() {
        return visitorName;
    }

    /**
     * 0 means the value was never set on the builder. Any set value is at least 1.
     */
    public int getPollInterval() {
        return pollInterval;
    }

    public int getRetryLimit() {
        return retryLimit;
    }


    /**
     * @return The configured title.
     */
    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Use Builder to create instances of ChatUiConfiguration.
     */
    public static class Builder {
        /**
         * Fields start at their defaults and are replaced by the setters. Every setter returns
         * this so calls chain, and a later call overwrites an earlier one.
         */
        public ChatConfiguration configuration;
        public ChatUiListener listener;
        @StyleRes
        public int themeResId;
        @LayoutRes
        public int layoutResId;
        public String visitorName;
        public MessageFilter messageFilter;
        public UriInterceptor uriInterceptor;
        public StringCallback textCallback;
        public AppEventList appEvents;
        public int pollInterval;
        public int retryLimit;
        public boolean enableNotifications = true;
        public String title;
        public QueueStyle queueStyle = QueueStyle.Position;

        public boolean transcriptEnabled;

        public boolean enableOfflineMessages = true;

        public boolean enableSound = true;

        /**
         * These static accessors are how the ChatUiConfiguration constructor reads builder state.
         */
        public static ChatConfiguration getConfiguration(Builder builder) {
            return builder.configuration;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static ChatUiListener getListener(Builder builder) {
            return builder.listener;
        }

        public static String getVisitorName(Builder builder) {
            return builder.visitorName;
        }

        public static MessageFilter getMessageFilter(Builder builder) {
            return builder.messageFilter;
        }

        public static UriInterceptor getUriInterceptor(Builder builder) {
            return builder.uriInterceptor;
        }

        public static StringCallback getTextCallback(Builder builder) {
            return builder.textCallback;
        }

        public static boolean isNotificationsEnabled(Builder builder) {
            return builder.enableNotifications;
        }

        public static AppEventList getAppEvents(Builder builder) {
            return builder.appEvents;
        }

        public static boolean isTranscriptEnabled(Builder builder) {
            return builder.transcriptEnabled;
        }

        public static QueueStyle getQueueStyle(Builder builder) {
            return builder.queueStyle;
        }

        public static int getPollInterval(Builder builder) {
            return builder.pollInterval;
        }

        public static int getRetryLimit(Builder builder) {
            return builder.retryLimit;
        }

        public Builder setPollInterval(@NonNull int pollInterval) {
            // 0 and negatives fail the check, for example 0 or -5. The check runs before the
            // assignment, so a rejected value is never stored.
            Checks.checkArgument(pollInterval >= 1, "value must be greater than 0");
            this.pollInterval = pollInterval;
            return this;
        }

        public Builder setRetryLimit(@NonNull int retryLimit) {
            // Same rule as setPollInterval: the value must be at least 1, and it stays 0 if never
            // set.
            Checks.checkArgument(retryLimit >= 1, "value must be greater than 0");
            this.retryLimit = retryLimit;
            return this;
        }

        public static int getThemeResId(Builder builder) {
            return builder.themeResId;
        }

        public static int getLayoutResId(Builder builder) {
            return builder.layoutResId;
        }

        public static boolean isOfflineMessages(Builder builder) {
            return builder.enableOfflineMessages;
        }

        public static boolean isSoundEnabled(Builder builder) {
            return builder.enableSound;
        }


        /**
         * Assigns a theme resource Id to apply to the Chat UI.
         *
         * @param themeResId The Theme resource id to use.
         * @return The Builder.
         */
        public Builder setThemeResId(int themeResId) {
            // Passing 0 makes hasThemeResId() report false on the built configuration.
            this.themeResId = themeResId;
            return this;
        }

        /**
         * Assigns the layout resource used to draw the chat view.
         *
         * @param layoutResId The ChatView layout file id.
         * @return The Builder.
         */
        public Builder setLayoutResId(@LayoutRes int layoutResId) {

            this.layoutResId = layoutResId;
            return this;
        }

        /**
         * Assigns the deployment configuration used when connecting to the service.
         *
         * <p> Required; must be set before {@link #build()}</p>
         *
         * @param configuration The pre-configured {@link ChatConfiguration} to use.
         * @return The Builder.
         */
        public Builder setConfiguration(ChatConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        /**
         * The listener for various UI events
         *
         * @param listener The listener to bind/call various callback functions
         * @return The Builder.
         */
        public Builder setListener(ChatUiListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Sets whether offline messages are enabled.
         *
         * <p> Default: <code>true</code></p>
         *
         * @param offlineMessages Whether offline messages are enabled.
         * @return The Builder.
         */
        public Builder setOfflineMessages(boolean offlineMessages) {
            this.enableOfflineMessages = offlineMessages;
            return this;
        }

        /**
         * Convenience method for setting Events Sound.
         * <p>Default: <code>true</code> (Sound enabled)</p>
         * @param enabled Stating sound as enabled
         * @return The Builder to continue constructing chainable methods.
         */

        public Builder setSoundEnabled(boolean enabled) {
            this.enableSound = enabled;
            return this;
        }

        /**
         * Sets whether transcripts are enabled.
         *
         * <p> Default: <code>false</code></p>
         *
         * @param transcriptEnabled Whether transcripts are enabled.
         * @return The Builder.
         */
        public Builder setTranscriptEnabled(boolean transcriptEnabled) {
            this.transcriptEnabled = transcriptEnabled;
            return this;
        }

        /**
         * Whether to hide the queue position.
         *
         * <p>Default: <code>false</code> (false)</p>
         * @param hideQueuePosition Whether to hide or not the queue info.
         * @return The Builder to continue constructing chainable methods.
         */
        @Deprecated
        public Builder setNoQueue(boolean hideQueuePosition) {
            // This overwrites any style chosen earlier with setQueueStyle. true gives None, and
            // false always restores Position, even if another style was set before.
            queueStyle = hideQueuePosition ? QueueStyle.None : QueueStyle.Position;
            return this;
        }

        public Builder setUriInterceptor(@NonNull UriInterceptor uriInterceptor) {
            this.uriInterceptor = uriInterceptor;
            return this;
        }

        public Builder setMessageFilter(@NonNull MessageFilter messageFilter) {
            this.messageFilter = messageFilter;
            return this;
        }

        /**
         * Set the name of the visitor associated to this chat session.
         *
         * @param visitorName The human-readable name to assign to the chat session.
         * @return The Builder to continue constructing chainable methods
         */
        public Builder setVisitorName(String visitorName) {
            this.visitorName = visitorName;
            return this;
        }

        /**
         * Sets custom title string for ChatView.
         *
         * @param title Title string.
         * @return The Builder.
         */
        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        /**
         * Configure how queue position and wait time will be displayed.
         *
         * @param queueStyle Configure how the queue position will be displayed.
         * @return The Builder.
         */
        public Builder setQueueStyle(@NonNull QueueStyle queueStyle) {

            // Nothing here or in build() rejects null. A null style makes isQueueStyleNone()
            // return false.
            this.queueStyle = queueStyle;
            return this;
        }

        /**
         * Set whether notifications are enabled.
         *
         * <p>Default: true</p>
         *
         * @param enabled Whether notifications are enabled.
         * @return The Builder.
         */
        public Builder setNotificationsEnabled(boolean enabled) {
            this.enableNotifications = enabled;
            return this;
        }

        /**
         * Sets the additional app events.
         *
         * @param appEvents The app events to use.
         * @return The Builder.
         */
        public Builder setAppEvents(@NonNull AppEventList appEvents) {
            this.appEvents = appEvents;
            return this;
        }
        /**
         * Sets the text callback.
         */
        public Builder setTextCallback(@NonNull StringCallback textCallback) {
            this.textCallback = textCallback;
            return this;
        }

        public ChatUiConfiguration build() {
            // configuration is the only mandatory value. All other fields may stay null, 0 or
            // default.
            Checks.checkNotNull(configuration, "Please provide a ChatConfiguration instance.");
            return new ChatUiConfiguration(this);
        }
    }
}
