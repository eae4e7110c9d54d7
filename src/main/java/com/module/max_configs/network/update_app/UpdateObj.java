/*
 * Plain holder of one update entry; UpdateAppDialog reads it through the getters to pick which
 * entry, if any, to show and how.
 */
package com.module.max_configs.network.update_app;

/**
 * One entry of the remote-config value "update", filled by FirebaseQuery.
 */
public class UpdateObj {
    private String title;
    private String des;
    /**
     * Only 1 turns the entry on; any other value makes UpdateAppDialog skip it.
     */
    private int status;
    private String url;
    /**
     * When true, the dialog cannot be dismissed, shows on every call whatever numberShow says, and
     * stays open after OK opens url.
     */
    private boolean force;
    /**
     * An entry at or below the installed version code is skipped. The code is also part of the
     * preferences key that counts shows, so two entries with the same code share one count.
     */
    private int versionCode;
    private String versionName;
    /**
     * The limit for non-forced entries. With 2, the dialog shows on the first two calls and the
     * third skips it; with 0 it never shows.
     */
    private int numberShow;
    private String linkBanner;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getNumberShow() {
        return numberShow;
    }

    public void setNumberShow(int numberShow) {
        this.numberShow = numberShow;
    }

    public String getLinkBanner() {
        return linkBanner;
    }

    public void setLinkBanner(String linkBanner) {
        this.linkBanner = linkBanner;
    }
}
