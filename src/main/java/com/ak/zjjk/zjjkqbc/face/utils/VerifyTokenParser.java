/*
 * Parses a JSON response into a VerifyToken, taking verify_token from the nested "result" object.
 */
package com.ak.zjjk.zjjkqbc.face.utils;

import com.ak.zjjk.zjjkqbc.face.exception.FaceException;
import com.ak.zjjk.zjjkqbc.face.model.VerifyToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 字符串转VerifyToken对象
 */
public class VerifyTokenParser implements Parser<VerifyToken> {

    public VerifyTokenParser() {

    }

    @Override
    public VerifyToken parse(String strData) throws FaceException {

        try {
            VerifyToken faceLiveness = new VerifyToken();
            JSONObject jsonObject = new JSONObject(strData);
            if (jsonObject != null) {

                // If "result" is missing or is not an object, parse returns null instead of
                // throwing.
                JSONObject jsonResInfo = jsonObject.optJSONObject("result");
                if (jsonResInfo != null) {
                    // optString yields an empty string when verify_token is absent, so a
                    // token-less result still produces an object.
                    faceLiveness.setVerifyToken(jsonResInfo.optString("verify_token"));
                } else {
                    return null;
                }
            } else {
                return null;
            }
            return faceLiveness;
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is rethrown as FaceException code 11000, with the JSONException kept
            // as the cause.
            FaceException faceException =
                    new FaceException(11000, "Json parse error", e);
            throw faceException;
        }
    }

}
