/*
 * Carries a search keyword together with its keywordId, both set by the constructor.
 */
package com.renrevik.app.esports.event;

public class SearchEvent {

    public String keyword;
    public String keywordId;

    public SearchEvent(String keyword, String keywordId) {
        this.keyword = keyword;
        this.keywordId = keywordId;
    }
}
