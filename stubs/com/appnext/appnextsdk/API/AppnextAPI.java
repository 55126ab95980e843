/*
 * Stand-in for the Appnext API. There is no ad network here: a request is answered with one ad per
 * requested category, named after it, up to the requested count. The answer comes later on the main
 * thread, as a network answer would, so a caller that shows its loading view after asking sees it
 * hidden again.
 */
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
        final ArrayList ads = new ArrayList();
        for (String category : request.categories) {
            if (ads.size() >= request.count) {
                break;
            }
            ads.add(new i(category));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(ads);
                }
            }
        });
    }

    /** Reports an ad as opened; nothing to report to here. */
    public void a(i ad) {
    }

    /** Reports an ad as clicked; nothing to report to here. */
    public void b(i ad) {
    }
}
