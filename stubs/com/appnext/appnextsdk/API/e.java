/*
 * Stand-in for the Appnext ads listener: a(String) on failure, a(ArrayList) with the loaded ads.
 */
package com.appnext.appnextsdk.API;

import java.util.ArrayList;

public interface e {

    void a(String error);

    void a(ArrayList ads);
}
