/*
 * An empty final class with no members, so it defines no constants.
 */
package com.calretor.globalvillage.utils;

public final class AppConstants {
}
