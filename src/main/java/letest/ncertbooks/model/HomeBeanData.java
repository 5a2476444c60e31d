/*
 * Read-only value with no setters and no explicit constructor, so its fields get values only
 * through deserialization, and a key absent from the JSON leaves 0, null or false. Being
 * Serializable, a whole item can travel as one object, for example in an Intent extra.
 * HomeBeanEntity holds lists of these for the slider and the items sections.
 */
package letest.ncertbooks.model;

import java.io.Serializable;

/** One home item as the server sends it (Gson field names = JSON keys). */
public class HomeBeanData implements Serializable {
    private int id, type, tabPosition;
    private String title, imageRes, imageUrl, host;
    private boolean tabsDisplay, rankingEnable, mappingCategory, subCat, seeAnswer;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageRes() {
        return imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHost() {
        return host;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public boolean isTabsDisplay() {
        return tabsDisplay;
    }

    public boolean isRankingEnable() {
        return rankingEnable;
    }

    public boolean isMappingCategory() {
        return mappingCategory;
    }

    public boolean isSubCat() {
        return subCat;
    }

    public boolean isSeeAnswer() {
        return seeAnswer;
    }
}
