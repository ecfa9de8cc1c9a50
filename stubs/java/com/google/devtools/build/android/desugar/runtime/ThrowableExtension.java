/*
 * Stand-in for the desugar runtime helper (com.google.devtools.build.android.desugar.runtime),
 * which the Android build tools inject and no registry serves as a library. Here it prints a
 * throwable's stack trace, which is all the app asks of it.
 */
package com.google.devtools.build.android.desugar.runtime;

/**
 * Throwable helpers for code compiled for older Android versions.
 */
public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    /**
     * Prints the throwable and its stack trace to standard error.
     */
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
