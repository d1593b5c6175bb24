/*
 * A stateless class; ObjectFactory.createEmpty returns fresh instances of it.
 */
package app.session;

public class EmptyMarker {
}
