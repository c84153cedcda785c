package com.selvolix.aipeiwan.circles.beans;

/**
 * An entry of the circle adapter's separate list (setFriendCircleBeans); the rows bind from the
 * adapter's own data.
 */
public class FriendCircleBean {
}
