/*
 * Public-field record of version data: id, numeric version, APK link, two integer update flags and
 * a description.
 */
package com.selvolix.aipeiwan.mvp.contract;

public class AppVersionBean {

    public String id;
    public double newVersion;
    public String apkUrl;
    public int isUpdate;
    public int forceUpdate;
    public String updateDescription;
}
