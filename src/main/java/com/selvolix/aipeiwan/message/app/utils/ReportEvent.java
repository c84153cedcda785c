/*
 * A class with no fields or methods.
 */
package com.selvolix.aipeiwan.message.app.utils;

public class ReportEvent {
}
