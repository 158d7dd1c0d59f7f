// Stand-in for the Matomo SDK (not served).
package org.matomo.sdk.extra;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class DownloadTracker {
    public abstract static class Extra {
        abstract String buildExtraIdentifier();

        /**
         * The MD5 of the app's APK file, null when there is none.
         */
        public static class ApkChecksum extends Extra {
            private String checksum;

            public ApkChecksum(Context context) {
                try (InputStream in = new FileInputStream(context.getPackageCodePath())) {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        md5.update(buffer, 0, n);
                    }
                    checksum = String.format("%032x", new BigInteger(1, md5.digest()));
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
