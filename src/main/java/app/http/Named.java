package app.http;

import u.n0_2;

/**
 * Exposes a single name accessor, and implementations supply the value.
 */
public interface Named {

    @n0_2 String getName();
}
