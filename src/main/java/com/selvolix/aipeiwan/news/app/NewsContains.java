package com.selvolix.aipeiwan.news.app;

/**   
* @Description: 通用常量类
*/

public class NewsContains {
    //Bundle key

    public static final String NEWS_DETAIL_BUNDLE_KEY  = "news_detail_bundle_key";

}
