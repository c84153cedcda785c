/*
 * Holds shared string constants for navigation. Most are ARouter route paths of the form
 * "/group/Name", and the rest are keys for extras passed along with those routes. Screens look
 * these up by constant instead of repeating the literals, so a path here must match the path
 * declared on the target activity.
 */
package com.selvolix.aipeiwan.core.app;

public interface ARouterSettings {

    /**
     * ARouter treats the first path segment as the route group, so this route is in group "app"
     * and LOGIN is in group "login".
     */
    String APP_HOME = "/app/HomeActivity";
    String LOGIN = "/login/LoginActivity";

    String EDITED_USER_INFO = "/app/EditUserInfoActivity";

    String MESSAGE_CHAT = "/message/ChatActivity";
    /**
     * Shares the activity name with MINE_FANSANDFOCUS but sits in group "message", so the two
     * paths are distinct routes.
     */
    String MESSAGE_FANSANDFOCUS = "/message/FansAndFocusActivity";

    /**
     * An extra key rather than a route path.
     */
    String USER_KEY = "user_key";

    String MINE_USER_CENTER = "/mine/UserCenterActivity";

    String SELF_USER_CENTER = "/mine/SelfUserCenterActivity";
    String MINE_ODER_CENTER = "/mine/OderCenterActivity";
    String MINE_EVALUATE_ORDER = "/mine/EvaluateActivity";
    String MINE_MY_SHOURU = "/mine/MyShouRuActivity";
    /**
     * A separate route from MINE_MY_SHOURU, differing only by the trailing "2".
     */
    String MINE_MY_SHOURU2 = "/mine/MyShouRuActivity2";
    String MINE_REFUND_ORDER = "/mine/RefundOrderActivity";
    String MINE_MY_WALLET = "/mine/MyWalletActivity";
    String MINE_RECHARGE_LIST = "/mine/RechargeListActivity";
    String MINE_RECHARGE = "/mine/RechargeActivity";
    String MINE_QUALIFICATION_INFO = "/mine/QualificationInfoActivity";
    String MINE_QUALIFICATION_INFO_MODFIY = "/mine/QualificationInfoModfiyActivity";
    String MINE_SELECT_GAME = "/mine/SelectGameActivity";
    String MINE_IDENTITY = "/mine/IdentityActivity";
    String MINE_SIGN = "/mine/SignActivity";
    String MINE_MY_COUPON = "/mine/MyCouponActivity";
    /**
     * Despite its name this path is in the "mine" group, not "order".
     */
    String CREATE_ORDER = "/mine/CreateOrderActivity";
    String ORDER_SELECT_COUPON = "/order/SelectCouponActivity";
    /**
     * The path points at QuickOrderingStateActivity, so it shares a name stem with
     * ORDERING_QUICK_ORDERING.
     */
    String ORDER_SUCCESS_RESULT = "/order/QuickOrderingStateActivity";

    String EDIT_USER_CENTER = "/mine/EditUserCenterActivity";

    String MINE_SETTING = "/mine/SettingActivity";
    String MESSAGE_SETTING = "/mine/MessageSettingActivity";
    String MINE_SETTING_PASSWORD = "/mine/SettingPasswordActivity";
    String MINE_GOD_SETTINGS = "/mine/GodSettingsActivity";
    String MINE_ORDER_TIME_SETTING = "/mine/OrderTimeSettingsActivity";

    String PUBLIC_DYNAMIC = "/mine/PublicDynamicActivity";

    String MINE_CHANGE_MIAO = "/mine/ChangeMiaoActivity";
    String COMMIT_USER_INFO = "/mine/CommitUserInfoActivity";

    /**
     * Extra keys start here; EXTRA_CHAT_ID uses the short value "id" and EXTRA_CHAT_ORDER_ID uses
     * "orderId", so a receiver must read with the same literal.
     */
    String EXTRA_CHAT_ID = "id";
    String EXTRA_CHAT_GOD = "EXTRA_CHAT_GOD";
    String EXTRA_CHAT_GOD_INFO = "EXTRA_CHAT_GOD_INFO";
    String EXTRA_CHAT_NAME = "chat_name";

    String EXTRA_SHOW_PAY_ORDER = "EXTRA_SHOW_PAY_ORDER";
    String MINE_CHANGE_RECORD = "/mine/ChangeRecordActivity";
    String MINE_QUALIFICATION = "/mine/QualificationActivity";
    String MINE_COLLECTION = "/mine/CollectActivity";
    String MINE_FOOT_RECORD = "/mine/FootRecordActivity";
    String MINE_VISIT_RECORD = "/mine/VisitRecordActivity";
    String MINE_BLACK_LIST = "/mine/BlackListActivity";
    String NO_USER_CENTER = "/mine/NoUserActivity";
    String MINE_FANSANDFOCUS = "/mine/FansAndFocusActivity";
    String ORDER_NOTIFY_CENTER = "/mine/OrderNotifyActivity";

    String NEWS_DETAIL = "/news/NewsDetailActivity";

    String ORDERING_GAME_LIST = "/order/OrderingGamesActivity";
    String ORDERING_GOD_LIST = "/order/OrderingGodActivity";

    String ORDERING_QUICK_ORDERING = "/order/QuickOrderingActivity";


    String EXTRA_CHAT_ORDER_ID = "orderId";

    /**
     * Has the value "user_info", the same string as Constants.USER_SP_KEY_INFO, though the two
     * live in different classes.
     */
    String  USER_INFO = "user_info";

    String USER_INFO_KEY = "user_info_key";


    String USER_INFO_JSON = "user_info_json";


    String MINE_ORDER_DETAIL = "/mine/OrderDetailActivity";

    /**
     * The only route in the "circles" group.
     */
    String CIRCLE = "/circles/CircleActivity";
}
