/*
 * Holds one video's display name, its video address and its cover image address; being
 * Serializable, an instance can be put into an Intent extra or a Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import java.io.Serializable;

/**
 * One operation video (name, video url, cover url).
 */
public class QBCVideoBean implements Serializable {
    private String name;
    private String url;
    private String pic_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
