package app.dorveno;

import com.salesforce.android.chat.core.model.ChatUserData;

import java.util.List;

import lazy.cache.CacheItem;
import userdata.UserDataSource;

/**
 * Presenter contract for DorveNoScreen that also receives user data change callbacks.
 */
public interface DorveNoContract extends CacheItem<DorveNoScreen>, UserDataSource.Listener {

    boolean isComplete();

    void validate();

    void setUserData(List<? extends ChatUserData> userData);

}
