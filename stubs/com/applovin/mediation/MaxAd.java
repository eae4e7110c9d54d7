// Stand-in for AppLovin MAX's MaxAd (the SDK is not served here): a loaded ad of a unit and format,
// served by the "AppLovin" network, earning a fixed revenue (USD) that revenue listeners report.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final String networkName = "AppLovin";
    private final double revenue = 0.001;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        return networkName;
    }

    public double getRevenue() {
        return revenue;
    }
}
