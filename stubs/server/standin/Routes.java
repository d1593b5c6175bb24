package standin;

/** The areas of the backend stand-in; each registers the endpoints its jobs call. */
final class Routes {
    private Routes() {}

    static void register(Backend b) {
        new StartArea(b);
        new SignInArea(b);
        new MapArea(b);
        new HomeArea(b);
        // account
        AccountArea account = new AccountArea(b);
        // shows, dining, shopping, routes
        new RoutesArea(b, new VenueArea(b, account));
        // buy, cart, checkout: the one cart, which the other areas fill
        BuyArea buy = new BuyArea(b, account);
        // attractions, passes, VIP
        new AttractionArea(b, account, buy);
        new VipArea(b, account);
        new EventsArea(b, buy);
        new FifaArea(b, buy);
        // parking, cars, services
        new ParkingArea(b, buy);
    }
}
