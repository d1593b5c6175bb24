/*
 * Stateless shared singleton that casts each input to CrashlyticsReport and returns c_2.c's
 * result; non-report input throws ClassCastException.
 */
package app.report.mapping;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import na.f_2;

import app.report.mapping.c_2;

public final class ReportMapper implements f_2 {

  public static final ReportMapper INSTANCE = new ReportMapper();

  public static f_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object val) {
    return c_2.c((CrashlyticsReport) val);
  }
}
