/*
 * Builds three static tables that turn enum ordinals into 1-based case numbers for switch
 * statements: fifteen more-menu entry types, two support contact types and two flow types. Each
 * array is sized from its enum's values(), so every ordinal has a slot. Any constant not listed
 * keeps 0, which matches no case label. Each store sits in its own try block that catches
 * NoSuchFieldError, so a constant missing at run time zeroes only that slot and does not fail
 * class initialization.
 */
package app.navigation3;

import com.telnorio.ewano.core.SupportType;
import com.telnorio.ewano.core.data.source.entity.more.MoreType;
import com.telnorio.ewano.data.enums.FlowType;

public abstract class MoreSwitchMap {
    public static final int[] $SwitchMap$com$telnorio$ewano$core$data$source$entity$more$MoreType;
    public static final int[] $SwitchMap$com$telnorio$ewano$core$SupportType;
    public static final int[] $SwitchMap$com$telnorio$ewano$data$enums$FlowType;

    static {
        // The case number does not depend on the ordinal. For example, SETTING always maps to 2,
        // so a switch on this array reaches its second case even if the enum's order changes.
        int[] moreTypeMap = new int[MoreType.values().length];
        try {
            moreTypeMap[MoreType.PROFILE_DETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.SETTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.TRANSACTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.WALLET_MANAGEMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.THEME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.EWANO_CARD_MANAGEMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.CARD_MANAGEMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.FAQ.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.DIRECT_DEBIT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.SUPPORT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.INVITE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.ABOUT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.APP_VERSION.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.UPDATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            moreTypeMap[MoreType.SUBMIT_COMMENT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telnorio$ewano$core$data$source$entity$more$MoreType = moreTypeMap;
        // Support types: EMAIL is case 1 and CALL is case 2.
        int[] supportTypeMap = new int[SupportType.values().length];
        try {
            supportTypeMap[SupportType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            supportTypeMap[SupportType.CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telnorio$ewano$core$SupportType = supportTypeMap;
        // Flow types: SECURITY is case 1 and the card management flow is case 2.
        int[] flowTypeMap = new int[FlowType.values().length];
        try {
            flowTypeMap[FlowType.SECURITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            flowTypeMap[FlowType.EWANO_CARD_MANAGEMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telnorio$ewano$data$enums$FlowType = flowTypeMap;
    }
}
