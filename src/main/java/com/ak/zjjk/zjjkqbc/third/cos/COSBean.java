package com.ak.zjjk.zjjkqbc.third.cos;

/**
 * Minio is an untyped Object, so it must be cast or converted before its fields are read.
 */
public class COSBean {
    public String CosType="";//存储路径枚举，如 FILE
    //MINIO 独有字段
    public Object Minio;
    //腾讯云COS独有字段
    public String NormalUrl;    //简单上传地址
    public String SecretUrl;    //秘钥上传地址
    public String AppId;
    public String SecretId;
    public String SecretKey;
    public String Region;       //腾讯云所在省市
    public String Bucket;       //腾讯云的bucket
    public String RemotePath;


}
