package chat.session;

import com.salesforce.android.chat.core.model.AvailabilityState;

/**
 * Both methods yield an su.a_2 typed by AvailabilityState.
 */
public interface AvailabilityChecker {
  public su.a_2<AvailabilityState> check();
  public su.a_2<AvailabilityState> getAvailability();
}
