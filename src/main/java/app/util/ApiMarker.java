/*
 * Declares an empty annotation type that carries the Keep annotation.
 */
package app.util;

import androidx.annotation.Keep;

@Keep
public @interface ApiMarker {}
