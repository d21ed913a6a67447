// Stand-in for the vivo ad SDK's VLocation: the ad service cannot be had here.
package com.vivo.mobilead.model;

public class VLocation {
}
