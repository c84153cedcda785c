/*
 * Holds one feed post as Gson maps it from server JSON: author name and id, text content, creation
 * date, like and follow state, game name, price and logo, two media lists, comments and a nested
 * seller profile. Fields with @SerializedName take their JSON key from the annotation, and the
 * rest use their own field name as the key, which is Gson's default. Most members are plain getter
 * and setter pairs. isShowComment, isShowPraise and isShowCheckAll work out display flags from the
 * list and string fields on every call, so they follow any later setter call with no extra
 * bookkeeping. Nested types carry the seller profile, its department, and the entries of the two
 * media lists.
 */
package com.selvolix.aipeiwan.circles.mvp.entity;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.selvolix.aipeiwan.circles.utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable holder with no validation: every setter stores what it is given, including null. Getters
 * return the stored references, so changes made through a returned list or nested object show up
 * in this post.
 */
public class UserDynamic {


    /**
     * isTop, isRecommend, isFollow and isLike are kept as the raw strings from JSON. No method
     * here turns them into booleans, so callers compare the text themselves, and a missing key
     * leaves the value null.
     */
    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * The post's own userName is separate from seller.getUserName(). The two are filled from
     * different JSON objects and need not match.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * likeNum is a primitive int, so a post whose JSON lacks the key, or one built with the no-arg
     * constructor, reports 0 likes rather than null.
     */
    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Each annotation value here equals its field name, so the annotation pins the JSON key:
     * renaming the Java field keeps the key userName, and removing the annotation would make Gson
     * look for the new field name instead.
     */
    @SerializedName("userName")
    private String userName;
    /**
     * Read by isShowPraise: a null or zero-length string hides the praise row, and any other
     * value, even a single space, shows it.
     */
    @SerializedName("likeUserNames")
    private String likeUserNames;
    @SerializedName("isLike")
    private String isLike;
    @SerializedName("likeNum")
    private int likeNum;
    @SerializedName("isFollow")
    private String isFollow;
    @SerializedName("gameName")
    private String gameName;
    /**
     * Price is a String, so formatting and any numeric use are left to the caller; an absent key
     * leaves it null rather than zero.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("gameLogo")
    private String gameLogo;
    @SerializedName("id")
    private String id;
    /**
     * Primitive int, unlike the String id of the post itself, so an absent userId reads as 0.
     */
    @SerializedName("userId")
    private int userId;
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("content")
    private String content;
    /**
     * Carries no annotation, so Gson binds it to a JSON key named isExpanded if one arrives;
     * otherwise it stays false until setExpanded changes it.
     */
    private boolean isExpanded;
    private boolean isShowPraise;
    private boolean isShowCheckAll;
    private boolean isShowComment;
    @SerializedName("isTop")
    private String isTop;
    @SerializedName("isRecommend")
    private String isRecommend;
    /**
     * Video entries of type DynamicFileListEntity, kept apart from fileList, which holds
     * FileListBean entries. A post can carry both lists at once, and each is read only through its
     * own getter.
     */
    @SerializedName("dynamicFileList")
    private List<DynamicFileListEntity> dynamicFileList;
    /**
     * SellerEntity is a non-static inner class, so building one by hand needs an enclosing
     * instance, written as post.new SellerEntity().
     */
    @SerializedName("seller")
    private SellerEntity seller;
    @SerializedName("fileList")
    private List<FileListBean> fileList;
    /**
     * Null and empty both count as no comments for isShowComment.
     */
    @SerializedName("commentList")
    private List<Comment> commentList;

    public List<DynamicFileListEntity> getDynamicFileList() {
        return dynamicFileList;
    }

    public void setDynamicFileList(List<DynamicFileListEntity> dynamicFileList) {
        this.dynamicFileList = dynamicFileList;
    }

    public SellerEntity getSeller() {
        return seller;
    }

    public void setSeller(SellerEntity seller) {
        this.seller = seller;
    }

    /**
     * Sets nothing, so every reference field starts null, every number 0 and every boolean false
     * until Gson or the setters fill them.
     */
    public UserDynamic() {
    }


    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGameLogo() {
        return gameLogo;
    }

