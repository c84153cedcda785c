/*
 * Holds a list of posts as a tree of Serializable beans: the outer object owns the list, each post
 * holds its media entries and one SellerEntity, and the seller nests a DeptEntity and empty params
 * holders. The classes keep private fields behind plain setters and getters with no checks, copies
 * or derived values, so whatever is stored comes back unchanged. Posts and sellers are static
 * nested types and can be built alone, while the media, dept and params types are inner classes
 * that each need an enclosing instance to be created with new. LittleHttpResponse.DtResponse
 * carries one of these as its data.
 */
package com.selvolix.aipeiwan.core.widgets.video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class shape, and
 * changing its fields or methods changes that value. The same holds for each nested Serializable
 * type below.
 */
public class VideoResponse implements Serializable {
    /**
     * 动态列表
     */
    private List<UserDynamicsEntity> userDynamicList;

    /**
     * The accessor pair is named userDynamics while the field is userDynamicList, so a mapper that
     * binds by field looks for the key userDynamicList and one that binds through bean accessors
     * looks for userDynamics. The list is kept by reference, so later changes to the caller's list
     * show through getUserDynamics.
     */
    public void setUserDynamics(List<UserDynamicsEntity> userDynamicList) {
        this.userDynamicList = userDynamicList;
    }
    /**
     * Returns the same list object that was set, or null if the setter was never called; no
     * empty-list default exists.
     */
    public List<UserDynamicsEntity> getUserDynamics() {
        return userDynamicList;
    }

    /**
     * One post in the list. Being static, it holds no link to a VideoResponse and can be built or
     * deserialized on its own. It pairs the post's text, counters and flags with one SellerEntity
     * and a typed list of media entries.
     */
    public static class UserDynamicsEntity implements Serializable {
        private List<Object> commentList;//品论列表
        private SellerEntity seller;
        /**
         * The flags isRecommend, isLike, isFollow and isTop are Strings rather than booleans, and
         * nothing in this class fixes which text means set, so callers must compare against
         * whatever values were filled in and treat null as a missing flag.
         */
        private String isRecommend;
        private String isLike;
        /**
         * Typed list of media entries, unlike commentList and fileList, whose elements are left as
         * Object so their shape depends on whoever fills them.
         */
        private List<DynamicFileListEntity> dynamicFileList;
        private String userName;
        private String likeUserNames;
        /**
         * A primitive int, so an absent value reads as 0 and cannot be told apart from a real 0,
         * whereas the post's own id is a String and can be null.
         */
        private int userId;
        private String content;
        /**
         * Also an int defaulting to 0. Nothing here keeps it in step with likeUserNames, so the
         * count and the name text can disagree.
         */
        private int likeNum;
        private String isFollow;
        private String gameName;
        private String gameLogo;
        private String isTop;
        /**
         * Held as text, so nothing rounds it here, and any arithmetic first needs a parse that can
         * fail on empty or malformed input.
         */
        private String price;
        private String id;
        /**
         * A separate raw list next to dynamicFileList; no code in this class links the two or
         * keeps them the same length.
         */
        private List<Object> fileList;
        /**
         * Stored as a String, so this class does no date parsing and no time zone handling.
         */
        private String createDate;

        /**
         * Stores the caller's list by reference with no copy and no null check, so passing null
         * clears the field.
         */
        public void setCommentList(List<Object> commentList) {
            this.commentList = commentList;
        }

