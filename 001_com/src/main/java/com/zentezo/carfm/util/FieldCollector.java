/*
 * Appends the declared fields of a class, then those of each superclass up the chain, into the
 * given list and returns that same list.
 */
package com.zentezo.carfm.util;

import java.util.Collections;
import java.util.List;

/**
 * 收集类自身及父类中的Field
 * 
 */
public final class FieldCollector {
    
    public static List collectFields(List fields, Class clazz) {
        Collections.addAll(fields, clazz.getDeclaredFields());
        
        if (clazz.getSuperclass() != null) {
            collectFields(fields, clazz.getSuperclass());
        }
        
        return fields;
    }
}
