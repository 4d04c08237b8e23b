// Stand-in for the host program's localizer: reads the @StarField text of the caller's field.
package star.locale;

import star.locale.annotation.StarField;

public class Localizer {

  public static String getField(String name) {
    Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
    try {
      return caller.getDeclaredField(name).getAnnotation(StarField.class).value();
    } catch (NoSuchFieldException e) {
      throw new IllegalArgumentException(name, e);
    }
  }
}
