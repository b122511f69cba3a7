package cn.telvobex.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * What a screen needs before it opens; IntentInterceptor reads it on every start of the screen and
 * sends the user to log in, to bind a card or to set a pay password first.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityConfig {
    boolean needLogin() default false;

    boolean needCard() default false;

    boolean needPayPassword() default false;
}
