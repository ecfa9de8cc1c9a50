package android.os;

/**
 * Test class path only. RxJava 1.1 (the version rxlifecycle 0.6.1 links against) asks the system
 * class loader for android.os.Build$VERSION to learn whether it runs on Android. Under Robolectric
 * that loader holds the plain android-all jar, whose Build cannot initialise outside the sandbox
 * (its native SystemProperties are unbound), and every request would die. This class answers that
 * one question for the system class loader: not Android, so RxJava sizes its buffers as on a JVM.
 * The app itself sees the framework's real Build: Robolectric's sandbox reads android.* from its
 * own android-all jar first.
 */
public class Build {
    public static class VERSION {
        public static final int SDK_INT = 0;
    }
}
