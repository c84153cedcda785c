/*
 * Holds one AppVersionBean; HomeModel's version check returns it inside a BaseResponse.
 */
package com.selvolix.aipeiwan.mvp.contract;

public class AppVersion {

    public AppVersionBean appVersion;
}
