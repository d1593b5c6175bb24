package du;

/**
 * Stand-in for the Samsung Pay partner-enrollment library's parameters (no registry serves it;
 * the enrollment service is not rebuilt). app.bridge.ParamsBinder only carries it, so it holds
 * nothing.
 */
public class EnrollmentParams {
}
