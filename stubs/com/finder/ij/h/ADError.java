// Stand-in for the ad SDK's error type; the ad service is not rebuilt.
package com.finder.ij.h;

public class ADError {
}
