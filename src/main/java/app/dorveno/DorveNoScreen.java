package app.dorveno;

import androidx.appcompat.widget.Toolbar;

import soldatix.ViewLifecycle;
import promise.Promise;

/**
 * View side of the pre-chat screen, attached to a DorveNoContract.
 */
public interface DorveNoScreen extends ViewLifecycle {

    void setToolbar(Toolbar toolbar);

    void setComplete(Boolean isComplete);

    void showResult(Promise.CompleteHandler resultListener);

}
