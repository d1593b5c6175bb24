/*
 * Adapter for the i_2 exception callback: it keeps the data source and error reporter given at
 * construction and forwards both, together with each exception it receives, to c_2.b.
 */
package app.report.mapping;

import com.google.firebase.crashlytics.internal.common.p_2;

import na.i_2;

import qg.l_2;

import app.report.mapping.c_2;

public final class ReportErrorHandler implements i_2 {
  public final l_2 dataSource;
  public final p_2 errorReporter;

  public ReportErrorHandler(l_2 dataSource, p_2 errorReporter) {
    this.dataSource = dataSource;
    this.errorReporter = errorReporter;
  }

  public static i_2 create(l_2 dataSource, p_2 errorReporter) {
    return new ReportErrorHandler(dataSource, errorReporter);
  }

  @Override
  public void a(Exception error) {
    c_2.b(dataSource, errorReporter, error);
  }
}
