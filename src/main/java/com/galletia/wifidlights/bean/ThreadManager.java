/*
 * Lazily creates one shared instance that holds a cached thread pool, which starts threads as
 * tasks arrive and reuses idle ones.
 */
package com.galletia.wifidlights.bean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One cached thread pool for the app's background calls.
 */
public class ThreadManager {
    private static ThreadManager instance;
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private ThreadManager() {
    }

    /**
     * Synchronized, so two threads calling it first cannot create two instances and so two pools.
     */
    public static synchronized ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    public ExecutorService getCachedThreadPool() {
        return cachedThreadPool;
    }
}
