/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

/**
 * The app packages the shop offers for download (/download/..., the version's and_url). The file
 * at the current version's and_url is the app's own package as this build makes it (the file the
 * system property shopserver.apk names, by default target/app.ap_), signed with the shop's release
 * key. The key is made with the JDK's keytool, and the package signed with its jarsigner, the first
 * time they are needed; both are kept in the store.
 */
public final class Downloads {

    private static final String ALIAS = "shop";
    private static final String PASSWORD = "lazyshop";

    private Downloads() {
    }

    /** The file at path (e.g. "download/app-2.0.1.apk"), or null when the shop has none there. */
    static byte[] file(Store store, String path) throws IOException {
        byte[] bytes = store.downloads.get(path);
        File app = new File(System.getProperty("shopserver.apk", "target/app.ap_"));
        if (bytes == null && path.equals(store.version.and_url) && app.isFile()) {
            File signed = File.createTempFile("shop-app", ".apk");
            try {
                run(Arrays.asList(tool("jarsigner"), "-keystore", releaseKeyStore(store).getPath(), "-storetype", "PKCS12",
                        "-storepass", PASSWORD, "-digestalg", "SHA-256", "-sigalg", "SHA256withRSA",
                        "-signedjar", signed.getPath(), app.getPath(), ALIAS));
                bytes = Files.readAllBytes(signed.toPath());
            } finally {
                signed.delete();
            }
            store.downloads.put(path, bytes);
        }
        return bytes;
    }

    /** The certificate (DER) of the shop's release key: the installed app of the shop is signed with it. */
    public static byte[] releaseCertificate(Store store) throws IOException, GeneralSecurityException {
        synchronized (store) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(releaseKeyStore(store))) {
                keys.load(in, PASSWORD.toCharArray());
            }
            return keys.getCertificate(ALIAS).getEncoded();
        }
    }

    private static File releaseKeyStore(Store store) throws IOException {
        if (store.releaseKeyStore == null) {
            File file = File.createTempFile("shop-release", ".p12");
            file.delete();
            file.deleteOnExit();
            run(Arrays.asList(tool("keytool"), "-genkeypair", "-keystore", file.getPath(), "-storetype", "PKCS12",
                    "-storepass", PASSWORD, "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=LazyShop release"));
            store.releaseKeyStore = file;
        }
        return store.releaseKeyStore;
    }

    private static String tool(String name) {
        return new File(new File(System.getProperty("java.home"), "bin"), name).getPath();
    }

    private static void run(List<String> command) throws IOException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = Call.readAll(process.getInputStream());
        try {
            if (process.waitFor() != 0) {
                throw new IOException(command.get(0) + ": " + new String(output, "UTF-8"));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
