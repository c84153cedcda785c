/*
 * Serializable wrapper holding a list of question-answer entries.
 */
package com.m7.imkfsdk.chat.model;

import java.io.Serializable;
import java.util.ArrayList;

public class QuesList implements Serializable {
    public ArrayList<Ques> questionAnswerList;
}
