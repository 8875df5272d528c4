/*
 * Holds a two-level menu tree. Each top entry carries resource fields and a list of ChildrenBean
 * entries, which repeat the same fields and add a local int icon. Every field except the children
 * list and localicon is a String with a plain getter and setter. Neither level checks or converts
 * its values, so a missing field simply stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import java.util.List;

public class QBCAPPMenuBean {
    private String parentCode;
    private String resourceCode;
    private String name;
    private String id;
    private String resourceType;
    private String resourceIcon;
    /**
     * Unlike its neighbours this field is public, so it can be read or set directly as well as
     * through getResourceDesc and setResourceDesc.
     */
    public String resourceDesc;
    private String grantFlag;
    private String resourceStatus;
    private String redirectType;
    private String path;
    private String platform;
    private String app;
    /**
     * Kept as a String. Any ordering that compares it as text puts "10" before "9" unless it is
     * parsed to a number first.
     */
    private String sortNo;
    /**
     * Stays null until setChildren is called or a parser fills it. Callers that walk the tree must
     * allow for null as well as an empty list.
     */
    private List<ChildrenBean> children;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceIcon() {
        return resourceIcon;
    }

    public void setResourceIcon(String resourceIcon) {
        this.resourceIcon = resourceIcon;
    }

    public String getResourceDesc() {
        return resourceDesc;
    }

    public void setResourceDesc(String resourceDesc) {
        this.resourceDesc = resourceDesc;
    }

    public String getGrantFlag() {
        return grantFlag;
    }

    public void setGrantFlag(String grantFlag) {
        this.grantFlag = grantFlag;
    }

    public String getResourceStatus() {
        return resourceStatus;
    }

    public void setResourceStatus(String resourceStatus) {
        this.resourceStatus = resourceStatus;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this bean.
     */
    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Declared static, so an entry can be created without an enclosing QBCAPPMenuBean. It has the
     * parent's fields but no children list of its own, which limits the tree to two levels.
     */
    public static class ChildrenBean {
        private String parentCode;
        private String resourceCode;
        private String name;
        private String id;
        private String resourceType;
        private String resourceIcon;
        public String resourceDesc;
        private String grantFlag;
        private String resourceStatus;
        private String redirectType;
        private String path;
        private String platform;
        private String app;
        private String sortNo;
        /**
         * The only int field. It starts at 0 and changes only through setLocalicon or a direct
         * write, since it is public.
         */
        public int localicon;

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getResourceCode() {
            return resourceCode;
        }

        public void setResourceCode(String resourceCode) {
            this.resourceCode = resourceCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getResourceIcon() {
            return resourceIcon;
        }

        public void setResourceIcon(String resourceIcon) {
            this.resourceIcon = resourceIcon;
        }

        public String getResourceDesc() {
            return resourceDesc;
        }

        public void setResourceDesc(String resourceDesc) {
            this.resourceDesc = resourceDesc;
        }

        public String getGrantFlag() {
            return grantFlag;
        }

        public void setGrantFlag(String grantFlag) {
            this.grantFlag = grantFlag;
        }

        public String getResourceStatus() {
            return resourceStatus;
        }

        public void setResourceStatus(String resourceStatus) {
            this.resourceStatus = resourceStatus;
        }

        public String getRedirectType() {
            return redirectType;
        }

        public void setRedirectType(String redirectType) {
            this.redirectType = redirectType;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public int getLocalicon() {
            return localicon;
        }

        public void setLocalicon(int localicon) {
            this.localicon = localicon;
        }
    }
}
