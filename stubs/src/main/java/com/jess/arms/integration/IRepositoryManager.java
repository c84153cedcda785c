// Stand-in for MVPArms (com.jess.arms.integration.IRepositoryManager): where models get their
// Retrofit services.
package com.jess.arms.integration;

public interface IRepositoryManager {

    <T> T obtainRetrofitService(Class<T> service);
}
