/*
 * Holds one page of income records with a status code and an overall total.
 */
package com.selvolix.aipeiwan.mine.mvp.model.api.service;

import java.util.ArrayList;

public  class CauseResult {
    public int code;
    public ArrayList<Cause> rows;
    public int total;
}
