package app.annotations

import kotlinx.parcelize.Parceler as b_2

/**
 * Repeatable source-only annotation for classes and properties.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class ExtensionMarker<T, P : b_2<in T>>
