/*
 * Something identified by an id string within a realm.
 */
package app.http;

public interface Identified {

    String getId();

    String getRealm();
}
