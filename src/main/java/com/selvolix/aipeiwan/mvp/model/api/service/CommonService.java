/*
 * Service interface with no request methods declared.
 */
package com.selvolix.aipeiwan.mvp.model.api.service;

public interface CommonService {
}
