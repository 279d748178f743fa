/* Stand-in for ARouter 1.5's @Route (com.alibaba:arouter-annotation): the real router finds its route
 * tables by scanning the APK's dex files, which a JVM run has not; build/android.sh indexes this
 * annotation instead (target/classes/META-INF/arouter-routes.properties). */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();

    String name() default "";
}
