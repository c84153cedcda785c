// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): the signed-in account a platform keeps
// (user id = openid, name, icon, token); empty until the platform signs in.
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;
    private String userName;
    private String userIcon;
    private String token;

    void put(String userId, String userName, String userIcon, String token) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getToken() {
        return token;
    }

    public boolean isValid() {
        return token != null;
    }

    public void removeAccount() {
        put(null, null, null, null);
    }
}
