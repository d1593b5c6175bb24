package media;

/**
 * A decoded chat image thumbnail (from the Salesforce chat UI copy, not served). Written for
 * app.session.Record and ObjectFactory, which only pass it on; the decoder that builds it
 * (image/loading) is not in the build.
 */
public class ThumbnailImage {
}
