/*
 * Serializable pairing of an int category with a list of ArticleModel items.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class HelpModel implements Serializable {

    private int category;
    /**
     * The getter hands back this same reference, so edits by callers change the model; serializing
     * works only if the list and its elements are serializable.
     */
    private List<ArticleModel> articleModelList;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public List<ArticleModel> getArticleModelList() {
        return articleModelList;
    }

    public void setArticleModelList(List<ArticleModel> articleModelList) {
        this.articleModelList = articleModelList;
    }
}
