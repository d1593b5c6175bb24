package userdata;

import com.salesforce.android.chat.core.model.ChatUserData;

/**
 * The visitor data a pre-chat screen edits; its listeners hear of each changed item.
 */
public interface UserDataSource {

    interface Listener {
        void onUserDataChanged(ChatUserData data);
    }
}
