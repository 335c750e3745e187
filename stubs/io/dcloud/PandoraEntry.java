/*
 * Stand-in for the hybrid-app runtime's entry activity (io.dcloud), a host program that no
 * registry serves. It starts no runtime: it is a plain Activity so that MainActivity runs.
 */
package io.dcloud;

import android.app.Activity;

public class PandoraEntry extends Activity {
}
