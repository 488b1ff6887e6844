// Stand-in for the ad SDK's reward video listener; the ad service is not rebuilt.
package com.finder.ij.h;

public interface ADRewardListener {
    void onReward();

    void onClose();

    void onSuccess();

    void onError(ADError error);
}
