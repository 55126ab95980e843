/*
 * Stand-in for the Appnext API. There is no ad network here: a request is answered at once with
 * one ad per requested category, named after it, up to the requested count.
 */
package com.appnext.appnextsdk.API;

import android.content.Context;

import java.util.ArrayList;

public class AppnextAPI {
    private e listener;

    public AppnextAPI(Context context, String placementId) {
    }

    public void a(boolean flag) {
    }

    public void a(e listener) {
        this.listener = listener;
    }

    public void a(j request) {
        ArrayList ads = new ArrayList();
        for (String category : request.categories) {
            if (ads.size() >= request.count) {
                break;
            }
            ads.add(new i(category));
        }
        if (listener != null) {
            listener.a(ads);
        }
    }

    /** Reports an ad as opened; nothing to report to here. */
    public void a(i ad) {
    }

    /** Reports an ad as clicked; nothing to report to here. */
    public void b(i ad) {
    }
}
