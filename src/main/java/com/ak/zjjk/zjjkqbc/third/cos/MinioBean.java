/*
 * Holds MinIO visit, upload and delete URLs, each defaulting to empty.
 */
package com.ak.zjjk.zjjkqbc.third.cos;

public class MinioBean {
    public String visitUrl="";//分配到的服务器外网ip
    public String uploadUrl="";//服务器上传地址
    public String deleteUrl="";//服务器删除地址
}