        /**
         * Replaces the seller reference; since nothing copies it, one SellerEntity object can be
         * shared by several posts and a change through one shows in all.
         */
        public void setSeller(SellerEntity seller) {
            this.seller = seller;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        /**
         * Elements are inner DynamicFileListEntity instances, each tied to the UserDynamicsEntity
         * it was created with, which need not be this post.
         */
        public void setDynamicFileList(List<DynamicFileListEntity> dynamicFileList) {
            this.dynamicFileList = dynamicFileList;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setLikeUserNames(String likeUserNames) {
            this.likeUserNames = likeUserNames;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Accepts any int, including negatives; no range is enforced.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGameLogo(String gameLogo) {
            this.gameLogo = gameLogo;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFileList(List<Object> fileList) {
            this.fileList = fileList;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Returns the stored list itself, so adding to the result changes this post; it is null
         * until a list is set.
         */
        public List<Object> getCommentList() {
            return commentList;
        }

        public SellerEntity getSeller() {
            return seller;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public String getIsLike() {
            return isLike;
        }

        public List<DynamicFileListEntity> getDynamicFileList() {
            return dynamicFileList;
        }

        public String getUserName() {
            return userName;
        }

        public String getLikeUserNames() {
            return likeUserNames;
        }

        /**
         * Returns 0 when never set, because the field is a primitive.
         */
        public int getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameLogo() {
            return gameLogo;
        }

        public String getIsTop() {
            return isTop;
        }

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public List<Object> getFileList() {
            return fileList;
        }

        public String getCreateDate() {
            return createDate;
        }

        /**
         * One media entry of a post. As a non-static inner class, each instance keeps a hidden
         * reference to an enclosing UserDynamicsEntity: creating one needs an existing post, as in
         * post.new DynamicFileListEntity(), and Java serialization of an entry also writes that
         * enclosing post and everything it reaches.
         */
        public class DynamicFileListEntity implements Serializable{
            /**
             * The URL fields and videoId are plain Strings with no format checks; type is a String
             * too, and this class defines neither its allowed values nor how it relates to playURL
             * or coverURL.
             */
            private String coverURL;
            private String videoId;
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

            /**
             * Returns null when no play address was set, so callers that start playback must check
             * for it first.
             */
            public String getPlayURL() {
                return playURL;
            }
        }

        /**
         * Record attached to a post through setSeller. Being static, it can exist without a post,
         * unlike its inner DeptEntity and ParamsEntity. Its fields mix primitives that read 0, 0.0
         * or false when never set, Strings for flags, times and coordinates, and a few nested
         * objects and lists.
         */
        public static class SellerEntity implements Serializable{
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
            /**
             * balance, evaluationDe, allBalance, allCashWithdrawal, uploadVideoSize and currency
             * are doubles, so sums of them carry binary rounding error, for example 0.1 + 0.2
             * gives 0.30000000000000004; allConsume by contrast is an int.
             */
            private double balance;
            private String gameStartTime;
            private String loginName;
            private String loginIp;
            private double evaluationDe;
            private String isOpenOrder;
            /**
             * Longitude and latitude are Strings, so any distance math must parse them first, and
             * distance is also stored as text rather than computed from them here.
             */
            private String longitude;
            private String deviceType;
            private int refuseOrderNum;
            private int level;
            private String deptId;
            private String tixianNub;
            /**
             * Typed as SellerEntity.ParamsEntity, which has no fields, so the object carries no
             * values of its own.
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
            private List<Object> roles;
            private String latitude;
            private String phonenumber;
            private String loginDate;
            private int orderNum;
            private double allBalance;
            /**
             * A primitive boolean, so it reads false unless set; its getter uses the isAdmin form
             * rather than getAdmin.
             */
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
             * Holds a DeptEntity, an inner class of SellerEntity, so a dept built for one seller
             * keeps its link to that seller even when set on another.
             */
            private DeptEntity dept;
            private String userName;
            private String actCard;
            /**
             * An int like the post's userId; nothing in these classes checks that the two values
             * agree.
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
            /**
             * Stored as given and not derived from birthday, which is a String, so the two can
             * disagree.
             */
            private int age;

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
             * Takes a List<Object> and stores it by reference; the getter hands it back under a
             * narrower read-only type.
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

            /**
             * Accepts any int, including negative values; no range is enforced.
             */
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
             * Declared to return List<?> although the field is List<Object>, so callers can read
             * elements as Object but cannot add anything except null through this reference
             * without a cast. The list returned is the stored one, not a copy.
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

            /**
             * Returns null when no dept was set; note that the dept's own params uses a different
             * ParamsEntity type from this seller's.
             */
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
             * Empty inner class of SellerEntity: it declares no fields, so an instance holds
             * nothing but its hidden link to the enclosing seller. It is a separate type from the
             * ParamsEntity nested in DeptEntity.
             */
            public class ParamsEntity implements Serializable {
            }

            /**
             * Inner class of SellerEntity, so each instance needs an enclosing seller. All its
             * fields except params are Strings, including orderNum, so ordering by that field
             * compares text, for example "10" sorts before "9".
             */
            public class DeptEntity implements Serializable {
                private String deptName;
                private String leader;
                /**
                 * Shares its name with SellerEntity.deptId, but the two are set separately and
                 * nothing keeps them equal.
                 */
                private String deptId;
                private String orderNum;
                private String updateTime;
                private String remark;
                /**
                 * Here ParamsEntity resolves to DeptEntity.ParamsEntity declared below, which
                 * shadows the seller-level type, so a SellerEntity.ParamsEntity cannot be passed
                 * to setParams and the two params values are not interchangeable.
                 */
                private ParamsEntity params;
                private String delFlag;
                private String parentId;
                private String createBy;
                /**
                 * parentId and parentName are stored independently; nothing here checks that they
                 * name the same parent, and ancestors is kept as one unparsed String.
                 */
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

                /**
                 * Returns the dept-level params type, or null until one is set.
                 */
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
                 * Shadows SellerEntity.ParamsEntity inside DeptEntity, so an unqualified
                 * ParamsEntity in this class means this type. As an inner class of an inner class,
                 * creating one needs a DeptEntity, which in turn needs a SellerEntity.
                 */
                public class ParamsEntity implements Serializable {
                }
            }
        }
    }
}