    public void setGameLogo(String gameLogo) {
        this.gameLogo = gameLogo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    /**
     * Follows the is/set boolean naming, so bean tools see a property named expanded backed by the
     * field isExpanded.
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Recomputed on each call by Utils.calculateShowCheckAllText from the current content, passed
     * as is and possibly null. setContent therefore changes the answer at once, and nothing is
     * cached between calls.
     */
    public boolean isShowCheckAll() {
        return Utils.calculateShowCheckAllText(content);
    }


    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    /**
     * Returns true only when commentList is non-null and holds at least one element. The null
     * check runs first, so a post whose JSON had no commentList key returns false instead of
     * throwing. Example: null gives false, an empty list gives false, a list of two comments gives
     * true.
     */
    public boolean isShowComment() {
        if (commentList != null && commentList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * StringUtils.isEmpty counts both null and a zero-length string as empty, so only those two
     * cases return false. Whitespace is not trimmed: likeUserNames of " " has length 1 and returns
     * true.
     */
    public boolean isShowPraise() {
        if (StringUtils.isEmpty(likeUserNames)) {
            return false;
        }
        return true;
    }

    public String getLikeUserNames() {
        return likeUserNames;
    }

    public void setLikeUserNames(String likeUserNames) {
        this.likeUserNames = likeUserNames;
    }

    /**
     * Returns the stored list itself, which may be null. Check for null, or use isShowComment,
     * before iterating.
     */
    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    /**
     * Flat copy of the seller's account record with no annotations, so each JSON key must equal
     * the Java field name exactly, including spellings such as reputatio, refundNub and tixianNub.
     * As a non-static inner class, each instance holds an implicit reference to the UserDynamic
     * that created it. Numeric fields are primitives and read 0 or false when their key is absent.
     */
    public class SellerEntity  implements Serializable {

        private String career;
        private String isOpenPushDetail;
        private String refundNub;
        private String actName;
        private String isGod;
        private String evaluation;
        private int score;
        private String number;
        private String password;
        private String constellation;
        private double balance;
        private String gameStartTime;
        private String loginName;
        private String loginIp;
        private double evaluationDe;
        private String isOpenOrder;
        /**
         * Coordinates are stored as strings, as is distance below, so any arithmetic on them needs
         * the caller to parse first, and a null or non-numeric value must be handled there.
         */
        private String longitude;
        private String deviceType;
        private int refuseOrderNum;
        private int level;
        private String deptId;
        private String tixianNub;
        /**
         * Typed as SellerEntity.ParamsEntity, which declares no fields. Any keys inside a JSON
         * params object have nowhere to go, and Gson skips unknown keys, so an instance keeps none
         * of that content.
         */
        private ParamsEntity params;
        private String isOpenPushVibration;
        private String deviceToken;
        private String introductionPath;
        private String isOpenPushVoice;
        private int evaluationNum;
        private String isOpenRob;
        private int allConsume;
        private String userType;
        private String isCardPass;
        private int uploadVideoTime;
        private String status;
        private String birthday;
        private String updateDate;
        private double uploadVideoSize;
        private String isOpenPlace;
        private int activity;
        private String distance;
        private String city;
        private double allCashWithdrawal;
        private String latitude;
        private String phonenumber;
        private String loginDate;
        /**
         * int here, while DeptEntity.orderNum is a String, so the two values cannot be copied
         * across without conversion.
         */
        private int orderNum;
        private double allBalance;
        private boolean admin;
        private String remark;
        private String isOnline;
        private String gameEndTime;
        private String delFlag;
        private int vipLevel;
        private int reputatio;
        private String updateBy;
        private String interest;
        private String postIds;
        private int evaluationFraction;
        private double currency;
        private String isInfo;
        private String godTime;
        private String email;
        private String introduction;
        private int gameId;
        private String salt;
        private String address;
        private String roleId;
        private String gameStatus;
        private String sex;
        private int reportNumber;
        private String updateTime;
        private String avatar;
        /**
         * DeptEntity is nested inside SellerEntity, so it too needs an enclosing instance, in this
         * case a SellerEntity.
         */
        private DeptEntity dept;
        private String userName;
        private String actCard;
        /**
         * Seller's numeric id as a primitive int, read as 0 when absent. It is filled from the
         * seller JSON object, separately from the post's own userId.
         */
        private int userId;
        private String qqopenId;
        private String parentId;
        private String isOpenPush;
        private int vipExperience;
        private String fans;
        private String createBy;
        private String roleIds;
        private String createTime;
        private String titleTime;
        private String avatarpath;
        private String searchValue;
        private String wxopenId;
        private int age;
        /**
         * Elements are plain Object, so Gson builds them with its default types for whatever JSON
         * arrives: JSON objects become maps, numbers become Double and strings stay String.
         */
        private List<Object> roles;

        public void setCareer(String career) {
            this.career = career;
        }

        public void setIsOpenPushDetail(String isOpenPushDetail) {
            this.isOpenPushDetail = isOpenPushDetail;
        }

        public void setRefundNub(String refundNub) {
            this.refundNub = refundNub;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public void setIsGod(String isGod) {
            this.isGod = isGod;
        }

        public void setEvaluation(String evaluation) {
            this.evaluation = evaluation;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setGameStartTime(String gameStartTime) {
            this.gameStartTime = gameStartTime;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setLoginIp(String loginIp) {
            this.loginIp = loginIp;
        }

        public void setEvaluationDe(double evaluationDe) {
            this.evaluationDe = evaluationDe;
        }

        public void setIsOpenOrder(String isOpenOrder) {
            this.isOpenOrder = isOpenOrder;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setRefuseOrderNum(int refuseOrderNum) {
            this.refuseOrderNum = refuseOrderNum;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setTixianNub(String tixianNub) {
            this.tixianNub = tixianNub;
        }

        public void setParams(ParamsEntity params) {
            this.params = params;
        }

        public void setIsOpenPushVibration(String isOpenPushVibration) {
            this.isOpenPushVibration = isOpenPushVibration;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public void setIntroductionPath(String introductionPath) {
            this.introductionPath = introductionPath;
        }

        public void setIsOpenPushVoice(String isOpenPushVoice) {
            this.isOpenPushVoice = isOpenPushVoice;
        }

        public void setEvaluationNum(int evaluationNum) {
            this.evaluationNum = evaluationNum;
        }

        public void setIsOpenRob(String isOpenRob) {
            this.isOpenRob = isOpenRob;
        }

        public void setAllConsume(int allConsume) {
            this.allConsume = allConsume;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setIsCardPass(String isCardPass) {
            this.isCardPass = isCardPass;
        }

        public void setUploadVideoTime(int uploadVideoTime) {
            this.uploadVideoTime = uploadVideoTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUploadVideoSize(double uploadVideoSize) {
            this.uploadVideoSize = uploadVideoSize;
        }

        public void setIsOpenPlace(String isOpenPlace) {
            this.isOpenPlace = isOpenPlace;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setAllCashWithdrawal(double allCashWithdrawal) {
            this.allCashWithdrawal = allCashWithdrawal;
        }

        /**
         * Takes List<Object>, while getRoles returns List<?>. Code reading through the getter can
         * add nothing but null to that list without a cast.
         */
        public void setRoles(List<Object> roles) {
            this.roles = roles;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public void setLoginDate(String loginDate) {
            this.loginDate = loginDate;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setAllBalance(double allBalance) {
            this.allBalance = allBalance;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public void setGameEndTime(String gameEndTime) {
            this.gameEndTime = gameEndTime;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setReputatio(int reputatio) {
            this.reputatio = reputatio;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public void setPostIds(String postIds) {
            this.postIds = postIds;
        }

        public void setEvaluationFraction(int evaluationFraction) {
            this.evaluationFraction = evaluationFraction;
        }

        public void setCurrency(double currency) {
            this.currency = currency;
        }

        public void setIsInfo(String isInfo) {
            this.isInfo = isInfo;
        }

        public void setGodTime(String godTime) {
            this.godTime = godTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setGameStatus(String gameStatus) {
            this.gameStatus = gameStatus;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setReportNumber(int reportNumber) {
            this.reportNumber = reportNumber;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDept(DeptEntity dept) {
            this.dept = dept;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setActCard(String actCard) {
            this.actCard = actCard;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setQqopenId(String qqopenId) {
            this.qqopenId = qqopenId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setIsOpenPush(String isOpenPush) {
            this.isOpenPush = isOpenPush;
        }

        public void setVipExperience(int vipExperience) {
            this.vipExperience = vipExperience;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setRoleIds(String roleIds) {
            this.roleIds = roleIds;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setTitleTime(String titleTime) {
            this.titleTime = titleTime;
        }

        public void setAvatarpath(String avatarpath) {
            this.avatarpath = avatarpath;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setWxopenId(String wxopenId) {
            this.wxopenId = wxopenId;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getCareer() {
            return career;
        }

        public String getIsOpenPushDetail() {
            return isOpenPushDetail;
        }

        public String getRefundNub() {
            return refundNub;
        }

        public String getActName() {
            return actName;
        }

        public String getIsGod() {
            return isGod;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public int getScore() {
            return score;
        }

        public String getNumber() {
            return number;
        }

        public String getPassword() {
            return password;
        }

        public String getConstellation() {
            return constellation;
        }

        public double getBalance() {
            return balance;
        }

        public String getGameStartTime() {
            return gameStartTime;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getLoginIp() {
            return loginIp;
        }

        public double getEvaluationDe() {
            return evaluationDe;
        }

        public String getIsOpenOrder() {
            return isOpenOrder;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public int getRefuseOrderNum() {
            return refuseOrderNum;
        }

        public int getLevel() {
            return level;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getTixianNub() {
            return tixianNub;
        }

        public ParamsEntity getParams() {
            return params;
        }

        public String getIsOpenPushVibration() {
            return isOpenPushVibration;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public String getIntroductionPath() {
            return introductionPath;
        }

        public String getIsOpenPushVoice() {
            return isOpenPushVoice;
        }

        public int getEvaluationNum() {
            return evaluationNum;
        }

        public String getIsOpenRob() {
            return isOpenRob;
        }

        public int getAllConsume() {
            return allConsume;
        }

        public String getUserType() {
            return userType;
        }

        public String getIsCardPass() {
            return isCardPass;
        }

        public int getUploadVideoTime() {
            return uploadVideoTime;
        }

        public String getStatus() {
            return status;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public double getUploadVideoSize() {
            return uploadVideoSize;
        }

        public String getIsOpenPlace() {
            return isOpenPlace;
        }

        public int getActivity() {
            return activity;
        }

        public String getDistance() {
            return distance;
        }

        public String getCity() {
            return city;
        }

        public double getAllCashWithdrawal() {
            return allCashWithdrawal;
        }

        /**
         * The wildcard return type hides the element type. Callers get Object from each element
         * and must cast to the map or Double that Gson produced.
         */
        public List<?> getRoles() {
            return roles;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getLoginDate() {
            return loginDate;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public double getAllBalance() {
            return allBalance;
        }

        /**
         * Boolean getter with the is-prefix, pairing with setAdmin under bean naming for a
         * property named admin.
         */
        public boolean isAdmin() {
            return admin;
        }

        public String getRemark() {
            return remark;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public String getGameEndTime() {
            return gameEndTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public int getReputatio() {
            return reputatio;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getInterest() {
            return interest;
        }

        public String getPostIds() {
            return postIds;
        }

        public int getEvaluationFraction() {
            return evaluationFraction;
        }

        public double getCurrency() {
            return currency;
        }

        public String getIsInfo() {
            return isInfo;
        }

        public String getGodTime() {
            return godTime;
        }

        public String getEmail() {
            return email;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getGameId() {
            return gameId;
        }

        public String getSalt() {
            return salt;
        }

        public String getAddress() {
            return address;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getGameStatus() {
            return gameStatus;
        }

        public String getSex() {
            return sex;
        }

        public int getReportNumber() {
            return reportNumber;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public DeptEntity getDept() {
            return dept;
        }

        public String getUserName() {
            return userName;
        }

        public String getActCard() {
            return actCard;
        }

        public int getUserId() {
            return userId;
        }

        public String getQqopenId() {
            return qqopenId;
        }

        public String getParentId() {
            return parentId;
        }

        public String getIsOpenPush() {
            return isOpenPush;
        }

        public int getVipExperience() {
            return vipExperience;
        }

        public String getFans() {
            return fans;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getRoleIds() {
            return roleIds;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitleTime() {
            return titleTime;
        }

        public String getAvatarpath() {
            return avatarpath;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getWxopenId() {
            return wxopenId;
        }

        public int getAge() {
            return age;
        }


        /**
         * Declares no fields or methods. It serves only as the type of SellerEntity.params, and an
         * instance carries no data.
         */
        public class ParamsEntity implements Serializable{
        }

        /**
         * Department record attached to the seller, again keyed by field name with no annotations.
         * Being nested inside the inner class SellerEntity, it needs a SellerEntity instance to be
         * created by hand.
         */
        public class DeptEntity  implements Serializable{

            private String deptName;
            private String leader;
            private String deptId;
            private String orderNum;
            private String updateTime;
            private String remark;
            /**
             * Inside DeptEntity, the simple name ParamsEntity resolves to DeptEntity's own member
             * class declared below, not to SellerEntity.ParamsEntity. This field and
             * SellerEntity.params therefore have different types and cannot be assigned to each
             * other.
             */
            private ParamsEntity params;
            private String delFlag;
            private String parentId;
            private String createBy;
            private String parentName;
            private String createTime;
            private String updateBy;
            private String phone;
            private String ancestors;
            private String searchValue;
            private String email;
            private String status;

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setLeader(String leader) {
                this.leader = leader;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setParams(ParamsEntity params) {
                this.params = params;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setAncestors(String ancestors) {
                this.ancestors = ancestors;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getLeader() {
                return leader;
            }

            public String getDeptId() {
                return deptId;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getRemark() {
                return remark;
            }

            public ParamsEntity getParams() {
                return params;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getParentId() {
                return parentId;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getParentName() {
                return parentName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getPhone() {
                return phone;
            }

            public String getAncestors() {
                return ancestors;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public String getEmail() {
                return email;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Within DeptEntity this shadows SellerEntity.ParamsEntity. It is a distinct type with
             * no fields, and it does not implement Serializable.
             */
            public class ParamsEntity {
            }
        }
    }


    /**
     * Static nested class, so unlike the other nested types it can be created without a
     * UserDynamic, for example new UserDynamic.FileListBean().
     */
    public static class FileListBean {
        @SerializedName("id")
        private String id;
        @SerializedName("dynamicId")
        private String dynamicId;
        @SerializedName("fileInfo")
        private String fileInfo;
        @SerializedName("filePath")
        private String filePath;
        @SerializedName("type")
        private String type;
        /**
         * Integer order key from JSON. Nothing here sorts fileList by it, so callers that need
         * that order must sort the list themselves.
         */
        @SerializedName("sort")
        private int sort;
        /**
         * isEmpty and content have no annotation. Gson binds them by field name if the JSON has
         * keys isEmpty or content; otherwise they keep false and null until their setters run.
         */
        private boolean isEmpty;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

        public String getFileInfo() {
            return fileInfo;
        }

        public void setFileInfo(String fileInfo) {
            this.fileInfo = fileInfo;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Returns the stored flag, not whether filePath or the other fields are blank. A freshly
         * built bean reports false even though every field is null.
         */
        public boolean isEmpty() {
            return isEmpty;
        }

        public void setEmpty(boolean empty) {
            isEmpty = empty;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Video entry holding an id, a cover image URL, a type and a play URL, all strings keyed by
     * field name. Gson matches keys case-sensitively, so a JSON key coverUrl or playUrl would
     * leave these fields null. As a non-static inner class, it needs an enclosing UserDynamic to
     * be built by hand.
     */
    public class DynamicFileListEntity {

        private String videoId;
        private String coverURL;
        /**
         * Free-form string with no checked values here; comparing it against expected type names
         * is up to the caller.
         */
        private String type;
        private String playURL;

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPlayURL(String playURL) {
            this.playURL = playURL;
        }

        public String getCoverURL() {
            return coverURL;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getType() {
            return type;
        }

        public String getPlayURL() {
            return playURL;
        }
    }
}
