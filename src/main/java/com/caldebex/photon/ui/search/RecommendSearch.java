/*
 * Gson-mapped search suggestions: a list of recommended hot keywords, a list of hot searches and
 * an object for the search input box. A missing list stays null.
 */
package com.caldebex.photon.ui.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendSearch {

    @Expose
    @SerializedName(value = "hotKeywordRecommend")
    private List<String> hotKeywordRecommend;

    @Expose
    @SerializedName(value = "hotSearch")
    private List<String> hotSearch;

    private InputKeyBean inputKeywordRecommendVo;

    public List<String> getHotKeywordRecommend() {
        return hotKeywordRecommend;
    }

    public void setHotKeywordRecommend(List<String> hotKeywordRecommend) {
        this.hotKeywordRecommend = hotKeywordRecommend;
    }

    public List<String> getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(List<String> hotSearch) {
        this.hotSearch = hotSearch;
    }

    public InputKeyBean getInputKeywordRecommendVo() {
        return inputKeywordRecommendVo;
    }

    public void setInputKeywordRecommendVo(InputKeyBean inputKeywordRecommendVo) {
        this.inputKeywordRecommendVo = inputKeywordRecommendVo;
    }

    /**
     * Its two public fields map by name and are read directly, since there are no getters.
     */
    public class InputKeyBean {
        public String inputGuideCopy;
        public String inputKeyword;

    }
}
