/*
 * Marks fields for runtime reflection; Error Prone's IncompatibleModifiers check reports any use
 * on a field also declared final.
 */
package app.annotations2;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.google.errorprone.annotations.IncompatibleModifiers;

@IncompatibleModifiers(modifier = Modifier.FINAL)
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FinalField {}
