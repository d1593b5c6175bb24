/*
 * Hook that receives the request URI and the trimmed body of a 200 response and returns the body
 * to deliver.
 */
package ae.belvatro.libraryuaepass.network;

import java.net.URI;

public interface ResponseTransformer {

    String transform(URI uri, String json);

}
