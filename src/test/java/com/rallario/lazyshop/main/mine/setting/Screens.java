package com.rallario.lazyshop.main.mine.setting;

import android.app.Activity;

import com.rallario.lazyshop.util.Util;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Test steps shared by the settings and profile tests: keep the phone, hand a result back. */
public final class Screens {

    private Screens() {
    }

    /** Keeps the user's phone as the app's login does (AppTestCase.logIn keeps only the token). */
    public static void keepPhone(String mobile) {
        Util.savePhone(RuntimeEnvironment.getApplication(), mobile);
    }

    /** Hands the result child finished with back to parent, which started it for a result. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
