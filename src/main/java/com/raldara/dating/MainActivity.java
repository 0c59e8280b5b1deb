/*
 * Declares an Android activity that adds nothing to Capacitor's BridgeActivity and inherits all
 * its behavior.
 */
package com.raldara.dating;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
