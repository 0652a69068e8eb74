/*
 * Checks whether the user has enough power for an action type through UserPowerManager and, when
 * allowed, can spend it at once. verifyPower builds a VerifyPowerResult. When the check is refused
 * it stores false and a message built from the type's limit value. When the check passes it stores
 * true and, unless the type is 0 or the caller deferred it, consumes power. The caller then calls
 * isValid(activity) on the result; for a refused check, that call logs an analytics event and
 * shows the insufficient-energy dialog.
 */
package com.caldebex.photon.ui.account.power;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.utils.PixbeToastUtils;

public class VerifyPowerUtils {

    /**
     * 进行用户power判定
     */
    public static VerifyPowerResult verifyUserPower(Context context, int consume_type) {
        // Same as the three-argument form with immediate consumption, so a passing check also
        // spends power for any nonzero type.
        return verifyPower(context, consume_type, true);
    }

    public static VerifyPowerResult verifyUserPower(Context context, int consume_type, boolean immediately_consume) {
        return verifyPower(context, consume_type, immediately_consume);
    }

    /**
     * 进行用户power判定
     */
    private static VerifyPowerResult verifyPower(Context context, int consume_type, boolean immediatelyConsume) {
        VerifyPowerResult result = new VerifyPowerResult();
        boolean canConsume = UserPowerManager.getInstance(context).canConsumeUserPower(consume_type);
        if (!canConsume) {
            int limitValue = UserPowerManager.getInstance(context).getConsumeValueByType(consume_type);
            result.isValid = false;
            result.powerResText = getPowerToastByType(context, limitValue, consume_type);
        } else {
            result.isValid = true;
            // Type 0 is checked but not consumed here, even when immediatelyConsume is true. Other
            // types are consumed only after canConsume passed, so a refused check spends nothing.
            if (consume_type != 0 && immediatelyConsume) {
                UserPowerManager.getInstance(context).consumeUserPower(consume_type);
            }

        }
        return result;
    }

    /**
     * 获取不同情况下的power不够的文案
     */
    private static String getPowerToastByType(Context context, int limitValue, int consume_type) {
        // Types 2 and 4 share the like message, and an unlisted type yields an empty string. The
        // limit is the format argument: for example, limit 5 with type 1 fills comment_power_limit
        // with "5".
        switch (consume_type) {
            case 0:
                return context.getString(R.string.publish_power_limit, String.valueOf(limitValue));
            case 1:
                return context.getString(R.string.comment_power_limit, String.valueOf(limitValue));
            case 2:
            case 4:
                return context.getString(R.string.like_power_limit, String.valueOf(limitValue));
            case 3:
                return context.getString(R.string.transmit_power_limit, String.valueOf(limitValue));
            default:
                return "";
        }
    }

    public interface PowerConstants {
        String HOT_AD = "Hot_AD";
        String POWER_DETAILS_ENTERPOINT = "PowerDetails_enterPoint";
        String POWER_MESSAGE = "Power_Message";

    }

    public static class VerifyPowerResult {
        boolean isValid = false;
        String powerResText = "";

        /**
         * A passing result returns true with no side effects. For a refused one, a stored
         * insufficient_energy_count of 0 sets the dialog's analyticsValue and the logged value to
         * 1, and any other count sets them to 2. If reading, logging or showing the dialog throws,
         * a no-network toast is shown, the stored count is removed and false is returned.
         */
        public boolean isValid(FragmentActivity activity) {
            if (!isValid) {
                try {
                    int count = SPUtils.getInstance().getInt("insufficient_energy_count", 0);
                    if(count == 0){
                        InsufficientEnergyDialog.analyticsValue = 1;
                        AnalyticsUtils.getInstance().logEvent(PowerConstants.POWER_MESSAGE, "Show", String.valueOf(1));
                    }else{
                        InsufficientEnergyDialog.analyticsValue = 2;
                        AnalyticsUtils.getInstance().logEvent(PowerConstants.POWER_MESSAGE, "Show", String.valueOf(2));
                    }
                    InsufficientEnergyDialog.show(activity.getSupportFragmentManager());
                }catch (Exception e){
                    e.printStackTrace();
                    PixbeToastUtils.showShort(activity.getString(R.string.general_no_network));
                    SPUtils.getInstance().remove("insufficient_energy_count");
                    return false;
                }
            }
            return isValid;
        }

    }

}
