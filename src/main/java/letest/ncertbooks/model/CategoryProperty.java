/*
 * Category record that SupportUtil.callMcqListActivity hands to NcertMcqActivity, which also
 * copies its title and id into separate extras. Within this class only id and title can be read
 * back; the other fields can only be set here.
 */
package letest.ncertbooks.model;

import com.mcq.bean.MCQCategoryProperty;

public class CategoryProperty extends MCQCategoryProperty {
    /**
     * Every field stays 0, null or false until its setter runs.
     */
    private int id, imageResId;
    private String title, host;
    private boolean mockWithDirection, subCat, seeAnswer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setMockWithDirection(boolean mockWithDirection) {
        this.mockWithDirection = mockWithDirection;
    }

    public void setSubCat(boolean subCat) {
        this.subCat = subCat;
    }

    public void setSeeAnswer(boolean seeAnswer) {
        this.seeAnswer = seeAnswer;
    }
}
