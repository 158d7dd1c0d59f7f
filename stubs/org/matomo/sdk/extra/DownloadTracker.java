// Stand-in for the Matomo SDK (not served).
package org.matomo.sdk.extra;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

public class DownloadTracker {
    public abstract static class Extra {
        abstract String buildExtraIdentifier();

        public static class ApkChecksum extends Extra {
            private String checksum;

            public ApkChecksum(Context context) {
                try {
                    byte[] apk = Files.readAllBytes(new File(context.getPackageCodePath()).toPath());
                    checksum = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
                } catch (Exception e) {
                    checksum = null;
                }
            }

            @Override
            String buildExtraIdentifier() {
                return checksum;
            }
        }
    }
}
