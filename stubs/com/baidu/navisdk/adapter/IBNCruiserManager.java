/*
 * Stand-in for the Baidu navigation SDK's cruiser manager (cruise mode never runs here).
 */
package com.baidu.navisdk.adapter;

public interface IBNCruiserManager {

    boolean isCruiserStarted();

    void stopCruise();
}
