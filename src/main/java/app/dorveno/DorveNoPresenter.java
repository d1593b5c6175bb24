/*
 * Decides whether every pre-chat user data item is satisfied and mirrors that flag to the attached
 * screen. setUserData stores the list and validates at once, onUserDataChanged revalidates after
 * any change, and attach pushes the last result to a newly attached view.
 */
package app.dorveno;

import android.content.Context;

import com.salesforce.android.chat.core.model.ChatUserData;
import com.salesforce.android.chat.core.model.PreChatField;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import lazy.cache.ItemBuilder;
import app.context.ItemContext;
import validation.Satisfiable;

public class DorveNoPresenter implements DorveNoContract {
    public final ItemContext dataSource;
    public List<? extends ChatUserData> userData;
    /**
     * The flag stays false until validate runs on a non-null list, so a view attached before
     * setUserData is shown as incomplete.
     */
    public boolean complete;

    @Nullable
    public DorveNoScreen view;

    @Override
    public void setUserData(List<? extends ChatUserData> userData) {
        this.userData = userData;

        validate();
    }

    public DorveNoPresenter(PresenterBuilder config) {
        dataSource = PresenterBuilder.dataSourceOf(config);
    }

    @Override
    public void attach(@NonNull DorveNoScreen view) {
        this.view = view;
        this.view.setComplete(complete);
    }

    @Override
    public void detach(@NonNull DorveNoScreen view) {
        this.view = null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void validate() {
        // When no list has been set yet, the previous flag and the view are left unchanged; an
        // empty list, by contrast, counts as complete.
        if (userData == null) {
            return;
        }

        boolean complete = true;

        for (ChatUserData chatUserData : userData) {
            boolean notValid = false;
            if (chatUserData instanceof Satisfiable) {
                notValid = !((Satisfiable) chatUserData).isSatisfied();
            }

            if (chatUserData instanceof PreChatField) {
                // An item that is both Satisfiable and a PreChatField fails if either check fails,
                // and items of neither type never fail. For example, [satisfied PreChatField,
                // unsatisfied Satisfiable] stops at the second item with complete set to false.
                notValid = !((PreChatField) chatUserData).isSatisfied() || notValid;
            }

            if (notValid) {
                complete = false;
                break;
            }
        }

        this.complete = complete;
        // The flag is stored even when no view is attached, so attach can replay it later.
        if (view != null) {
            view.setComplete(complete);
        }
    }

    @Override
    public Context getApplicationContext() {
        return dataSource.getContext();
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public void onUserDataChanged(@NonNull ChatUserData data) {
        validate();
    }

    public static class PresenterBuilder implements ItemBuilder<DorveNoContract> {
        public ItemContext dataSource;

        public PresenterBuilder() {
        }

        public static ItemContext dataSourceOf(PresenterBuilder config) {
            return config.dataSource;
        }

        @Override
        public PresenterBuilder withContext(ItemContext service) {
            this.dataSource = service;
            return this;
        }

        @Override
        public int getKey() {
            // DorveNoFlow removes this same key when the pre-chat activity starts.
            return 6;
        }

        @Override
        public DorveNoPresenter build() {
            return new DorveNoPresenter(this);
        }
    }
}
