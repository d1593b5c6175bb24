/*
 * Shared error codes and extras key names; since interface fields are implicitly public static
 * final, any class that implements or references this interface can use them directly.
 */
package app.samsungpay;

public interface SamsungPayIntents {

    /**
     * Every error code is negative, and its value is the negated number in its name; for example,
     * ERROR_CODE_500 is -500.
     */
    public static final int ERROR_CODE_8 = -8;
    public static final int ERROR_CODE_500 = -500;
    public static final int ERROR_CODE_501 = -501;
    public static final int ERROR_CODE_502 = -502;
    public static final int ERROR_CODE_503 = -503;
    public static final int ERROR_CODE_505 = -505;
    public static final int ERROR_CODE_506 = -506;
    public static final int ERROR_CODE_507 = -507;
    public static final int ERROR_CODE_508 = -508;
    public static final int ERROR_CODE_509 = -509;
    public static final int ERROR_CODE_510 = -510;
    public static final int ERROR_CODE_511 = -511;
    /**
     * Codes -512 and -513 remain defined but are marked deprecated.
     */
    @Deprecated
    public static final int ERROR_CODE_512 = -512;
    @Deprecated
    public static final int ERROR_CODE_513 = -513;
    public static final int ERROR_CODE_514 = -514;
    public static final int ERROR_CODE_515 = -515;
    public static final int ERROR_CODE_516 = -516;



    /*Extra key for Card Balance*/
    public static final String EXTRA_CARD_BALANCE = "cardBalance";
    /*Extra key for Card Status Reason*/
    public static final String EXTRA_CARD_STATUS_REASON = "extraCardStatusReason";


    /**
     * Each key is the literal string used in an extras bundle, so renaming one breaks lookups by
     * any reader that uses the old string.
     */
    public static final String EXTRA_ISSUER_APP_CARD_LINKED = "extraIssuerAppCardLinked";

    public static final String EXTRA_APP2APP_PAYLOAD = "app2AppPayload";
    public static final String EXTRA_APP2APP_INTENT = "app2AppIntent";
}
