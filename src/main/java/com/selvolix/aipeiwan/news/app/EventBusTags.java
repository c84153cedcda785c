package com.selvolix.aipeiwan.news.app;

/**   
* @Description: EventBus 分发事件标签或者时间类型 
*/

public interface EventBusTags {

}
