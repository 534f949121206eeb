// Stand-in for the Pangle (ByteDance open ad) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

/** A "not interested" reason, possibly with second-level options. */
public class FilterWord {
    private String id;
    private String name;
    private List<FilterWord> options;

    public FilterWord() {
    }

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FilterWord> getOptions() {
        return options;
    }

    public void addOption(FilterWord option) {
        if (options == null) {
            options = new ArrayList<>();
        }
        options.add(option);
    }

    public boolean hasSecondOptions() {
        return options != null && !options.isEmpty();
    }

    public boolean isValid() {
        return id != null && name != null;
    }
}
