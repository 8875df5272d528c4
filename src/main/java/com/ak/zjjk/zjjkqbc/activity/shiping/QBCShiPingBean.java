/*
 * Plain holder for one video entry. name is the shown title and url is the cover image
 * QBCShiPingAdapter loads; shiping_url is a separate address the adapter never reads.
 */
package com.ak.zjjk.zjjkqbc.activity.shiping;

public class QBCShiPingBean {
    private String name;
    private String url;
    private String shiping_url;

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

    public String getShiping_url() {
        return shiping_url;
    }

    public void setShiping_url(String shiping_url) {
        this.shiping_url = shiping_url;
    }
}
