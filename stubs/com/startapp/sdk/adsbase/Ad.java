// Stand-in for the StartApp SDK (not served).
package com.startapp.sdk.adsbase;

public class Ad {
}
