// Stand-in for the Adjust SDK 4.x (AdjustAttribution), which is not served here.
package com.adjust.sdk;

public class AdjustAttribution {
    public String adid;
}
