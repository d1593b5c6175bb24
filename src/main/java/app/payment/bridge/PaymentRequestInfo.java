package app.payment.bridge;

/**
 * What a payment-info request asks for (see StateRequestAdapter); the adapters only hand it on to
 * the payment service, which is not rebuilt, so it holds nothing.
 */
public class PaymentRequestInfo
{
}
