package standin;

/** The areas of the backend stand-in; each registers the endpoints its jobs call. */
final class Routes {
    private Routes() {}

    static void register(Backend b) {
        new StartArea(b);
        new SignInArea(b);
        new MapArea(b);
        new HomeArea(b);
    }
}
