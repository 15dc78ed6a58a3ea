/*
 * Gates a feature behind a reward id before running a callback. requireAccess grants access at
 * once when ads are turned off or the reward is already purchased. Otherwise it shows a
 * PayDialogFragment if a pay option exists, or else an UnlockDialog for a rewarded ad. When no
 * rewarded ad is available it also grants access at once.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import com.draveto.module.smartapp.base.BaseActivity;
import lib.shared.core.purchase.PurchaseManager;
import lib.shared.core.prefs.Prefs;

public class DefaultStyleBaseActivity extends BaseActivity {

    public void requireAccess(String rewardId, ActionCallback callback) {
        // 检查是否已开启广告（移除广告支付项）
        if (!Prefs.getBoolean(this, "ads_enabled", true)
                || PurchaseManager.getInstance().isPurchased(this, rewardId)) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        if (PurchaseManager.getInstance().hasPayOption(this, rewardId)) {
            // 付费购买
            PayDialogFragment dialog = new PayDialogFragment();
            dialog.setRewardId(rewardId);
            // The callback runs only when the dialog reports unlocked; a refusal leaves it
            // uncalled, and a null callback is allowed on every path.
            dialog.setCallback(unlocked -> {
                if (unlocked && callback != null) {
                    callback.onComplete();
                }
            });
            dialog.show(getSupportFragmentManager(), "payDialog");
        } else {
            if (!getAdManager().isRewardAvailable(rewardId)) {
                // 无法看广告，直接满足条件
                if (callback != null) {
                    callback.onComplete();
                }
                return;
            }
            // 看广告免费用
            UnlockDialog dialog = new UnlockDialog();
            dialog.setRewardType(rewardId);
            dialog.setListener(unlocked -> {
                if (unlocked && callback != null) {
                    callback.onComplete();
                }
            });
            dialog.show(getSupportFragmentManager(), "unlockDialog");
        }
    }
}
