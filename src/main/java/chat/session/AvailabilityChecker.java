package chat.session;

import com.salesforce.android.chat.core.model.AvailabilityState;

import promise.Promise;

/**
 * Both methods yield a Promise typed by AvailabilityState.
 */
public interface AvailabilityChecker {
  public Promise<AvailabilityState> check();
  public Promise<AvailabilityState> getAvailability();
}
