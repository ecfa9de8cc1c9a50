package com.rallario.lazyshop.main.mine.setting;

import com.rallario.lazyshop.util.Util;

import org.robolectric.RuntimeEnvironment;

/** Test steps shared by the settings and profile tests: keep the phone. */
public final class Screens {

    private Screens() {
    }

    /** Keeps the user's phone as the app's login does (AppTestCase.logIn keeps only the token). */
    public static void keepPhone(String mobile) {
        Util.savePhone(RuntimeEnvironment.getApplication(), mobile);
    }
}
