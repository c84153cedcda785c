package com.selvolix.aipeiwan.mine.mvp.ui.activity;

/**
 * The settings screen's help page ("type" 1, the user agreement): the login module's help page,
 * which shows the agreement for type 1 and the privacy terms for type 2.
 */
public class HelpActivity extends com.selvolix.aipeiwan.login.mvp.ui.activity.HelpActivity {
}
