/*
 * Immutable title and id pair; SupportUtil.getClassModels builds a list of them from parallel
 * arrays.
 */
package letest.ncertbooks.model;

public class ClassModel {
    private final String title;
    private final int id;

    public ClassModel(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
