package com.ZALTERIX.dictinoryWordsArabicFrench.FirebaseAds;

/**
 * One child of the "AdsApp" node: an app with its icon and store link. The database maps a child
 * onto it through the no-argument constructor.
 */
public class AdsModel {
    private String name;
    private String desc;
    private String iconlink;
    private String applink;

    public AdsModel() {
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconlink() {
        return iconlink;
    }

    public String getApplink() {
        return applink;
    }
}
