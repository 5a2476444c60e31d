/*
 * Holds the home response's two lists, slider and items; an absent key leaves that list null.
 */
package letest.ncertbooks.model;

import java.util.List;

public class HomeBeanEntity {
    private List<HomeBeanData> slider, items;

    public List<HomeBeanData> getSlider() {
        return slider;
    }

    public List<HomeBeanData> getItems() {
        return items;
    }
}
