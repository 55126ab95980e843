/*
 * Stand-in for one Appnext ad; here it carries only its title, which toString() gives for the list
 * row.
 */
package com.appnext.appnextsdk.API;

public class i {
    private final String title;

    i(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
