// Stand-in for the maker's MCQ library: category properties (parent of the app's CategoryProperty).
package com.mcq.bean;

import java.io.Serializable;

public class MCQCategoryProperty implements Serializable {
    private String imageUrl;
    private boolean useImageResId = true;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isUseImageResId() {
        return useImageResId;
    }

    public void setUseImageResId(boolean useImageResId) {
        this.useImageResId = useImageResId;
    }
}
