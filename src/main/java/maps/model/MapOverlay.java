package maps.model;

/**
 * The model object GoogleMapDelegate.removeFromMap takes; nothing in the tree builds one or reads
 * a member of it.
 */
public final class MapOverlay {
}
