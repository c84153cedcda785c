/*
 * Holds one department record as public, mutable String fields plus a String array named params,
 * with no methods of its own. Because it implements Serializable, the whole object, array
 * included, can be written and read with Java serialization.
 */
package com.selvolix.aipeiwan.message.mvp.model;

import java.io.Serializable;

public class Dept implements Serializable {

    public String deptId;

    public String parentId;

    public String ancestors;

    public String deptName;

    public String orderNum;

    public String leader;

    public String phone;

    public String email;

    public String status;

    public String delFlag;

    public String parentName;

    public String createBy;

    public String createTime;

    public String updateBy;

    public String updateTime;

    public String searchValue;

    public String remark;

    public String[] params;

}
