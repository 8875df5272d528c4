// Stand-in for the Tencent COS SDK (com.tencent.cos.xml), written from this app's callers.
// The COS server is not here: the file is copied into the local store of CosXmlSimpleService and
// the result's accessUrl is the file: URL of the copy.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One upload. The listener is told the outcome on the upload thread, or at once when it is set
 * after the upload ended.
 */
public class COSXMLUploadTask {

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private CosXmlResultListener listener;
    private boolean finished;
    private CosXmlResult result;
    private CosXmlClientException error;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CosXmlResult uploadResult = null;
                CosXmlClientException uploadError = null;
                try {
                    File target = service.getObjectFile(request.getBucket(), request.getCosPath());
                    copy(new File(srcPath), target);
                    uploadResult = new CosXmlResult();
                    uploadResult.accessUrl = Uri.fromFile(target).toString();
                } catch (Exception e) {
                    uploadError = new CosXmlClientException("upload failed: " + e.getMessage(), e);
                }
                finish(uploadResult, uploadError);
            }
        }, "cos-upload").start();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean deliver;
        synchronized (this) {
            this.listener = listener;
            deliver = finished;
        }
        if (deliver) {
            deliver(listener);
        }
    }

    private void finish(CosXmlResult uploadResult, CosXmlClientException uploadError) {
        CosXmlResultListener current;
        synchronized (this) {
            result = uploadResult;
            error = uploadError;
            finished = true;
            current = listener;
        }
        if (current != null) {
            deliver(current);
        }
    }

    private void deliver(CosXmlResultListener target) {
        if (target == null) {
            return;
        }
        if (result != null) {
            target.onSuccess(request, result);
        } else {
            // Failures here are only client-side and serviceException is always null, unlike the
            // COS SDK, which reports server errors as a CosXmlServiceException.
            target.onFail(request, error, null);
        }
    }

    private static void copy(File from, File to) throws Exception {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new Exception("cannot create " + parent);
        }
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
