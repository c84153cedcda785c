package com.selvolix.aipeiwan.message.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/*定义存放从网站上扒下来的问题的实体*/
public class QuesList implements Serializable {
    //每个实体里面含有一个实体数组，数组里存放着从网站上获得的热门问题的实例
    public ArrayList<Ques> questionAnswerList;
}
