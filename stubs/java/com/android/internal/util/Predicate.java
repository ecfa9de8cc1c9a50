/*
 * Stand-in for the platform's internal com.android.internal.util.Predicate, which Fresco 1.5.0
 * links against and which the SDK 35 framework that Robolectric runs here no longer has.
 */
package com.android.internal.util;

/**
 * A yes/no test on one value.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
