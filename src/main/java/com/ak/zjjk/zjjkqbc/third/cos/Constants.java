/*
 * Defines static strings naming a Cognito identity pool and its region, plus an S3 bucket name and
 * region.
 */
package com.ak.zjjk.zjjkqbc.third.cos;

public class Constants {
    //获取cognito身份池ID,此信息在cognito-->选择身份池-->右侧获取SDK代码-->Android选项中，
    //首先获取复制identity pool ID,然后获取BUCKET_NAME,BUCKET_REGION，构建s3Client获取上传连接
    public static final String COGNITO_POOL_ID = "identity pool ID";
    public static final String BUCKET_REGION = "BUCKET_REGION ";
    public static final String COGNITO_POOL_REGION = "POOL_REGION";
    public static final String BUCKET_NAME = "test-bucket";
}
