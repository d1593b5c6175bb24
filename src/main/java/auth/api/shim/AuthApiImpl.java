package auth.api.shim;

public final class AuthApiImpl implements ce.b_2 {
  /**
   * @param client  used to run the request
   * @param options sent with the request
   * @return the pending result of the request
   */
  @Override
  public final je.i_2<ce.b_2.a_2> a(com.google.android.gms.common.api.c_2 client, final ce.c_2 options) {
    ne.y_2.l(client);
    ne.y_2.l(options);

    // The op keeps the options and sends them with transaction 1 when it runs.
    return client.m(new AccountTransferRequestOp(this, client, options));
  }

  /**
   * @param client used to run the request
   * @return the pending result of the request
   */
  @Override
  public final je.i_2<ce.b_2.b_3> b(com.google.android.gms.common.api.c_2 client) {
    ne.y_2.l(client);

    // This request carries only a callback and is sent as transaction 3.
    return client.m(new AccountTransferOp(this, client));
  }
}
