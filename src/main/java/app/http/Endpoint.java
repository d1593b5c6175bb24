/*
 * A target with a priority, a URL, header lookup by name and Identified children.
 */
package app.http;

import java.net.URL;
import java.util.List;

public interface Endpoint {

    int getPriority();

    URL getUrl();

    String getHeader(String name);

    List<Identified> getChildren();
}
