package com.zentezo.carfm.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 运行时注解，需要在运行时读取
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation {

}
