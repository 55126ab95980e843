/*
 * Stand-in for an Appnext ads request: a(String) adds a category, a(int) sets how many ads.
 */
package com.appnext.appnextsdk.API;

import java.util.ArrayList;
import java.util.List;

public class j {
    final List<String> categories = new ArrayList<String>();
    int count;

    public j a(String category) {
        categories.add(category);
        return this;
    }

    public j a(int count) {
        this.count = count;
        return this;
    }
}
