/*
 * Answers whether the running OS is at least a given API level, with static methods for several
 * levels. The checks for levels 11 through 21 return true without reading the platform. Levels 22
 * through 32 compare Build.VERSION.SDK_INT, level 33 also accepts a codename starting with 'T',
 * and the newest check builds on that one.
 */
package app.util;

import android.os.Build;

import annotation.RequiresApi;
import sdk.Keep;

/** Class for checking the SDK version of the OS. */
@SdkInternal
@Keep
public final class SdkVersion {

  @Keep
  @RequiresApi(api = 33, codename = "UpsideDownCake")
  public static boolean isAtLeastU() {
    // True only when isAtLeastT() holds and the androidx.core.os.a_2.l() check also passes; the
    // second call runs only if the first is true.
    return isAtLeastT() && androidx.core.os.a_2.l();
  }

  @Keep
  @RequiresApi(api = 11)
  public static boolean isAtLeastHoneycomb() {
    // Returns a constant, so the result never depends on the device, and the same holds for each
    // method up to isAtLeastLollipop.
    return true;
  }

  @Keep
  @RequiresApi(api = 12)
  public static boolean isAtLeastHoneycombMR1() {
    return true;
  }

  @Keep
  @RequiresApi(api = 14)
  public static boolean isAtLeastIceCreamSandwich() {
    return true;
  }

  @Keep
  @RequiresApi(api = 15)
  public static boolean isAtLeastIceCreamSandwichMR1() {
    return true;
  }

  @Keep
  @RequiresApi(api = 16)
  public static boolean isAtLeastJellyBean() {
    return true;
  }

  @Keep
  @RequiresApi(api = 17)
  public static boolean isAtLeastJellyBeanMR1() {
    return true;
  }

  @Keep
  @RequiresApi(api = 18)
  public static boolean isAtLeastJellyBeanMR2() {
    return true;
  }

  @Keep
  @RequiresApi(api = 19)
  public static boolean isAtLeastKitKat() {
    return true;
  }

  @Keep
  @RequiresApi(api = 20)
  public static boolean isAtLeastKitKatWatch() {
    return true;
  }

  @Keep
  @RequiresApi(api = 21)
  public static boolean isAtLeastLollipop() {
    return true;
  }

  @Keep
  @RequiresApi(api = 22)
  public static boolean isAtLeastLollipopMR1() {
    // From here on each check is a plain comparison, e.g. SDK_INT 22 gives true and 21 gives
    // false.
    return Build.VERSION.SDK_INT >= 22;
  }

  @Keep
  @RequiresApi(api = 23)
  public static boolean isAtLeastMarshmallow() {
    return Build.VERSION.SDK_INT >= 23;
  }

  @Keep
  @RequiresApi(api = 24)
  public static boolean isAtLeastNougat() {
    return Build.VERSION.SDK_INT >= 24;
  }

  @Keep
  @RequiresApi(api = 26)
  public static boolean isAtLeastOreo() {
    return Build.VERSION.SDK_INT >= 26;
  }

  @Keep
  @RequiresApi(api = 28)
  public static boolean isAtLeastPie() {
    return Build.VERSION.SDK_INT >= 28;
  }

  @Keep
  @RequiresApi(api = 29)
  public static boolean isAtLeastQ() {
    return Build.VERSION.SDK_INT >= 29;
  }

  @Keep
  @RequiresApi(api = 30)
  public static boolean isAtLeastR() {
    return Build.VERSION.SDK_INT >= 30;
  }

  @Keep
  @RequiresApi(api = 31)
  public static boolean isAtLeastS() {
    return Build.VERSION.SDK_INT >= 31;
  }

  @Keep
  @RequiresApi(api = 32)
  public static boolean isAtLeastSV2() {
    return Build.VERSION.SDK_INT >= 32;
  }

  /** Also true on preview builds whose codename starts with 'T'. */
  @Keep
  @RequiresApi(api = 33)
  public static boolean isAtLeastT() {
    // The codename is read only when SDK_INT is below 33, because || stops at the first true
    // operand; e.g. SDK_INT 32 with a codename starting with 'T' gives true.
    return Build.VERSION.SDK_INT >= 33 || Build.VERSION.CODENAME.charAt(0) == 'T';
  }
}
