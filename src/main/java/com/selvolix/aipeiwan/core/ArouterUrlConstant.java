package com.selvolix.aipeiwan.core;

/**
 * Route paths used in @Route annotations. Each must equal its entry in the group table and the
 * matching ARouterSettings constant.
 */
public interface ArouterUrlConstant {
    String QUALIFICATIONINFOACTIVITY = "/mine/QualificationInfoActivity";
}
