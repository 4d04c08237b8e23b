// Stand-in for the host program: the display name and hint of a bean property's getter.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBeanProperty {
  String display();

  String hint();

  boolean expert() default false;

  String link() default "";
}
