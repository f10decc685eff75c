// Stand-in for Pangle (pag-sdk, not served): a load request.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
