/*
 * Serializable holder pairing a question with its answer, id and date string.
 */
package com.m7.imkfsdk.chat.model;

import java.io.Serializable;

public class Ques implements Serializable {
    public String question;
    public String answer;
    public String questionId;
    public String createDate;
}
