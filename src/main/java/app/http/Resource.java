package app.http;

import u.n0_2;
import u.p0_2;

/**
 * Describes a resource by readiness, path and title, and takes an Endpoint through visit.
 */
public interface Resource {

    boolean isReady();

    @p0_2 String getPath();

    @p0_2 String getTitle();

    void visit(@n0_2 Endpoint endpoint);
}
