/*
 * Holds the custom permission name used for push messages.
 */
package com.rallario.lazyshop;

public final class Manifest {
    public static final class permission {
        public static final  String JPUSH_MESSAGE = "com.rallario.lazyshop.permission.JPUSH_MESSAGE";
    }
}
