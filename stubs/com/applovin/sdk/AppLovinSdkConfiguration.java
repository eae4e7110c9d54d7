// Stand-in for AppLovin's AppLovinSdkConfiguration (the SDK is not served here): the value handed to
// SdkInitializationListener; callers read nothing from it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
