package com.rallario.lazyshop.main.mine.setting;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Test support, a stand-in for a native part of the platform: the platform reads an APK's
 * signatures with native zip code that Robolectric lacks, so getPackageArchiveInfo with
 * GET_SIGNATURES gives null for every signed APK there. This shadow parses the archive as the
 * platform does, without certificates, and reads its v1 (JAR) signers with the JDK, which checks
 * every entry against its digest: as on a device, an entry that is unsigned, signed by others or
 * altered makes the archive unreadable (null).
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class SignedApkArchives extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected PackageInfo getPackageArchiveInfo(String archiveFilePath, int flags) {
        PackageInfo info = super.getPackageArchiveInfo(archiveFilePath, flags & ~PackageManager.GET_SIGNATURES);
        if (info != null && (flags & PackageManager.GET_SIGNATURES) != 0) {
            info.signatures = signers(new File(archiveFilePath));
            if (info.signatures == null) {
                return null;
            }
        }
        return info;
    }

    private static Signature[] signers(File apk) {
        Set<Certificate> signers = null;
        byte[] buffer = new byte[8192];
        try (JarFile jar = new JarFile(apk, true)) {
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    while (in.read(buffer) > 0) {
                        // the certificates are known once the entry is read through
                    }
                }
                Certificate[] certificates = entry.getCertificates();
                if (certificates == null) {
                    return null;
                }
                Set<Certificate> these = new LinkedHashSet<>(Arrays.asList(certificates));
                if (signers != null && !signers.equals(these)) {
                    return null;
                }
                signers = these;
            }
            if (signers == null) {
                return null;
            }
            Signature[] out = new Signature[signers.size()];
            int i = 0;
            for (Certificate certificate : signers) {
                out[i++] = new Signature(certificate.getEncoded());
            }
            return out;
        } catch (IOException | SecurityException | CertificateEncodingException e) {
            return null;
        }
    }
}
