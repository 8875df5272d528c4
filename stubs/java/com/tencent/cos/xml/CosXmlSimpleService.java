// Stand-in for the Tencent COS SDK (com.tencent.cos.xml), written from this app's callers.
// The COS server is not here: objects are stored as files in a local folder, the system property
// "cos.store.dir" or else <app files>/cos, and addressed by file: URLs.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

/**
 * The COS service: where the objects are kept.
 */
public class CosXmlSimpleService {

    private final CosXmlServiceConfig config;
    private final File storeDir;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        String dir = System.getProperty("cos.store.dir");
        this.storeDir = dir != null && dir.length() > 0 ? new File(dir) : new File(context.getFilesDir(), "cos");
    }

    /**
     * The file that holds the object cosPath of bucket.
     */
    public File getObjectFile(String bucket, String cosPath) {
        String path = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return new File(new File(storeDir, bucket), path);
    }
}
