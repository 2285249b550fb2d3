/*
 * Stand-in for the ad SDK's InterstitialAd, which no registry here serves. The ad service is not
 * rebuilt: the apps only declare a field of this type and call none of its members.
 */
package com.google.android.gms.ads;

/**
 * Empty body: the real SDK class has members for loading and showing ads.
 */
public class InterstitialAd {
}
