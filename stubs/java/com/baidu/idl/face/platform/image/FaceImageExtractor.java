// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.image;

import android.graphics.Bitmap;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;

import java.util.ArrayList;

/**
 * Turns engine results into FaceExtInfo and images into Base64 ImageInfo.
 */
public class FaceImageExtractor {

    private FaceConfig config;

    public void setConfig(FaceConfig config) {
        this.config = config;
    }

    public FaceExtInfo[] convertFaceInfos(FaceInfo[] faceInfos) {
        return toFaceExtInfos(faceInfos);
    }

    public FaceExtInfo[] toFaceExtInfos(FaceInfo[] faceInfos) {
        if (faceInfos == null) {
            return null;
        }
        FaceExtInfo[] result = new FaceExtInfo[faceInfos.length];
        for (int i = 0; i < faceInfos.length; i++) {
            result[i] = faceInfos[i] != null ? new FaceExtInfo(faceInfos[i]) : null;
        }
        return result;
    }

    public ArrayList<ImageInfo> getCropImages(FaceExtInfo faceExtInfo, BDFaceImageInstance image) {
        return extractCropImages(faceExtInfo, image);
    }

    public ArrayList<ImageInfo> extractCropImages(FaceExtInfo faceExtInfo, BDFaceImageInstance image) {
        return toImageInfos(image);
    }

    public ArrayList<ImageInfo> getSourceImages(FaceExtInfo faceExtInfo, BDFaceImageInstance image) {
        return extractSrcImages(faceExtInfo, image);
    }

    public ArrayList<ImageInfo> extractSrcImages(FaceExtInfo faceExtInfo, BDFaceImageInstance image) {
        return toImageInfos(image);
    }

    private ArrayList<ImageInfo> toImageInfos(BDFaceImageInstance image) {
        ArrayList<ImageInfo> list = new ArrayList<>();
        Bitmap bitmap = BitmapUtils.toBitmap(image);
        String base64 = BitmapUtils.bitmapToJpegBase64(bitmap, 90);
        if (base64 != null) {
            list.add(new ImageInfo(base64));
        }
        return list;
    }
}
