// Stand-in for the UMP SDK (not served).
package com.google.android.ump;

public interface ConsentForm {
}
