// Stand-in for Pangle (pag-sdk, not served): a load request.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
