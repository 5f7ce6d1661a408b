// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads is not on Maven Central): never called, no reward is ever shown.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
